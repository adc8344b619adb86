/*
 * Binds each circle to a row showing its title, owner, intro, cover image, an unread badge and a
 * "more" icon. The more icon appears only when type is not 1 and the stored user's tutor equals
 * the circle tutor's id. Taps on the row box and the more icon are registered as child clicks for
 * the host to handle.
 */
package com.syberix.qifan.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.CircleDataBean;
import com.syberix.qifan.databean.UserBean;
import com.syberix.qifan.util.LucasUtil;

import java.util.List;

public class SearchCircleMineAdapter extends BaseQuickAdapter<CircleDataBean, BaseViewHolder> {
    /**
     * When type is 1, the more icon stays hidden on every row.
     */
    private int type = 0;

    public SearchCircleMineAdapter(int layoutResId, @Nullable List<CircleDataBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleDataBean item) {
        //标题
        helper.setText(R.id.tv_title, item.getName());
        //圈主
        helper.setText(R.id.tv_owner, "圈主：" + item.getTutor().getName());
        //简介
        helper.setText(R.id.tv_intro, item.getIntro());

        //icon点
        TextView tv_point = (TextView) helper.getView(R.id.tv_point);
        // An unread count of 5 shows "5", 150 shows the badge with no number, and 0 hides it;
        // INVISIBLE keeps the badge's layout space.
        if (item.getUnread() > 0) {
            if (item.getUnread() < 100) {
                tv_point.setText("" + item.getUnread());
            } else {
                tv_point.setText("");
            }
            tv_point.setVisibility(View.VISIBLE);
        } else {
            tv_point.setVisibility(View.INVISIBLE);
        }

        //更多
        ImageView img_more = (ImageView) helper.getView(R.id.img_more);
        // The icon is reset first because a recycled row may still show it from an earlier item,
        // and the branch below sets nothing when no user or tutor is stored.
        img_more.setVisibility(View.INVISIBLE);
        UserBean userBean = LucasUtil.getUser(mContext);
        if(type==1){
            img_more.setVisibility(View.INVISIBLE);
        }else{
            if (userBean!=null&&userBean.getTutor()!=null) {
                if(item.getTutor().getId().equals(userBean.getTutor())){
                    img_more.setVisibility(View.VISIBLE);
                }else{
                    img_more.setVisibility(View.INVISIBLE);
                }
            }
        }
        //封面
        ImageView img_fengmian = (ImageView) helper.getView(R.id.img_fengmian);
        LucasUtil.loadImage(item.getImg(), img_fengmian);
        helper.addOnClickListener(R.id.box);
        helper.addOnClickListener(R.id.img_more);

    }
}
