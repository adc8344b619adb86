package com.syberix.qifan.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syberix.qifan.Controller.FanerCommonManager
import com.syberix.qifan.MyApplication
import com.syberix.qifan.network.Network
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** What a user sees of the app's screens in a test: toasts, dialogs, texts; and a wait for the network. */
object Screens {
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** The text of the latest toast (ToastUtils puts it in a view of its own). */
    fun toast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        return toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    fun dialogText(): String =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(com.syberix.lib_base_code.R.id.dialog_title_tv)?.text?.toString() ?: ""

    /** Every text shown under a view. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Signs in a phone by the SMS code the server sent, with LoginActivity's two calls, and stores the user as it does. */
    fun signInByCode(phone: String) {
        MyApplication.instance().initWithAgreementAgreed() // a user who signs in has agreed, so the SDKs run
        Network.getUtilApi().getLoginCodeNew(phone, "1", "86").blockingFirst()
        val answer = JSONObject(Network.getLoginPhoneApi()
            .login("1", phone, TestServer.smsCode(phone), "", "", "", "", "device").blockingFirst().string())
        FanerCommonManager.getInstance().universalLogin(JSONObject(answer.optString("data")).optString("user"))
    }
}
