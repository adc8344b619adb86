/*
 * Shows an examinee management screen whose content depends on the role read from ServiceManager's
 * kjIdentify. 机构的考生管理 and 国京的考生管理 each put icon shortcuts into gridBox that open other activities.
 * Each one then registers a LoadSir state view over recycle, wires pull-to-refresh and load-more
 * to a paged view model request, and observes that request's LiveData. The institution branch
 * builds KjInsCardView cards into dynamicBox2, while the other branch fills recycle through
 * KjHisAdapter. Both branches share pageNumber, which refresh resets to 1 and load-more increments
 * before each request.
 */
package com.syberix.qifan.ui.kj

import android.content.Intent
import android.graphics.Color
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.header.MaterialHeader
import com.syberix.qifan.Controller.ServiceManager
import com.syberix.qifan.FanerConstant
import com.syberix.qifan.R
import com.syberix.qifan.databinding.ActivityKjExamineeManagerBinding
import com.syberix.qifan.loadSirCallBack.ErrorCallback
import com.syberix.qifan.loadSirCallBack.LoadingCallback
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity
import com.syberix.qifan.ui.kj.adapter.KjHisAdapter
import com.syberix.qifan.ui.kj.custumview.KjIconView
import com.syberix.qifan.ui.kj.custumview.KjInsCardView
import com.syberix.qifan.util.base.FanerBaseActivity

class KjExamineeManagerActivity : FanerBaseActivity() {

    // 首次访问时加载布局并设为内容视图
    private val binding by lazy {
        // The first access inflates the layout and installs its root as the content view. Every
        // view this class touches is reached through this binding, so the last setContentView call
        // decides which views are shown.
        ActivityKjExamineeManagerBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    //加载网络数据
    private val viewModel by lazy { ViewModelProvider(this)[KjExamineeManagerViewModel::class.java] }

    /**
     * 请求页码
     */
    private var pageNumber = 1

    override fun bindContentView() {
        // Installs the layout by resource id; the binding getter later sets its own inflated root.
        setContentView(R.layout.activity_kj_examinee_manager)
    }

    override fun initPrepareMethod() {
        title = "考生管理"

        // The header title is set both as the activity title and on the header's tv_title view.
        val tv: TextView = binding.xcommonHeadLayout.findViewById(R.id.tv_title)
        tv.text="考生管理"
        // The lookup is nullable, so a header without img_back simply gets no back listener.
        val imgBack: ImageView? = binding.xcommonHeadLayout.findViewById(R.id.img_back)
        imgBack?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initDoMethod() {
        // If kjIdentify matches neither role constant, no shortcuts, listeners or requests are set
        // up and the screen stays empty.
        if (ServiceManager.getInstance().kjIdentify == FanerConstant.ExamRoleInster) {
            机构的考生管理()
        } else if (ServiceManager.getInstance().kjIdentify == FanerConstant.ExamRoleGjManager) {
            国京的考生管理()
        }
    }

    fun 机构的考生管理() {
        val jgmBean =
            KjIconView(this, R.mipmap.kj_jgm, "机构码")
        val kscxBean =
            KjIconView(this, R.mipmap.kj_kscx, "考生查询")
        jgmBean.setOnClickListener {
            val intent = Intent(mContext, BaseWebActivity::class.java)
            intent.putExtra("url_key", FanerConstant.KJ_gtinst)
            // Passes the institution object itself alongside the URL key to the web page.
            intent.putExtra("ins", ServiceManager.getInstance().checkServiceBean.institution)
            ActivityUtils.startActivity(intent)
        }
        kscxBean.setOnClickListener {
            val intent = Intent(Utils.getApp(), KjExamineeSearchActivity::class.java)
            intent.putExtra("考生搜索类型", "所有届考试的单个机构考生查询")
            ActivityUtils.startActivity(intent)
        }
        // Both shortcuts sit in row 0 with column weight 1, so columns 0 and 1 split the grid
        // width equally.
        val gridLayoutParams =
            GridLayout.LayoutParams(GridLayout.spec(0, 1f), GridLayout.spec(0, 1f))
        val gridLayoutParams1 =
            GridLayout.LayoutParams(GridLayout.spec(0, 1f), GridLayout.spec(1, 1f))

        //把视图放进去
        binding.gridBox.addView(jgmBean, gridLayoutParams)
        binding.gridBox.addView(kscxBean, gridLayoutParams1)
        //加载LoadSir管理状态类
        loadService = LoadSir.getDefault().register(binding.recycle) {
            // This retry listener runs when the error state is tapped and re-requests the current
            // pageNumber.
            viewModel.getInsKjGrade(
                pageNumber, ServiceManager.getInstance().checkServiceBean.institution.id
            )
        }
        loadService?.showCallback(LoadingCallback::class.java)
        //用于设置下拉刷新的相应样式
        binding.refreshLayout.setRefreshHeader(
            MaterialHeader(mContext)
                .setColorSchemeColors(
                    //刷新球体的颜色
                    Color.parseColor("#2f384a")
                )
        )
        //刷新加载处理
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.setEnableLoadmore(true)
            pageNumber = 1
            // Refresh only resets the page; the observer appends whatever arrives to
            // pageBeanIns.results.
            viewModel.getInsKjGrade(
                pageNumber, ServiceManager.getInstance().checkServiceBean.institution.id
            )

        }
        binding.refreshLayout.setOnLoadmoreListener {
            // Compares the number of entries collected so far with the count the observer copied
            // from the last response's pageCount. For example, with count 30 and 30 entries the
            // toast shows and no request is made. With 20 entries the next page is fetched.
            if (viewModel.pageBeanIns.results.size >= viewModel.pageBeanIns.count) {
                stopLoadRefresh()
                ToastUtils.showShort("已经到底了~")
            } else {
                // Disabling load-more blocks a second page request until the observer re-enables
                // it on the response.
                binding.refreshLayout.setEnableLoadmore(false)
                // The pre-increment means a page that fails to load is skipped by the next
                // load-more, since pageNumber has already advanced.
                viewModel.getInsKjGrade(
                    ++pageNumber, ServiceManager.getInstance().checkServiceBean.institution.id
                )
            }
        }
        // Every response, good or failed, first ends the loading state and both refresh
        // indicators. A null result then switches recycle to the error state, whose retry reloads
        // pageNumber.
        viewModel.listLiveDataIns.observe(this) { result ->
            loadService?.showSuccess()
            stopLoadRefresh()
            binding.refreshLayout.setEnableLoadmore(true)
            val data = result.getOrNull()
            if (data != null) {
                LogUtils.json("网络请求返回：",data)
                viewModel.pageBeanIns.count = data.pageCount
                viewModel.pageBeanIns.results.addAll(data.results)
                // The cards are cleared only when the view model reports page 1. A card is then
                // built for every entry in the newly received page.
                if (viewModel.pageIdIns == 1) {
                    binding.dynamicBox2.removeAllViews()
                }
                data.results.forEach {
                    val insContentViews =
                        KjInsCardView(this, it, ServiceManager.getInstance().checkServiceBean.institution, it.number)
                    binding.dynamicBox2.addView(insContentViews)

                }
            }
            else {
                loadService?.showCallback(ErrorCallback::class.java)
            }
        }
        // The first request is sent only after the observer is attached, so its result reaches the
        // handler above.
        viewModel.getInsKjGrade(
            pageNumber, ServiceManager.getInstance().checkServiceBean.institution.id
        )

    }

    fun 国京的考生管理() {
        val bdbBean =
            KjIconView(this, R.mipmap.kj_print, "报名表打印")
        val pfbBean =
            KjIconView(this, R.mipmap.kj_pfbcx, "评分表打印")
        val kscxBean =
            KjIconView(this, R.mipmap.kj_kscx, "考生查询")
        bdbBean.setOnClickListener {
            //1 报名表
            val intent = Intent(Utils.getApp(), KjPrintEnrollActivity::class.java)
            intent.putExtra("类型", "报名表打印")
            ActivityUtils.startActivity(intent)
        }
        pfbBean.setOnClickListener {
            //2 评分表
            val intent = Intent(Utils.getApp(), KjPrintEnrollActivity::class.java)
            intent.putExtra("类型", "评分表打印")
            ActivityUtils.startActivity(intent)
        }
        kscxBean.setOnClickListener {
            //3 考生查询
            val intent = Intent(Utils.getApp(), KjExamineeSearchActivity::class.java)
            intent.putExtra("考生搜索类型", "所有届考试的所有考生")
            ActivityUtils.startActivity(intent)
        }
        val gridLayoutParams =
            GridLayout.LayoutParams(GridLayout.spec(0, 1f), GridLayout.spec(0, 1f))
        val gridLayoutParams1 =
            GridLayout.LayoutParams(GridLayout.spec(0, 1f), GridLayout.spec(1, 1f))
        // Three shortcuts in row 0, columns 0 to 2, each weighted 1, so each takes a third of the
        // width.
        val gridLayoutParams2 =
            GridLayout.LayoutParams(GridLayout.spec(0, 1f), GridLayout.spec(2, 1f))

        //把视图放进去
        binding.gridBox.addView(bdbBean, gridLayoutParams)
        binding.gridBox.addView(pfbBean, gridLayoutParams1)
        binding.gridBox.addView(kscxBean, gridLayoutParams2)
        //加载LoadSir管理状态类
        loadService = LoadSir.getDefault().register(binding.recycle) {
            // The retry from the error state re-requests the current pageNumber without an
            // institution id.
            viewModel.getGjKjGrade(pageNumber)
        }
        loadService?.showCallback(LoadingCallback::class.java)
        //用于设置下拉刷新的相应样式
        binding.refreshLayout.setRefreshHeader(
            MaterialHeader(mContext)
                .setColorSchemeColors(
                    //刷新球体的颜色
                    Color.parseColor("#2f384a")
                )
        )
        //刷新加载处理
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.setEnableLoadmore(true)
            pageNumber = 1
            viewModel.getGjKjGrade(pageNumber)
        }
        binding.refreshLayout.setOnLoadmoreListener {
            if (viewModel.pageBeanGj.results.size >= viewModel.pageBeanGj.count) {
                stopLoadRefresh()
                ToastUtils.showShort("已经到底了~")
            } else {
                binding.refreshLayout.setEnableLoadmore(false)
                viewModel.getGjKjGrade(++pageNumber)
            }
        }

        binding.recycle.layoutManager = LinearLayoutManager(mContext)
        binding.recycle.itemAnimator = DefaultItemAnimator()
        // The adapter is given pageBeanGj.results, and the observer appends to that list before
        // calling notifyDataSetChanged.
        kjHisAdapter = KjHisAdapter(R.layout.item_kj_his, viewModel.pageBeanGj.results)
        binding.recycle.adapter = kjHisAdapter
        kjHisAdapter?.setOnItemClickListener { adapter, view, position ->
            //点进去跳转每一届的考生考试情况
            val intent = Intent(mContext, KjEachEaxmSituationActivity::class.java)
            // The clicked position indexes pageBeanGj.results, which relies on adapter rows
            // matching that list's order.
            val kjBean = viewModel.pageBeanGj.results[position]
            intent.putExtra("kjBean", kjBean)
            ActivityUtils.startActivity(intent)
        }
        viewModel.listLiveDataGj.observe(this) { result ->
            loadService?.showSuccess()
            stopLoadRefresh()
            binding.refreshLayout.setEnableLoadmore(true)
            val kjHisBeanPage = result.getOrNull()
            if (kjHisBeanPage != null) {
                viewModel.pageBeanGj.count = kjHisBeanPage.pageCount
                viewModel.pageBeanGj.results.addAll(kjHisBeanPage.results)
                // kjHisAdapter is assigned above, before this observer is registered, so it is set
                // whenever this runs.
                kjHisAdapter!!.notifyDataSetChanged()
            } else {
                loadService?.showCallback(ErrorCallback::class.java)
            }
        }
        // This initial request goes out after the adapter and observer are in place.
        viewModel.getGjKjGrade(pageNumber)

    }

    /**
     * Remains null unless 国京的考生管理 has run; the institution branch never uses it.
     */
    private var kjHisAdapter: KjHisAdapter? = null

    /**
     * 停止上拉加载/下拉加载
     */
    fun stopLoadRefresh() {
        //停止刷新
        binding.refreshLayout.finishRefresh()
        //停止上拉加载
        binding.refreshLayout.finishLoadmore()
    }

}
