/*
 * Binds each MusicDataBean to one row of a music list. It loads the cover with Glide and shows the
 * name in 《》 brackets followed by the aria text. Tapping the row's box opens
 * MusicRecordMVPActivity with the whole bean passed as the "MusicDataBean" extra.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage.XMusic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.MusicDataBean;
import com.syberix.qifan.ui.music.improve.MusicRecordMVPActivity;

import java.util.List;

public class HomePageMusicAdapter extends BaseQuickAdapter<MusicDataBean, BaseViewHolder> {

    /**
     * These views are looked up again on every bind, so they only ever point at the row bound last
     * and carry no state between rows.
     */
    private ImageView img_fengmian;
    private View box;

    public HomePageMusicAdapter(int layoutResId, List<MusicDataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final MusicDataBean item) {

        img_fengmian = helper.getView(R.id.img_fengmian);
        box = helper.getView(R.id.box);

        Glide.with(mContext).load(item.getImg()).into(img_fengmian);
        helper.setText(R.id.tv_title, "《" + item.getName() + "》 " + item.getAria());

        // The listener captures the final item, so each row opens the bean it was bound with
        // rather than whatever these fields hold later.
        box.setOnClickListener(view -> {
            Intent go = new Intent(mContext, MusicRecordMVPActivity.class);
            go.putExtra("MusicDataBean", item);
            ActivityUtils.startActivity(go);

        });
    }
}
