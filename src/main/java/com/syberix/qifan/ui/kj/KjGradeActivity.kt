/*
 * Shows a paged list of grade records with pull-to-refresh and load-more, fed by KjGradeViewModel.
 * The activity asks the view model for a page number. The view model clears its shared pageBean
 * when that number is 1. The observer appends each returned page to pageBean.results, which is the
 * same list the adapter holds, then redraws the rows. Load-more is turned off while a page request
 * is pending and turned back on when a result arrives. Tapping a row opens BaseWebActivity with
 * that row's record.
 */
package com.syberix.qifan.ui.kj

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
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
import com.syberix.qifan.ui.kj.adapter.KjGradeAdapter
import com.syberix.qifan.util.base.FanerBaseActivity
import java.io.Serializable

class KjGradeActivity : FanerBaseActivity() {
    private var kjGradeAdapter: KjGradeAdapter? = null
    // Inflating the binding also sets it as the content view
    private val binding: ActivityKjListBinding by lazy {
        val inflated = ActivityKjListBinding::class.java.getMethod(
            "inflate", LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityKjListBinding
        setContentView(inflated.root)
        inflated
    }
    private val viewModel: KjGradeViewModel by lazy {
        ViewModelProvider(this).get(KjGradeViewModel::class.java)
    }
    /**
     * The 1-based page last requested: reset to 1 on refresh and incremented before each load-more
     * request.
     */
    private var pageNumber = 1
    override fun initPrepareMethod() {
        title = "成绩与证书"
        binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).text = "成绩与证书"
        val backIcon = binding.xcommonHeadLayout.findViewById<ImageView>(R.id.img_back)
        backIcon?.setOnClickListener { onBackPressed() }
        // The retry callback asks again for whatever page pageNumber currently holds.
        loadService = LoadSir.getDefault().register(binding.recycle) {
            viewModel.getKjGrade(pageNumber)
        }
        binding.refreshLayout.setRefreshHeader(
            MaterialHeader(mContext).setColorSchemeColors(
                Color.parseColor(
                    "#2f384a"
                )
            )
        )
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.setEnableLoadmore(true)
            // Requesting page 1 makes the view model clear the accumulated results, so a refresh
            // replaces the list rather than appending to it.
            pageNumber = 1
            viewModel.getKjGrade(pageNumber)
        }
        binding.refreshLayout.setOnLoadmoreListener {
            // End-of-list check against the count the observer stores. For example, with 20
            // results held and a count of 20, the spinners stop and a toast shows instead of
            // sending a request.
            if (viewModel.pageBean.results.size >= viewModel.pageBean.count) {
                stopLoadRefresh()
                ToastUtils.showShort("已经到底了~")
            } else {
                // Turning load-more off keeps a second trigger from sending another request before
                // the observer turns it back on.
                binding.refreshLayout.setEnableLoadmore(false)
                viewModel.getKjGrade(++pageNumber)
            }
        }
        binding.recycle.layoutManager = LinearLayoutManager(mContext)
        binding.recycle.itemAnimator = DefaultItemAnimator()
        // The adapter shares the view model's results list, so the observer's addAll plus
        // notifyDataSetChanged is all that updates the rows.
        kjGradeAdapter = KjGradeAdapter(R.layout.item_kj_extra, viewModel.pageBean.results)

        binding.recycle.adapter = kjGradeAdapter
        kjGradeAdapter?.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(mContext, BaseWebActivity::class.java)
            intent.putExtra("url_key", FanerConstant.KJ_gtGrade)
            // The position indexes the same list the adapter displays; the record is cast to
            // Serializable so it can travel as an intent extra.
            intent.putExtra("grade_info", viewModel.pageBean.results[position] as Serializable)
            ActivityUtils.startActivity(intent)
        }
        // Every emission, success or failure, hides the loading view, stops both spinners and
        // turns load-more back on.
        viewModel.listLiveData.observe(this) {
            loadService?.showSuccess()
            binding.refreshLayout.setEnableLoadmore(true)
            stopLoadRefresh()
            val kjGradeBean = it.getOrNull()
            if (kjGradeBean != null) {
                viewModel.pageBean.count = kjGradeBean.pageCount
                viewModel.pageBean.results.addAll(kjGradeBean.results)
                kjGradeAdapter!!.notifyDataSetChanged()
            } else {
                binding.refreshLayout.setEnableLoadmore(true)
                loadService?.showCallback(ErrorCallback::class.java)
            }
        }
    }

    /**
     * loadService is assigned in initPrepareMethod; if this method ran first, the safe call would
     * skip the loading view.
     */
    override fun initDoMethod() {
        loadService?.showCallback(LoadingCallback::class.java)
        viewModel.getKjGrade(pageNumber)
    }

    fun stopLoadRefresh() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadmore()
    }
}
