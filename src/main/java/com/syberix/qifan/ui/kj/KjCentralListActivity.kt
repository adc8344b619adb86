/*
 * Shows a paginated, pull-to-refresh list of examiners of one type, picked by the "类型" extra, and
 * lets the user delete one after confirming in a dialog. initPrepareMethod builds the request map
 * and wires the refresh layout, the adapter and two LiveData observers. initDoMethod reads that
 * map, so it needs initPrepareMethod to have run first. Loaded pages are appended to
 * viewModel.pageBeanTypeALL.results, the same list the adapter displays. Deletion stores the
 * tapped row in currentPosition, and the delete observer uses it to post an event, drop the row
 * and update the count in the title.
 */
package com.syberix.qifan.ui.kj

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smartrefresh.header.MaterialHeader
import com.syberix.lib_base_code.common_ui.dialog.XBinaryDialog
import com.syberix.qifan.Controller.ServiceManager
import com.syberix.qifan.R
import com.syberix.qifan.databean.bus.DeleteKgBusBean
import com.syberix.qifan.databinding.ActivityKjListBinding
import com.syberix.qifan.ui.kj.adapter.KjKGManagerAdapter
import com.syberix.qifan.util.base.FanerBaseActivity
import org.greenrobot.eventbus.EventBus

class KjCentralListActivity : FanerBaseActivity() {

    /**
     * Parameters sent with every list request. They are built only when the type is 主考官 or 监考官,
     * and the "page" entry is rewritten before each refresh or load-more.
     */
    lateinit var requestMap: MutableMap<String, String>
    // 通过反射调用 inflate 生成绑定，并设为内容视图
    private val binding by lazy {
        (ActivityKjListBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityKjListBinding).also { setContentView(it.root) }
    }
    internal val viewModel by lazy {
        ViewModelProvider(this).get(KjKGManagerViewModel::class.java)
    }
    private var kjKGManagerAdapter: KjKGManagerAdapter? = null
    /**
     * One-based page counter, copied into requestMap["page"] before each request.
     */
    private var pageNumber = 1
    private var searchType = ""
    var currentPosition = -1//删除哪一条的索引记录

    override fun initPrepareMethod() {
        binding.xcommonHeadLayout.findViewById<ImageView?>(R.id.img_back)?.setOnClickListener { onBackPressed() }
        // toString turns a missing extra into the text "null", which matches neither branch.
        searchType = intent.getStringExtra("类型").toString()
        when (searchType) {
            "主考官" -> {
                title = "主考官"
                binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).text = "主考官"
                requestMap = mutableMapOf(
                    "id" to ServiceManager.getInstance().checkServiceBean.institution.id,
                    "identity" to "3",
                    "page" to "1"
                )
            }
            "监考官" -> {
                title = "监考官"
                binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).text = "监考官"
                requestMap = mutableMapOf(
                    "id" to ServiceManager.getInstance().checkServiceBean.institution.id,
                    "identity" to "6",
                    "page" to "1"
                )
            }
            else -> {}
        }

        binding.refreshLayout.setRefreshHeader(
            MaterialHeader(
                mContext
            ).setColorSchemeColors(Color.parseColor("#2f384a"))
        )

        // Refresh restarts at page 1 and re-enables load-more, which an in-flight load-more
        // request may have switched off.
        binding.refreshLayout.setOnRefreshListener { refreshlayout ->
            binding.refreshLayout.setEnableLoadmore(true)
            pageNumber = 1
            requestMap["page"] = pageNumber.toString()
            viewModel.getKjTLExaminerTypeAll(requestMap)
        }
        binding.refreshLayout.setOnLoadmoreListener { refreshlayout ->
            if (viewModel.pageBeanCentral.results.size >= viewModel.pageBeanCentral.count) {
                stopLoadRefresh();ToastUtils.showShort("已经到底了~");return@setOnLoadmoreListener
            }
            // Pre-increment, so page 1 becomes 2 before it is written into the map.
            requestMap["page"] = (++pageNumber).toString()
            binding.refreshLayout.setEnableLoadmore(false)//防止重复加载
            viewModel.getKjTLExaminerTypeAll(requestMap)
        }

        binding.recycle.layoutManager = LinearLayoutManager(mContext)
        binding.recycle.itemAnimator = DefaultItemAnimator()
        // The adapter holds the ViewModel's list itself, so rows change by editing
        // pageBeanTypeALL.results and then calling notifyDataSetChanged.
        kjKGManagerAdapter = KjKGManagerAdapter(R.layout.item_kg_extra, viewModel.pageBeanTypeALL.results)
        binding.recycle.adapter = kjKGManagerAdapter

        kjKGManagerAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_remove -> {
                    object : XBinaryDialog(
                        ActivityUtils.getTopActivity(),
                        "确定删除该考官？",
                        "取消",
                        "删除"
                    ) {
                        override fun onLeftButtonClick() {
                            super.onLeftButtonClick()
                        }

                        override fun onRightButtonClick() {
                            super.onRightButtonClick()
                            // Stored before the request so the delete observer knows which row to
                            // drop. Confirming on the third row sets 2.
                            currentPosition = position
                            viewModel.deleteKjTLExaminerId(viewModel.pageBeanTypeALL.results[position].let { it.id })
                        }
                    }.show()
                }
                else -> {}
            }
        }

        // Every response stops both spinners and re-enables load-more, even a failed one. Only a
        // success appends the page and refreshes the title count.
        viewModel.typeAllLiveData.observe(this) {
            stopLoadRefresh()
            binding.refreshLayout.setEnableLoadmore(true)
            it.getOrNull()?.let {//加载完成
                viewModel.pageBeanTypeALL.count = it.pageCount
                viewModel.pageBeanTypeALL.results.addAll(it.results)
                when (searchType) {
                    "主考官" -> {
                        title = "主考官(${viewModel.pageBeanTypeALL.count})"
                    }
                    "监考官" -> {
                        title = "监考官(${viewModel.pageBeanTypeALL.count})"
                    }
                    else -> {}
                }
                kjKGManagerAdapter!!.notifyDataSetChanged()
            }
        }

        viewModel.deleteKGLiveData.observe(this){
            // The guard ignores results while no row has been chosen (still -1). For example, with
            // a count of 10, deleting row 2 posts that item, removes it, and the title becomes
            // 主考官(9).
            it.getOrNull()?.takeIf { currentPosition >= 0 }?.let {
                // Posted before removal, because the item is looked up by index and that index
                // would point at a different row afterwards.
                EventBus.getDefault().post(DeleteKgBusBean(viewModel.pageBeanTypeALL.results[currentPosition]))
                viewModel.pageBeanTypeALL.results.remove(viewModel.pageBeanTypeALL.results[currentPosition])
                viewModel.pageBeanTypeALL.count = viewModel.pageBeanTypeALL.count - 1
                kjKGManagerAdapter!!.notifyDataSetChanged()
                when (searchType) {
                    "主考官" -> {
                        title = "主考官(${viewModel.pageBeanTypeALL.count})"
                    }
                    "监考官" -> {
                        title = "监考官(${viewModel.pageBeanTypeALL.count})"
                    }
                    else -> {}
                }
            }
        }
    }

    override fun initDoMethod() {
        viewModel.getKjTLExaminerTypeAll(requestMap)
    }

    fun stopLoadRefresh(){binding.refreshLayout.finishRefresh();binding.refreshLayout.finishLoadmore()}

    override fun onBackPressed() {
        // Both the system back key and the header's back arrow end here, always reporting
        // RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
