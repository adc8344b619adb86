/*
 * Builds the admission ticket page on the shared JS web fragment and adds a "下载保存" button beside
 * the title. Both that button and page script call admissionTicketDownload, which takes the image
 * address from the part of the page url after "ticket=" and saves it once storage permission is
 * granted.
 */
package com.syberix.qifan.ui.AgentWebX.FanerWeb;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.ui.AgentWebX.JsAgentWebFragment;
import com.syberix.qifan.ui.kj.extra.ImgDonwloads;

/**
 * 准考证页面（FanerConstant.KJ_admissionTicket + 准考证图片地址）。右上角按钮和网页的
 * admissionTicketDownload 都把 "ticket=" 后面的准考证图片保存到相册。
 */
public class KjAdmissionTicketFragment extends JsAgentWebFragment {

    public static KjAdmissionTicketFragment getInstance(Bundle args) {
        KjAdmissionTicketFragment fragment = new KjAdmissionTicketFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page's own title, once received through the chrome client, replaces this fixed one.
        mTitleTextView.setText("准考证");
        x_navigation_item.setText("下载保存");
        x_navigation_item.setOnClickListener(v -> admissionTicketDownload());
    }

    //准考证下载
    @JavascriptInterface
    public void admissionTicketDownload() {
        // The offset 7 skips the seven characters of "ticket=": a url ending "?ticket=abc.png"
        // yields "abc.png". Without the key, indexOf gives -1 and the substring starts at index 6.
        String ticket = getUrl().substring(getUrl().indexOf("ticket=") + 7);
        LogUtils.e("准考证下载的地址" + ticket);
        // The save runs only in the callback passed to requestStorage; a failure is printed and
        // reported with a toast, never thrown to the page.
        PermissionHelper.requestStorage(() -> {
            try {
                ImgDonwloads.donwloadImg(getActivity(), ticket);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("准考证保存失败，请稍后重试");
            }
        });
    }
}
