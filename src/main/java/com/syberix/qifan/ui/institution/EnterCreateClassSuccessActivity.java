/*
 * Shows the invite code of a newly created class, passed in as "class_info", and shares an invite
 * link to WEIXIN when the share image is tapped. share builds a web link made of
 * FanerConstant.CLASS_SHARE plus the class code as the "code" query parameter. The link uses the
 * class name in its title and the app logo as its thumbnail, and it is sent through ShareAction.
 * umShareListener gets the outcome and only logs errors and cancellations.
 */
package com.syberix.qifan.ui.institution;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

public class EnterCreateClassSuccessActivity extends LucasBaseActivity {
    @BindView(R.id.tv_tag2)
    TextView tv_tag2;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_share_weixin)
    ImageView img_share_weixin;
    public ClassBean classBean;

    @Override
    public int bindContentView() {
        return R.layout.activity_enter_create_class_success;
    }

    @Override
    public void afterView() {
        super.afterView();
        // The "class_info" extra must be present, because its code is read straight away for
        // display.
        classBean = (ClassBean) getIntent().getSerializableExtra("class_info");
        tv_title.setText("分享");
        tv_tag2.setText(classBean.getCode());
        initClick();
    }

    public void initClick() {
        img_share_weixin.setOnClickListener(view -> {
            share(classBean);
        });
    }

    public void share(ClassBean item) {

        new ShareBoardConfig().setOnDismissListener(() -> {
            LogUtils.w(TAG, "友盟  ShareBoardConfig  onDismiss:------- ");
        });

        UMImage localImage = new UMImage(mContext, R.mipmap.logo);
        // SCALE compression shrinks the logo by scaling it down before it is used as the
        // thumbnail.
        localImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        // For example, code "AB12" yields CLASS_SHARE + "?code=AB12".
        UMWeb web = new UMWeb(FanerConstant.CLASS_SHARE + "?code=" + item.getCode());
        web.setTitle("邀请你加入起范儿【" + item.getName() + "】班级群");//标题
        web.setThumb(localImage);  //缩略图
        web.setDescription("每天打卡十分钟，学戏更轻松");//描述
        // A platform is set explicitly, so the share goes straight to WEIXIN and does not open a
        // board of choices.
        new ShareAction(mContext)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)//回调监听器
                .withMedia(web)
                .share();
    }

    //友盟分享的监听器
    private UMShareListener umShareListener = new UMShareListener() {
        // Start and success callbacks do nothing; only failure and cancel are logged.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Logs only the throwable's message; the user is not told that sharing failed.
            LogUtils.e("分享失败的回调", throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.e(TAG, "onCancel: ++++++++++++   这里是友盟分享的取消！");
        }
    };
}
