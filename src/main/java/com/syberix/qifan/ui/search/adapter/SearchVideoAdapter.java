/*
 * Binds each video search result to a row with a title, a speaker line and a cover image loaded
 * through LucasUtil. Both text lines are set in every branch, so a recycled row never keeps values
 * from an earlier item.
 */
package com.syberix.qifan.ui.search.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.SearchVideoBean;
import com.syberix.qifan.util.LucasUtil;

import java.util.List;

public class SearchVideoAdapter extends BaseQuickAdapter<SearchVideoBean, BaseViewHolder> {

    public SearchVideoAdapter(int layoutResId, List<SearchVideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchVideoBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        // Authors with user_soft 2 get the bare name; everyone else, and items with no author, get
        // the name in 《》 followed by the getAria text, e.g. 《X》 Y.
        if (item.getAuthor() != null && item.getAuthor().getUser_soft() == 2) {
            tv_title.setText(item.getName());
        } else {
            tv_title.setText("《" + item.getName() + "》 " + item.getAria());
        }
        // Without an author the speaker line is emptied, so a reused row shows no old name.
        if (item.getAuthor() != null) {
            helper.setText(R.id.tv_speaker, "主讲人：" + item.getAuthor().getName());
        } else {
            helper.setText(R.id.tv_speaker, "");
        }

        ImageView img = helper.getView(R.id.img_fengmian);
        LucasUtil.loadImage(item.getImg(), img);
    }

}
