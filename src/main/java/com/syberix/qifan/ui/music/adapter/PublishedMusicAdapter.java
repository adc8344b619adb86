/*
 * Binds each MusicDataBean to one row of the published works list: it fills the title and the
 * getAria text, loads the cover image into img_fengmian, and registers the row and its more button
 * for child clicks.
 */
package com.syberix.qifan.ui.music.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.MusicDataBean;
import com.syberix.qifan.util.LucasUtil;

import java.util.List;

public class PublishedMusicAdapter extends BaseQuickAdapter<MusicDataBean, BaseViewHolder> {


    public PublishedMusicAdapter(int layoutResId, List<MusicDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicDataBean item) {

        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_intro, item.getAria());

        TextView shenhe = helper.getView(R.id.tv_review);
        ImageView imgTX = helper.getView(R.id.img_fengmian);
        LucasUtil.loadImage(item.getImg(), imgTX);

        // Clicks on box and img_more reach the OnItemChildClickListener the owner sets, together
        // with the clicked row's position.
        helper.addOnClickListener(R.id.box);
        helper.addOnClickListener(R.id.img_more);
    }
}
