/*
 * Shows a paged, pull-to-refresh list of exam orders that comes from KjOrderViewModel. The adapter
 * displays the view model's own pageBean.results list, so the screen only changes that list and
 * then calls notifyDataSetChanged. A request starts when a page number or order id is passed to
 * the view model. Two observers set up in initPrepareMethod apply the replies: one appends a page,
 * the other removes the row at removePosition.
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
import com.syberix.lib_base_code.common_ui.dialog.XBinaryDialog
import com.syberix.qifan.FanerConstant
import com.syberix.qifan.R
import com.syberix.qifan.databinding.ActivityKjListBinding
import com.syberix.qifan.loadSirCallBack.ErrorCallback
import com.syberix.qifan.loadSirCallBack.LoadingCallback
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity
import com.syberix.qifan.ui.kj.adapter.KjExtraAdapter
import com.syberix.qifan.util.base.FanerBaseActivity

/**
 * 考级订单
 */
class KjOrderActivity:FanerBaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view, so the first use of
     * binding also attaches the screen.
     */
    private val binding: ActivityKjListBinding by lazy { ActivityKjListBinding.inflate(layoutInflater).also {
        setContentView(it.root)
    } }

    private val viewModel: KjOrderViewModel by lazy { ViewModelProvider(this)[KjOrderViewModel::class.java] }

    private var kjExtraAdapter: KjExtraAdapter? = null

    /**
     * The page last requested. Page 1 means the list is being rebuilt, because the view model
     * clears results for that page.
     */
    private var pageNumber = 1

    /**
     * The row chosen for deletion. It is kept until the delete result arrives, because the delete
     * observer has no other way to know which row to drop.
     */
    private var removePosition = 0

    override fun initPrepareMethod() {
        binding.xcommonHeadLayout.findViewById<ImageView>(R.id.img_back).apply {
            this?.setOnClickListener { onBackPressed() }
        }
        title = "考级订单"

        binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).apply {
            text = "考级订单"
        }


        // Retrying from the error view repeats the request for the last page asked for.
        loadService = LoadSir.getDefault().register(binding.recycle) {
            viewModel.getKjOrder(pageNumber)
        }
        binding.refreshLayout.apply {
            setRefreshHeader(MaterialHeader(mContext).setColorSchemeColors(Color.parseColor("#2f384a")))
            setOnRefreshListener {
                // Turns load-more back on in case a pending page request had disabled it, then
                // restarts from page 1.
                binding.refreshLayout.setEnableLoadmore(true)
                pageNumber = 1
                viewModel.getKjOrder(pageNumber)
            }
            setOnLoadmoreListener {
                // Stops once every counted item is loaded. With count 25 and 20 rows loaded, page
                // 2 is requested; with 25 rows loaded, the pull ends with a toast.
                if (viewModel.pageBean.results.size >= viewModel.pageBean.count) {
                    stopLoadRefresh()
                    ToastUtils.showShort("已经到底了~")
                } else {
                    // Load-more stays off until the list observer gets a reply, so one pull cannot
                    // send two page requests.
                    binding.refreshLayout.setEnableLoadmore(false)
                    pageNumber += 1
                    viewModel.getKjOrder(pageNumber)
                }
            }

        }

        binding.recycle.apply {
            layoutManager = LinearLayoutManager(mContext)
            itemAnimator = DefaultItemAnimator()
            // The adapter holds the view model's results list itself, so rows added or removed
            // there appear after notifyDataSetChanged.
            kjExtraAdapter = KjExtraAdapter(R.layout.item_kj_extra,viewModel.pageBean.results)
            adapter = kjExtraAdapter
            kjExtraAdapter?.setOnItemClickListener { adapter, view, position ->
                if (position < viewModel.pageBean.results.size) {
                    Intent(mContext, BaseWebActivity::class.java).let {
                        it.putExtra("url_key", FanerConstant.KJ_candidateOrder + viewModel.pageBean.results[position].id)
                        ActivityUtils.startActivity(it)
                    }
                }
            }

            kjExtraAdapter?.setOnItemLongClickListener { adapter, view, position ->
                object : XBinaryDialog(ActivityUtils.getTopActivity(), "确定删除该订单？",  "取消", "确定") {
                    override fun onLeftButtonClick() {
                        super.onLeftButtonClick()
                    }
                    override fun onRightButtonClick() {
                        super.onRightButtonClick()
                        // Stored only when the user confirms, so cancelling leaves the earlier
                        // index unchanged.
                        removePosition = position
                        viewModel.deleteKjOrderId(viewModel.pageBean.results[position].id)
                    }
                }.show()
                // Returning true consumes the long press.
                true
            }
        }

        viewModel.listLiveData.observe(this) { result ->
            loadService?.showSuccess()
            stopLoadRefresh()
            binding.refreshLayout.setEnableLoadmore(true)
            val bean = result.getOrNull()
            if (bean != null) {
                viewModel.pageBean.count = bean.pageCount
                // Appends to the list. Page 1 gives a fresh list only because getKjOrder cleared
                // results before the request.
                viewModel.pageBean.results.addAll(bean.results)
                kjExtraAdapter!!.notifyDataSetChanged()
            } else {
                // A failed page keeps the rows already loaded but covers the recycler with the
                // error view.
                loadService?.showCallback(ErrorCallback::class.java)
            }
        }

        viewModel.deleteOrderLiveData.observe(this) { result ->
            val bean = result.getOrNull()
            if (bean != null) {
                // Lowers the total along with the removal so that the load-more end check still
                // matches the list.
                viewModel.pageBean.count--
                viewModel.pageBean.results.removeAt(removePosition)
                kjExtraAdapter!!.notifyDataSetChanged()
            }
        }

    }

    override fun initDoMethod() {
        // Shows the loading view while the first request, started from onResume, is pending.
        loadService?.showCallback(LoadingCallback::class.java)
    }

    override fun onResume() {
        super.onResume()
        // This reloads from page 1 on every resume, including the first start.
        pageNumber = 1
        viewModel.getKjOrder(pageNumber)
    }

    fun stopLoadRefresh() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadmore()
    }


}
