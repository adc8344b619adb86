/*
 * Robolectric tests that drive the sign-in screens by typing and clicking, then check toasts,
 * dialog text, started Intents and the user stored through LucasUtil. setUp makes the Rx IO
 * scheduler a trampoline so requests run on the test thread, click idles the main looper after
 * each tap so answers posted there are handled before the assertions, and tearDown resets the Rx
 * hooks. Codes are read from TestServer by phone number, and open and loginAskingCode chain the
 * screens. Each test uses a different number, and codeErrorsAndTheCaptchaPage shows why this
 * matters: a second code request for one number within the minute leads to the captcha page.
 */
package com.syberix.qifan.ui

import android.view.View
import android.widget.EditText
import com.syberix.qifan.Controller.CacheKnife
import com.syberix.qifan.FanerConstant
import com.syberix.qifan.R
import com.syberix.qifan.databean.bus.LoginBusBean
import com.syberix.qifan.network.Repository
import com.syberix.qifan.testing.Screens.await
import com.syberix.qifan.testing.Screens.dialogText
import com.syberix.qifan.testing.Screens.signInByCode
import com.syberix.qifan.testing.Screens.toast
import com.syberix.qifan.testing.TestServer
import com.syberix.qifan.ui.h5.CommonH5Activity
import com.syberix.qifan.ui.usercenter.SettingsActivity
import com.syberix.qifan.ui.usercenter.UsercenterDetailActivity
import com.syberix.qifan.util.LucasUtil
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * Signing in against the server replacement: LoginActivity by SMS code (the code the server
 * logged), its error paths, WeChat through the share SDK's stand-in, 305 to BindPhoneActivity,
 * password login, password reset, the pay password, and the re-login dialog on a 403.
 * The screens' Rx calls run on the test thread; their answers come through the main looper.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Without the trampoline, IO work would run on another thread and its answer could arrive
        // after the assertion.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Removes sticky events left in the shared EventBus by earlier tests, so none of them
        // reach subscribers registered in this one.
        EventBus.getDefault().removeAllStickyEvents()
        shadowOf(app).clearNextStartedActivities()
    }

    /**
     * Resets the scheduler hooks, so the trampoline does not carry over into other test classes.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun text(activity: android.app.Activity, id: Int, value: String) =
        activity.findViewById<EditText>(id).setText(value)

    /**
     * Idling after each tap lets answers posted to the main looper, such as toasts, dialogs and
     * started activities, appear before the next check.
     */
    private fun click(activity: android.app.Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Taps a screen's "password" link and starts the screen it asks for, with its Intent. */
    private fun <T : android.app.Activity> open(from: android.app.Activity, type: Class<T>): T {
        // Clearing first makes nextStartedActivity the activity started by this tap alone.
        shadowOf(app).clearNextStartedActivities()
        // Each screen passed in has a tv_pass_login link, but it leads to a different screen on
        // each one.
        click(from, R.id.tv_pass_login)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** LoginActivity with the phone typed and its code asked for. */
    private fun loginAskingCode(phone: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        text(login, R.id.et_phone, phone)
        click(login, R.id.tv_get_code)
        return login
    }

    @Test
    fun signInBySmsCodeStoresTheUserAndPostsTheLoginEvent() {
        val phone = "13712340001"
        val events = LoginEvents().also { EventBus.getDefault().register(it) }
        val login = loginAskingCode(phone)
        text(login, R.id.et_pwd, TestServer.smsCode(phone))
        // Without the agreement box ticked, login stops with a toast and nobody is signed in.
        click(login, R.id.tv_login)
        assertEquals("请阅读并同意用户协议和隐私条款~", toast())
        assertFalse(LucasUtil.isLogin())

        click(login, R.id.img_allow)
        click(login, R.id.tv_login)
        assertEquals(phone, LucasUtil.getUser().mobile)
        assertTrue(login.isFinishing)
        // The main looper is advanced one second, so any delayed post of the login event runs
        // before it is counted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        EventBus.getDefault().unregister(events)
        // Exactly one event is expected, so a second post of the event would fail the test.
        assertEquals(1, events.seen)
    }

    /** Counts the login events the app posts, as the screens that wait for a login do. */
    class LoginEvents {
        /**
         * Goes up by one for each LoginBusBean received while registered.
         */
        var seen = 0

        @Subscribe
        fun on(event: LoginBusBean) {
            seen++
        }
    }

    @Test
    fun codeErrorsAndTheCaptchaPage() {
        val login = loginAskingCode("13712340002")
        click(login, R.id.img_allow)
        // The code "000000x" is wrong, and the server's error comes back in a dialog, not a toast.
        text(login, R.id.et_pwd, "000000x")
        click(login, R.id.tv_login)
        assertEquals("验证码错误", dialogText())
        assertFalse(LucasUtil.isLogin())

        // A second code within the minute: the server asks for its check first (412), the captcha page.
        shadowOf(app).clearNextStartedActivities()
        // This is the second request for the same number within the minute. The server answers
        // 412, and the app opens the captcha page in CommonH5Activity.
        click(login, R.id.tv_get_code)
        val captcha = shadowOf(app).nextStartedActivity
        assertEquals(CommonH5Activity::class.java.name, captcha.component!!.className)
        // The captcha URL carries the phone number and area=86 as parameters.
        assertEquals(FanerConstant.FANGSHUI + "?mobile=13712340002&area=86", captcha.getStringExtra("url"))

        // A four-digit number is rejected on the screen with a toast before any request is sent.
        text(login, R.id.et_phone, "1234")
        click(login, R.id.tv_get_code)
        assertEquals("请输入正确的手机号", toast())
    }

    @Test
    fun weChatAndQqSignInWithoutTheAppShowTheError() {
        // Storing protocal_v2 marks the agreement as accepted, so this test needs no img_allow
        // tap.
        CacheKnife.put("protocal_v2", "1") // agreed on the first start, as a user does
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Neither app is installed under Robolectric, so both buttons fail with a toast and nobody
        // is signed in.
        click(login, R.id.ll_wechat)
        assertEquals("失败：没有安装微信客户端", toast())
        click(login, R.id.ll_qq)
        assertEquals("失败：没有安装QQ客户端", toast())
        assertFalse(LucasUtil.isLogin())
    }

    @Test
    fun anUnknownWeChatIdGoesToBindPhoneWhichSignsInWithThePhone() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        click(login, R.id.img_allow)
        // What the WeChat sign-in hands on when the app is installed.
        login.login("2", "", "", "wx-13712340003", "", "微信用户", "")
        // The server's 305 answer for an unknown id is handled on the main looper and starts
        // BindPhoneActivity.
        ShadowLooper.idleMainLooper()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(BindPhoneActivity::class.java.name, next.component!!.className)
        assertFalse(LucasUtil.isLogin())

        val phone = "13712340003"
        // The bind screen is built from that Intent and stores the WeChat id with the phone;
        // wei_id is checked afterwards.
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, next).setup().get()
        text(bind, R.id.et_phone, phone)
        click(bind, R.id.tv_get_code)
        text(bind, R.id.et_pwd, TestServer.smsCode(phone))
        click(bind, R.id.tv_login)
        assertEquals(phone, LucasUtil.getUser().mobile)
        assertEquals("wx-13712340003", LucasUtil.getUser().wei_id)
    }

    @Test
    fun passwordLoginChecksItsInputAndSignsIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The phone is typed on LoginActivity only, yet the password sign-in below succeeds, so
        // the number is carried to LoginPWActivity.
        text(login, R.id.et_phone, "13800000001")
        val screen = open(login, LoginPWActivity::class.java)
        click(screen, R.id.img_allow)
        // Checks run in this order: empty gives "enter password", seven characters fail the
        // eight-character minimum, nine wrong characters reach the server, and "Test1234!" signs
        // in.
        click(screen, R.id.tv_login)
        assertEquals("请输入密码", toast())
        text(screen, R.id.et_pwd, "Test123")
        click(screen, R.id.tv_login)
        assertEquals("请输入至少8位长度密码", toast())
        text(screen, R.id.et_pwd, "Test12345")
        click(screen, R.id.tv_login)
        assertEquals("手机号或密码错误", dialogText())
        text(screen, R.id.et_pwd, "Test1234!")
        click(screen, R.id.tv_login)
        assertEquals("李老师", LucasUtil.getUser().username)
        // Signed in by password: the settings offer no WeChat binding (only an SMS sign-in gets it).
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // inbox00 is the WeChat binding entry; after a password sign-in it is GONE.
        assertEquals(View.GONE, settings.findViewById<View>(R.id.inbox00).visibility)
    }

    @Test
    fun aPasswordResetBySmsCodeLetsThePasswordSignIn() {
        val phone = "13712340004"
        signInByCode(phone)
        // Overwrites the user stored by the code sign-in, so the last assertion passes only if the
        // password sign-in stores the user again.
        CacheKnife.put("user", "-1")
        val byPasswordLogin = Robolectric.buildActivity(LoginPWActivity::class.java).setup().get()
        val modify = open(byPasswordLogin, LoginPWModifyActivity::class.java)
        text(modify, R.id.et_phone, phone)
        click(modify, R.id.tv_get_code)
        text(modify, R.id.et_code, TestServer.smsCode(phone))
        // "abcdefgh" uses only lowercase letters, which breaks the rule that needs at least two
        // kinds of character, so the screen rejects it before checking the code.
        text(modify, R.id.et_pwd, "abcdefgh")
        click(modify, R.id.tv_login)
        assertEquals("满足 8位以上、大小写字母、数字、特殊字符（至少两种以上）", toast())
        text(modify, R.id.et_pwd, "Abcd1234")
        // The password is now valid but the code is wrong, so the server's error shows in a
        // dialog.
        text(modify, R.id.et_code, "000000x")
        click(modify, R.id.tv_login)
        assertEquals("验证码错误", dialogText())
        text(modify, R.id.et_code, TestServer.smsCode(phone))
        click(modify, R.id.tv_login)
        assertEquals("密码修改成功", toast())
        assertTrue(modify.isFinishing)

        // The reset screen's tv_pass_login link leads to LoginPassWordActivity, where the new
        // password is used.
        val byPassword = open(modify, LoginPassWordActivity::class.java)
        click(byPassword, R.id.tv_login)
        assertEquals("请输入账号", toast())
        text(byPassword, R.id.et_phone, phone)
        text(byPassword, R.id.et_pwd, "Abcd1234")
        click(byPassword, R.id.tv_login)
        assertEquals(phone, LucasUtil.getUser().mobile)
    }

    @Test
    fun thePayPasswordNeedsAllFieldsSixDigitsAndTheCode() {
        val phone = "13712340005"
        signInByCode(phone)
        val screen = Robolectric.buildActivity(SetpassActivity::class.java).setup().get()
        // With every field empty, the screen stops with a toast.
        click(screen, R.id.tv_complete)
        assertEquals("请填充完整！", toast())
        // No phone is typed here, so the code goes to the signed-in phone, which is why
        // smsCode(phone) matches it.
        click(screen, R.id.tv_get_code)
        text(screen, R.id.et_pwd, TestServer.smsCode(phone))
        // Five digits fail the six-digit rule, even though the code is correct.
        text(screen, R.id.et_pass, "12345")
        click(screen, R.id.tv_complete)
        assertEquals("请输入6位密码！", toast())
        text(screen, R.id.et_pass, "123456")
        click(screen, R.id.tv_complete)
        assertEquals("设置成功！", toast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun a403BringsTheReloginDialogWhoseLoginButtonSignsOutAndOpensLogin() {
        signInByCode("13712340006")
        // The server no longer knows this sign (as when the account signed in elsewhere).
        CacheKnife.put("user", JSONObject(CacheKnife.get("user")!!).put("first_name", "stale").toString())
        Robolectric.buildActivity(UsercenterDetailActivity::class.java).setup()
        // Starts and dialogs are cleared, so the dialog checked below and the LoginActivity start
        // can only come from the 403 handling.
        shadowOf(app).clearNextStartedActivities()
        ShadowDialog.reset()
        // The empty observer starts the request; only the 403 it gets matters, not the homepage
        // data.
        Repository.getHomepage().observeForever { }
        // await polls until the re-login dialog shows, since the 403 arrives after the request
        // runs.
        await { dialogText() == "登录信息过期请重新登录？" }

        // The dialog's cancel_tv view is its login button. Tapping it signs the user out and
        // starts LoginActivity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_tv).performClick()
        assertFalse(LucasUtil.isLogin())
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
