/*
 * Plays a list of recordings in order in one TXVodPlayer. readPaths gathers the urls, afterView
 * wires the player, the pause button, the seek bar and the list button, then starts the first
 * recording, and play(index) starts any later one. Progress events drive the seek bar and time
 * label, and the end event moves on to the next url. current is the index that play and the list
 * share.
 */
package com.syberix.qifan.ui.playback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.syberix.qifan.R;
import com.syberix.qifan.databinding.ActivityRecordPlaybackBinding;
import com.syberix.qifan.databinding.DialogPlayBackBinding;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import java.util.Arrays;

/**
 * 课程回放: plays the recordings of a lesson given as "VIDEO_PATH" (a String[] of urls, or one url)
 * one after another, with pause, a seek bar and the list of recordings to jump to. Without a
 * recording it says so and closes.
 */
public class TCRecordPalyBackActivity extends LucasBaseActivity implements ITXVodPlayListener {
    private ActivityRecordPlaybackBinding binding;
    private TXVodPlayer player;
    private String[] paths;
    private int current;

    @Override
    public int bindContentView() {
        return R.layout.activity_record_playback;
    }

    @Override
    public void afterView() {
        // With no usable url the screen closes before the binding and player are created, which is
        // why onDestroy checks for null.
        paths = readPaths();
        if (paths.length == 0) {
            ToastUtils.showShort("暂无回放");
            finish();
            return;
        }
        // The base class has already inflated the layout from bindContentView's id, so the binding
        // is attached to that existing root, the content frame's first child.
        binding = ActivityRecordPlaybackBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        ((TextView) binding.xcommonHeadLayout.findViewById(R.id.tv_title)).setText("回放");
        player = new TXVodPlayer(this);
        player.setPlayerView(binding.videoView);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        player.setVodListener(this);
        binding.imgPausePlay.setOnClickListener(v -> togglePause());
        // A zero maximum keeps the bar empty until the first progress event reports the duration.
        binding.seekbar.setMax(0);
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar counts seconds, so the drop point is passed straight to seek as a time
                // in seconds.
                player.seek(seekBar.getProgress());
            }
        });
        // The list button only appears when there is more than one recording to switch between.
        binding.imgPalybackList.setVisibility(paths.length > 1 ? View.VISIBLE : View.GONE);
        binding.imgPalybackList.setOnClickListener(v -> showList());
        play(0);
    }

    /**
     * Accepts the extra as either a String[] or a single String; anything else gives an empty
     * array.
     */
    private String[] readPaths() {
        Bundle extras = getIntent().getExtras();
        Object extra = extras == null ? null : extras.get("VIDEO_PATH");
        String[] found = extra instanceof String[] ? (String[]) extra : extra instanceof String ? new String[]{(String) extra} : new String[0];
        // Null and empty entries are dropped, e.g. {"a", "", null, "b"} becomes {"a", "b"}.
        return Arrays.stream(found).filter(path -> path != null && !path.isEmpty()).toArray(String[]::new);
    }

    /**
     * The bar and label are reset first so they don't show the previous recording's position while
     * the new one loads.
     */
    private void play(int index) {
        current = index;
        binding.seekbar.setMax(0);
        binding.seekbar.setProgress(0);
        binding.progressTime.setText(LucasUtil.secToTime(0));
        player.startVodPlay(paths[index]);
        binding.imgPausePlay.setImageResource(R.mipmap.stop_play_icon);
    }

    /**
     * The icon shows the action a tap will take: the stop icon while playing, the start icon while
     * paused.
     */
    private void togglePause() {
        if (player.isPlaying()) {
            player.pause();
            binding.imgPausePlay.setImageResource(R.mipmap.start_play_icon);
        } else {
            player.resume();
            binding.imgPausePlay.setImageResource(R.mipmap.stop_play_icon);
        }
    }

    private void showList() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        DialogPlayBackBinding list = DialogPlayBackBinding.inflate(LayoutInflater.from(this));
        list.tvTitleExamedTag.setText("回放列表");
        list.tvClose.setText("关闭");
        list.tvClose.setOnClickListener(v -> dialog.dismiss());
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_play_back, Arrays.asList(paths)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // The item's position matches its index in paths, so it can be compared with
                // current to mark the playing one.
                int position = helper.getLayoutPosition();
                helper.setText(R.id.tv_one, "第" + (position + 1) + "段" + (position == current ? "（播放中）" : ""));
                helper.setText(R.id.tv_two, item);
            }
        };
        // Picking a recording, even the current one, starts it again from the beginning.
        adapter.setOnItemClickListener((a, view, position) -> {
            play(position);
            dialog.dismiss();
        });
        list.recycle.setLayoutManager(new LinearLayoutManager(this));
        list.recycle.setAdapter(adapter);
        dialog.setContentView(list.getRoot());
        dialog.show();
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            int seconds = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
            // The maximum is reset on every tick from the reported duration, so the bar fits each
            // recording as it loads.
            binding.seekbar.setMax(param.getInt(TXLiveConstants.EVT_PLAY_DURATION));
            binding.seekbar.setProgress(seconds);
            binding.progressTime.setText(LucasUtil.secToTime(seconds));
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // Example: with three urls, the end of index 1 starts index 2, and the end of index 2
            // only sets the start icon.
            if (current + 1 < paths.length) {
                play(current + 1);
            } else {
                binding.imgPausePlay.setImageResource(R.mipmap.start_play_icon);
            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Going to the background pauses through togglePause so the icon matches; coming back does
        // not resume on its own.
        if (player != null && player.isPlaying()) {
            togglePause();
        }
    }

    @Override
    protected void onDestroy() {
        // Passing true to stopPlay also clears the last frame, and then the video view releases
        // its own resources.
        if (player != null) {
            player.stopPlay(true);
            binding.videoView.onDestroy();
        }
        super.onDestroy();
    }
}
