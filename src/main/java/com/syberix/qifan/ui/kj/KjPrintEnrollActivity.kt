/*
 * Shows a paged, pull-to-refresh list of institutions from KjPrintEnrollViewModel, lets the user
 * tick rows or select all, and sends the chosen ids to KjExport2MailActivity. initPrepareMethod
 * wires the views, paging and the LiveData observer, and initDoMethod starts the first load and
 * sets the select-all and send handlers. The paging state lives here in pageNumber and requestMap,
 * while the loaded rows and the selection live in the ViewModel. The adapter is given the
 * ViewModel's results list itself, so new pages appear by appending to that list and calling
 * notifyDataSetChanged.
 */
package com.syberix.qifan.ui.kj

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.header.MaterialHeader
import com.syberix.lib_base_code.xutils.XToast
import com.syberix.qifan.R
import com.syberix.qifan.databinding.ActivityKjPrintEnrollBinding
import com.syberix.qifan.loadSirCallBack.ErrorCallback
import com.syberix.qifan.loadSirCallBack.LoadingCallback
import com.syberix.qifan.ui.institution.bean.InstitutionBean
import com.syberix.qifan.ui.kj.adapter.KjPrintEnrollAdapter
import com.syberix.qifan.util.base.FanerBaseActivity

class KjPrintEnrollActivity : FanerBaseActivity() {

    // Inflates the binding via its static inflate method and sets it as the content view
    private val binding by lazy {
        // Because the binding is lazy, its first access in initPrepareMethod is what sets the
        // content view.
        val inflated = ActivityKjPrintEnrollBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityKjPrintEnrollBinding
        setContentView(inflated.root)
        inflated
    }
    private val viewModel by lazy { ViewModelProvider(this).get(KjPrintEnrollViewModel::class.java) }


    override fun initPrepareMethod() {
        // This extra is used both as the screen title and as the type passed on to the export
        // screen.
        类型 = intent.getStringExtra("类型").toString()
        title = 类型
        binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).text = 类型
        // requestMap is created here and read by initDoMethod, so this method must run first or
        // the lateinit access throws.
        requestMap = mutableMapOf("page" to pageNumber.toString(), "type" to "0")
        //LoadSir
        loadService = LoadSir.getDefault().register(binding.recycle) {
            viewModel.getKjInsList(requestMap)
        }

        binding.xcommonHeadLayout.findViewById<ImageView>(R.id.img_back)?.let {
            it.setOnClickListener {
                onBackPressed()
            }
        }

        binding.refreshLayout.setRefreshHeader(MaterialHeader(mContext).setColorSchemeColors(Color.parseColor("#2f384a")));
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to page 1 makes getKjInsList clear the loaded results before the new
            // request.
            pageNumber = 1
            requestMap["page"] = pageNumber.toString()
            viewModel.getKjInsList(requestMap)
        }

        binding.refreshLayout.setOnLoadmoreListener {
            // Load-more stops once the number of loaded rows reaches the count from the last
            // response.
            if (viewModel.pageBean.results.size >= viewModel.pageBean.count) {
                stopLoadRefresh()
                ToastUtils.showShort("已经到底了~")
            } else {
                // The pre-increment means that after page 1 this requests page 2.
                requestMap["page"] = (++pageNumber).toString()
                viewModel.getKjInsList(requestMap)
            }
        }

        binding.recycle.layoutManager = LinearLayoutManager(mContext)
        binding.recycle.itemAnimator = DefaultItemAnimator()
        kjPrintEnrollAdapter = KjPrintEnrollAdapter(R.layout.item_kj_print_enroll, viewModel.pageBean.results)
        binding.recycle.adapter = kjPrintEnrollAdapter
        kjPrintEnrollAdapter?.setOnItemClickListener { adapter, view, i ->
            val cb = view.findViewById<CheckBox>(R.id.checkbox_select)
            cb.isChecked = !cb.isChecked
            if (cb.isChecked) {
                // Position i indexes pageBean.results directly because the adapter shares that
                // list.
                viewModel.selectedBeanList.add(viewModel.pageBean.results[i])
                freshSelectList(viewModel.selectedBeanList)
            } else {
                viewModel.selectedBeanList.remove(viewModel.pageBean.results[i])
                freshSelectList(viewModel.selectedBeanList)
            }
        }
        viewModel.listLiveData.observe(this) { result ->
            loadService?.showSuccess()
            stopLoadRefresh()
            val xNetBaseResult = result.getOrNull()
            if (xNetBaseResult != null) {
                // A 409 status leaves the list unchanged, although the loading views were already
                // dismissed above.
                if (xNetBaseResult.status != 409) {
                    viewModel.pageBean.count = xNetBaseResult.apiData.pageCount
                    viewModel.pageBean.results.addAll(xNetBaseResult.apiData.results)
                    kjPrintEnrollAdapter!!.notifyDataSetChanged()
                }
            } else {
                // A failed Result shows the error view, whose retry is the callback registered
                // above.
                loadService?.showCallback(ErrorCallback::class.java)
            }
        }

    }

    override fun initDoMethod() {
        loadService?.showCallback(LoadingCallback::class.java)
        viewModel.getKjInsList(requestMap)
        binding.checkBoxAll.setOnClickListener {
            binding.checkBoxAll.isChecked = binding.checkBoxAll.isChecked
            if (binding.checkBoxAll.isChecked) {
                viewModel.selectedBeanList.clear()
                viewModel.selectedBeanList.addAll(viewModel.pageBean.results)
            } else {
                viewModel.selectedBeanList.clear()
            }
            kjPrintEnrollAdapter?.setAllChecked(binding.checkBoxAll.isChecked)
        }

        binding.relSendMail.setOnClickListener {
            if (viewModel.selectedBeanList.size < 1) {
                XToast.showShort("请选择需要导出的机构")
                return@setOnClickListener
            }

            // Builds the selected ids joined by "-", so ids 3 and 7 give "3-7".
            var string = ""
            for (bean in viewModel.selectedBeanList) {
                if (string == "") {
                    string = bean.id
                } else {
                    string += "-" + bean.id
                }

            }

            val intent = Intent(mContext, KjExport2MailActivity::class.java).apply {
                putExtra("类型", 类型)
                // When select-all is checked, the literal "all" is sent instead of the id string.
                putExtra("list", if (binding.checkBoxAll.isChecked) "all" else string)
            }

            ActivityUtils.startActivity(intent)
        }
    }


    private var kjPrintEnrollAdapter: KjPrintEnrollAdapter? = null
    private var pageNumber = 1
    private var 类型: String = ""
    lateinit var requestMap: MutableMap<String, String>


    fun freshSelectList(list: MutableList<InstitutionBean>) {
        // Select-all is ticked when the selection is at least as long as the loaded rows, so with
        // nothing loaded, 0 >= 0 ticks it.
        binding.checkBoxAll.isChecked = list.size >= viewModel.pageBean.results.size
    }

    fun stopLoadRefresh() {
        // Both are finished because either a refresh or a load-more may be pending.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadmore()
    }


}
