package com.syberix.qifan.ui.composables.homefragments.discover

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.EncryptUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syberix.qifan.Controller.CacheKnife
import com.syberix.qifan.testing.TestServer
import com.syberix.qifan.ui.composables.sign
import com.syberix.qifan.ui.composables.timestamp
import com.syberix.qifan.util.LucasUtil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** What the Discover tests share: the device's state, signing in as the app stores a user, and the server's answers. */
object DiscoverTestSupport {
    private val http = HttpClient.newHttpClient()

    /** A validated network, as isDeviceOnline() asks of the device. */
    fun online() {
        val cm = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Signs in by password on the server and stores the user as the app's login does (CacheKnife "user"). */
    fun signIn(mobile: String) {
        val body = "login_type=5&mobile=$mobile&password=" + EncryptUtils.encryptSHA1ToString("Test1234!").lowercase()
        val answer = send(HttpRequest.newBuilder(URI.create(TestServer.start() + "users/login/"))
            .header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString(body)))
        CacheKnife.put("user", answer.getAsJsonObject("data").getAsJsonObject("user").toString())
    }

    fun signOut() = CacheKnife.put("user", CacheKnife.DEFAULT)

    /** GET on the server, signed as the app signs when someone is signed in. */
    fun get(path: String): JsonObject {
        val request = HttpRequest.newBuilder(URI.create(TestServer.start() + path))
        if (LucasUtil.isLogin()) {
            val time = timestamp()
            request.header("mobile", LucasUtil.getUserId()).header("timestamp", time).header("sign", sign(time))
        }
        return send(request)
    }

    private fun send(request: HttpRequest.Builder): JsonObject =
        JsonParser.parseString(http.send(request.build(), HttpResponse.BodyHandlers.ofString()).body()).asJsonObject

    /** Runs the main looper until the condition holds; network answers come on other threads. */
    fun waitFor(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * The Compose screens open now, read and driven through their semantics (as accessibility
     * services see them): taps are touch events at a node's centre, text goes in through SetText.
     */
    class Screens(private val compose: ComposeTestRule) {
        private val roots = mutableListOf<ViewRootForTest>()

        init {
            val registry = ViewRootForTest.onViewCreatedCallback
            ViewRootForTest.onViewCreatedCallback = { registry?.invoke(it); roots += it }
        }

        fun nodes(): List<SemanticsNode> =
            roots.filter { it.view.isAttachedToWindow }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

        private fun SemanticsNode.texts() = (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text))

        fun SemanticsNode.hasText(text: String) = texts().any { it.contains(text) }

        fun SemanticsNode.described(description: String) =
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description)

        private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

        /** The node showing this text (or content description), if any, inside another node when given. */
        fun find(text: String? = null, description: String? = null, inside: SemanticsNode? = null): SemanticsNode? =
            (inside?.all() ?: nodes()).firstOrNull { n -> (text == null || n.hasText(text)) && (description == null || n.described(description)) }

        /** Clicks the node whose text is exactly this once it shows, e.g. a dialog's button beside a title that contains the word. */
        fun press(text: String) {
            waitUntil { nodes().any { n -> n.texts().any { it == text } } }
            click(nodes().first { n -> n.texts().any { it == text } })
        }

        fun has(text: String? = null, description: String? = null, inside: SemanticsNode? = null) = find(text, description, inside) != null

        /** The innermost clickable node that holds this text, e.g. one moment of the feed. */
        fun item(text: String): SemanticsNode = nodes().filter { it.config.contains(SemanticsActions.OnClick) && it.all().any { c -> c.hasText(text) } }
            .minByOrNull { it.all().size } ?: error("no item with $text")

        fun tap(node: SemanticsNode) {
            val view = node.root!!.let { (it as ViewRootForTest).view }
            val centre = node.boundsInRoot.center
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, centre.x, centre.y, 0))
            }
            settle()
        }

        /** Clicks the node, or the nearest clickable one around it. */
        fun click(node: SemanticsNode) {
            generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
                .config[SemanticsActions.OnClick].action!!.invoke()
            settle()
        }

        fun type(text: String) {
            waitUntil { nodes().any { it.config.contains(SemanticsActions.SetText) } }
            val field = nodes().first { it.config.contains(SemanticsActions.SetText) }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            settle()
        }

        /** Scrolls the list of the screen opened last to an index. */
        fun scrollTo(index: Int) {
            roots.filter { it.view.isAttachedToWindow }.map { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
                .last { nodes -> nodes.any { it.config.contains(SemanticsActions.ScrollToIndex) } }
                .first { it.config.contains(SemanticsActions.ScrollToIndex) }.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
            settle()
        }

        /**
         * Lets 150 ms pass on the main thread and on Compose's clock (the test rule's, which runs
         * its frames and effects); state written outside a composition is announced first, as
         * Compose's own global snapshot manager does on a device.
         */
        fun settle() = repeat(3) {
            Snapshot.sendApplyNotifications()
            compose.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }

        fun waitUntil(condition: () -> Boolean) = try {
            waitFor { settle(); condition() }
        } catch (e: IllegalStateException) {
            error("timed out; shown: " + nodes().flatMap { it.texts() }.joinToString("|"))
        }
    }

    /** MediaStore as the device has it: rows of images (and no videos), queried by collection or by item. */
    class MediaStoreProvider : ContentProvider() {
        private val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
            for (table in listOf("images", "video")) {
                execSQL("CREATE TABLE $table (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, bucket_id INTEGER, " +
                        "bucket_display_name TEXT, date_added INTEGER, width INTEGER, height INTEGER, duration INTEGER)")
            }
        }

        private fun table(uri: Uri) = if (uri.pathSegments.contains("video")) "video" else "images"

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val id = uri.lastPathSegment?.toLongOrNull()
            return db.query(table(uri), projection, if (id == null) selection else "_id = ?",
                if (id == null) args else arrayOf(id.toString()), null, null, sort)
        }

        override fun insert(uri: Uri, values: ContentValues?): Uri =
            ContentUris.withAppendedId(uri, db.insert(table(uri), null, values))

        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            fun install() {
                Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
            }
        }
    }

}
