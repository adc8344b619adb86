/*
 * Shows MusicDataBean rows in the item_pick_music layout with a cover picture and a name. Tapping
 * a row opens MusicSituationActivity with that row's bean under the "MusicDataBean" extra.
 */
package com.syberix.qifan.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.MusicDataBean;
import com.syberix.qifan.ui.music.MusicSituationActivity;
import com.syberix.qifan.util.base.BaseAdapter;

import java.util.List;

public class PickMusicAdapter extends BaseAdapter<MusicDataBean> {
    /**
     * Used only as the source context of the Intent built on click.
     */
    private final Context context;

    public PickMusicAdapter(List<MusicDataBean> list, Context context) {
        super(list);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pick_music;
    }

    @Override
     public void addAll(List<MusicDataBean> resultsBeans, int count) {

    }

    @Override
    public void createHolder(ViewHolder holder, final MusicDataBean resultsBean, int position) {
        holder.setPic(R.id.iv_clinic_avatar, resultsBean.getImg());
        holder.setText(R.id.music_name, resultsBean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent musicDetailIntent = new Intent(context, MusicSituationActivity.class);
                // resultsBean is final, so each anonymous listener keeps the bean bound to its own
                // row.
                musicDetailIntent.putExtra("MusicDataBean", resultsBean);
                ActivityUtils.startActivity(musicDetailIntent);
            }
        });

    }
}
