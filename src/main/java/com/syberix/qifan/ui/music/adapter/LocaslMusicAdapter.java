/*
 * Binds each MusicDataBean to one row of the locally saved works list: the name goes into
 * tv_title, getAria into tv_intro, and the cover image is loaded through LucasUtil into
 * img_fengmian.
 */
package com.syberix.qifan.ui.music.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.MusicDataBean;
import com.syberix.qifan.util.LucasUtil;

import java.util.List;

public class LocaslMusicAdapter extends BaseQuickAdapter<MusicDataBean, BaseViewHolder> {


    public LocaslMusicAdapter(int layoutResId, List<MusicDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicDataBean item) {

        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_intro, item.getAria());

        ImageView imgTX = helper.getView(R.id.img_fengmian);
        LucasUtil.loadImage(item.getImg(), imgTX);

        // Registers box and img_more as child click targets, so the owner's
        // OnItemChildClickListener receives each click with the row position.
        helper.addOnClickListener(R.id.box);
        helper.addOnClickListener(R.id.img_more);
    }
}
