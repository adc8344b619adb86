/*
 * Drives the main screen's Discover tab under Robolectric and checks each result in two places: on
 * screen, through the semantics helpers of DiscoverTestSupport.Screens, and on the server, by
 * reading its JSON back with get. Each test first sets the login state with signIn or signOut and
 * only then calls openDiscover, because that refresh loads the feed for whichever user is stored
 * at that moment. device runs before any screen opens. open records every controller it builds, so
 * close can tear them down newest first. Robolectric launches no activity the app starts:
 * nextStarted takes the intent from the application's queue, and tests that need the next screen
 * build it from that intent with open.
 */
package com.syberix.qifan.ui.composables.homefragments.discover

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.syberix.qifan.R
import com.syberix.qifan.testing.TestServer
import com.syberix.qifan.ui.FragmentManagerActivity
import com.syberix.qifan.ui.LoginActivity
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity
import com.syberix.qifan.ui.composables.homefragments.discover.DiscoverTestSupport.get
import com.syberix.qifan.ui.composables.homefragments.discover.DiscoverTestSupport.signIn
import com.syberix.qifan.ui.composables.homefragments.discover.DiscoverTestSupport.signOut
import com.syberix.qifan.ui.composables.homefragments.discover.comment.CommentActivity
import com.syberix.qifan.ui.composables.homefragments.discover.mediapager.MediaAdditionActivity
import com.syberix.qifan.ui.composables.utils.timePassed
import com.syberix.qifan.ui.video.JzVideoPlayerActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.URI

/**
 * The Discover tab of the main screen, against the server replacement: the feed and its tabs
 * (a web tab shows its page), a like, deleting, reporting, a video and sharing, a comment with a reply, more
 * and fewer replies and deleting a comment, a new post with a picture; then the paging the feed
 * rests on and a like without a login; the screen re-created (as after a rotation) shows them again.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    /**
     * The application whose shadow collects the intents of started activities, and whose clipboard
     * service the share check reads.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Controllers in the order open built them; close walks it reversed, and the recreation test
     * takes the last one as the main screen's.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()
    private lateinit var screens: DiscoverTestSupport.Screens

    /** Gives each test its own Compose clock; the screens are read through DiscoverTestSupport.Screens. */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs before each test builds any activity, so the network state and touch mode are in place
     * before the first screen is created.
     */
    @Before
    fun device() {
        DiscoverTestSupport.online()
        // Taps put a device in touch mode, where a window that regains focus moves no list to a focused item.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // Built before any activity, because Screens hooks the creation of Compose view roots and
        // only sees roots made after it is constructed.
        screens = DiscoverTestSupport.Screens(compose)
    }

    /** Closes the screens a test opened, so their compositions don't outlive it. */
    @After
    fun close() = opened.reversed().forEach { it.pause().stop().destroy() }

    /**
     * The controller joins opened before setup takes it through create, start and resume, so close
     * finds it even if the test fails later; a null intent gives the activity its default one.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /**
     * Takes the oldest intent still queued by a startActivity call, so successive calls read
     * successive screens.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    /** A view and every view under it. */
    private fun collect(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { collect(v.getChildAt(it)) } else emptyList()

    /** The main screen on its Discover tab with the feed loaded (refreshed as a pull-to-refresh does, for the user now signed in). */
    private fun openDiscover(): FragmentActivity {
        val host = open(FragmentManagerActivity::class.java)
        // The bottom bar's fourth child (index 3) is the Discover entry; this depends on the order
        // of the bar's children.
        host.findViewById<ViewGroup>(R.id.bbl).getChildAt(3).performClick()
        screens.settle()
        // Drops the activities started while switching tabs, so a test's next nextStarted returns
        // what its own tap started.
        shadowOf(app).clearNextStartedActivities()
        // Reloads the feed as a pull-to-refresh does, with an empty completion callback; the wait
        // below covers the network answer.
        TrendsViewModel.handleEvent(TrendsEvent.RefreshMoments {})
        // Done once refreshing is over and the pinned first moment is composed.
        screens.waitUntil { !TrendsViewModel.isRefreshing.value && screens.has("起范儿发现社区开张啦") }
        return host
    }

    /** The feed's moment with this text, scrolled into view. */
    private fun moment(text: String) = with(screens) {
        // Each round scrolls to the moment's position in the view model's list, which grows as
        // pages arrive, until item finds a clickable node holding the text; item throws while none
        // is composed, hence runCatching.
        waitUntil {
            scrollTo(TrendsViewModel.uiState.value.moments.indexOfFirst { it.text == text })
            runCatching { item(text) }.isSuccess
        }
        // Looked up again after the wait, so the node returned comes from the settled tree.
        item(text)
    }

    @Test
    fun feedShowsTheTabsAndMomentsFromTheServer() = with(screens) {
        // Signed out, so the tab titles and the feed are the ones a visitor gets.
        signOut()
        val host = openDiscover()
        // The tab titles are the TextViews anywhere under the tab indicator; the assertion message
        // lists every title found.
        val tabs = collect(host.findViewById(R.id.moretab_indicator)).filterIsInstance<TextView>()
        val titles = tabs.map { it.text.toString() }
        assertTrue(titles.toString(), titles.containsAll(listOf("动态", "乐谱")) && "往期活动" !in titles)
        tabs.single { it.text == "乐谱" }.performClick()
        settle()
        // The web tab is a child fragment of a top-level fragment; only the resumed one is the tab
        // on show, and its view holds exactly one WebView.
        val web = host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DiscoverWebFragment>().first { it.isResumed }.requireView().let(::collect).filterIsInstance<WebView>().single()
        assertEquals(TestServer.start() + "app/discover/score.html", shadowOf(web).lastLoadedUrl)
        tabs.single { it.text == "动态" }.performClick()
        settle()
        val pinned = item("起范儿发现社区开张啦")
        // described compares whole content-description entries, so this needs a node inside the
        // pinned moment described exactly "2", beside the 置顶 label.
        assertTrue(has("置顶", inside = pinned) && has(description = "2", inside = pinned))
        // Moment 2's creation time in the seconds timePassed takes, so the moment must show the
        // same text the helper makes from it.
        val posted = get("moment/2/").getAsJsonObject("data").get("create_time").asLong
        assertTrue(has(timePassed(posted), inside = moment("今天的钢琴练习打卡，《小星星》终于弹顺了！")))
    }

    @Test
    fun aRecreatedScreenShowsTheFeedAndTheWebTabAgain() = with(screens) {
        signOut()
        openDiscover()
        // recreate destroys the main screen and builds a new instance in its place, so host is
        // read from the controller again.
        val host = opened.last().recreate().get() as FragmentActivity
        // A lambda, so each call searches the recreated views, whose tabs may only appear once the
        // feed has loaded again.
        val score = { collect(host.findViewById(R.id.moretab_indicator)).filterIsInstance<TextView>().firstOrNull { it.text == "乐谱" } }
        waitUntil { has("起范儿发现社区开张啦") && score() != null }
        score()!!.performClick()
        settle()
        val web = host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DiscoverWebFragment>().first { it.isResumed }.requireView().let(::collect).filterIsInstance<WebView>().single()
        assertEquals(TestServer.start() + "app/discover/score.html", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aLikeShowsItsCountAndReachesTheServer() = with(screens) {
        signIn("13800000002")
        openDiscover()
        val text = "有没有一起练小提琴的同学？"
        // The 点赞 control is matched by content description within the moment that moment has
        // scrolled into view.
        tap(find(description = "点赞", inside = moment(text))!!)
        waitUntil { has(description = "1", inside = item(text)) }
        // get signs the request as the signed-in user, so setlike reports this user's like of
        // moment 5.
        val data = get("moment/5/").getAsJsonObject("data")
        assertEquals(1, data.get("attitudes_count").asInt)
        assertTrue(data.get("setlike").asBoolean)
    }

    @Test
    fun theMoreMenuDeletesOwnMomentsAndReportsOthersAndVideoAndShareOpen() = with(screens) {
        signIn("13800000001")
        openDiscover()
        val own = "新买的节拍器很好用"
        tapUntil(description = "more", moment = own) { has("删除") }
        press("删除")
        press("确定")
        // The moment leaves the view model's list once the delete succeeds; the server then
        // answers 404 for moment 10, so it is gone there too.
        waitUntil { TrendsViewModel.uiState.value.moments.none { it.text == own } }
        assertEquals(404, get("moment/10/").get("status").asInt)

        tapUntil(description = "more", moment = "今天的钢琴练习打卡，《小星星》终于弹顺了！") { has("举报") }
        press("举报")
        // The report opens as a web screen whose url_key ends with the report page for product 2
        // of product type 1.
        val report = nextStarted()
        assertEquals(BaseWebActivity::class.java.name, report.component?.className)
        assertTrue(report.getStringExtra("url_key")!!.endsWith("app/communityWX/dynamicReport.html?product_id=2&product_type=1"))

        // peekNextStartedActivity leaves the intent queued, so nextStarted below can still take
        // it.
        tapUntil(description = "play video", moment = "示范一段京剧唱腔，注意气息的控制。") { shadowOf(app).peekNextStartedActivity() != null }
        val video = nextStarted()
        assertEquals(JzVideoPlayerActivity::class.java.name, video.component?.className)
        // The player is given the server's media URL for this moment's video.
        assertEquals(TestServer.start() + "media/moment-3.mp4", video.getStringExtra(JzVideoPlayerActivity.VIDEO_URL))

        // Sharing shows a popup window rather than a composable, so the wait and the copy-link tap
        // go through the shadow's latest popup and its TextViews.
        tapUntil(text = "分享", moment = "每天练琴一小时") { shadowOf(app).latestPopupWindow?.isShowing == true }
        collect(shadowOf(app).latestPopupWindow.contentView).filterIsInstance<TextView>().single { it.text == "复制链接" }.performClick()
        val copied = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        // The copied link is the share page for moment 6, under the server's base URL.
        assertEquals(TestServer.start() + "app/communityWX/wxSharePage.html?id=6", copied)
    }

    /** Taps a control of a moment of the feed (again, should a tap land while the list still moves) until it has shown its result. */
    private fun tapUntil(text: String? = null, description: String? = null, moment: String, shown: () -> Boolean) = with(screens) {
        // The condition is checked first, so a control whose result already shows is not tapped
        // again; the !! on find makes a missing control fail at once, since waitUntil only catches
        // the IllegalStateException of a timeout.
        waitUntil { shown() || run { tap(find(text, description, inside = moment(moment))!!); shown() } }
    }

    @Test
    fun repliesBeyondTwoShowOnDemandAndAnOwnCommentIsDeleted() = with(screens) {
        signIn("13800000001")
        openDiscover()
        click(moment("学校汇报演出的照片"))
        // The comment screen is built from the intent the tap started; the main screen stays open
        // behind it.
        open(CommentActivity::class.java, nextStarted())
        waitUntil { has("5条评论") }
        // Scrolls the list of the screen opened last, the comments, to index 4, so the rows
        // holding the expander are composed.
        scrollTo(4)
        waitUntil { has("展开 3 条评论 ↓") }
        // Collapsed, 欢迎报名 shows and 谢谢老师 does not; expanding shows it, and 收起 ↑ hides it again.
        assertTrue(has("欢迎报名") && !has("谢谢老师"))
        click(find("展开 3 条评论 ↓")!!)
        waitUntil { has("谢谢老师") && has("收起 ↑") }
        click(find("收起 ↑")!!)
        waitUntil { !has("谢谢老师") }

        // The signed-in user's own comment 演出很精彩！ has a more control; deleting it brings up the
        // 此评论已删除 placeholder.
        tap(find(description = "more", inside = item("演出很精彩！"))!!)
        press("删除")
        press("确定")
        waitUntil { has("此评论已删除") }
        // Comment 1 is read back from the first page of comments on moment 4, and its status flag
        // must then be true.
        val first = get("comment/?product=4&page=1&size=20&module=13").getAsJsonObject("data").getAsJsonArray("results")
            .map { it.asJsonObject }.single { it.get("id").asString == "1" }
        assertTrue(first.get("status").asBoolean)
    }

    @Test
    fun aLikeWithoutLoginOpensTheLoginScreen() = with(screens) {
        signOut()
        openDiscover()
        tap(find(description = "点赞", inside = moment("每天练琴一小时"))!!)
        // The tap starts the login screen, and moment 6's count on the server stays 0.
        assertEquals(LoginActivity::class.java.name, nextStarted().component?.className)
        assertEquals(0, get("moment/6/").getAsJsonObject("data").get("attitudes_count").asInt)
    }

    @Test
    fun aCommentAndAReplyShowUnderTheMoment() = with(screens) {
        signIn("13800000001")
        openDiscover()
        click(moment("有没有一起练小提琴的同学？"))
        open(CommentActivity::class.java, nextStarted())
        waitUntil { has("0条评论") }

        // The main screen's root is still attached and listed first, and its moments have 评论
        // controls too; this picks the comment screen's root, the one holding 起范儿动态, so find stays
        // inside it.
        val commentScreen = nodes().first { it.parent == null && it.children.isNotEmpty() && has("起范儿动态", inside = it) }
        tap(find(description = "评论", inside = commentScreen)!!)
        // type writes into the first node that accepts SetText, the field the tap opened.
        type("我也在学小提琴")
        tap(find("发送")!!)
        waitUntil { has("1条评论") && has("我也在学小提琴") }

        // Clicking the new comment starts a reply to it, which goes through the same field and 发送
        // button.
        click(item("我也在学小提琴"))
        type("周末一起练")
        tap(find("发送")!!)
        waitUntil { has("周末一起练") }

        // The server stores the reply under the comment it answers, in that comment's reply
        // results.
        val primary = get("comment/?product=5&page=1&size=20&module=13").getAsJsonObject("data").getAsJsonArray("results")
            .map { it.asJsonObject }.single { it.get("content").asString == "我也在学小提琴" }
        assertEquals("周末一起练", primary.getAsJsonObject("reply").getAsJsonArray("results")[0].asJsonObject.get("content").asString)
    }

    @Test
    fun aNewPostWithAPictureIsUploadedAndShowsInTheFeed() = with(screens) {
        signIn("13800000002")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Registers MediaStoreProvider under the MediaStore authority, so the app's image queries
        // read the in-memory table filled below.
        DiscoverTestSupport.MediaStoreProvider.install()
        val picture = File(app.filesDir, "practice.png")
        // A real 40×30 PNG on disk, whose bytes are compared with the uploaded file at the end.
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The row carries the file path, name, an album and the size, the columns that provider's
        // table holds.
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, picture.path)
            put(MediaStore.MediaColumns.DISPLAY_NAME, picture.name)
            put(MediaStore.MediaColumns.BUCKET_ID, 1)
            put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Camera")
            put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.MediaColumns.WIDTH, 40)
            put(MediaStore.MediaColumns.HEIGHT, 30)
        })

        openDiscover()
        click(find(description = "发布动态")!!)
        open(MediaAdditionActivity::class.java, nextStarted())
        // 下一步(0) counts the chosen pictures; going on with none brings up the 请选择图片 prompt.
        waitUntil { has("下一步(0)") }
        click(item("下一步(0)"))
        waitUntil { has("请选择图片") }
        click(find(description = "")!!)
        waitUntil { has("下一步(1)") }
        click(item("下一步(1)"))
        // Publishing without text first gets the 请填写正文 prompt.
        tap(find("发布")!!)
        waitUntil { has("请填写正文") }
        type("新买的琴到了")
        tap(find("发布")!!)
        // item throws until the new post is in the feed, so runCatching turns that into false and
        // the wait goes on; once the post shows, it must also show 王同学.
        waitUntil { has("王同学", inside = runCatching { item("新买的琴到了") }.getOrNull() ?: return@waitUntil false) }

        val posted = get("moment/?page=1").getAsJsonObject("data").getAsJsonArray("results").map { it.asJsonObject }
            .single { it.get("text").asString == "新买的琴到了" }
        val url = posted.getAsJsonArray("pictures")[0].asJsonObject.get("url").asString
        assertTrue(url, url.startsWith(TestServer.start()))
        // The picture URL points at the test server, and downloading it gives back the PNG's exact
        // bytes.
        assertArrayEquals(picture.readBytes(), URI.create(url).toURL().readBytes())
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageOnce() = with(screens) {
        signOut()
        openDiscover()
        // Right after the refresh, the list holds the first page only.
        val firstPage = TrendsViewModel.uiState.value.moments.size
        // Index firstPage is one past the last loaded moment; reaching it makes the list load the
        // next page.
        scrollTo(firstPage)
        waitUntil { TrendsViewModel.uiState.value.moments.size > firstPage }
        val all = TrendsViewModel.uiState.value.moments.size
        // Scrolls to the last moment until 大家晚安 is composed.
        waitUntil { scrollTo(all - 1); has("大家晚安") }
        // Scrolling past the end once more must not fetch another page: the size stays at all, the
        // server's count for the whole feed, after a first page of 20.
        scrollTo(all)
        settle()
        assertEquals(20, firstPage)
        assertEquals(all, TrendsViewModel.uiState.value.moments.size)
        assertEquals(all, get("moment/?page=1").getAsJsonObject("data").get("count").asInt)
    }
}
