/*
 * Shows an institution's invitation page from the InstitutionBean under "ins", which is read in
 * onCreateView and used by getUrl, the long-press handler and sharing. A long press on the web
 * view downloads the institution's QR image and saves it to the album once storage permission is
 * granted. The page's wechatShare call sends an invitation link straight to WeChat through the
 * share SDK.
 */
package com.syberix.qifan.ui.AgentWebX.FanerWeb;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.ui.AgentWebX.AgentWebFragment;
import com.syberix.qifan.ui.AgentWebX.JsAgentWebFragment;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.util.BitMap;

public class ShareFragment extends JsAgentWebFragment {

    /**
     * Set in onCreateView from the arguments and read by every other method here.
     */
    InstitutionBean institutionBean;

    public static ShareFragment getInstance(Bundle args) {
        ShareFragment fragment = new ShareFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Read before super.onCreateView so the bean is in place before the base class builds the
        // view.
        institutionBean = (InstitutionBean) getArguments().getSerializable("ins");

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WebView webView = mAgentWeb.getWebCreator().getWebView();

        // 设置WebView的长按事件的回调对象
        webView.setLongClickable(true);
        // After permission is granted, the QR image is fetched and saved off the main thread. It
        // reports success only if the bitmap is non-null and save2Album returns a result.
        webView.setOnLongClickListener((View v) -> {
            PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
                @Override
                public void onPermissionGranted() {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //将二维码保存
                            Bitmap qrBitmap = BitMap.getInstance().returnBitMap(institutionBean.getQrcode());
                            if (qrBitmap != null && ImageUtils.save2Album(qrBitmap, Bitmap.CompressFormat.PNG) != null) {
                                ToastUtils.showShort("保存成功");
                            } else {
                                ToastUtils.showShort("保存失败");
                            }
                        }
                    }).start();
                }
            });

            // Returning false leaves the long press unconsumed, so the web view's own long-click
            // handling still runs.
            return false;
        });
    }

    @Override
    public String getUrl() {
        // A null or empty "url_key" falls back to a fixed address. Name and qrcode are appended
        // with Uri.encode, so for example name "A B" becomes "?name=A%20B&qrcode=...".
        String url = getArguments().getString("url_key");
        if (TextUtils.isEmpty(url)) {
            url = "http://www.jd.com/";
        }
        XLogUtils.e("1233" + url + "?name=" + Uri.encode(institutionBean.getName()) + "&qrcode=" + Uri.encode(institutionBean.getQrcode()));
        return url + "?name=" + Uri.encode(institutionBean.getName()) + "&qrcode=" + Uri.encode(institutionBean.getQrcode());
    }

    @Override
    @JavascriptInterface
    public void wechatShare() {
        // Called from the page through the bridge; it shares the bean read in onCreateView.
        LogUtils.e("点击了微信的分享");

        share(institutionBean);

    }

    public void share(InstitutionBean institutionBean) {
        ShareBoardConfig config = new ShareBoardConfig();

        config.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.w(AgentWebFragment.TAG, "友盟  ShareBoardConfig  onDismiss:------- ");
            }
        });

        // The thumbnail is the app's logo resource, compressed by scaling.
        UMImage image = new UMImage(getActivity(), R.mipmap.logo); //本地资源
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩

        //网页
        UMWeb umWeb = new UMWeb(FanerConstant.KJ_entergt + "?code=" + institutionBean.getId());
        umWeb.setTitle("【" + institutionBean.getName() + "】" + "邀请您加入");  //标题
        umWeb.setThumb(image);  //缩略图
        umWeb.setDescription("京剧社会艺术水平考级"); //描述

        // Setting WEIXIN as the platform shares straight to WeChat without a platform chooser;
        // results go to umShareListener.
        new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener).withMedia(umWeb).share();
    }

    /**
     * Only error and cancel are logged; start and result do nothing.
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
            LogUtils.e(AgentWebFragment.TAG, "onCancel: ++++++++++++   这里是友盟分享的取消！");
        }
    };


}
