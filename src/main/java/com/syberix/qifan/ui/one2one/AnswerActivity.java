/*
 * Shows the incoming-call screen for a one-to-one lesson. It reads a signal bean and a course bean
 * from the launching intent and fills in the caller's blurred cover, avatar and name. It plays a
 * ringtone until the call is answered or the screen leaves the foreground. Answering stops the
 * ring and hands off to O2OManager to enter the room. EventBus delivers messages only between
 * onStart and onStop, and a custom notification with code 1004 closes the screen.
 */
package com.syberix.qifan.ui.one2one;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.databean.need121.SigDataBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 接听Activity
 */
public class AnswerActivity extends BaseActivity {

    private ImageView imgBackground;
    private CircleImageView imgAvator;
    private TextView tvName;
    private Button btAnswer;

    private SigDataBean sigDataBean;
    public CourseDataBean courseDataBean;
    MediaPlayer mediaPlayer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        LogUtils.e("AnswerActivity", this);
        // Either extra may be absent, leaving its field null. The header is filled only when the
        // course bean is present. If the signal bean is missing, answering only stops the ring and
        // clears the calling flag.
        sigDataBean = (SigDataBean) getIntent().getSerializableExtra("SigDataBean");
        courseDataBean = (CourseDataBean) getIntent().getSerializableExtra("CourseDataBean");
        imgBackground = findViewById(R.id.img_background);
        imgAvator = findViewById(R.id.img_avator);
        tvName = findViewById(R.id.tv_name);
        btAnswer = findViewById(R.id.bt_answer);
        //接听铃声
        startVoice();



        if (courseDataBean != null) {
            // The cover is blurred with radius 25 and a downsampling factor of 3 before it fills
            // the background.
            Glide.with(Utils.getApp()).load(courseDataBean.getAuthor().getCover()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(imgBackground);
            LucasUtil.loadImage(courseDataBean.getAuthor().getImg(), imgAvator);
            tvName.setText(courseDataBean.getAuthor().getName());
        }

        btAnswer.setOnClickListener(view -> {
            //接听电话
            stopVoice();
            // The calling flag is cleared before the signal check, so it is reset even when no
            // signal bean was passed.
            O2OManager.getInstance().isCalling = false;
            if (sigDataBean != null) {
                O2OManager.getInstance().call121EnterRoom();
                finish();

            }
        });

    }

    public void enterroom() {
        stopVoice();
        O2OManager.getInstance().startCourseBystu();
        ActivityUtils.finishActivity(AnswerActivity.this);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("jin  onpause");
        // Ringing stops whenever the screen is paused; a new intent to this activity starts it
        // again.
        stopVoice();
    }

    @Override
    protected void onDestroy() {
        stopVoice();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(int code121) {
        LogUtils.e("收到！！！！！！！" + code121);
        ToastUtils.showShort("收到！！！！！！！" + code121);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        startVoice();
    }

    public void startVoice() {
        // A ringtone that is already playing is left alone, so repeated intents do not stack
        // players.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return;
        }
        mediaPlayer = MediaPlayer.create(mContext, R.raw.ring);
        mediaPlayer.start();
        // The ring first plays once; when it completes, it restarts with looping switched on, so
        // it repeats until stopVoice runs. The null check skips the restart after stopVoice has
        // released the player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mediaPlayer == null) {
                    return;
                }
                mediaPlayer.start();
                mediaPlayer.setLooping(true);
            }
        });
    }

    public void stopVoice() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Releasing and nulling the player lets startVoice build a fresh one and lets the
            // completion listener see null.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Custom121Bean custom121Bean) {
        XLogUtils.e("收到TIM发来的通知" + custom121Bean.getCode());
        if (custom121Bean == null) {
            return;
        }
        if (custom121Bean.getCode().equals("1004")) {
            finish();
        }
    }
}
