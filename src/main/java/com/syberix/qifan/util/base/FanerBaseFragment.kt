/*
 * Abstract base for the app's fragments. onCreateView stores the host activity, loads the
 * logged-in user and progress handler, then inflates through bindContentView. onViewCreated wires
 * the header back button and runs initPrepareMethod, then initDoMethod. onHidden lets subclasses
 * rerun a refresh when the fragment is shown again at least 15 minutes after the last refresh, a
 * clock that starts at view creation. Header helpers search the fragment's own view and do nothing
 * when there is no header, and onDestroy disposes the one stored Disposable.
 */
package com.syberix.qifan.util.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.kingja.loadsir.core.LoadService
import com.syberix.lib_base_code.common_ui.XnavigationItem
import com.syberix.qifan.R
import com.syberix.qifan.databean.UserBean
import com.syberix.qifan.util.LucasUtil
import com.syberix.qifan.util.ProgressBarHandler
import io.reactivex.disposables.Disposable

/**
 * Fragment 基类：登录用户、标题栏与定时刷新
 */
abstract class FanerBaseFragment : Fragment() {

    var mContext: Activity? = null
    lateinit var myView: View
    lateinit var userBean: UserBean
    var disposable: Disposable? = null

    lateinit var mProgressBarHandler:ProgressBarHandler
    lateinit var loadService:LoadService<*>
    lateinit var xCommonHeadLayout:RelativeLayout
    /**
     * Lets callers test for the view first, since reading myView before onCreateView throws.
     */
    fun ismyViewInit() = this::myView.isInitialized

    abstract fun bindContentView(inflater: LayoutInflater, container: ViewGroup?): View?

    open fun beforeView() {
        if (LucasUtil.isLogin()) {
            userBean = LucasUtil.getUser()
        }
        // mContext was set in onCreateView just before this call, so this is the host activity.
        mProgressBarHandler = ProgressBarHandler(mContext)
    }

    @CallSuper
    open fun afterView() {
        // Delegates to the activity's back handling, so the header arrow behaves like the system
        // back button.
        view?.findViewById<RelativeLayout?>(R.id.xcommon_head_layout)?.findViewById<ImageView?>(R.id.img_back)?.setOnClickListener { mContext?.onBackPressed() }
    }

    abstract fun initPrepareMethod()
    abstract fun initDoMethod()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.mContext = activity
        beforeView()
        // bindContentView must return a view; a null return throws NullPointerException here.
        myView = bindContentView(inflater, container)!!
        return myView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        afterView()
        initPrepareMethod()
        initDoMethod()
        // Restarts the refresh clock, so the first 15-minute window counts from view creation.
        lastDo = System.currentTimeMillis()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe()

    }

    fun unsubscribe() {
        if (disposable != null) {
            if (!disposable!!.isDisposed)
                disposable!!.dispose()
        }
    }

    fun setTitle(strTitle: String) {
        view?.findViewById<RelativeLayout?>(R.id.xcommon_head_layout)?.findViewById<TextView?>(R.id.tv_title)?.text = strTitle
    }
    /**
     * INVISIBLE keeps the button's space, so the title does not shift.
     */
    fun XHideBack() {
        view?.findViewById<RelativeLayout?>(R.id.xcommon_head_layout)?.findViewById<ImageView?>(R.id.img_back)?.visibility = View.INVISIBLE
    }

    /**********************************************************************************************
     *
     * 距上次更新满 15 分钟后再次显示时 更新fragment
     *
     * 子类在 onHidden 中调用，并传入更新的业务
     */
    private val TIME_TO_UPDATE = 15 * 60 * 1000L
    /**
     * Starts when the fragment is constructed, then is reset in onViewCreated and after each
     * refresh.
     */
    private var lastDo = System.currentTimeMillis()

    open fun onHidden(hidden: Boolean, thenDo: () -> Unit) {
        val delta = System.currentTimeMillis() - lastDo
        LogUtils.d("onHidden delta: $delta ms. Do nothing.")

        // Example: shown 20 minutes after the last refresh gives a delta of 1,200,000 ms, which is
        // at least 900,000, so thenDo runs and the clock resets. Shown at 10 minutes, nothing runs
        // and the clock keeps counting. Hiding never triggers it.
        if (!hidden && delta >= TIME_TO_UPDATE) {
            thenDo()
            lastDo = System.currentTimeMillis()
            LogUtils.d("onHidden -> thenDo, time: $lastDo")
        }
    }

    val xTitleNavigation: XnavigationItem?
        get() = view?.findViewById<RelativeLayout?>(R.id.xcommon_head_layout)?.findViewById<XnavigationItem?>(R.id.x_navigation_item)
}
