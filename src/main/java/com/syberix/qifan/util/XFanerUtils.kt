package com.syberix.qifan.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.syberix.lib_base_code.log.XLogUtils
import com.syberix.qifan.Controller.FanerCommonManager
import com.syberix.qifan.Tim.TIMManager.TIMManager
import com.syberix.qifan.ui.LoginActivity
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog
import com.syberix.qifan.util.myview.dialog.JinBinaryDialogReloginImproved
import com.syberix.qifan.util.myview.dialog.JinOkDialog
import com.syvilix.lib_net.bean.VersionBean
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

/**
 * What the app does when the server or IM ends a session, and the update prompts.
 */
object XFanerUtils {

    /**
     * Stops the call service that runs on IM, then logs out of IM.
     */
    fun userTimLogOut() {
        TIMManager.getInstance().OnTimLogout()
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                XLogUtils.d("TIM 退出登录成功")
            }

            override fun onError(code: Int, desc: String?) {
                XLogUtils.e("TIM 退出登录失败 code:$code desc:$desc")
            }
        })
    }

    /**
     * The server answered 403 (logged in elsewhere, or the session ended): the user is logged out
     * and asked to log in again. Only one such dialog is open at a time (Singleton's flag, reset
     * when it closes).
     */
    fun deal403() {
        val topActivity = ActivityUtils.getTopActivity() ?: return
        if (Singleton.getInstance().is_exit_number == 1) {
            return
        }
        Singleton.getInstance().is_exit_number = 1
        object : JinBinaryDialogReloginImproved(topActivity, "登录信息过期请重新登录？", "取消", "登录") {
            override fun ok() {
                FanerCommonManager.getInstance().universalLogout()
            }

            override fun no() {
                FanerCommonManager.getInstance().universalLogout()
                ActivityUtils.startActivity(LoginActivity::class.java)
            }
        }.show()
    }

    /**
     * 398: a newer version is out; the user may update now or later.
     */
    fun updateApp398(versionBean: VersionBean, activity: Activity) {
        object : JinBinaryDialog(activity, updateText(versionBean), "立即更新", "以后再说") {
            override fun ok() {
                openLink(versionBean.link)
            }
        }.show()
    }

    /**
     * 399: this version may no longer be used; the only way on is the update, and the app closes.
     */
    fun updateApp399(versionBean: VersionBean, activity: Activity) {
        object : JinOkDialog(activity, updateText(versionBean), "立即更新") {
            override fun confirmOk() {
                openLink(versionBean.link)
                ActivityUtils.finishAllActivities()
            }
        }.show()
    }

    private fun updateText(versionBean: VersionBean) = "发现新版本 ${versionBean.version}\n${versionBean.text}"

    private fun openLink(link: String) {
        ActivityUtils.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
