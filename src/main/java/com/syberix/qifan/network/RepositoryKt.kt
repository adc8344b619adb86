/*
 * Classifies a finished network result by its status code and reacts to it. It returns whether the
 * caller should go on treating the result as usable. NET_SEC, 203, 409 and the optional-update
 * code 399 yield true. Every other status yields false after a toast, an EventBus event or a
 * dialog. Any XNetBaseResult can be passed in, whatever its payload type.
 */
package com.syberix.qifan.network

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvilix.lib_net.XNetConst
import com.syvilix.lib_net.bean.Bean403
import com.syvilix.lib_net.bean.UpdateApp398
import com.syvilix.lib_net.bean.UpdateApp399
import com.syvilix.lib_net.response.XNetBaseResult
import com.syberix.qifan.util.myview.dialog.JinOkDialog
import org.greenrobot.eventbus.EventBus

fun isSec(xNetBaseResult: XNetBaseResult<*>): Boolean {
    when (xNetBaseResult.status) {
        XNetConst.NET_SEC -> {
            return true
        }
        // 203 only shows the message and does not return here, so control drops to the final
        // return and the result still counts as usable.
        203 -> {
            ToastUtils.showShort(xNetBaseResult.message)
        }
        409 -> {
            // Passes on: the kj lists read status 409 from the successful result and stay unchanged.
            ToastUtils.showShort(xNetBaseResult.message)
        }
        502 -> {
            ToastUtils.showShort(xNetBaseResult.message)
            return false
        }
        403 -> {
            // No toast is shown for 403; the message is dropped and handling is left to Bean403
            // subscribers.
            EventBus.getDefault().post(Bean403("temp"))
            return false
        }
        404 -> {
            ToastUtils.showShort(xNetBaseResult.message)
            return false
        }
        398 -> {
            //强制更新
            EventBus.getDefault().post(UpdateApp398(xNetBaseResult.version!!))
            return false
        }
        399 -> {
            //可选更新
            EventBus.getDefault().post(UpdateApp399(xNetBaseResult.version!!))
        }
        400 -> {
            // Dialog creation is posted to the UI thread with a 1 ms delay, so this function can
            // run off the main thread; the dialog attaches to whichever activity is on top when
            // the post runs.
            ThreadUtils.runOnUiThreadDelayed({
                val jinOkDialog: JinOkDialog = object :
                    JinOkDialog(ActivityUtils.getTopActivity(), xNetBaseResult.message, "确定") {
                    // Overriding only to call super keeps the default confirm behaviour of
                    // JinOkDialog.
                    override fun confirmOk() {
                        super.confirmOk()
                    }
                }
                jinOkDialog.show()
            }, 1)
            return false
        }
        else -> {
            ToastUtils.showShort(xNetBaseResult.message)
            return false
        }
    }
    // Reached only by 203, 409 and 399, after their toast or event.
    return true
}
