/*
 * Shows a paged list of admission tickets with pull-to-refresh and load-more, and opens a web page
 * for the tapped ticket. initPrepareMethod wires the header, the LoadSir retry, the refresh and
 * load-more listeners, the adapter and the result observer. initDoMethod then shows the loading
 * state and requests the current page. Each request goes through the view model, and the observer
 * appends the returned items to the view model's shared pageBean list, which the adapter displays
 * directly.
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
import com.syberix.qifan.FanerConstant
import com.syberix.qifan.R
import com.syberix.qifan.databinding.ActivityKjListBinding
import com.syberix.qifan.loadSirCallBack.ErrorCallback
import com.syberix.qifan.loadSirCallBack.LoadingCallback
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity
import com.syberix.qifan.ui.kj.adapter.KjAdmissonAdapter
import com.syberix.qifan.util.base.FanerBaseActivity

class KjAdmissionActivity : FanerBaseActivity() {
    /**
     * The first access inflates the layout and also installs it as the content view, so the screen
     * appears when binding is first used.
     */
    private val binding: ActivityKjListBinding by lazy { ActivityKjListBinding.inflate(layoutInflater).apply { setContentView(this.root) } }
    private val viewModel by lazy {
        ViewModelProvider(this).get(KjAdmissonViewModel::class.java)
    }

    private var kjAdmissonAdapter: KjAdmissonAdapter? = null

    private var pageNumber = 1

    override fun initPrepareMethod() {
        title = "准考证"

        binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).text = "准考证"
        binding.xcommonHeadLayout.findViewById<ImageView>(R.id.img_back)?.setOnClickListener { onBackPressed() }
        // Retrying from the LoadSir error view requests the current pageNumber again, whichever
        // page failed.
        loadService = LoadSir.getDefault().register(binding.recycle) {
            viewModel.getKjAdmissionTicket(pageNumber)
        }

        binding.refreshLayout.setRefreshHeader(MaterialHeader(mContext).setColorSchemeColors(Color.parseColor("#2f384a")))
        binding.refreshLayout.setOnRefreshListener {
            // Refresh restarts at page 1, and the view model clears the accumulated results for
            // page 1 before fetching.
            binding.refreshLayout.setEnableLoadmore(true)
            pageNumber = 1
            viewModel.getKjAdmissionTicket(pageNumber)
        }
        binding.refreshLayout.setOnLoadmoreListener {
            // Compares loaded items with count, which the observer sets from pageCount; for
            // example, with count 25 and 25 items loaded, no request is sent.
            if (viewModel.pageBean.results.size >= viewModel.pageBean.count) {
                stopLoadRefresh()
                ToastUtils.showShort("已经到底了~")
            } else {
                // Load-more stays off until the observer re-enables it, so a second page cannot be
                // requested while one is pending.
                binding.refreshLayout.setEnableLoadmore(false)
                pageNumber++
                viewModel.getKjAdmissionTicket(pageNumber)
            }
        }

        //RecycleView
        binding.recycle.layoutManager = LinearLayoutManager(mContext)
        binding.recycle.itemAnimator = DefaultItemAnimator()
        // The adapter holds the view model's own results list, so adds and clears there show after
        // notifyDataSetChanged.
        kjAdmissonAdapter = KjAdmissonAdapter(R.layout.item_kj_extra, viewModel.pageBean.results)
        binding.recycle.adapter = kjAdmissonAdapter

        kjAdmissonAdapter?.setOnItemClickListener { _, _, position ->
            ActivityUtils.startActivity(Intent(mContext, BaseWebActivity::class.java).apply {
                // The URL is the ticket value appended to a constant base, passed under the
                // "url_key" extra.
                this.putExtra("url_key", FanerConstant.KJ_admissionTicket + viewModel.pageBean.results[position].ticket)
            })
        }

        // For every result, success or failure, this hides the loading view, re-enables load-more
        // and ends both refresh animations.
        viewModel.listLiveData.observe(this) { result ->
            loadService?.showSuccess()
            binding.refreshLayout.setEnableLoadmore(true)
            stopLoadRefresh()
            result.getOrNull()?.let {
                viewModel.pageBean.count = it.pageCount
                viewModel.pageBean.results.addAll(it.results)
                kjAdmissonAdapter!!.notifyDataSetChanged()
            } ?: run {
                binding.refreshLayout.setEnableLoadmore(true)
                loadService?.showCallback(ErrorCallback::class.java)
            }
        }
    }

    override fun initDoMethod() {
        loadService?.showCallback(LoadingCallback::class.java)
        viewModel.getKjAdmissionTicket(pageNumber)
    }

    /**
     * 停止加载数据
     */
    fun stopLoadRefresh() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadmore()
    }

}
