/*
 * Abstract base for the app's screens. onCreate chains beforeView, bindContentView and afterView,
 * and afterView then calls the subclass hooks initPrepareMethod and initDoMethod in that order.
 * Along the way it loads the logged-in user, locks portrait with a transparent status bar and
 * wires the shared header's back button. It also registers for Bean403 events on the EventBus, for
 * IM events and for app foreground/background changes. onResume toggles analytics from a stored
 * flag and ends the process if a debugger is attached. onDestroy undoes the EventBus and
 * app-status registrations and disposes the single stored Disposable.
 */
package com.syberix.qifan.util.base

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Debug
import android.os.Process
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.kingja.loadsir.core.LoadService
import com.syvilix.lib_net.bean.Bean403
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.umeng.analytics.MobclickAgent
import com.syberix.lib_base_code.common_ui.XnavigationItem
import com.syberix.lib_base_code.log.XLogUtils
import com.syberix.lib_base_code.xutils.XToast
import com.syberix.qifan.R
import com.syberix.qifan.Tim.TIMManager.TIMManager
import com.syberix.qifan.databean.UserBean
import com.syberix.qifan.live.improved.XIMManager
import com.syberix.qifan.util.LucasUtil
import com.syberix.qifan.util.ProgressBarHandler
import com.syberix.qifan.util.XFanerUtils
import com.syberix.qifan.util.myview.dialog.JinOkDialog
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.system.exitProcess

/**
 * Activity 基类：登录用户、标题栏、IM 事件监听与前后台监听
 */
abstract class FanerBaseActivity : AppCompatActivity() {
    val tag = javaClass.simpleName

    lateinit var loadService:LoadService<*>
    var mContext: FanerBaseActivity? = null
    /**
     * Set in beforeView only when a user is logged in; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userBean: UserBean
    /**
     * Holds a single subscription; unsubscribe disposes only the one currently assigned.
     */
    lateinit var disposable: Disposable

    lateinit var mProgressBarHandler: ProgressBarHandler
    lateinit var xCommonHeadLayout: RelativeLayout
    var onAppStatusChangedListener: Utils.OnAppStatusChangedListener? = null

    abstract fun initPrepareMethod()
    abstract fun initDoMethod()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before the hooks run because checkAndroidVersion builds its dialog from
        // mContext!!.
        mContext = this
        // This registration is what delivers Bean403 events to onMessageEvent, and onDestroy must
        // undo it.
        EventBus.getDefault().register(this)

        // Order matters: the user is loaded before the layout is bound, and afterView looks up
        // header views, so the content view must already be set by then.
        beforeView()
        bindContentView()
        afterView()
    }

    open fun bindContentView(){
    }

    open fun beforeView() {
        if (LucasUtil.isLogin()) {
            userBean = LucasUtil.getUser()
        }
    }

    /**
     * Overrides must call super, since this is where the header, progress handler and the
     * initPrepareMethod/initDoMethod hooks are set up.
     */
    @CallSuper
    open fun afterView() {
        // 竖屏，状态栏透明
        ScreenUtils.setPortrait(this)
        BarUtils.transparentStatusBar(this)
        // android 版本 低于5 提示
        checkAndroidVersion()
        // repeat login
        TUIKit.addIMEventListener(mIMEventListener)
        mProgressBarHandler = ProgressBarHandler(this)
        // back button
        findViewById<RelativeLayout?>(R.id.xcommon_head_layout)?.findViewById<ImageView?>(R.id.img_back)?.setOnClickListener { onBackPressed() }

        // app 前后台监听
        onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity) {
                LogUtils.e("起范儿进入前台")
                XIMManager.getInstance().connectWild()

            }
            override fun onBackground(activity: Activity) {
                LogUtils.e("起范儿进入后台")
            }

        }.apply { AppUtils.registerAppStatusChangedListener(this) }

        // Subclass hooks run last, after the header click handler and mProgressBarHandler exist.
        initPrepareMethod()
        initDoMethod()
    }



    override fun onStart() {
        XLogUtils.d(tag,"onStart")
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Analytics resume and pause run only when the "umeng_v2" preference is stored true; it
        // defaults to false.
        if(SPUtils.getInstance().getBoolean("umeng_v2", false)) {
            LogUtils.e("开启友盟统计")
            MobclickAgent.onResume(this)
        }
        // Checked on every resume, so a debugger attached at any point ends the process at the
        // next resume.
        detectedDynamicDebug() // 检测debug模式

    }

    override fun onPause() {
        super.onPause()
        if(SPUtils.getInstance().getBoolean("umeng_v2", false)) {
            LogUtils.e("停止友盟统计")
            MobclickAgent.onPause(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onDestroy() {
        // Undoes the registrations made in onCreate and afterView before the activity is torn
        // down.
        EventBus.getDefault().unregister(this)
        unsubscribe()

        // Requires afterView to have run, because !! throws if the listener is still null.
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener!!)

        super.onDestroy()
    }

    fun unsubscribe() {
        // The isInitialized check lets activities that never assign a disposable reach onDestroy
        // without an exception.
        if (this::disposable.isInitialized && !disposable.isDisposed)
            disposable.dispose()
    }

    /**
     * 更改状态栏的颜色文字
     * @param isBlack 是否使用黑色文字
     */
    fun changeStatusBarTextColor(isBlack: Boolean) {
        // Applies from API 23 upward. Assigning systemUiVisibility replaces every flag,
        // including the layout flags set by hideBar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isBlack) {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // 亮色状态栏，黑色文字
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }

    /**
     * 禁止屏幕截屏
     */
    fun forbidScreenShot() {
        // Passing FLAG_SECURE as both value and mask sets that flag without changing other window
        // flags, which keeps this window out of screenshots and screen recordings.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * 设置导航栏标题
     * @param strTitle 标题
     */
    fun setTitle(strTitle: String) {
        findViewById<RelativeLayout?>(R.id.xcommon_head_layout)?.findViewById<TextView?>(R.id.tv_title)?.text = strTitle
    }


    /**
     * Same lookup and effect as setTitle.
     */
    fun setXTitle(strTitle: String) {
        findViewById<RelativeLayout?>(R.id.xcommon_head_layout)?.findViewById<TextView?>(R.id.tv_title)?.text = strTitle
    }

    /**
     * Looked up again on every access; null when the layout has no header or no navigation item.
     */
    val xTitleNavigation: XnavigationItem?
        get() = findViewById<RelativeLayout?>(R.id.xcommon_head_layout)?.findViewById<XnavigationItem?>(R.id.x_navigation_item)

    // 检测到调试器连接时结束进程
    open fun detectedDynamicDebug() {
        if (Debug.isDebuggerConnected()) {
            // killProcess ends this process by its own pid, and exitProcess(1) is a second exit if
            // execution continues.
            Process.killProcess(Process.myPid())
            exitProcess(1)
        }
    }

    /**
     * 收到服务器 403 的通知
     * @param bean403 403 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(bean403: Bean403) {
        XLogUtils.e("收到403 重复登录/权限不足的通知")
        // MAIN delivery runs the handler on the UI thread; all handling is left to
        // XFanerUtils.deal403.
        XFanerUtils.deal403()
    }

    fun checkAndroidVersion(){
        // API 21 is Android 5.0; below it the dialog's only button finishes every activity.
        if (DeviceUtils.getSDKVersionCode() < 21){
            val build = AlertDialog.Builder(mContext!!)
            build.setTitle("手机系统版本过低")
                .setMessage("您的手机安卓版本过低，请在大于安卓5.0系统的手机上使用。")
                .setPositiveButton("确定"){ _, _ ->
                    ActivityUtils.finishAllActivities()
                }
                .show()
        }
    }

    // 隐藏ActionBar，内容延伸到透明状态栏下
    fun hideBar(){
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        // These flags let content draw under the status bar with stable insets. The assignment
        // overwrites any light-status-bar flag set by changeStatusBarTextColor, and the reverse
        // also holds, so whichever is called last wins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    fun showOkDialog(msg:String){
        // Built on the application context rather than this activity; the confirmOk override only
        // calls super.
        object:JinOkDialog(Utils.getApp(),msg,"确定"){
            override fun confirmOk() {
                super.confirmOk()
            }
        }.show()
    }

    /**
     * One listener for the whole process: a forced offline or an expired user signature logs the
     * user out of IM, and every new message is passed to TIMManager.
     */
    companion object{
        @JvmStatic
        val mIMEventListener:IMEventListener = object :IMEventListener() {
            override fun onForceOffline() {
                LogUtils.e("您的IM帐号已在其它终端登录")
                XFanerUtils.userTimLogOut()
            }

            override fun onUserSigExpired() {
                XToast.showLong( "IM账号已过期，请重新登录")
                XFanerUtils.userTimLogOut()
            }

            override fun onNewMessage(v2TIMMessage: V2TIMMessage) {
                super.onNewMessage(v2TIMMessage)
                TIMManager.getInstance().handleFanerMsg(v2TIMMessage)
            }

        }
    }
}
