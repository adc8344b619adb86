package com.syberix.qifan.ui.usercenter

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.syberix.qifan.FanerConstant
import com.syberix.qifan.R
import com.syberix.qifan.network.Network
import com.syberix.qifan.testing.Screens.await
import com.syberix.qifan.testing.Screens.dialogText
import com.syberix.qifan.testing.Screens.signInByCode
import com.syberix.qifan.testing.Screens.texts
import com.syberix.qifan.testing.Screens.toast
import com.syberix.qifan.ui.LoginActivity
import com.syberix.qifan.ui.usercenter.mycollection.MyCollectionActivity
import com.syberix.qifan.util.LucasUtil
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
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

/**
 * J20, the "Me" tab's screens, each started with the Intent the tab builds, against the server
 * replacement: the profile edit, the collections, and log out in the settings.
 */
@RunWith(RobolectricTestRunner::class)
class UserCentreJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        shadowOf(app).clearNextStartedActivities()
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun nextStarted() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun theEditedNameIsSavedAndShown() {
        signInByCode("13712340011")
        val intent = Intent(app, UsercenterDetailActivity::class.java).putExtra("url", FanerConstant.CHOUJIANG_FRAGMENT_URL)
        val edit = Robolectric.buildActivity(UsercenterDetailActivity::class.java, intent).setup().get()
        val name = edit.findViewById<EditText>(R.id.detai_name)
        assertEquals("用户0011", name.text.toString())
        name.setText(" ")
        edit.xTitleNavigation!!.performClick()
        assertEquals("请输入有效字符", toast())

        name.setText("小明")
        edit.xTitleNavigation!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("更改成功!", toast())
        assertTrue(edit.isFinishing)
        assertEquals("小明", LucasUtil.getUser().username)
        val again = Robolectric.buildActivity(UsercenterDetailActivity::class.java, intent).setup().get()
        assertEquals("小明", again.findViewById<EditText>(R.id.detai_name).text.toString())
    }

    @Test
    fun theCollectionsListTheFollowedTutorAndTheCollectedVideo() {
        signInByCode("13712340012")
        // What a tutor's follow button and a video's collect button send.
        Network.getUtilApi().followTutor("2", "1").blockingFirst()
        Network.getUtilApi().collect("1", "7").blockingFirst()
        val screen = Robolectric.buildActivity(MyCollectionActivity::class.java).setup().get()
        val shown = { texts(screen.window.decorView).joinToString("|") }
        await { shown().contains("|陈教授|") && shown().contains("《小提琴揉弦练习》") }
        assertFalse(shown().contains("李老师"))
    }

    @Test
    fun logOutClearsTheUserAndAGuardedEntryOpensLogin() {
        signInByCode("13712340013")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(app).clearNextStartedActivities()
        settings.findViewById<View>(R.id.tv_logout).performClick()
        assertEquals("退出登录", dialogText())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_tv).performClick()
        assertFalse(LucasUtil.isLogin())
        assertEquals(LoginActivity::class.java.name, nextStarted())

        settings.findViewById<View>(R.id.box_institution).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted())
    }
}
