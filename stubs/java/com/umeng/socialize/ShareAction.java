// Stand-in for Umeng share's ShareAction (the share SDK isn't served). open() shows a real share
// board (a PopupWindow listing the platforms and the buttons the app added); a tap reaches the
// app's ShareBoardlistener, or shares to the tapped platform when the app set none. No WeChat, QQ
// or Weibo client is installed here, so share() answers through the app's UMShareListener as when
// the client is missing: onStart, then onError.
package com.umeng.socialize;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMedia;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private BaseMedia media;
    private String text;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(BaseMedia media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    /** Adds a button after the platforms; a tap hands the app's listener keyword and a null platform. */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        // The icon and grayIcon names are ignored here, so the button shows only its text; Umeng's
        // board draws the named drawable above it.
        buttons.add(new SnsPlatform(keyword, showWord, null));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    /**
     * The media and text set by withMedia and withText are kept but never used, unlike Umeng,
     * which passes them on to the platform's client.
     */
    public void share() {
        if (platform == null || callback == null) {
            return;
        }
        callback.onStart(platform);
        callback.onError(platform, new Throwable(platform.notInstalledMessage()));
    }

    /**
     * Only the config's dismiss listener is used here; the title, colours and layout that
     * ShareBoardConfig sets in Umeng are not applied.
     */
    public void open(ShareBoardConfig config) {
        List<SnsPlatform> entries = new ArrayList<>();
        for (SHARE_MEDIA m : displayList) {
            entries.add(new SnsPlatform(m.getKeyword(), m.getShowWord(), m));
        }
        entries.addAll(buttons);

        LinearLayout row = new LinearLayout(activity);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(0, pad, 0, pad);
        LinearLayout board = new LinearLayout(activity);
        board.setOrientation(LinearLayout.VERTICAL);
        board.setBackgroundColor(Color.WHITE);
        board.addView(row);
        TextView cancel = item("取消", pad);
        board.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        PopupWindow popup = new PopupWindow(board, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        if (config != null && config.getOnDismissListener() != null) {
            popup.setOnDismissListener(config.getOnDismissListener());
        }
        for (SnsPlatform entry : entries) {
            TextView view = item(entry.mShowWord, pad);
            view.setOnClickListener(v -> {
                popup.dismiss();
                onBoardClick(entry);
            });
            row.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        cancel.setOnClickListener(v -> popup.dismiss());
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private TextView item(String label, int pad) {
        TextView view = new TextView(activity);
        view.setText(label);
        view.setTextColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad / 4, pad / 2, pad / 4, pad / 2);
        return view;
    }

    private void onBoardClick(SnsPlatform entry) {
        if (boardListener != null) {
            boardListener.onclick(entry, entry.mPlatform);
        } else if (entry.mPlatform != null) {
            setPlatform(entry.mPlatform).share();
        }
    }
}
