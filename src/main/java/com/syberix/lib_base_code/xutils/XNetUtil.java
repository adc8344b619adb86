/*
 * Reads a JSON reply's "status" string: "200" passes, "203" fails silently, and any other value,
 * including a missing status, fails and toasts "message" or a "network request error" fallback.
 */
package com.syberix.lib_base_code.xutils;

import com.blankj.utilcode.util.ToastUtils;

import org.json.JSONObject;

public class XNetUtil {
    public static boolean isOk(JSONObject jsonObj) {
        if (jsonObj.optString("status", "404").equals("200")){
            return true;
        }else if (jsonObj.optString("status", "404").equals("203")){
            return false;
        }else{
            ToastUtils.showShort(jsonObj.optString("message", "网络请求错误"));
            return false;
        }
    }
}
