/*
 * Binds each AuthorBean, a tutor, to a row: up to two video previews, each with a 《name》 title
 * followed by aria text and a cover image, the tutor's name, job title and avatar, and a follow
 * button styled by attention. Taps on the card, both video boxes and the follow button are
 * registered on the holder, so they reach the adapter's item-child click listener with the tapped
 * view's id and the row position.
 */
package com.syberix.qifan.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.AuthorBean;
import com.syberix.qifan.util.LucasUtil;

import java.util.List;

public class FamousTutorAdapter  extends BaseQuickAdapter<AuthorBean, BaseViewHolder> {


    public FamousTutorAdapter(int layoutResId, List<AuthorBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final AuthorBean item) {
        ImageView img1 = helper.getView(R.id.img_video);// video1
        ImageView img2 = helper.getView(R.id.img_video2);// video2
        ImageView teacher_head = helper.getView(R.id.teacher_head); //老师头像
        TextView guanzhu = helper.getView(R.id.totur_guanzhu);//关注


        // getVideo() must be non-null. Only the first two entries are shown; a preview without an
        // entry has its title and image cleared. Each entry is read as a VideoDataBean, so other types throw
        // ClassCastException.
        if (item.getVideo().size() > 1) {

        // Title and aria are joined with no space, so a video named X with aria Y reads "《X》Y".
        helper.setText(R.id.recy_video_title, "《" + item.getVideo().get(0).getName() + "》" + item.getVideo().get(0).getAria());
        helper.setText(R.id.recy_video_title2, "《" + item.getVideo().get(1).getName() + "》" + item.getVideo().get(1).getAria());

        LucasUtil.loadImage(item.getVideo().get(0).getImg(), img1);
        LucasUtil.loadImage(item.getVideo().get(1).getImg(), img2);
        }else if(item.getVideo().size() == 1){
            helper.setText(R.id.recy_video_title, "《" + item.getVideo().get(0).getName() + "》" + item.getVideo().get(0).getAria());
            LucasUtil.loadImage(item.getVideo().get(0).getImg(), img1);
            // Rows are recycled, so the second slot is explicitly blanked; otherwise a previous
            // tutor's second video title and cover would remain.
            helper.setText(R.id.recy_video_title2, "");
            img2.setImageDrawable(null);
        }else{
            helper.setText(R.id.recy_video_title, "");
            helper.setText(R.id.recy_video_title2, "");
            img1.setImageDrawable(null);
            img2.setImageDrawable(null);
        }

        helper.setText(R.id.name_teacher, item.getName());
        helper.setText(R.id.infor, item.getJob_title());
        //加载头像
        LucasUtil.loadImage(item.getImg(), teacher_head);


        // BaseQuickAdapter's addOnClickListener routes taps on these child views to its
        // OnItemChildClickListener rather than the whole-item click listener.
        helper.addOnClickListener(R.id.card);
        helper.addOnClickListener(R.id.box_video);
        helper.addOnClickListener(R.id.inbox_video2);
        helper.addOnClickListener(R.id.totur_guanzhu);

        //有没有关注老师 0是未关注，其他是已关注
        if (item.getAttention() == 0) {
            // Any attention value other than 0, negatives included, takes the followed branch.
            guanzhu.setText("+ 关注");
            guanzhu.setTextColor(ColorUtils.getColor(R.color.red_price_C02));
            guanzhu.setBackgroundResource(R.drawable.red_crice);
        } else {
            // Both branches set text, color and background together, so a recycled row never keeps
            // part of the other state's styling.
            guanzhu.setText("已关注");
            guanzhu.setTextColor(ColorUtils.getColor(R.color.white));
            guanzhu.setBackgroundResource(R.drawable.red_di_circle_white_text);
        }
    }
}
