/*
 * Shows one video's detail page. It fetches the video by id, fills in the title, tutor, price,
 * limited-free countdown and episode list, then decides for the current episode whether it can
 * play. A playable episode's stored URL is DES-decrypted and handed to the SuperPlayerView; any
 * other episode gets a buy cover and pay bar. The same episode's mp3 can instead be played through
 * XAudio, whose listener drives a bottom bar and writes the audio state under the "music" cache
 * key. The usual path is getVideoInfo → freshUI → freshUIVideo → playVideo → playVideoCheck4G →
 * startPlayVideo → playVideoModel, and every step shares the videoInfoBean field and the episode
 * index mcurrent_video.
 */
package com.syberix.qifan.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvilix.xaudio.XAudio;
import com.syvilix.xaudio.audioplayer.events.AudioFavouriteEvent;
import com.syvilix.xaudio.audioplayer.events.AudioLoadEvent;
import com.syvilix.xaudio.audioplayer.events.AudioPlayModeEvent;
import com.syvilix.xaudio.audioplayer.events.AudioProgressEvent;
import com.syvilix.xaudio.audioplayer.events.AudioReleaseEvent;
import com.syvilix.xaudio.audioplayer.model.AudioBean;
import com.syvilix.xaudio.extra.AudioServiceListener;
import com.lzx.starrysky.manager.MediaSessionConnection;
import com.lzx.starrysky.model.SongInfo;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.Tim.utils.ClickUtils;
import com.syberix.qifan.adapters.SelectQiAdapter;
import com.syberix.qifan.adapters.VideoRelatedAdapter;
import com.syberix.qifan.databean.AuthorBean;
import com.syberix.qifan.databean.OrderBean;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.player.expand.model.entity.VideoModel;
import com.syberix.qifan.ui.pay.FanerPayActivity;
import com.syberix.qifan.ui.tutor.TutorMainActivity;
import com.syberix.qifan.ui.tutor.TutorMasterMainActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class VideoInfo2Activity extends BaseActivity implements OnVideoPlayListener,SuperPlayerView.OnSuperPlayerViewCallback {

    TextView videoTitle; // 视频主标题
    TextView videoTitle2;// 视频副标题
    TextView videoTime; // 时长
    TextView videoLook;// 人数
    ImageView videoinfo_share; // 分享
    ImageView teacherHead; //老师头像
    TextView nameTeacher; //导师姓名
    private ImageView img_cover;//视频封面
    private ImageView img_paly_4g_notice;//4g播放提醒
    private View view_video_music_playing;//音乐播放样式
    private TextView tv_paly_4g_notice;//4G提醒字段
    private View paly_4g_notice;//4gView
    private TextView tv_price;//价格textView
    private TextView tv_free_price;// 价格显示状况 限免价格
    private TextView tv_free_countdown;// 限免时间
    /**
     * Container of the expandable intro. freshUI shows it only when the author's user_soft is 2,
     * and tapping it toggles between a collapsed and a full intro.
     */
    private View box_intro;
    private View box_time_free;// 视频限免
    /**
     * The single limited-free countdown. startCountdown cancels any earlier one before it creates
     * a new one, and onDestroy cancels it, so at most one timer from this page is ever running.
     */
    private CountDownTimer countDownTimer;
    TextView videoDetailIntro; //视频简介
    TextView currInfo;//当前播放的导师姓名
    RelativeLayout reTeacher; //导师详情
    SeekBar seekBar;//播放进度条
    SeekBar mSeekBar;   //底部音频播放进度条
    TextView currTime;  //底部音频播放进度条时间
    ImageView start_pause_iv;   //底部音频播放开始、停止button
    ImageView close;    //底部音频播放关闭
    ImageView videoinfo_like; //收藏
    TextView typeButton;   //模块分类
    TextView toturGuanzhu; //是否关注
    TextView video_jianjie; //简介
    ImageView fengmian; //底部音频播放封面
    ImageView paly_videoinfo; //音频播放按钮
    RelativeLayout xuanqi; //视频选期
    TextView video_xuanqi; //选期按钮
    RecyclerView video_rlv; //选期列表
    MediaSessionConnection mMediaSessionConnection;
    /**
     * Created in onCreate before any listener can fire. It is started on audio start and stopped
     * on pause, stop, episode switch and related-video switch.
     */
    TimerTaskManager mTimerTask;
    ImageView img_back;//返回
    View detail_pay;//购买
    private RecyclerView recycle_recom_video; //相关视频列表
    private View view_video_buy;//不可播放的时候的封面
    private ImageView img_intro_updown;

    private SuperPlayerView mSuperPlayerView;
    private Intent intent;
    /**
     * Starts as the serialized "selectVideoDataBean" extra, which may lack server fields. Every
     * successful detail fetch replaces it with the parsed server data, so later handlers always
     * read the most recent response.
     */
    private VideoDataBean videoInfoBean;
    /**
     * Built in share() and read later by the copy-link button. Copying therefore gives the link
     * from the most recent share board, including the refer part when the user was logged in.
     */
    private String share_url = "";
    /**
     * True while the XAudio listener reports audio playing. onResume reads it so that it does not
     * resume the video over running audio.
     */
    private boolean ispalyMusic = false;//是否播放音频
    private RelativeLayout re_bad_net;//网络请求失败提示
    /**
     * While true, onAudioStart and the close button's handler return early. startPlay() sets it
     * back to false before it queues audio.
     */
    private boolean xfalg = false;
    UMVideo video;//分享的视频
    /**
     * The list object is owned by selectQiAdapter. freshUI clears and refills it instead of
     * replacing it, so the adapter keeps seeing the same list.
     */
    private List<VideoDataBean> list_video = new ArrayList<>();
    private SelectQiAdapter selectQiAdapter;
    RelativeLayout detailSwipe;
    RelativeLayout au_bottom_sheet; //音乐播放栏
    //相关视频
    private VideoRelatedAdapter videoRelatedAdapter;
    private Boolean is_up_or_down = true;//收起还是展开介绍，默认收起

    /**
     * Backing list of videoRelatedAdapter. get_recom_video refills it in place for the same reason
     * as list_video.
     */
    private List<VideoDataBean> list_recom_video = new ArrayList<>();
    private Bitmap bitmap;
    /**
     * Mirrors the author's attention flag: 0 means not followed and anything else means followed.
     * It is updated by freshUiTutor, followTutor and defollowTutor.
     */
    private int isAttention;


    private ClipboardManager cm;
    private ClipData mClipData;
    private int mcurrent_video = 0;//记录当前播放哪一集
    /**
     * Copied from the author in freshUiTutor. The click handlers read user_soft from the bean
     * directly, not from this field.
     */
    private int user_soft;
    /**
     * Kept in a field so onDestroy can unregister exactly the listener that initstate registered
     * with the XAudio singleton.
     */
    private AudioServiceListener audioServiceListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView looks up views, and initView must run before
        // initstate, initClick and init_related_video, because those attach adapters and listeners
        // to the found views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoinfo2);
        changeStatusBarTextColor(true);
        // The progress indicator stays up until a detail-fetch callback, a follow or collect
        // callback, or a related-video failure hides it.
        mProgressBarHandler.show();
        videoInfoBean = (VideoDataBean) getIntent().getSerializableExtra("selectVideoDataBean");
        mTimerTask = new TimerTaskManager();
        initView();
        initstate();
        initClick();
        init_related_video();
        // The page is filled only when the server response arrives. Without an id no request is
        // made, and the views keep the state initView gave them.
        if (videoInfoBean != null && videoInfoBean.getId() != null) {
            getVideoInfo(videoInfoBean.getId() + "");
        }

    }

    public void initView() {
        // Finds every view and hides the pay bar, audio bar, buy cover, music-playing cover and 4G
        // notice. Each of these is shown later only by the playback and audio logic.
        re_bad_net = (RelativeLayout) findViewById(R.id.re_bad_net);
        mSuperPlayerView = (SuperPlayerView) findViewById(R.id.superVodPlayerView);
        mSuperPlayerView.setPlayerViewCallback(this);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(v -> onBackPressed());
        videoTitle = (TextView) findViewById(R.id.video_title);
        videoTitle2 = (TextView) findViewById(R.id.video_title2);
        videoTime = (TextView) findViewById(R.id.video_time);
        videoLook = (TextView) findViewById(R.id.video_look);
        videoinfo_share = (ImageView) findViewById(R.id.videoinfo_share);
        teacherHead = (ImageView) findViewById(R.id.teacher_head);
        nameTeacher = (TextView) findViewById(R.id.name_teacher);
        videoDetailIntro = (TextView) findViewById(R.id.videoDetailIntro);
        currInfo = (TextView) findViewById(R.id.currInfo);
        reTeacher = (RelativeLayout) findViewById(R.id.re_teacher);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        start_pause_iv = (ImageView) findViewById(R.id.start_pause_iv);
        close = (ImageView) findViewById(R.id.close);
        videoinfo_like = (ImageView) findViewById(R.id.videoinfo_like);
        typeButton = (TextView) findViewById(R.id.type_button);
        toturGuanzhu = (TextView) findViewById(R.id.totur_guanzhu);
        video_jianjie = (TextView) findViewById(R.id.video_jianjie);
        fengmian = (ImageView) findViewById(R.id.fengmian);
        paly_videoinfo = (ImageView) findViewById(R.id.paly_videoinfo);
        xuanqi = (RelativeLayout) findViewById(R.id.xuanqi);
        video_xuanqi = (TextView) findViewById(R.id.video_xuanqi);
        video_rlv = (RecyclerView) findViewById(R.id.video_rlv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        detail_pay = findViewById(R.id.detail_pay);
        detail_pay.setVisibility(View.GONE);
        detailSwipe = (RelativeLayout) findViewById(R.id.detailSwipe);
        au_bottom_sheet = (RelativeLayout) findViewById(R.id.au_bottom_sheet);
        au_bottom_sheet.setVisibility(View.GONE);
        img_intro_updown = (ImageView) findViewById(R.id.img_intro_updown);
        // The down arrow matches is_up_or_down starting as true, which means the intro is
        // collapsed.
        img_intro_updown.setImageDrawable(getDrawable(R.drawable.button_down));
        box_intro = findViewById(R.id.box_intro);
        currInfo = (TextView) findViewById(R.id.currInfo);
        currTime = (TextView) findViewById(R.id.currTime);
        // Bound to the same R.id.seekBar view as the seekBar field. Both fields therefore point at
        // one SeekBar, and the audio listener updates it through mSeekBar.
        mSeekBar = (SeekBar) findViewById(R.id.seekBar);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_free_price = (TextView) findViewById(R.id.tv_free_price);
        tv_free_countdown = (TextView) findViewById(R.id.tv_free_countdown);
        box_time_free = findViewById(R.id.box_time_free);
        recycle_recom_video = (RecyclerView) findViewById(R.id.recycle_recom_video);
        recycle_recom_video.setFocusableInTouchMode(false);
        recycle_recom_video.requestFocus();
        view_video_buy = findViewById(R.id.view_video_buy);
        img_cover = (ImageView) findViewById(R.id.img_cover);
        view_video_buy.setVisibility(View.GONE);
        view_video_music_playing = findViewById(R.id.view_video_music_playing);
        view_video_music_playing.setVisibility(View.GONE);
        paly_4g_notice = findViewById(R.id.paly_4g_notice);
        paly_4g_notice.setVisibility(View.GONE);
        tv_paly_4g_notice = (TextView) findViewById(R.id.tv_paly_4g_notice);
        img_paly_4g_notice = (ImageView) (findViewById(R.id.img_paly_4g_notice));
    }


    //选期列表的adapter
    public void initstate() {
        // Wires the horizontal episode selector, registers the XAudio listener and makes dragging
        // the audio seek bar seek the audio.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        video_rlv.setLayoutManager(manager);
        video_rlv.setItemAnimator(new DefaultItemAnimator());
        selectQiAdapter = new SelectQiAdapter(VideoInfo2Activity.this, list_video);
        // Tapping the episode already highlighted only shows a toast. Any other episode pauses and
        // releases the video player, switches mcurrent_video, starts that episode through
        // freshUIVideo, and stops audio and its bar.
        selectQiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.boxall) {
                    if (position == selectQiAdapter.getCurrentChangduan()) {
                        ToastUtils.showShort("已经是当前唱段");
                    } else {
                        selectQiAdapter.setCurrentChangduan(position);
                        selectQiAdapter.notifyDataSetChanged();
                        if (mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
                            Log.i(TAG, "onResume state :" + mSuperPlayerView.getPlayerState());
                            mSuperPlayerView.onPause();
                        }
                        if (mSuperPlayerView != null)
                            mSuperPlayerView.release();
                        // mcurrent_video is set before the refresh because the audio listener,
                        // startPlay and onPlayCompletion all read the field rather than a
                        // parameter.
                        mcurrent_video = position;
                        freshUIVideo(videoInfoBean, mcurrent_video);
                        // This audio reset (pause, stop progress, zero the bar, "stop" UI, clear
                        // the flag, cache "stop", hide the music cover) is repeated in the close
                        // button and the related-video click.
                        XAudio.getInstance().pauseAudio();
                        mTimerTask.stopToUpdateProgress();
                        mSeekBar.setProgress(0);
                        currTime.setText("00:00");
                        LogUtils.i("= onPlayerStop = ");
                        LuasMusicState("stop");
                        ispalyMusic = false;
                        CacheKnife.INSTANCE.put("music", "stop");
                        view_video_music_playing.setVisibility(View.GONE);
                    }
                }
            }
        });
        video_rlv.setAdapter(selectQiAdapter);
        // The listener is assigned to the field in the same expression, so onDestroy can remove
        // the same instance.
        XAudio.getInstance().addAudioServiceListener(audioServiceListener = new AudioServiceListener() {
            @Override
            public void onAudioPause() {
                mTimerTask.stopToUpdateProgress();
                LogUtils.i("= onPlayerPause = ");
                LuasMusicState("pause");
                ispalyMusic = false;
                CacheKnife.INSTANCE.put("music", "pause");

            }

            @Override
            public void onAudioStart() {
                // When xfalg is set, start events leave the UI, cache and progress task unchanged.
                if (xfalg) {
                    return;
                }
                mTimerTask.startToUpdateProgress();
                LogUtils.i("= onPlayerStart = ");
                LuasMusicState("play");
                ispalyMusic = true;
                // Other code can read this page's audio state under the "music" key: "play",
                // "pause" or "stop".
                CacheKnife.INSTANCE.put("music", "play");
                view_video_music_playing.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAudioLoad(AudioLoadEvent audioLoadEvent) {

            }

            @Override
            public void onAudioModeChange(AudioPlayModeEvent audioPlayModeEvent) {

            }

            @Override
            public void onAudioProgress(AudioProgressEvent progressEvent) {
                // The duration comes from the current episode in seconds, so the bar's max is in
                // seconds while the event progress is in milliseconds. For example, duration 245
                // and progress 61500 give a bar value of 61 and the text "01:01/04:05".
                int duration = videoInfoBean.getExtra().get(mcurrent_video).getDuration();
                // The max is reset only when it differs. That happens after an episode switch,
                // because the duration is reread from the current episode on every event.
                if (mSeekBar.getMax() != duration) {
                    mSeekBar.setMax(duration);
                }
                mSeekBar.setProgress(progressEvent.progress / 1000);
                currTime.setText(formatMusicTime(progressEvent.progress) + "/" + formatMusicTime(duration * 1000));

            }

            @Override
            public void onAudioReleaseEvent(AudioReleaseEvent audioReleaseEvent) {

            }

            @Override
            public void onAudioFavouriteEvent(AudioFavouriteEvent audioFavouriteEvent) {

            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Passes the bar's value, in the seconds units set above, straight to XAudio when
                // the user releases the thumb.
                XAudio.getInstance().seekTo(seekBar.getProgress());
            }
        });
    }

    public void freshUI(VideoDataBean videoInfoBean) {
        //限免
        freshUiTimeFree(videoInfoBean);
        // When the author is null, the intro box keeps its previous visibility and so does the
        // title below.
        if (videoInfoBean.getAuthor() != null) {
            if (videoInfoBean.getAuthor().getUser_soft() == 2) {
                box_intro.setVisibility(View.VISIBLE);
                video_jianjie.setText(videoInfoBean.getIntro());
            } else {
                box_intro.setVisibility(View.GONE);
            }
        }
        //初始化导师
        freshUiTutor(videoInfoBean.getAuthor());
        //初始化期
        list_video.clear();
        // The episode selector appears only when the response has at least one episode.
        list_video.addAll(videoInfoBean.getExtra());
        if (list_video != null && list_video.size() > 0) {
            xuanqi.setVisibility(View.VISIBLE);
            selectQiAdapter.notifyDataSetChanged();
        } else {
            xuanqi.setVisibility(View.GONE);
        }
        //初始化标题
        if (videoInfoBean.getAuthor() != null) {
            if (videoInfoBean.getAuthor().getUser_soft() == 2) {
                videoTitle.setText(videoInfoBean.getName());
            } else {
                // A non-2 user_soft title wraps the name in book-title marks followed by the aria.
                // Name "A" with aria "B" becomes "《A》B".
                videoTitle.setText("《" + videoInfoBean.getName() + "》" + videoInfoBean.getAria());
            }
        }

        if (videoInfoBean.getCategory() != null) {
            typeButton.setText(videoInfoBean.getCategory().getName());
        }
        if (videoInfoBean.getLike_video() == 1) {
            videoinfo_like.setImageResource(R.mipmap.video_collected);
        } else {
            videoinfo_like.setImageResource(R.mipmap.video_collect);
        }
        // For a video the user may play freely, an episode with classify 1 at the current index is
        // skipped once to the next one. The index is then clamped to the last episode. With 3
        // episodes, index 0 moves to 1, and index 2 moves to 3 and is clamped back to 2.
        if (freeVideo(videoInfoBean)) {
            if (videoInfoBean.getExtra().get(mcurrent_video).getClassify() == 1) {
                mcurrent_video++;
            }
            if (mcurrent_video > videoInfoBean.getExtra().size() - 1) {
                mcurrent_video--;
            }
            selectQiAdapter.setCurrentChangduan(mcurrent_video);
            selectQiAdapter.notifyDataSetChanged();
        }
        // Always ends by showing and playing the episode at mcurrent_video, even when the index
        // was not changed above.
        freshUIVideo(videoInfoBean, mcurrent_video);

    }

    public void freshUIVideo(VideoDataBean videoInfoBean, int mcurrent_video) {
        // Returns on a destroyed activity, because this runs from network callbacks, the
        // countdown's onFinish and the player's completion callback, which can arrive after the
        // page is gone.
        if (isDestroyed()) {
            return;
        }
        selectQiAdapter.setCurrentChangduan(mcurrent_video);
        selectQiAdapter.notifyDataSetChanged();
        // The episode duration in seconds is formatted by LucasUtil.getHour, and the view count
        // comes from the video itself, not from the episode.
        String time = LucasUtil.getHour(videoInfoBean.getExtra().get(mcurrent_video).getDuration() + "");
        videoTime.setText("时长:" + time);
        videoLook.setText(videoInfoBean.getRead_num() + "人观看");
        playVideo(videoInfoBean, mcurrent_video);
    }


    public void freshUiTutor(AuthorBean author) {
        // A null author leaves the tutor head, names and follow button as they were.
        if (author != null) {
            //初始化导师
            Glide.with(this)
                    .load(author.getImg())
                    .apply(RequestOptions.circleCropTransform())
                    .into(teacherHead);
            nameTeacher.setText(author.getName());
            currInfo.setText(author.getName());
            // Attention 0 shows the red-outlined "+ 关注" button, and any other value shows the
            // filled "已关注" style. followTutor and defollowTutor repaint with the same two
            // branches.
            isAttention = author.getAttention();
            if (isAttention == 0) {
                toturGuanzhu.setText("+ 关注");
                toturGuanzhu.setTextColor(getResources().getColor(R.color.red_price_C02));
                toturGuanzhu.setBackgroundResource(R.drawable.red_crice);
            } else {
                toturGuanzhu.setText("已关注");
                toturGuanzhu.setTextColor(getResources().getColor(R.color.white));
                toturGuanzhu.setBackgroundResource(R.drawable.red_di_circle_white_text);
            }
            user_soft = author.getUser_soft();
        }
    }

    public void freshUiTimeFree(VideoDataBean videoInfoBean) {
        //限免
        if (!videoInfoBean.getPrice().equals("0")) {
            // The flag is read from the videoInfoBean field, while the price and the countdown use
            // the parameter.
            if (this.videoInfoBean.getVideo_free() == 1) {
                box_time_free.setVisibility(View.VISIBLE);
                String original_price = "原价： " + videoInfoBean.getPrice() + "银子";
                SpannableStringBuilder ssb = new SpannableStringBuilder(original_price);
                // Index 4 skips the four characters of "原价： ", so only the price and unit are
                // struck. Price "30" gives "原价： 30银子" with "30银子" struck through.
                ssb.setSpan(new StrikethroughSpan(), 4, original_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //删除线（中划线）
                tv_free_price.setText(ssb);
                startCountdown(videoInfoBean);
            } else {
                box_time_free.setVisibility(View.GONE);
            }
        } else {
            box_time_free.setVisibility(View.GONE);
        }
    }

    /**
     * 判断用户可不可以免费播放该视频。
     */
    public boolean freeVideo(VideoDataBean videoInfoBean) {
        // True when any one of three holds: the price is "0" and there is a video_1280 value;
        // is_pay is 1; or video_free is 1 and the current time in seconds is before
        // video_free_end_time. Seconds come from the first ten digits of the millisecond clock, so
        // 1234567890123 becomes 1234567890.
        return ((videoInfoBean.getPrice().equals("0") && videoInfoBean.getVideo_1280() != null) ||
                (videoInfoBean.getIs_pay() == 1) ||
                (videoInfoBean.getVideo_free() == 1 &&
                        (Long.parseLong((TimeUtils.getNowMills() + "").substring(0, 10))) < videoInfoBean.getVideo_free_end_time()));
    }

    /**
     * @param videoInfoBean 刷新UI内容
     */
    public void playVideo(VideoDataBean videoInfoBean, int mcurrent_video) {
        // Whole-video access plays any episode. Without it, an episode whose own free flag is set
        // still plays. Otherwise the buy cover, disabled audio button and pay bar with the price
        // are shown.
        if (freeVideo(videoInfoBean)) {
            paly_videoinfo.setClickable(true);
            paly_videoinfo.setImageResource(R.mipmap.video_music_play);
            detail_pay.setVisibility(View.GONE);
            playVideoCheck4G(videoInfoBean, mcurrent_video);
        } else {
            if (videoInfoBean.getExtra().get(mcurrent_video).getFree()) {
                paly_videoinfo.setClickable(true);
                paly_videoinfo.setImageResource(R.mipmap.video_music_play);
                detail_pay.setVisibility(View.GONE);
                playVideoCheck4G(videoInfoBean, mcurrent_video);
            } else {
                needBuyVideo(videoInfoBean, mcurrent_video);
                paly_videoinfo.setClickable(false);
                paly_videoinfo.setImageResource(R.mipmap.video_music_play);
                detail_pay.setVisibility(View.VISIBLE);
                tv_price.setText(videoInfoBean.getPrice() + "银子");
            }

        }
    }

    /**
     * @param videoInfoBean 如果有可能使用4g网络播放视频的话，检查一下用户的意愿。
     */
    public void playVideoCheck4G(VideoDataBean videoInfoBean, int mcurrent_video) {

        // Only on 4G, with the "4g_notice" cache entry equal to "-1" and LucasUtil.is_allow true,
        // is playback held back. The notice is shown instead and the file size is fetched. Play
        // then waits for img_paly_4g_notice, whose handler stores "1" under is_allow and plays.
        // Every other case plays at once.
        if (NetworkUtils.is4G()) {                            //如果网络是4g的，就告诉用户可能会耗费流量。
            if (CacheKnife.INSTANCE.get("4g_notice").equals("-1")) {
                if (LucasUtil.is_allow(Utils.getApp())) {
                    paly_4g_notice.setVisibility(View.VISIBLE);             //如果用户没有放弃提示，就提示用户会消耗流量。
                    // The current episode's URL is decrypted here only to measure the download
                    // size for the notice text, and the player is not started.
                    getContentLength(new String(EncryptUtils.decryptBase64DES(this.videoInfoBean.getExtra().get(mcurrent_video).getVideo_1280().getBytes(), "YOUR_KEY".getBytes(), "DES/ECB/PKCS7Padding", null)));
                } else {
                    startPlayVideo(videoInfoBean, mcurrent_video);        //如果用户已经放弃了，就直接播放就行了。
                }
            } else {
                startPlayVideo(videoInfoBean, mcurrent_video);
            }
        } else {
            startPlayVideo(videoInfoBean, mcurrent_video);            //如果网络不是4g的，就直接播放即可。
        }
    }

    public void needBuyVideo(VideoDataBean videoInfoBean, int mcurrent_video) {
        // Covers the player area with the current episode's image. The pay handlers make this
        // cover clickable.
        view_video_buy.setVisibility(View.VISIBLE);
        LucasUtil.loadImage(videoInfoBean.getExtra().get(mcurrent_video).getImg(), img_cover);
    }

    public void startPlayVideo(VideoDataBean videoInfoBean, int mcurrent_video) {
        // The analytics event label is the author name, video name, aria and periods joined with
        // no separator. A null author throws here, before the try block.
        MobclickAgent.onEvent(mContext, "video_module_player", videoInfoBean.getAuthor().getName() + videoInfoBean.getName() + videoInfoBean.getAria() + videoInfoBean.getPeriods());
        try {
            // Records the view on the server before playback. Its response is only logged.
            goSkanVideo(videoInfoBean.getId());
            if (mSuperPlayerView != null) {
                // Releases any running playback first, so switching episodes never leaves two
                // streams.
                mSuperPlayerView.release();
            }
            view_video_buy.setVisibility(View.GONE);
            // The episode's video_1280 value is Base64 DES/ECB-decrypted with a fixed key into the
            // play URL. Any exception in this block is logged and playback does not start.
            String url = new String(EncryptUtils.decryptBase64DES(this.videoInfoBean.getExtra().get(mcurrent_video).getVideo_1280().getBytes(), "YOUR_KEY".getBytes(), "DES/ECB/PKCS7Padding", null));
            LogUtils.d("视频播放地址：" + url);
            VideoModel model = new VideoModel();
            model.videoURL = url;
            playVideoModel(model);
        } catch (Exception e) {
            LogUtils.e("播放视频函数出错");
        }
    }

    /**
     * @param videoInfoBean 开始倒计时
     */
    public void startCountdown(VideoDataBean videoInfoBean) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The remaining time is the server's end time minus its "now" time, in seconds, turned
        // into milliseconds with long math. End 5000 and now 1400 give 3600000 ms with one tick
        // per second. Zero or less starts no timer.
        long free_play_last = (videoInfoBean.getVideo_free_end_time() - videoInfoBean.getVideo_free_now_time()) * 1000L;
        if (free_play_last > 0) {
            countDownTimer = new CountDownTimer(free_play_last, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The slots of the returned array are used as days, hours, minutes and
                    // seconds, in that order, by the labels built below.
                    String times[] = LucasUtil.getDistanceTime2((millisUntilFinished / 1000), 0);
                    String end_time_tv_info = "";
                    // Shows the two coarsest non-zero units. Slots 1,2,0,0 give "1天2小时", slots
                    // 0,3,15,0 give "3小时15分", and slots 0,0,4,9 give "4分9秒".
                    if (!times[0].equals("0")) {             //大于等于1天
                        end_time_tv_info = "距结束<font color='#C02C38'>" + times[0] + "</font>天<font color='#C02C38'>" + times[1] + "</font>小时";
                    } else if (!times[1].equals("0")) {     //大于1小时小于一天
                        end_time_tv_info = "距结束<font color='#C02C38'>" + times[1] + "</font>小时<font color='#C02C38'>" + times[2] + "</font>分";
                    } else {                                 //大于一分钟小于一小时
                        end_time_tv_info = "距结束<font color='#C02C38'>" + times[2] + "</font>分<font color='#C02C38'>" + times[3] + "</font>秒";
                    }
                    // Html.fromHtml is needed so the font tags colour the numbers.
                    tv_free_countdown.setText(Html.fromHtml(end_time_tv_info));
                }

                @Override
                public void onFinish() {
                    // Clears the flag on the bean that started the countdown. It then reruns
                    // freshUI on the current field, which re-evaluates freeVideo and can switch
                    // the page to the buy cover. freshUiTimeFree finally hides the countdown box.
                    videoInfoBean.setVideo_free(0);
                    freshUI(VideoInfo2Activity.this.videoInfoBean);
                    freshUiTimeFree(videoInfoBean);

                }
            }.start();
        }
    }

    public void init_related_video() {
        // Related videos use a vertical list backed by list_recom_video.
        recycle_recom_video.setLayoutManager(new LinearLayoutManager(mContext));
        recycle_recom_video.setItemAnimator(new DefaultItemAnimator());
        videoRelatedAdapter = new VideoRelatedAdapter(R.layout.item_video_related, list_recom_video);
        recycle_recom_video.setAdapter(videoRelatedAdapter);
        //监听
        videoRelatedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that ClickUtils reports as too fast only show a toast.
                if (ClickUtils.isFastClick(1111111)) {
                    XToast.showShort("您点的太快了，请稍后再试~");
                    return;
                }
                // The episode index is reset before the fetch, so freshUI for the new video starts
                // from its first episode.
                mcurrent_video = 0;
                MobclickAgent.onEvent(mContext, "video_module_cell");
                // Uses the two-argument request with type "1". Unlike the one-argument version, it
                // does not show the retry view on failure.
                getVideoInfo(list_recom_video.get(position).getId() + "", "1");
                XAudio.getInstance().pauseAudio();
                mTimerTask.stopToUpdateProgress();
                mSeekBar.setProgress(0);
                currTime.setText("00:00");
                LogUtils.i("= onPlayerStop = ");
                LuasMusicState("stop");
                ispalyMusic = false;
                CacheKnife.INSTANCE.put("music", "stop");
                view_video_music_playing.setVisibility(View.GONE);
            }
        });
    }

    public void initClick() {
        box_intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expanding removes the line limit and ellipsis. Collapsing restores 2 lines with
                // an end ellipsis. Both paths set the text again, flip the flag and set the height
                // to WRAP_CONTENT.
                if (is_up_or_down) {
                    img_intro_updown.setImageDrawable(getDrawable(R.drawable.button_up));
                    video_jianjie.setMaxLines(Integer.MAX_VALUE);
                    video_jianjie.setEllipsize(null);
                    video_jianjie.setText(videoInfoBean.getIntro());
                    is_up_or_down = !is_up_or_down;
                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) video_jianjie.getLayoutParams();
                    p.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    video_jianjie.setLayoutParams(p);
                } else {
                    img_intro_updown.setImageDrawable(getDrawable(R.drawable.button_down));
                    video_jianjie.setMaxLines(2);
                    video_jianjie.setEllipsize(TextUtils.TruncateAt.END);
                    video_jianjie.setText(videoInfoBean.getIntro());
                    is_up_or_down = !is_up_or_down;
                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) video_jianjie.getLayoutParams();
                    p.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    video_jianjie.setLayoutParams(p);
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the audio bar always pauses audio. When xfalg is set it stops there.
                XAudio.getInstance().pauseAudio();
                if (xfalg) {
                    return;
                }
                mTimerTask.stopToUpdateProgress();
                mSeekBar.setProgress(0);
                currTime.setText("00:00");
                LogUtils.i("= onPlayerStop = ");
                LuasMusicState("stop");
                ispalyMusic = false;
                CacheKnife.INSTANCE.put("music", "stop");
                view_video_music_playing.setVisibility(View.GONE);

                // When the video was playing or paused it is resumed and brought back from float
                // to window mode. Otherwise the current episode is started from scratch through
                // freshUIVideo.
                if (mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING ||
                        mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                    Log.i(TAG, "onResume state :" + mSuperPlayerView.getPlayerState());
                    mSuperPlayerView.onResume();
                    if (mSuperPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT) {
                        mSuperPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                    }
                } else {
                    freshUIVideo(videoInfoBean, mcurrent_video);
                }
            }
        });
        start_pause_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // XAudio toggles between play and pause. The listener callbacks then update the
                // bar and icons.
                XAudio.getInstance().playOrPauseAudio();
            }
        });
        paly_videoinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A playing video is paused before audio starts, so the two never sound together.
                if (mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
                    Log.i(TAG, "onResume state :" + mSuperPlayerView.getPlayerState());
                    mSuperPlayerView.onPause();
                    if (mSuperPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT) {
                        mSuperPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                    }
                }
                // startPlay returns early unless the episode's own free flag is set, so the cover
                // image below is loaded even when no audio starts.
                startPlay();
                LucasUtil.loadImage(videoInfoBean.getExtra().get(mcurrent_video).getImg(), fengmian);
            }
        });
        detail_pay.setOnClickListener(v -> {
            // A logged-in user gets an order with good type 3 for this video, its price, the name
            // and tutor as labels, and the first episode's image. Request code 1 makes
            // onActivityResult reload the details after a successful payment. Otherwise the login
            // page opens.
            if (LucasUtil.isLogin(mContext)) {
                MobclickAgent.onEvent(mContext, "video_module_buy", videoInfoBean.getName());
                Intent intent = new Intent(mContext, FanerPayActivity.class);
                OrderBean orderBean = new OrderBean();
                orderBean.setGood_type(3);
                orderBean.setGood_id(videoInfoBean.getId());
                orderBean.setAmount(videoInfoBean.getPrice());
                orderBean.setName("视频：" + videoInfoBean.getName());
                orderBean.setIntro("导师：" + videoInfoBean.getAuthor().getName());
                orderBean.setAmount(videoInfoBean.getPrice());
                orderBean.setImg(videoInfoBean.getExtra().get(0).getImg());
                intent.putExtra("orderBean", orderBean);
                ActivityUtils.startActivityForResult(mContext, intent, 1);
            } else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });
        // Same order as the pay bar, opened from the buy cover, without the analytics event.
        view_video_buy.setOnClickListener(v -> {
            if (LucasUtil.isLogin(mContext)) {
                Intent intent = new Intent(mContext, FanerPayActivity.class);
                OrderBean orderBean = new OrderBean();
                orderBean.setGood_type(3);
                orderBean.setGood_id(videoInfoBean.getId());
                orderBean.setAmount(videoInfoBean.getPrice());
                orderBean.setName("视频：" + videoInfoBean.getName());
                orderBean.setIntro("导师：" + videoInfoBean.getAuthor().getName());
                orderBean.setAmount(videoInfoBean.getPrice());
                orderBean.setImg(videoInfoBean.getExtra().get(0).getImg());
                intent.putExtra("orderBean", orderBean);
                ActivityUtils.startActivityForResult(mContext, intent, 1);
            } else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });
        view_video_music_playing.setOnClickListener(v -> {
            LogUtils.e("点击了音乐播放封面");
        });
        // The server call chosen depends on the author's current attention flag. The callbacks
        // then set the flag and repaint the button.
        toturGuanzhu.setOnClickListener(v -> {
            if (LucasUtil.isLogin(mContext)) {
                if (videoInfoBean.getAuthor().getAttention() == 0) {
                    followTutor(videoInfoBean.getAuthor().getId(), videoInfoBean.getAuthor().getUser_soft() + "");
                } else {
                    defollowTutor(videoInfoBean.getAuthor().getId(), videoInfoBean.getAuthor().getUser_soft() + "");
                }
            } else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });
        videoinfo_share.setOnClickListener(v -> {
            // Sharing needs at least one episode, because the thumbnail is the first episode's
            // image.
            if (videoInfoBean != null && videoInfoBean.getExtra() != null && videoInfoBean.getExtra().size() > 0) {
                MobclickAgent.onEvent(mContext, "video_module_share", videoInfoBean.getName());
                share(videoInfoBean.getId() + "", videoInfoBean.getExtra().get(0).getImg(), "《" + videoInfoBean.getName() + "》 " + videoInfoBean.getAria(), videoInfoBean.getIntro());
            }
        });
        videoinfo_like.setOnClickListener(v -> {
            if (LucasUtil.isLogin(mContext)) {
                // Collection type "1" is sent with the video id. collect and decollect set
                // like_video themselves on success.
                if (videoInfoBean.getLike_video() == 1) {
                    try {
                        decollect("1", videoInfoBean.getId() + "");
                    } catch (Exception e) {
                        LucasUtil.upBugly("视频详情页的收藏" + String.valueOf(e.getMessage()).trim());
                    }
                } else {
                    try {
                        MobclickAgent.onEvent(mContext, "video_module_collection", videoInfoBean.getName());
                        collect("1", videoInfoBean.getId() + "");
                    } catch (Exception e) {
                        LucasUtil.upBugly("视频详情页的收藏" + String.valueOf(e.getMessage()).trim());
                    }
                }
            } else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });
        reTeacher.setOnClickListener(v -> {
            XAudio.getInstance().pauseAudio();
            // An author with user_soft 2 opens TutorMasterMainActivity and any other opens
            // TutorMainActivity. Both get the author under "tutor", and audio is paused first.
            if (videoInfoBean.getAuthor().getUser_soft() == 2) {
                Intent intent = new Intent(mContext, TutorMasterMainActivity.class);
                intent.putExtra("tutor", videoInfoBean.getAuthor());
                ActivityUtils.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, TutorMainActivity.class);
                intent.putExtra("tutor", videoInfoBean.getAuthor());
                ActivityUtils.startActivity(intent);
            }
        });
        au_bottom_sheet.setOnClickListener(v -> {
            LogUtils.e("视频详情页最底部的音乐播放一栏");
        });
        img_paly_4g_notice.setOnClickListener(view -> {
            // Stores the choice under is_allow, plays the held-back episode and hides the notice.
            CacheKnife.INSTANCE.put("is_allow", "1");
            startPlayVideo(videoInfoBean, mcurrent_video);
            if (paly_4g_notice != null) {
                paly_4g_notice.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 播放音乐
     */
    private void startPlay() {
        // Audio plays only when the episode's own free flag is set, whatever freeVideo returns.
        if (!videoInfoBean.getExtra().get(mcurrent_video).getFree()) {
            return;
        }
        MobclickAgent.onEvent(mContext, "video_module_audio", videoInfoBean.getName());
        if (videoInfoBean != null && videoInfoBean.getExtra() == null) {
            return;
        }
        // The bar is switched to its playing look before playback. The listener's onAudioStart
        // then applies the same state again.
        LuasMusicState("play");
        xfalg = false;
        // The XAudio queue is cleared and given a single AudioBean for the current episode's mp3,
        // with its image, "name - aria" title and episode id.
        AudioBean audioBean = new AudioBean(videoInfoBean.getExtra().get(mcurrent_video).getMp3());
        audioBean.albumPic = videoInfoBean.getExtra().get(mcurrent_video).getImg();
        audioBean.name = videoInfoBean.getName() + " - " + videoInfoBean.getAria();
        audioBean.id = videoInfoBean.getExtra().get(mcurrent_video).getId();
        XAudio.getInstance().clearAudio();
        XAudio.getInstance().addAudio(audioBean);
        XAudio.getInstance().playAudio();
    }

    private void startPlay(boolean flg) {
        if (videoInfoBean != null && videoInfoBean.getExtra() == null) {
            return;
        }
        xfalg = true;
        SongInfo songInfo = new SongInfo();
        songInfo.setSongId(videoInfoBean.getExtra().get(mcurrent_video).getId());
        songInfo.setSongUrl(videoInfoBean.getExtra().get(mcurrent_video).getMp3());
        songInfo.setSongCover(videoInfoBean.getExtra().get(mcurrent_video).getImg());
        songInfo.setSongName(videoInfoBean.getName() + " - " + videoInfoBean.getAria());
        songInfo.setArtist(videoInfoBean.getAria());
        List<SongInfo> songInfos = new ArrayList<>();
        songInfos.add(songInfo);
        LogUtils.e("xuxu 开始播放音乐" + songInfos.get(0).getSongUrl(), MediaSessionConnection.getInstance().isConnected());
    }

    @Override
    public void onBackPressed() {
        // Pauses audio and drops the progress task before finishing, so neither keeps running for
        // a closed page.
        XAudio.getInstance().pauseAudio();
        mTimerTask.removeUpdateProgressTask();
        finish();
        super.onBackPressed();
    }

    public static String formatMusicTime(long time) {
        // Turns milliseconds into "mm:ss". The millisecond remainder is divided as integers before
        // Math.round, so seconds are truncated: 125400 gives "02:05". Minutes are not capped, so
        // 3720000 gives "62:00".
        long minute = time / 60000;
        long seconds = time % 60000;
        long second = Math.round((int) seconds / 1000);
        String timeText = "";
        if (minute < 10) {
            timeText += "0";
        }
        timeText += minute + ":";
        if (second < 10) {
            timeText += "0";
        }
        timeText += second;
        return timeText;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets every result first. Only request 1 with RESULT_OK, which is the pay
        // screen's success, refetches the details so is_pay and the play state update.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        LogUtils.e("fanhui", requestCode);
        if (requestCode == 1) {
            LogUtils.e("fanhui", resultCode == RESULT_OK);
            if (resultCode == RESULT_OK) {
                if (videoInfoBean != null && videoInfoBean.getId() != null) {
                    getVideoInfo(videoInfoBean.getId() + "");
                }
            }
        }

    }

    /**
     * @param id 获取视频详情
     */

    public void getVideoInfo(String id) {
        // Requests the details with platform "android" and the app version. On the main thread a
        // good status replaces videoInfoBean, refreshes the whole page and loads related videos,
        // and any other status shows the server message.
        disposable = Network.getVideoInfoApi().getVideoInfo(id, "android", AppUtils.getAppVersionName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        mProgressBarHandler.hide();
                        String s = responseBody.string();
                        LogUtils.json(s);
                        JSONObject jsonObject = new JSONObject(s);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            Gson gson = new Gson();
                            videoInfoBean = gson.fromJson(jsonObject.optString("data"), VideoDataBean.class);
                            freshUI(videoInfoBean);
                            get_recom_video(videoInfoBean.getId());
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                        // The bad-network view is hidden after any parsed response, good or bad
                        // status alike.
                        re_bad_net.setVisibility(View.INVISIBLE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgressBarHandler.hide();
                        Toast.makeText(mContext, "视频详情页网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                        re_bad_net.setVisibility(View.VISIBLE);
                        // The retry view refetches using the id of the bean held at tap time.
                        re_bad_net.setOnClickListener(v -> {
                            getVideoInfo(videoInfoBean.getId() + "");
                        });
                    }
                });
    }

    public void getVideoInfo(String id, String type) {
        // Same request with an extra type argument, used by the related-video list. It neither
        // hides nor shows the bad-network view.
        disposable = Network.getVideoInfoApi().getVideoInfo(id, "android", AppUtils.getAppVersionName(),type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        mProgressBarHandler.hide();
                        String s = responseBody.string();
                        LogUtils.json(s);
                        JSONObject jsonObject = new JSONObject(s);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            Gson gson = new Gson();
                            videoInfoBean = gson.fromJson(jsonObject.optString("data"), VideoDataBean.class);
                            freshUI(videoInfoBean);
                            get_recom_video(videoInfoBean.getId());
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgressBarHandler.hide();
                        Toast.makeText(mContext, "获得videoinfo网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    /**
     * 获取推荐视频
     */
    public void get_recom_video(String videoId) {
        // Loads related videos for the given id. The list is read from data.results and replaces
        // list_recom_video in place.
        disposable = Network.getUtilApi().get_related_video(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String s = responseBody.string();
                        LogUtils.json(s);
                        JSONObject jsonObject = new JSONObject(s);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            Gson gson = new Gson();
                            JSONObject jsonObject2 = new JSONObject(jsonObject.optString("data"));
                            Type type = new TypeToken<List<VideoDataBean>>() {
                            }.getType();
                            List<VideoDataBean> list = gson.fromJson(jsonObject2.optString("results"), type);
                            list_recom_video.clear();
                            list_recom_video.addAll(list);
                            videoRelatedAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgressBarHandler.hide();
                        Toast.makeText(mContext, "获得推荐视频网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });

    }


    // 分享监听回调
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.e("分享失败的回调", t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            
            LogUtils.e(TAG, "onCancel: ++++++++++++   这里是友盟分享的取消！");
        }
    };

    /**
     * 音乐播放条
     *
     * @param state
     */
    public void LuasMusicState(String state) {
        // "play" marks the audio button as played and disabled, shows the bar and sets the pause
        // icon. "stop" re-enables the audio button and hides the bar. "pause" only swaps the bar
        // icon to play. Any other string changes nothing.
        if (state.equals("play")) {
            paly_videoinfo.setImageResource(R.mipmap.video_music_played);
            paly_videoinfo.setClickable(false);
            au_bottom_sheet.setVisibility(View.VISIBLE);
            start_pause_iv.setImageDrawable(getDrawable(R.mipmap.stop_play_icon));
        } else if (state.equals("stop")) {
            paly_videoinfo.setImageResource(R.mipmap.video_music_play);
            paly_videoinfo.setClickable(true);
            au_bottom_sheet.setVisibility(View.GONE);
        } else if (state.equals("pause")) {
            start_pause_iv.setImageDrawable(getDrawable(R.mipmap.start_play_icon));
        }
    }

    /**
     * 关注导师
     */
    public void followTutor(String id, String user_soft) {
        // Follows the author with its user_soft. On success it sets attention to 1 and repaints
        // the button with the same rule as freshUiTutor.
        mProgressBarHandler.show();
        disposable = Network.getUtilApi().followTutor(id, user_soft).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        mProgressBarHandler.hide();
                        String s = responseBody.string();
                        LogUtils.json(s);
                        JSONObject jsonObject = new JSONObject(s);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            XToast.showShort("234");
                            ToastUtils.showShort("关注成功！");
                            videoInfoBean.getAuthor().setAttention(1);
                            isAttention = videoInfoBean.getAuthor().getAttention();
                            if (isAttention == 0) {
                                toturGuanzhu.setText("+ 关注");
                                toturGuanzhu.setTextColor(getResources().getColor(R.color.red_price_C02));
                                toturGuanzhu.setBackgroundResource(R.drawable.red_crice);
                            } else {
                                toturGuanzhu.setText("已关注");
                                toturGuanzhu.setTextColor(getResources().getColor(R.color.white));
                                toturGuanzhu.setBackgroundResource(R.drawable.red_di_circle_white_text);
                            }
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgressBarHandler.hide();
                        Toast.makeText(mContext, "关注导师网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    /**
     * 取消关注导师
     */
    public void defollowTutor(String id, String user_soft) {
        // Unfollows the author. On success it sets attention to 0 and repaints the button.
        mProgressBarHandler.show();
        disposable = Network.getUtilApi().defollowTutor(id, user_soft).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        mProgressBarHandler.hide();
                        String s = responseBody.string();
                        LogUtils.json(s);
                        JSONObject jsonObject = new JSONObject(s);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            ToastUtils.showShort("取消关注成功！");
                            videoInfoBean.getAuthor().setAttention(0);
                            isAttention = videoInfoBean.getAuthor().getAttention();
                            if (isAttention == 0) {
                                toturGuanzhu.setText("+ 关注");
                                toturGuanzhu.setTextColor(getResources().getColor(R.color.red_price_C02));
                                toturGuanzhu.setBackgroundResource(R.drawable.red_crice);
                            } else {
                                toturGuanzhu.setText("已关注");
                                toturGuanzhu.setTextColor(getResources().getColor(R.color.white));
                                toturGuanzhu.setBackgroundResource(R.drawable.red_di_circle_white_text);
                            }
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgressBarHandler.hide();
                        Toast.makeText(mContext, "取消关注网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }


    /**
     * 收藏
     */
    public void collect(String types, String types_id) {
        // Adds the item to the collection. On success it sets like_video to 1 and shows the
        // collected icon.
        mProgressBarHandler.show();
        disposable = Network.getUtilApi().collect(types, types_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        mProgressBarHandler.hide();
                        String s = responseBody.string();
                        LogUtils.json(s);
                        JSONObject jsonObject = new JSONObject(s);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            ToastUtils.showShort("收藏成功！");
                            videoInfoBean.setLike_video(1);
                            if (videoInfoBean.getLike_video() == 1) {
                                videoinfo_like.setImageResource(R.mipmap.video_collected);
                            } else {
                                videoinfo_like.setImageResource(R.mipmap.video_collect);
                            }
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgressBarHandler.hide();
                        Toast.makeText(mContext, "收藏网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    /**
     * 取消收藏
     */
    public void decollect(String types, String types_id) {
        // Removes the item from the collection. On success it sets like_video to 0 and shows the
        // uncollected icon.
        mProgressBarHandler.show();
        disposable = Network.getUtilApi().decollect(types, types_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        mProgressBarHandler.hide();
                        String s = responseBody.string();
                        LogUtils.json(s);
                        JSONObject jsonObject = new JSONObject(s);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            ToastUtils.showShort("取消收藏成功！");
                            videoInfoBean.setLike_video(0);
                            if (videoInfoBean.getLike_video() == 1) {
                                videoinfo_like.setImageResource(R.mipmap.video_collected);
                            } else {
                                videoinfo_like.setImageResource(R.mipmap.video_collect);
                            }
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgressBarHandler.hide();
                        Toast.makeText(mContext, "取消收藏网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    private ShareAction shareAction;

    /**
     * 分享
     */
    public void share(String shareurl_id, String imgurl, String title, String intro) {
        // Opens a share board with four platforms plus a copy-link button. The shared item is a
        // video link with the given title, description and compressed thumbnail.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //分享面板已关闭
                LogUtils.w(TAG, "友盟  ShareBoardConfig  onDismiss:------- ");
            }
        });
        UMImage umImage = new UMImage(mContext, imgurl);
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        //视频分享
         share_url = FanerConstant.SHARE_URL + shareurl_id;
        if (LucasUtil.isLogin(Utils.getApp())) {
            share_url = FanerConstant.SHARE_URL + shareurl_id + "&refer=" + LucasUtil.getBase64Refer(LucasUtil.getUserId());

        }
        video = new UMVideo(share_url);
        video.setTitle(title);
        video.setThumb(umImage);
        video.setDescription(intro);
        shareAction = new ShareAction(mContext)
                .withMedia(video)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                .addButton("复制链接", "复制链接", "copyurl", "copyurl")
                .setShareboardclickCallback(shareBoardlistener)
                .setCallback(umShareListener);
        shareAction.open(config);
    }

    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // The custom copy-link button arrives with a null platform and is matched by its
            // keyword "复制链接".
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("复制链接")) {
                    //复制地址
                    LogUtils.e("xuxu", "  add button       success");
                    cm = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                    mClipData = ClipData.newPlainText("Label", share_url);
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showShort("已复制到剪切板");
                }
            } else {
                // The "sina" keyword shares only when that app is installed, and shows a toast
                // otherwise. Every other platform shares directly with the stored video.
                if (snsPlatform.mKeyword.equals("sina")) {
                    if (LucasUtil.isSinaInstalled(Utils.getApp())) {
                        new ShareAction(mContext).setPlatform(share_media).setCallback(umShareListener).withMedia(video).share();
                    } else {
                        ToastUtils.showShort("没有安装微博app");
                    }
                } else {
                    new ShareAction(mContext).setPlatform(share_media).setCallback(umShareListener).withMedia(video).share();
                }

            }
        }

    };


    public void setMusicPlayState(int state) {
        // States 1 and 3 pause audio, 2 resumes it, and any other value does nothing.
        if (state == 1) {
            XAudio.getInstance().pauseAudio();
        } else if (state == 2) {
            XAudio.getInstance().resumeAudio();
        } else if (state == 3) {
            XAudio.getInstance().pauseAudio();
        }
    }

    /**
     * @param id 刷新视频浏览记录
     */
    public void goSkanVideo(String id) {
        // Reports a view with type "1". Success and failure are only logged and never affect
        // playback.
        disposable = Network.getUtilApi().skanVideo(id, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String s = responseBody.string();
                        LogUtils.json(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("视频浏览记录刷新网络请求失败!");
                        LogUtils.e(throwable.getMessage());
                    }
                });
    }


    @Override
    public void onPlayCompletion() {
        // Advances to the next episode and starts it. After the last one only a toast is shown.
        if (mcurrent_video < videoInfoBean.getExtra().size() - 1) {
            mcurrent_video++;
            freshUIVideo(videoInfoBean, mcurrent_video);
        } else {
            ToastUtils.showShort("已播完最后一辑");
        }
    }

    public void getContentLength(final String localurl) {
        LogUtils.e("文件大小");
        // Runs on a background thread because reading the content length opens a network
        // connection. The UI update is posted back to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL(localurl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    final int fileSize = conn.getContentLength();
                    LogUtils.e(TAG, "文件大小为：" + fileSize + "btye");
                    VideoInfo2Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (tv_paly_4g_notice != null) {
                                // Bytes are divided by 1048576 as integers, so 52428800 shows 50M.
                                // Anything under one MiB, and an unknown length of -1, shows 0M.
                                tv_paly_4g_notice.setText("正在使用非wifi网络，播完预计消耗" + (fileSize / 1048576) + "M流量");
                            }
                        }
                    });

                    conn.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();


    }


    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onStartFullScreenPlay() {
        // The back button is hidden in full screen and shown again when full screen ends, together
        // with the dark status-bar text.
        img_back.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStopFullScreenPlay() {
        changeStatusBarTextColor(true);
        img_back.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCompletePlay() {
        // Player completion goes to onPlayCompletion, which moves to the next episode.
        onPlayCompletion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the video only when it was playing or paused and no audio is playing. A float
        // window is brought back into the page.
        if (mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING ||
                mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            Log.i(TAG, "onResume state :" + mSuperPlayerView.getPlayerState());
            if (!ispalyMusic) {
                mSuperPlayerView.onResume();
            }
            if (mSuperPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT) {
                mSuperPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            }
        }

        // In full-screen mode the system bars are hidden again on return. From API 19
        // immersive-sticky mode is used.
        if (mSuperPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            View decorView = getWindow().getDecorView();
            if (decorView == null) {
                return;
            }

            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                decorView.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                //for new api versions.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause state :" + mSuperPlayerView.getPlayerState());
        // Float mode keeps playing while the page is paused, and every other mode pauses.
        if (mSuperPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            mSuperPlayerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and resets it unless it is in float mode. It then clears the audio
        // queue, unregisters the listener and cancels the countdown, so no callback reaches this
        // destroyed page.
        mSuperPlayerView.release();
        if (mSuperPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            mSuperPlayerView.resetPlayer();
        }

        //停止播放音频
        XAudio.getInstance().clearAudio();
        XAudio.getInstance().removeAudioServiceListener(audioServiceListener);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void playVideoModel(VideoModel videoModel) {
        // A direct URL takes priority over a file id. startPlayVideo sets only videoURL, so the
        // title stays unset and multiURLs stays empty.
        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = videoModel.appid;

        if (!TextUtils.isEmpty(videoModel.videoURL)) {
            model.title = videoModel.title;
            model.url = videoModel.videoURL;
            model.multiURLs = new ArrayList<>();
            if (videoModel.multiVideoURLs != null) {
                for (VideoModel.VideoPlayerURL videoURL : videoModel.multiVideoURLs) {
                    model.multiURLs.add(new SuperPlayerModel.SuperPlayerURL(videoURL.url, videoURL.title));
                }
            }
        } else if (!TextUtils.isEmpty(videoModel.fileid)) {
            model.videoId = new SuperPlayerVideoId();
            model.videoId.fileId = videoModel.fileid;
        }

        mSuperPlayerView.playWithModel(model);
    }

}
