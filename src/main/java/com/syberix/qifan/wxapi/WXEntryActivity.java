/*
 * Handles callbacks sent from WeChat on top of the share library's callback activity. Base
 * handling runs first. Then a show-message request with no extra payload opens the welcome screen,
 * and the payload is logged either way.
 */
package com.syberix.qifan.wxapi;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.syberix.qifan.ui.welcome.WelcomeActivity;

/**
 * 微信相关activity
 */
public class WXEntryActivity extends WXCallbackActivity {
    private static final String TAG = "WXEntryActivity";

    @Override
    public void onReq(BaseReq baseReq) {
        super.onReq(baseReq);

        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && (baseReq instanceof ShowMessageFromWX.Req)){

            String extMsg = ((ShowMessageFromWX.Req) baseReq).message.messageExt;
            // Without braces, only the startActivity call is conditional; the log line below runs
            // for every show-message request, including one where extMsg is null.
            if (extMsg==null||extMsg.equals(""))
            ActivityUtils.startActivity(WelcomeActivity.class);
            LogUtils.d("Request from WX",extMsg);

        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);
    }


}
