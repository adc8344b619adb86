/*
 * Binds related videos into a caller-supplied row layout. Each row shows a title made of the name
 * in 《》 followed by aria, a speaker label taken from the author, and a cover image loaded through
 * LucasUtil.
 */
package com.syberix.qifan.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.util.LucasUtil;

import java.util.List;

public class VideoRelatedAdapter extends BaseQuickAdapter<VideoDataBean, BaseViewHolder>{

    public VideoRelatedAdapter(int layoutResId, List<VideoDataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, VideoDataBean item) {
        // A name "A" with aria "B" gives "《A》 B", with one space after the closing bracket.
        helper.setText(R.id.tv_title,"《" + item.getName() +"》 " + item.getAria());
        // The speaker line is set only when an author exists. With no author, the view is
        // cleared.
        if (null != item.getAuthor())
            helper.setText(R.id.tv_speaker,"主讲人：" + item.getAuthor().getName());
        else
            helper.setText(R.id.tv_speaker, "");
        ImageView img_fengmian = helper.getView(R.id.img_fengmian);
        LucasUtil.loadImage(item.getImg(), img_fengmian);
    }
}
