/*
 * Builds the waiting-page panel for one examinee and picks which controls to show from the
 * ExamineeBean passed to the constructor. Step one covers the video task. Whether a video URL
 * exists and whether the current time is still before the room's video deadline (both in seconds)
 * decide the tag, the deadline text, the rule link and the action button. For room type 3, step
 * two adds to linear_container either a countdown card or, once the start time has passed, a queue
 * view and an enter-exam button; isDirectCall keeps the direct-call and finished states from
 * showing the enter button twice. Recording goes through a rule check, a bottom chooser, a
 * permission request and the camera screen, whose video path is handed to the registered
 * RecordVideoEventListener.
 */
package com.syberix.qifan.ui.kj.custumview;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.syberix.lib_base_code.common_ui.countdownview.CountDownView;
import com.syberix.lib_base_code.common_ui.dialog.XOkDialog;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.VideoSimpleActivity;
import com.syberix.qifan.ui.camera.XCameraActivity;
import com.syberix.qifan.ui.institution.bean.ExamineeBean;
import com.syberix.qifan.ui.kj.WaitingForKJActivity;
import com.syberix.qifan.ui.kj.trtc_exam_room.FanerKjManager;
import com.syberix.qifan.ui.videopreview.kj.KjVideoPreviewActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.myview.dialog.BottomDialog;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;

//线下和线上直播在考场缓冲等待页，展示的自定义多条件view
public class KjRoomType23View extends LinearLayout {

    /**
     * Kept so dialogs and queue callbacks can reach the hosting screen. The live-exam path casts
     * it to WaitingForKJActivity, so that path needs this view to be created with that activity as
     * its context.
     */
    Context mContext;

    private LinearLayout linear_container;
    private RelativeLayout re_step2;
    private TextView tv_step2_end;
    private TextView tv_step2_des;
    private TextView tv_record_undo_tag;
    private TextView tv_step1_des;
    private TextView tv_role;
    private TextView tv_record_video;
    private ImageView img_tag;
    private CountDownView countdown_view;

    /**
     * Enter button created lazily by showDirectEnter. It is separate from the one built inside the
     * exam-time layout.
     */
    private KjEnterKcView kjEnterKcView;
    /**
     * Set only once the exam-time layout is built; until then it is null and setCurrentRank skips
     * it.
     */
    private KjWaitingQueenView kjWaitingQueenView;

    public String recordVideoFilePath = "";

    /**
     * Room type read from the examinee's test room. 2 is upload-video grading and 3 adds the
     * online live step; any other value leaves both steps as the inflated layout has them.
     */
    private int roomType = -1;
    private boolean isVideoUpload = false;//是否传了文件
    /**
     * Recomputed at each click and in gotoRecordVideo, because the deadline can pass while the
     * page stays open.
     */
    private boolean isVideoUploadEnable = false;//是否可以上传
    /**
     * Guards showDirectEnter and the exam-time layout against showing the direct enter button more
     * than once. The finished state sets it back to false.
     */
    private boolean isDirectCall = false;//是否开始直接叫号

    private ExamineeBean examineeBean;

    /**
     * Receives the local path of a video recorded through the camera screen that gotoRecordVideo
     * opens.
     */
    public interface RecordVideoEventListener {
        void OnRecordVideoEventListener(String videoPath);
    }

    RecordVideoEventListener recordVideoEventListener;

    public KjRoomType23View(Context context, ExamineeBean examineeBean) {
        this(context, null, examineeBean);
    }

    public KjRoomType23View(Context context, AttributeSet attrs, ExamineeBean examineeBean) {
        this(context, attrs, -1, examineeBean);
    }

    //第三个参数传进来默认值
    public KjRoomType23View(Context context, AttributeSet attrs, int defStyleAttr, ExamineeBean examineeBean) {
        // The shorter constructors pass -1, which reaches the superclass as the default style
        // attribute.
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        //获取视图
        LayoutInflater.from(getContext()).inflate(R.layout.customview_kj_roomtype_view, this);

        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.view_kj_roomtype);

        // The bean must not be null: its test room is read right away and again in every click
        // handler.
        this.examineeBean = examineeBean;
        roomType = examineeBean.getTestroom().getRoom_type();
        // A non-null URL counts as an uploaded video. Both this flag and the deadline flag are
        // fixed here and drive the four cases of step one.
        isVideoUpload = examineeBean.getUrl() != null;
        //在截止时间内
        isVideoUploadEnable = (TimeUtils.getNowMills() / 1000) - examineeBean.getTestroom().getVideo_deadline() <= 0;

        //获取当前视图中的各个父容器内容控件
        linear_container = findViewById(R.id.linear_container);
        re_step2 = findViewById(R.id.re_step2);
        tv_step2_end = findViewById(R.id.tv_step2_end);
        tv_step2_des = findViewById(R.id.tv_step2_des);

        tv_record_undo_tag = findViewById(R.id.tv_record_undo_tag);
        tv_step1_des = findViewById(R.id.tv_step1_des);
        tv_role = findViewById(R.id.tv_role);
        tv_record_video = findViewById(R.id.tv_record_video);
        img_tag = findViewById(R.id.img_tag);

        //查看录制规则
        tv_role.setOnClickListener(v -> {
            // The rules are marked as read as soon as the rule page is launched. checkReadRule
            // tests this flag before recording is allowed.
            Intent webIntent = new Intent(context, BaseWebActivity.class);
            webIntent.putExtra("directStart", true);
            webIntent.putExtra("url_key", examineeBean.getRule_url());//记住看过规则
            context.startActivity(webIntent);
            //查看标志
            CacheKnife.INSTANCE.put("READRULE", "1");
        });

        //考级类型：2：传视频考级，3：线上直播考级
        if (roomType == 2) {
            //step1-----------------------------------------------------------------
            传视频考级step1();
            //step2-----------------------------------------------------------------
            re_step2.setVisibility(GONE);

        } else if (roomType == 3) {
            //step1-------------------------------------------------------------
            传视频考级step1();
            //step2----------------------------------------------------------------
            re_step2.setVisibility(VISIBLE);
            // Step two appends to linear_container either a countdown card or the exam-time views.
            线上直播考级step2();
        }

        //直接叫号
        if (examineeBean.getDirectcall() == 1) {
            // Runs after the room setup, so for type 3 at exam time isDirectCall may already be
            // true and this call returns without adding a second button.
            showDirectEnter();
        }

        typedArray.recycle();
    }

    /**
     * Four cases come from isVideoUpload and isVideoUploadEnable. Uploaded and in time shows a red
     * re-record tag and a preview button. Uploaded and late shows a plain 已完成. Not uploaded and in
     * time shows the record button. Not uploaded and late hides everything but the 未完成 tag.
     */
    private void 传视频考级step1() {
        if (isVideoUpload) {//传了文件
            if (isVideoUploadEnable) {//截止时间之内
                //重新录制标记
                setStyle(tv_record_undo_tag, "重新录制", 1);
                // Tapping the re-record tag goes through gotoRecordVideo, which repeats the
                // deadline and rule checks.
                tv_record_undo_tag.setOnClickListener(v -> {
                    gotoRecordVideo();
                });
                //显示截止日期文字
                tv_step1_des.setVisibility(VISIBLE);
                // The deadline is stored in seconds, hence the *1000 before formatting. setStyle
                // type 3 then colours the date part.
                String 请于video_deadline前录制视频 = "请于" + TimeUtils.millis2String(examineeBean.getTestroom().getVideo_deadline() * 1000, "yyyy.MM.dd HH:mm") + "前录制视频！";
                setStyle(tv_step1_des, 请于video_deadline前录制视频, 3);
                //录制规则
                tv_role.setVisibility(VISIBLE);
                img_tag.setVisibility(VISIBLE);
                //查看预览
                tv_record_video.setVisibility(VISIBLE);
                tv_record_video.setText("查看预览");
                tv_record_video.setPadding(ConvertUtils.dp2px(12), ConvertUtils.dp2px(8), ConvertUtils.dp2px(12), ConvertUtils.dp2px(8));
                tv_record_video.setBackgroundResource(R.drawable.red_di_circle_white_text);
                tv_record_video.setTextColor(getResources().getColor(R.color.white));
                tv_record_video.setOnClickListener(v -> {
                    //看看是否在截止时间内
                    isVideoUploadEnable = (TimeUtils.getNowMills() / 1000) - examineeBean.getTestroom().getVideo_deadline() <= 0;
                    // If the deadline has passed since the page opened, the preview is refused and
                    // only a toast shows.
                    if (!isVideoUploadEnable) {
                        XToast.showShort("已完成");
                        return;
                    }
                    Intent 预览 = new Intent(mContext, VideoSimpleActivity.class);
                    预览.putExtra("url", examineeBean.getUrl());
                    ActivityUtils.startActivity(预览);
                });

            } else {//在截止时间之外
                //录制正常已完成
                setStyle(tv_record_undo_tag, "未完成", 0);
                // Must come after setStyle, because type 0 forces the tag visible.
                tv_record_undo_tag.setVisibility(GONE);
                tv_record_undo_tag.setOnClickListener(v -> {
                });
                //显示截止日期文字
                tv_step1_des.setVisibility(GONE);
                //录制规则
                tv_role.setVisibility(GONE);
                img_tag.setVisibility(GONE);
                tv_record_video.setVisibility(VISIBLE);
                tv_record_video.setText("已完成");
                tv_record_video.setPadding(0, 0, 0, 0);
                tv_record_video.setBackgroundResource(0);
                tv_record_video.setTextColor(getResources().getColor(R.color.Color333333));
                // Same handler as the preview button. This branch is built only once the deadline
                // has passed, so a click ends in the 已完成 toast for as long as the clock stays past
                // it.
                tv_record_video.setOnClickListener(v -> {
                    //看看是否在截止时间内
                    isVideoUploadEnable = (TimeUtils.getNowMills() / 1000) - examineeBean.getTestroom().getVideo_deadline() <= 0;
                    if (!isVideoUploadEnable) {
                        XToast.showShort("已完成");
                        return;
                    }
                    Intent 预览 = new Intent(mContext, VideoSimpleActivity.class);
                    预览.putExtra("url", examineeBean.getUrl());
                    ActivityUtils.startActivity(预览);
                });

            }

        } else {//没有传文件
            if (isVideoUploadEnable) {//截止时间之内

                //录制正常未完成
                setStyle(tv_record_undo_tag, "未完成", 0);
                tv_record_undo_tag.setOnClickListener(v -> {
                });
                //显示截止日期文字
                tv_step1_des.setVisibility(VISIBLE);
                String 请于video_deadline前录制视频 = "请于" + TimeUtils.millis2String(examineeBean.getTestroom().getVideo_deadline() * 1000, "yyyy.MM.dd HH:mm") + "前录制视频！";
                setStyle(tv_step1_des, 请于video_deadline前录制视频, 3);
                //录制规则
                tv_role.setVisibility(VISIBLE);
                img_tag.setVisibility(VISIBLE);
                //录制视频按钮，启动录制，成功后提交结果回来处理。
                tv_record_video.setVisibility(VISIBLE);
                tv_record_video.setText("录制视频");
                tv_record_video.setPadding(ConvertUtils.dp2px(12), ConvertUtils.dp2px(8), ConvertUtils.dp2px(12), ConvertUtils.dp2px(8));
                tv_record_video.setBackgroundResource(R.drawable.red_di_circle_white_text);
                tv_record_video.setTextColor(getResources().getColor(R.color.white));
                // Recording is offered only in this case; a successful recording is reported back
                // through recordVideoEventListener.
                tv_record_video.setOnClickListener(v -> {
                    gotoRecordVideo();
                });

            } else {//在截止时间之外

                //录制正常未完成
                setStyle(tv_record_undo_tag, "未完成", 0);
                tv_record_undo_tag.setOnClickListener(v -> {
                });
                //显示截止日期文字
                tv_step1_des.setVisibility(GONE);
                //录制规则
                tv_role.setVisibility(GONE);
                img_tag.setVisibility(GONE);
                // With no upload and no time left, there is no action to offer.
                tv_record_video.setVisibility(GONE);
            }
        }

    }

    /**
     * Without a start time, only the notice is shown and nothing is added to linear_container. The
     * time is in seconds, e.g. a start of 100 is compared as 100000 ms against the current
     * milliseconds.
     */
    private void 线上直播考级step2() {
        if (examineeBean.getTestroom().getTime() == null) {
            tv_step2_des.setVisibility(VISIBLE);
            tv_step2_des.setText("请您务必于报名截止日期后随时关注本页面中的“考试时间安排”，以便查询您的准确考试时间。");
            tv_step2_des.setTextColor(Color.parseColor("#FFC02C38"));

            //屏蔽结束
            tv_step2_end.setVisibility(GONE);
            return;
        }
        tv_step2_des.setVisibility(GONE);
        if (examineeBean.getTestroom().getTime() * 1000 > TimeUtils.getNowMills()) {//开考之前
            // The card counts down to the start. Its callback clears linear_container, which
            // removes the card itself, before building the exam-time layout.
            KjWaitingCountDownTimeCardView kjWaitingCountDownTimeCardView = new KjWaitingCountDownTimeCardView(mContext);
            //未到开场时间，倒计时结束后，变成目前状态(原状态是显示未开场)。
            kjWaitingCountDownTimeCardView.setTime(examineeBean.getTestroom().getTime(), 1, () -> {
                LogUtils.e("999 考生进考试等待页的UI布局");
                linear_container.removeAllViews();
                学生到了考试时间的UI布局();
            });
            linear_container.addView(kjWaitingCountDownTimeCardView);

        } else {//学生到了考试时间
            学生到了考试时间的UI布局();
        }
    }

    /**
     * Adds the queue view at once. The enter button is added only by the queue's shouldBeCalled
     * callback or by the direct-call check, and its click hands the test room to FanerKjManager
     * for entry.
     */
    private void 学生到了考试时间的UI布局() {
        //线上直播考级，学生到了考试时间
        //进入考场按钮
        KjEnterKcView enterKcView = new KjEnterKcView(mContext);
        enterKcView.setOnClickListener(v -> {
            FanerKjManager.getInstance().kjUniformEntranceOfTRTC(examineeBean.getTestroom());
        });
        // When the queue signals, the button is added unless LucasUtil.isChildView reports true
        // for the activity's decor view. The cast requires mContext to be a WaitingForKJActivity.
        kjWaitingQueenView = new KjWaitingQueenView(mContext) {
            @Override
            public void shouldBeCalled() {
                super.shouldBeCalled();

                //如果当前界面是正在考试等待页面，那么其他页面都不要显示了
                if (LucasUtil.isChildView((((WaitingForKJActivity) KjRoomType23View.this.mContext).getWindow().getDecorView()))) {
                    return;
                }

                isDirectCall = true;
                linear_container.addView(enterKcView);
            }
        };
        kjWaitingQueenView.setVisibility(VISIBLE);
        linear_container.addView(kjWaitingQueenView);
        // The queue position is rank minus current_rank, e.g. rank 8 with current_rank 5 shows 3.
        kjWaitingQueenView.setCurrentRank(examineeBean.getRank() - examineeBean.getCurrent_rank());

        if (examineeBean.getDirectcall() == 1) {//走动态javaBean推送的逻辑。
            // Same isChildView guard as the queue callback, so the button is not added while that
            // check holds.
            if (!LucasUtil.isChildView(((WaitingForKJActivity) mContext).getWindow().getDecorView())) {
                // addView rejects a view that already has a parent, so enterKcView is detached first.
                linear_container.removeView(enterKcView);

                isDirectCall = true;
                linear_container.addView(enterKcView);
                // INVISIBLE keeps the end label's space in the layout, unlike GONE.
                tv_step2_end.setVisibility(INVISIBLE);
            }
        }

        linear_container.setVisibility(VISIBLE);
        //流程结束了
        if (examineeBean.getIsover() == 1) {//动态推送处理的逻辑。
            //屏蔽文字
            tv_step2_des.setVisibility(GONE);
            //显示结束
            tv_step2_end.setVisibility(VISIBLE);
            //屏蔽候考排名
            kjWaitingQueenView.setVisibility(GONE);

            //boolean作用提示关闭
            isDirectCall = false;
            // If the button was already attached, it stays in the container but is hidden.
            enterKcView.setVisibility(GONE);

        }

        // This runs after the isover block. When both flags are 1, direct call wins: isover reset
        // isDirectCall to false, so enterKcView is made visible again here.
        if (examineeBean.getDirectcall() == 1) {
            //屏蔽文字
            tv_step2_des.setVisibility(GONE);
            //屏蔽候考排名
            kjWaitingQueenView.setVisibility(GONE);

            //显示
            linear_container.setVisibility(VISIBLE);
            //显示结束
            tv_step2_end.setVisibility(INVISIBLE);

            //立即进入考场直播间
            if (!isDirectCall) {
                isDirectCall = true;

                enterKcView.setVisibility(VISIBLE);
            }
        }

    }

    /**
     * type picks the style. 1 colours the whole text red as a span. 0 ignores strTemp and shows a
     * visible grey 未完成. 3 colours characters 2 up to 19 of strTemp. Any other value leaves tv
     * unchanged.
     */
    public void setStyle(TextView tv, String strTemp, int type) {
        if (type == 1) {//重新录制
            //这里演示点击“重新录制”文字
            int start = strTemp.indexOf(strTemp);
            int end = strTemp.length() + start;
            SpannableStringBuilder ssb = new SpannableStringBuilder(strTemp);

            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }
            };
            ssb.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //分段设置
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC02C38")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv.setText(ssb);
        }

        if (type == 0) {
            tv.setVisibility(VISIBLE);
            tv.setText("未完成");
            tv.setTextColor(Color.parseColor("#FF999999"));
        }

        if (type == 3) {//添加“请于xxx前录制视频！”
            SpannableStringBuilder ssb = new SpannableStringBuilder(strTemp);
            // These fixed offsets match the deadline text. 请于 takes indices 0 and 1 and the
            // 16-character yyyy.MM.dd HH:mm date takes 2 to 17, so end 19 also colours the 前 after
            // it.
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC02C38")), 2, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv.setText(ssb);
        }
    }

    //跳转到摄像头准备录制视频
    public void gotoRecordVideo() {
        //看看是否在截止时间内
        isVideoUploadEnable = (TimeUtils.getNowMills() / 1000) - examineeBean.getTestroom().getVideo_deadline() <= 0;
        // The deadline is checked again at call time because the page may have opened before it
        // passed; late calls end here with a toast.
        if (!isVideoUploadEnable) {
            XToast.showShort("时间已过期");
            return;
        }
        //需要查看视频规则
        if (!checkReadRule()) {
            // Recording is blocked until READRULE is 1. The dialog's cancel override opens the
            // rule page and sets the flag, so the next call gets past this check.
            new XOkDialog(mContext, "请先阅读录制规则！", "确定") {
                @Override
                public void cancel() {
                    Intent webIntent = new Intent(KjRoomType23View.this.mContext, BaseWebActivity.class);
                    webIntent.putExtra("directStart", true);
                    webIntent.putExtra("url_key", examineeBean.getRule_url());//记住看过规则
                    KjRoomType23View.this.mContext.startActivity(webIntent);

                    //查看标志
                    CacheKnife.INSTANCE.put("READRULE", "1");
                    super.cancel();
                }
            }.show();
            return;
        }

        // The first option records a new video after a confirmation and a permission request. The
        // second option opens KjVideoPreviewActivity.
        BottomDialog xDialog = new BottomDialog(mContext, "录制视频", "选择已录制视频") {
            @Override
            public void fun1() {
                super.fun1();

                //选择
                JinBinaryDialog jinBinaryDialog = new JinBinaryDialog(KjRoomType23View.this.mContext,
                        "开始录制视频？", "确定", "取消") {
                    @Override
                    public void ok() {
                        super.ok();
                        //看看相机权限 准备跳转到录制视频页面
                        PermissionHelper.requestMicroPhoneAndCameraAndStorage(() -> {
                            Intent intent = new Intent(getContext(), XCameraActivity.class);
                            // key
                            String CAMERA_TYPE_KEY = "camera_type";
                            //value  这里是传入一个小视频
                            int CAMERA_VIDEO_TYPE = 0x102;
                            intent.putExtra(CAMERA_TYPE_KEY, CAMERA_VIDEO_TYPE);
                            // The callback is placed on XCameraActivity's static field before that
                            // activity starts, so the camera screen can report back. Only the
                            // video path is forwarded to the listener.
                            XCameraActivity.mCallBack = new IUIKitCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    Intent kjVideoData = (Intent) data;
                                    String image_path = kjVideoData.getStringExtra("camera_image_path");
                                    String video_path = kjVideoData.getStringExtra("camera_video_path");
                                    int image_width = kjVideoData.getIntExtra("image_width", 0);
                                    int image_height = kjVideoData.getIntExtra("image_height", 0);
                                    long video_time = kjVideoData.getLongExtra("video_time", 0);

                                    if (recordVideoEventListener != null) {
                                        recordVideoEventListener.OnRecordVideoEventListener(video_path);
                                    }

                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                }

                            };
                            getContext().startActivity(intent);
                        }, () -> {
                            XToast.showShort("请同意权限以录制视频~");
                        });

                        // The confirmation is dismissed whatever the permission outcome.
                        dismiss();
                    }

                    @Override
                    public void no() {
                        super.no();
                        dismiss();
                    }
                };

                jinBinaryDialog.show();
            }

            @Override
            public void fun2() {
                super.fun2();

                getContext().startActivity(new Intent(getContext(), KjVideoPreviewActivity.class));
                LogUtils.d("Starting KjVideoPreviewActivity");
            }

        };

        xDialog.getWindow().setGravity(Gravity.BOTTOM);//设置对话框的位置在屏幕中下方
        xDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,//设置对话框的宽度为屏幕的全宽
                ViewGroup.LayoutParams.WRAP_CONTENT);//设置对话框的高度为包裹内容

        xDialog.setCancelable(true);//设置用户可以取消对话框
        xDialog.setCanceledOnTouchOutside(true);//设置点击对话框外的区域关闭对话框
        xDialog.show();
    }

    public void setOnRecordVideoEventListener(RecordVideoEventListener recordVideoEventListener) {
        this.recordVideoEventListener = recordVideoEventListener;
    }

    /**
     * Lets the host update the queue position from later pushes. Calls made before the exam-time
     * layout exists are ignored.
     */
    public void setCurrentRank(int currentRank) {
        if (kjWaitingQueenView != null)
            kjWaitingQueenView.setCurrentRank(currentRank);
    }

    //考场推送，进入考场代码
    public void showDirectEnter() {
        //只显示可以进行考试按钮 ，其他消失
        if (isDirectCall) {
            return;
        }

        // The first call creates an enter button at the end of linear_container. If one already
        // exists while isDirectCall is false, it is hidden instead.
        isDirectCall = true;

        if (kjEnterKcView == null) {
            kjEnterKcView = new KjEnterKcView(getContext());
            kjEnterKcView.setOnClickListener(v -> {
                if (examineeBean != null)
                    FanerKjManager.getInstance().kjUniformEntranceOfTRTC(examineeBean.getTestroom());
            });
            linear_container.addView(kjEnterKcView);
            kjEnterKcView.setVisibility(VISIBLE);

        } else {
            kjEnterKcView.setVisibility(GONE);
        }

    }

    //校验是否看过录制规则------------------------------------
    public boolean checkReadRule() {
        // Reads the flag written when the rule page is opened from tv_role or from the
        // gotoRecordVideo dialog.
        if (CacheKnife.INSTANCE.get("READRULE").equals("1"))
            return true;
        else
            return false;
    }

}
