/*
 * Robolectric tests of the main screen's "Me" tab and the screens it opens, each test first
 * signing in through signInByCode. Work scheduled on Schedulers.io() runs inline on the calling
 * thread, so server replies land before the next step, and idling the main looper runs posted UI
 * work. meTab() opens the main screen on that tab and records its controller; tearDown destroys
 * each recorded controller. open() taps a view and builds the screen that the tap's recorded
 * Intent names. clickText() and shown() find views and read screens by their texts.
 */
package com.syberix.qifan.ui.usercenter

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.syberix.qifan.Controller.CacheKnife
import com.syberix.qifan.FanerConstant
import com.syberix.qifan.R
import com.syberix.qifan.network.Network
import com.syberix.qifan.testing.Screens.await
import com.syberix.qifan.testing.Screens.dialogText
import com.syberix.qifan.testing.Screens.signInByCode
import com.syberix.qifan.testing.Screens.texts
import com.syberix.qifan.testing.Screens.toast
import com.syberix.qifan.testing.TestServer
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity
import com.syberix.qifan.ui.FragmentManagerActivity
import com.syberix.qifan.ui.LoginActivity
import com.syberix.qifan.ui.institution.institution.SelectOrgActivity
import com.syberix.qifan.ui.music.MyMusicProductionActivity
import com.syberix.qifan.ui.institution.institution_stu.StuClassroomListActivity
import com.syberix.qifan.ui.usercenter.mycollection.MyCollectionActivity
import com.syberix.qifan.ui.usercenter.mycourse.MyCourseActivity
import com.syberix.qifan.util.LucasUtil
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.syberix.qifan.network.ApiService
import com.syberix.qifan.network.XNet
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean
import com.syberix.qifan.ui.usercenter.mycourse.CourseRecordActivity
import com.syberix.qifan.ui.usercenter.mycourse.CourseRecordAdapter
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * Against the server replacement: the "Me" tab of the main screen and the screens it opens,
 * each started with the Intent the tab builds: the profile (name, avatar), the collections, the
 * bought videos, the courses and web pages, the settings (cache, push switch, agreements, WeChat
 * binding, advanced switch, logs, log out).
 */
@RunWith(RobolectricTestRunner::class)
class UserCentreJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // With the trampoline, each io() task runs at once on the thread that subscribes, so a
        // test can assert right after a tap without waiting for a background thread. tearDown
        // resets the handler.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Drops Intents left over from earlier work, so nextStartedActivity only returns screens
        // started by this test.
        shadowOf(app).clearNextStartedActivities()
    }

    /** The main screens opened, closed after each test so that their tabs stop listening to the app's events. */
    private val mains = mutableListOf<ActivityController<FragmentManagerActivity>>()

    @After
    fun tearDown() {
        // Each recorded main screen is taken down in lifecycle order, pause, then stop, then
        // destroy.
        mains.forEach { it.pause().stop().destroy() }
        RxJavaPlugins.reset()
    }

    /**
     * Safe calls give null when nothing was started, so assertEquals against a class name then
     * fails instead of throwing.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * Moves the main looper's clock forward by the given seconds and runs every delayed message
     * that falls due within that span.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The main screen on its "Me" tab, as a tap on the tab shows it. */
    private fun meTab(): FragmentManagerActivity {
        // Child 4 of the bottom bar is its fifth item, the "Me" tab. Recording the controller lets
        // tearDown destroy the screen.
        val main = Robolectric.buildActivity(FragmentManagerActivity::class.java).setup().also { mains.add(it) }.get()
        main.findViewById<ViewGroup>(R.id.bbl).getChildAt(4).performClick()
        // Idling runs what the tab posted when it was selected. The clear below then drops any
        // screen that this work started, so open() sees only the screen a later tap starts.
        ShadowLooper.idleMainLooper()
        shadowOf(app).clearNextStartedActivities()
        return main
    }

    /** Taps a view and starts the screen that the tap asked for, with its Intent. */
    private fun <T : Activity> open(from: Activity, id: Int, type: Class<T>): T {
        // Robolectric does not launch the screen; it records the Intent. The Intent is checked
        // against the expected class and then used to build the activity, so the extras it carries
        // reach the new screen.
        from.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun shownName(main: Activity) = main.findViewById<TextView>(R.id.tv_mine_name).text.toString()

    /**
     * Depth-first search for a TextView whose text equals the given text exactly. any() stops at
     * the first match, so only one view is clicked, and the result is false when no view matches.
     */
    private fun clickText(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text -> {
            var v: View = view
            // The text view itself may ignore clicks, so the loop climbs to the nearest clickable
            // ancestor. It stops at the top, where the parent is no longer a View, and clicks
            // whatever view it reached.
            while (!v.isClickable && v.parent is View) v = v.parent as View
            v.performClick().also { ShadowLooper.idleMainLooper() }
        }
        view is ViewGroup -> (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * Every text of the window, joined by '|'. For example, texts "a", "b", "c" give "a|b|c", so
     * contains("|b|") matches a whole middle text and not merely part of a longer one.
     */
    private fun shown(activity: Activity) = texts(activity.window.decorView).joinToString("|")

    @Test
    fun theMeTabOpensTheProfileWhoseSavedNameItShows() {
        signInByCode("13712340011")
        val main = meTab()
        // Before any edit, the shown name ends with the last four digits of the number used to
        // sign in.
        assertEquals("用户0011", shownName(main))
        val edit = open(main, R.id.box_user_info, UsercenterDetailActivity::class.java)
        val name = edit.findViewById<EditText>(R.id.detai_name)
        assertEquals("用户0011", name.text.toString())
        name.setText(" ")
        // The title bar's navigation view submits the profile. A blank name is refused with a
        // toast before anything is sent.
        edit.xTitleNavigation!!.performClick()
        assertEquals("请输入有效字符", toast())

        name.setText("小明")
        edit.xTitleNavigation!!.performClick()
        // Runs the posted work that follows the reply, the toast and the close.
        ShadowLooper.idleMainLooper()
        assertEquals("更改成功!", toast())
        assertTrue(edit.isFinishing)
        assertEquals("小明", LucasUtil.getUser().username)
        // The already open main screen shows the new name without being rebuilt.
        assertEquals("小明", shownName(main))
    }

    @Test
    fun aPickedAvatarIsUploadedToTheStorageAndSavedWithTheProfile() {
        signInByCode("13712340014")
        // With these permissions granted, choosing a source goes straight to the picker instead of
        // a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val edit = Robolectric.buildActivity(UsercenterDetailActivity::class.java).setup().get()
        edit.findViewById<View>(R.id.main03login).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("请选择头像来源", dialogText())
        // cancel_tv picks the album source, which starts the picker for a result.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_tv).performClick() // 相册
        val picker = shadowOf(edit).nextStartedActivityForResult
        // What the album hands back: one picture.
        val picture = File(app.cacheDir, "face.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val photos = arrayListOf(Photo(Uri.fromFile(picture)))
        // receiveResult delivers the picker's reply, a list under EasyPhotos.RESULT_PHOTOS holding
        // one four-byte file.
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos))

        // With the name emptied, the picture is not sent and the screen stays.
        val name = edit.findViewById<EditText>(R.id.detai_name)
        // The name is kept so it can be restored after the blank-name check.
        val given = name.text.toString()
        name.setText(" ")
        edit.xTitleNavigation!!.performClick()
        idle(1)
        assertEquals("请输入有效字符", toast())
        // The blank name stops the save, and the screen stays open.
        assertFalse(edit.isFinishing)

        name.setText(given)
        edit.xTitleNavigation!!.performClick()
        // Uploading runs before the profile is saved, so the test waits for the success toast
        // instead of asserting at once.
        await { toast() == "更改成功!" }
        val url = LucasUtil.getUser().user_pic.toString()
        // The saved picture URL begins with the storage base that getOssUrl("") returns.
        assertTrue(url, url.startsWith(LucasUtil.getOssUrl("")))
        // The next sign-in brings the picture, served from the storage it was uploaded to.
        signInByCode("13712340014")
        // A fresh sign-in returns the same URL, and reading it back yields exactly the four bytes
        // written, proving the picture was uploaded and stored.
        assertEquals(listOf<Byte>(1, 2, 3, 4), URL(LucasUtil.getUser().user_pic.toString()).readBytes().toList())
    }

    @Test
    fun theCollectionsListTheFollowedTutorTheCollectedVideoAndSong() {
        signInByCode("13712340012")
        // What a tutor's follow button and a video's collect button send.
        Network.getUtilApi().followTutor("2", "1").blockingFirst()
        // blockingFirst waits for each reply, so the server holds all three records before the
        // screen loads.
        Network.getUtilApi().collect("1", "7").blockingFirst()
        Network.getUtilApi().collect("2", "5").blockingFirst()
        val screen = open(meTab(), R.id.home_item_attention, MyCollectionActivity::class.java)
        // The first tab lists the followed tutor and the collected video. The '|' around the name
        // matches it as a whole text.
        await { shown(screen).contains("|陈教授|") && shown(screen).contains("《小提琴揉弦练习》") }
        // Tab index 2 is the one that lists the collected song.
        screen.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        await { shown(screen).contains("|两只老虎|") }
        // A tutor who was not followed does not appear in the collections.
        assertFalse(shown(screen).contains("李老师"))
    }

    @Test
    fun myVideosShowOnlyTheVideoOncePaid() {
        signInByCode("13712340015")
        val main = meTab()
        val none = open(main, R.id.home_item_circle, MyVideoActivity::class.java)
        // With nothing bought yet, the screen shows its empty hint.
        assertEquals(View.VISIBLE, none.findViewById<View>(R.id.no_hint).visibility)

        // An order paid by Alipay, which only the test's own call to the server marks paid.
        val order = JSONObject(Network.getPayCourseApi().postVideoPay("7", "1", "", "0", "1", "android")
            .blockingFirst().string()).getJSONObject("data").getString("id")
        // Each check builds a new screen from a new tap, because the list is loaded when the
        // screen is created. Until the server marks the order paid, the video stays off the list.
        assertFalse(shown(open(main, R.id.home_item_circle, MyVideoActivity::class.java)).contains("小提琴揉弦练习"))
        TestServer.markOrderPaid(order)
        val paid = open(main, R.id.home_item_circle, MyVideoActivity::class.java)
        await { shown(paid).contains("《小提琴揉弦练习》") }
        // Once the paid video is listed, the empty hint is hidden.
        assertEquals(View.GONE, paid.findViewById<View>(R.id.no_hint).visibility)
    }

    @Test
    fun theMeTabOpensItsPagesAndTheCoursesOfTheUser() {
        signInByCode("13800000001") // a tutor who gives live courses
        val main = meTab()
        main.findViewById<View>(R.id.img_signin).performClick()
        var page = shadowOf(app).nextStartedActivity
        assertEquals(BaseWebActivity::class.java.name, page.component!!.className)
        // The web pages share one activity. Each item passes its own URL constant under "url_key",
        // so the extra is what tells them apart.
        assertEquals(FanerConstant.SIGNIN_FRAGMENT_URL, page.getStringExtra("url_key"))
        main.findViewById<View>(R.id.home_item_service).performClick()
        page = shadowOf(app).nextStartedActivity
        assertEquals(FanerConstant.FEEDBACK, page.getStringExtra("url_key"))
        main.findViewById<View>(R.id.home_item_account).performClick()
        assertEquals(FanerConstant.BALANCE_FRAGMENT_URL, shadowOf(app).nextStartedActivity.getStringExtra("url_key"))
        // The screens of other areas: orders, coupons, recorded songs.
        mapOf(R.id.home_item_mine_order to MyOrdersActivity::class.java, R.id.home_item_mine_yhq to MyDiscountActivity::class.java,
            R.id.card_mine_work to MyMusicProductionActivity::class.java).forEach { (id, screen) ->
            main.findViewById<View>(id).performClick()
            // nextStarted() takes the Intents one at a time, so each tap is checked against the
            // screen it alone started.
            assertEquals(screen.name, nextStarted())
        }

        val courses = open(main, R.id.card_mine_course, MyCourseActivity::class.java)
        val tabs = courses.findViewById<TabLayout>(R.id.tab_layout)
        // The course screen has exactly these three tabs, in this order.
        assertEquals(listOf("一对一在线课", "一对多小班课", "直播"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // Sharing the app: the share board's own "copy link" entry.
        main.findViewById<View>(R.id.home_item_share).performClick()
        // The share board appears as a popup window, not as an activity, so it is reached through
        // the latest popup.
        val board = shadowOf(app).latestPopupWindow
        assertTrue(clickText(board.contentView, "复制链接"))
        assertEquals("已复制到剪切板", toast())
        val clips = app.getSystemService(ClipboardManager::class.java)
        // The copied text is the app's share link.
        assertEquals("https://www.app-share.example/m", clips.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun anInstitutionsMasterGetsTheInstitutionCardOthersTheClassCard() {
        signInByCode("13800000003")
        val main = meTab()
        // The same card has a different label and target depending on the signed-in user: an
        // institution's master sees one, any other user sees the other.
        assertTrue(texts(main.findViewById(R.id.card_mine_classes)).contains("我的机构"))
        main.findViewById<View>(R.id.card_mine_classes).performClick()
        assertEquals(SelectOrgActivity::class.java.name, nextStarted())

        signInByCode("13712340019")
        // A second main screen is built after switching users, so the card reflects the new user;
        // both screens are destroyed in tearDown.
        val other = meTab()
        assertTrue(texts(other.findViewById(R.id.card_mine_classes)).contains("我的班级"))
        other.findViewById<View>(R.id.card_mine_classes).performClick()
        assertEquals(StuClassroomListActivity::class.java.name, nextStarted())
    }

    @Test
    fun theSettingsMeasureAndClearTheCacheKeepThePushSwitchAndShowTheAgreements() {
        signInByCode("13712340016")
        // 2048 bytes show as "2.00KB", since 2048 / 1024 = 2 is printed with two decimals. An
        // empty cache shows "0KB", without decimals.
        File(app.cacheDir, "cached.bin").writeBytes(ByteArray(2048))
        CacheKnife.put("close_push", "1")
        val settings = open(meTab(), R.id.home_item_settings, SettingsActivity::class.java)
        val cache = settings.findViewById<TextView>(R.id.tv_cache)
        assertEquals("2.00KB", cache.text.toString())
        settings.findViewById<View>(R.id.inbox5).performClick()
        assertEquals("是否清除缓存", dialogText())
        // In this dialog cancel_tv is the confirming button, and the size updates once the toast
        // reports that clearing is done.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_tv).performClick()
        await { toast() == "清理完成!" }
        assertEquals("0KB", cache.text.toString())

        settings.findViewById<Switch>(R.id.SwitchButton).performClick()
        // The switch starts from the stored "1". One tap stores "-1", and a new settings screen
        // built from that value shows the switch checked.
        assertEquals("-1", CacheKnife.get("close_push"))
        assertTrue(Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<Switch>(R.id.SwitchButton).isChecked)

        settings.findViewById<View>(R.id.inbox6).performClick()
        val about = shadowOf(app).nextStartedActivity
        assertEquals(AgreementDetails::class.java.name, about.component!!.className)
        // This screen reads its address from the "url" extra, not the "url_key" extra the web
        // activity uses.
        assertEquals(FanerConstant.ABOUT_US_FRAGMENT_URL, about.getStringExtra("url"))
    }

    @Test
    fun bindingWeChatNeedsTheAppThenShowsTheBindingUnlessAnotherUserHasIt() {
        signInByCode("13712340017")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val state = settings.findViewById<TextView>(R.id.tv_bind_weixin)
        // The bound label stays hidden while no WeChat account is bound.
        assertEquals(View.INVISIBLE, state.visibility)
        settings.findViewById<View>(R.id.inbox00).performClick()
        // Without the WeChat app installed, tapping the row only shows a toast.
        assertEquals("失败：没有安装微信客户端", toast())

        // What the WeChat sign-in hands on when the app is installed: first an id another user has.
        settings.bindWeixin("wx-demo-2", "微信用户", "")
        ShadowLooper.idleMainLooper()
        assertEquals("该微信已绑定其他账号", toast())
        settings.bindWeixin("wx-13712340017", "微信用户", "")
        ShadowLooper.idleMainLooper()
        assertEquals("绑定成功", toast())
        assertEquals("已绑定", state.text.toString())
        assertEquals(View.VISIBLE, state.visibility)
        // A successful binding also stores the id on the saved user.
        assertEquals("wx-13712340017", LucasUtil.getUser().wei_id)
        settings.findViewById<View>(R.id.inbox00).performClick()
        assertEquals("微信已绑定", toast())
    }

    @Test
    fun theAdvancedSwitchAndTheLogsNeedASignIn() {
        // Seeded before the screen is built, and with no user signed in yet.
        CacheKnife.put("trtc3a", "-1")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.inbox7pre2).performClick()
        assertEquals("请先登录App~", toast())
        // The advanced screen opens without a sign-in, but its switch sends the user to
        // LoginActivity and leaves the stored value unchanged.
        val advanced = open(settings, R.id.inbox7pre, AdavancedSettingsActivity::class.java)
        advanced.findViewById<Switch>(R.id.SwitchButton2).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted())
        assertEquals("-1", CacheKnife.get("trtc3a"))

        // The same advanced screen is reused after signing in, so its switch now stores "1" and
        // shows a warning dialog.
        signInByCode("13712340018")
        val switch = advanced.findViewById<Switch>(R.id.SwitchButton2)
        switch.performClick()
        assertEquals("1", CacheKnife.get("trtc3a"))
        assertEquals("请在耳机模式下使用该设置！", dialogText())
        // A second tap unchecks the switch and stores "-1" again.
        switch.performClick()
        assertFalse(switch.isChecked)
        assertEquals("-1", CacheKnife.get("trtc3a"))

        val logs = open(settings, R.id.inbox7pre2, LogActivity::class.java)
        // With no logs recorded, the screen shows its empty label.
        assertEquals(View.VISIBLE, logs.findViewById<View>(R.id.tv_no).visibility)
    }

    @Test
    fun logOutClearsTheUserAndTheMeTabSendsToLogin() {
        signInByCode("13712340013")
        val main = meTab()
        val settings = open(main, R.id.home_item_settings, SettingsActivity::class.java)
        settings.findViewById<View>(R.id.tv_logout).performClick()
        assertEquals("退出登录", dialogText())
        // cancel_tv confirms the log-out. The user is cleared and the login screen starts at once.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_tv).performClick()
        assertFalse(LucasUtil.isLogin())
        assertEquals(LoginActivity::class.java.name, nextStarted())
        // One second of idling lets the open main screen show the signed-out name.
        idle(1)
        assertEquals("请登录", shownName(main))
        main.findViewById<View>(R.id.home_item_attention).performClick()
        // Once signed out, this tab item sends the user to LoginActivity instead of its own
        // screen.
        assertEquals(LoginActivity::class.java.name, nextStarted())
    }

    @Test
    fun aSmallClassWithMoreLessonsThanAPageListsEachLessonOnceAfterLoadingMore() {
        signInByCode("13800000001") // the tutor: a new class of his, given 21 times (the server pages by 20)
        // execute() runs this call synchronously on the test thread. The created class's fields
        // are read from apiData as a map.
        val made = XNet.create(ApiService::class.java).createOne2Many(mapOf("intor" to "乐理长课", "times" to "30",
            "per_time" to "45", "money" to "100", "number" to "5", "start_time" to "${System.currentTimeMillis() / 1000 + 86400}",
            "schedule" to """[{"data": "6", "time": 600}]""")).execute().body()!!.apiData as Map<*, *>
        // The id is converted through Int, so a parsed number such as 12.0 becomes "12" rather
        // than "12.0".
        val id = (made["id"] as Number).toInt().toString()
        // Each enter and end pair records one lesson, so 21 pairs leave 21 lessons, one more than
        // the server's page of 20.
        repeat(21) { Network.getUtilApi().enterOtm(id).blockingFirst(); Network.getUtilApi().end123Course(id).blockingFirst() }
        val record = Robolectric.buildActivity(CourseRecordActivity::class.java, Intent(app, CourseRecordActivity::class.java)
            .putExtra("DBLiveCourseBean", Gson().fromJson("{\"id\":\"$id\"}", DBLiveCourseBean::class.java))).setup().get()
        val rows = record.findViewById<RecyclerView>(R.id.recycle_mine).adapter as CourseRecordAdapter
        // The first load fills exactly one page of 20.
        await { rows.data.size == 20 }
        idle(1)
        // The list sits in a scroll view, so scrolling it to the bottom puts the refresh layout
        // where a pull up loads more.
        record.findViewById<View>(R.id.scrollView).scrollTo(0, Int.MAX_VALUE) // a pull up at the end of the list
        idle(1)
        val pull = record.findViewById<View>(R.id.refreshLayout)
        // A drag from y 400 to y 100 is a 300 pixel pull upward, which starts loading the next
        // page.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 400f, 0))
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50f, 100f, 0))
        await { rows.data.size > 20 }
        // Sorting the section numbers and comparing them to 1 through 21 shows that every lesson
        // appears once: a first page repeated by the second load would add duplicates, and a
        // missing lesson would leave a gap.
        assertEquals((1..21).toList(), rows.data.map { it.section }.sorted())
    }
}
