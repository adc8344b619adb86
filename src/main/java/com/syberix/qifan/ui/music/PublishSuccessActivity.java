/*
 * Confirms that a song was saved or published and offers two follow-ups. The type extra sets the
 * wording: "0" shows the save texts with sharing hidden, any other non-null value shows the
 * publish texts and reveals sharing, and null keeps the layout's texts with sharing hidden. "Check
 * my works" forwards the type to MyMusicProductionActivity and finishes this screen. Share builds
 * a web link from the song id and recording name and opens the share board.
 */
package com.syberix.qifan.ui.music;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.MusicDataBean;
import com.syberix.qifan.util.base.BaseActivity;

public class PublishSuccessActivity extends BaseActivity {

    private TextView tv_activity_title;
    private TextView tv_save_success;
    private TextView tv_share;
    public String my_type = "";//返回类型
    private MusicDataBean musicDataBean;
    private String myMusicSongId;//只用于分享
    private ShareAction shareAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_save_success);
        changeStatusBarTextColor(true);
        my_type = getIntent().getStringExtra("type");//跳转类型
        myMusicSongId = getIntent().getStringExtra("myMusicSongId");
        musicDataBean = (MusicDataBean) getIntent().getSerializableExtra("musicDataBean");
        findViewById(R.id.back_up).setOnClickListener(v -> onBackPressed());
        tv_activity_title = findViewById(R.id.tv_activity_title);
        tv_save_success = findViewById(R.id.tv_save_success);
        tv_share = findViewById(R.id.tv_share);
        // Hidden by default, so only the publish branch below can reveal it.
        tv_share.setVisibility(View.INVISIBLE);
        my_type = getIntent().getStringExtra("type");
        if (my_type != null) {
            if (my_type.equals("0")) {
                tv_activity_title.setText("保存作品");
                tv_save_success.setText("保存成功");
            } else {
                tv_activity_title.setText("发布作品");
                tv_save_success.setText("发布成功");
                tv_share.setVisibility(View.VISIBLE);
            }
        }
        findViewById(R.id.tv_check_my_works).setOnClickListener(v -> {
            Intent mitent = new Intent(mContext, MyMusicProductionActivity.class);
            mitent.putExtra("type", my_type);
            ActivityUtils.startActivity(mitent);
            // Finishing removes this screen from the back stack, so going back from the works list
            // skips it.
            mContext.finish();
        });
        tv_share.setOnClickListener(v -> {
            // The recording name is switched to its .mp3 form, e.g. take1.amr becomes take1.mp3,
            // and the title joins name and aria with " - ".
            share(musicDataBean.getMudicId() + ""
                    , myMusicSongId.replace(".amr", ".mp3")
                    , musicDataBean.getImg()
                    , musicDataBean.getName() + " - " + musicDataBean.getAria()
                    , "分享这首曲给你，一起来练唱吧~"
            );
        });
    }

    /**
     * The link is MUSIC_SHARE_URL followed by the id and an mp3 parameter carrying the file name.
     * The image URL becomes a scale-compressed thumbnail, and the board lists four targets that
     * all report to umShareListener.
     */
    public void share(String shareurl_id, String mp3, String imgurl, String title, String intro) {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.w(TAG, "友盟  ShareBoardConfig  onDismiss:------- ");
            }
        });
        UMImage umImage = new UMImage(mContext, imgurl);
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        UMWeb web = new UMWeb(FanerConstant.MUSIC_SHARE_URL + shareurl_id + "&mp3=" + mp3);
        web.setTitle(title);//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription(intro);//描述
         shareAction = new ShareAction(mContext)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                .setCallback(umShareListener);
        shareAction.open(config);
    }


    /**
     * Created with the instance, so it already exists when share() runs. Only errors and
     * cancellation are logged, while start and result do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtils.e("分享失败的回调", throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.e(TAG, "onCancel: ++++++++++++   这里是友盟分享的取消！");
        }
    };

}
