/*
 * Shows a certificate page titled "电子证书" with a "下载保存" navigation button. Both that button and the
 * JavaScript call admissionTicketDownload take the image address from the page URL after "img=",
 * ask for storage permission and then download the image with ImgDonwloads.
 */
package com.syberix.qifan.ui.AgentWebX.FanerWeb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.ui.AgentWebX.JsAgentWebFragment;
import com.syberix.qifan.ui.kj.extra.ImgDonwloads;

public class KjZSFragment extends JsAgentWebFragment {


    public static KjZSFragment getInstance(Bundle args) {
        KjZSFragment fragment = new KjZSFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleTextView.setText("电子证书");
        x_navigation_item.setText("下载保存");
        x_navigation_item.setOnClickListener((View v) -> {
            LogUtils.e("考级证书下载页面");
            XLogUtils.d("下载的考级证书地址" + getUrl().substring(getUrl().indexOf("img=")+4));

            // The download runs only after storage permission is granted. Its exceptions are
            // printed and shown to the user as a toast.
            PermissionHelper.requestStorage(() -> {
                try {
                    ImgDonwloads.donwloadImg(getActivity(), getUrl().substring(getUrl().indexOf("img=")+4));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("下载失败");
                }
            });
        });
    }

    //准考证下载
    @JavascriptInterface
    public void admissionTicketDownload() {
        LogUtils.e("考级证书下载页面");
        XLogUtils.d("下载的考级证书地址" + getUrl().substring(getUrl().indexOf("img=")+4));

        // Same download as the navigation button, but a failure is only printed, with no toast.
        PermissionHelper.requestStorage(() -> {
            try {
                ImgDonwloads.donwloadImg(getActivity(), getUrl().substring(getUrl().indexOf("img=")+4));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }


}
