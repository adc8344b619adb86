/*
 * Binds each music search result to one row: name as title, the getAria text as the intro, the
 * play count and a cover image loaded through LucasUtil.
 */
package com.syberix.qifan.ui.search.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.MusicDataBean;
import com.syberix.qifan.util.LucasUtil;

import java.util.List;

public class SearchMusicAdapter extends BaseQuickAdapter<MusicDataBean, BaseViewHolder> {

    public SearchMusicAdapter(int layoutResId, List<MusicDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicDataBean item) {

        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_intro, item.getAria());
        // The count is appended as text, so a play_num of 12 shows as 12人唱过.
        helper.setText(R.id.tv_number, item.getPlay_num() + "人唱过");

        ImageView img = helper.getView(R.id.img_fengmian);
        LucasUtil.loadImage(item.getImg(), img);
    }

}
