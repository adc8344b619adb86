/*
 * Shows a paged, selectable list backed by the view model's pageBean, with pull-to-refresh and
 * load-more. requestMap carries the page number and goes to getKjExaminerInsList, and the
 * listLiveData observer appends each returned page to pageBean.results before refreshing the
 * adapter. Tapping a card stores that item on ServiceManager and opens Kj_KC_SelectActivity with
 * it. initDoMethod reads the lateinit requestMap, which is only set in initPrepareMethod, so that
 * method has to run first.
 */
package com.syberix.qifan.ui.kj

import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.syberix.qifan.Controller.ServiceManager
import com.syberix.qifan.R
import com.syberix.qifan.databinding.ActivityKjKdSelectBinding
import com.syberix.qifan.loadSirCallBack.ErrorCallback
import com.syberix.qifan.loadSirCallBack.LoadingCallback
import com.syberix.qifan.ui.kj.adapter.KjSelect_KD_Adapter
import com.syberix.qifan.util.base.FanerBaseActivity

class Kj_KD_Select_Activity : FanerBaseActivity() {
    private var kjSelectKDAdapter: KjSelect_KD_Adapter? = null

    lateinit var requestMap: MutableMap<String, String>

    /**
     * The first access inflates the layout and also calls setContentView. That means the first use
     * of binding in initPrepareMethod is what attaches the layout.
     */
    private val binding by lazy { ActivityKjKdSelectBinding.inflate(layoutInflater).apply { setContentView(root) } }
    private val viewModel by lazy { ViewModelProvider(this).get(Kj_GJ_KG_ViewModel::class.java) }

    /**
     * This is the page to send next: it is reset to 1 on refresh and incremented before each
     * load-more request.
     */
    private var pageNumber = 1

    private var 类型 = ""

    override fun initPrepareMethod() {
        类型 = intent.getStringExtra("类型").toString()
        title = "选择考点"
        binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).text = "选择考点"
        binding.xcommonHeadLayout.findViewById<ImageView>(R.id.img_back)?.setOnClickListener { onBackPressed() }

        requestMap = mutableMapOf("page" to "$pageNumber", "type" to "0")
        // The LoadSir retry callback sends the current requestMap again, which holds whichever
        // page was requested last.
        loadService = LoadSir.getDefault().register(binding.recycle) { viewModel.getKjExaminerInsList(requestMap) }

        binding.refreshLayout.setRefreshHeader(MaterialHeader(mContext).setColorSchemeColors(Color.parseColor("#2f384a")))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(mContext))

        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.setEnableLoadmore(true)
            pageNumber = 1
            requestMap["page"] = "$pageNumber"
            viewModel.getKjExaminerInsList(requestMap)
        }
        binding.refreshLayout.setOnLoadmoreListener {
            // Load-more stops once the loaded result count reaches pageBean.count, which the
            // observer copies from pageCount. For example, with count 20 and 20 results loaded, no
            // request is sent and only the toast appears.
            if (viewModel.pageBean.results.size >= viewModel.pageBean.count) {
                stopLoadRefresh()
                ToastUtils.showShort("已经到底了~")
            } else {
                // The pre-increment means the first load-more after page 1 asks for page 2, and
                // pageNumber keeps that value for the next call.
                requestMap["page"] = "${++pageNumber}"
                binding.refreshLayout.setEnableLoadmore(true)
                viewModel.getKjExaminerInsList(requestMap)
            }
        }

        binding.recycle.layoutManager = LinearLayoutManager(mContext)
        binding.recycle.itemAnimator = DefaultItemAnimator()
        // The adapter is given viewModel.pageBean.results, the list the observer appends to before
        // calling notifyDataSetChanged.
        kjSelectKDAdapter = KjSelect_KD_Adapter(R.layout.item_kj_select_kd, viewModel.pageBean.results)
        binding.recycle.adapter = kjSelectKDAdapter

        kjSelectKDAdapter?.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.kjInsCardView -> {
                    val intent = Intent(mContext, Kj_KC_SelectActivity::class.java)
                    // The size check keeps an index from an empty list out of results[i]. The
                    // chosen item is both stored on the ServiceManager singleton and passed as the
                    // "ins" extra.
                    if (viewModel.pageBean.results.size > 0) {
                        ServiceManager.getInstance().gjSelectedInstitutionBean = viewModel.pageBean.results[i]
                        intent.putExtra("ins", viewModel.pageBean.results[i])
                        intent.putExtra("类型", "正经考级")
                        ActivityUtils.startActivity(intent)
                    }
                }
            }
        }
        // Every emission first ends the loading and refresh indicators. A failed Result (getOrNull
        // is null) shows ErrorCallback, and status 409 leaves the list untouched. Any other status
        // copies pageCount into count and appends the results, and the apiData!! calls throw if
        // apiData is null.
        viewModel.listLiveData.observe(this) {
            loadService?.showSuccess()
            stopLoadRefresh()
            binding.refreshLayout.setEnableLoadmore(true)
            val result = it.getOrNull()
            if (result != null) {
                when (result.status) {
                    409 -> {
                    }
                    else -> {
                        viewModel.pageBean.count = result.apiData!!.pageCount
                        viewModel.pageBean.results.addAll(result.apiData!!.results)
                        kjSelectKDAdapter!!.notifyDataSetChanged()
                    }
                }
            } else {
                binding.refreshLayout.setEnableLoadmore(true)
                loadService?.showCallback(ErrorCallback::class.java)
            }
        }
    }

    override fun initDoMethod() {
        // Shows the loading placeholder and sends the first request, using the page set in
        // initPrepareMethod.
        loadService?.showCallback(LoadingCallback::class.java)
        viewModel.getKjExaminerInsList(requestMap)
    }

    /**
     * This ends both the refresh and the load-more animations, because the caller does not track
     * which one is running.
     */
    fun stopLoadRefresh() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadmore()
    }
}
