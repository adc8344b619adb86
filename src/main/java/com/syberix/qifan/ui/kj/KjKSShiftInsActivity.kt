/*
 * Shows a paged, refreshable list from KjInsViewModel and lets the user pick one item as the
 * target of a transfer. initPrepareMethod reads a KCBean and an examinee page from the intent,
 * builds requestMap and wires refresh, load-more, item taps and the list observer; initDoMethod
 * then sends the first page request using that map. Tapping an item opens KjKSShiftKCActivity with
 * the selection, and a RESULT_OK reply there sets a flag so that going back returns RESULT_OK to
 * this activity's own caller.
 */
package com.syberix.qifan.ui.kj

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvilix.lib_net.response.XNetPageBean
import com.scwang.smartrefresh.header.MaterialHeader
import com.syberix.qifan.Controller.ServiceManager
import com.syberix.qifan.R
import com.syberix.qifan.databinding.ActivityKjListBinding
import com.syberix.qifan.ui.institution.bean.ExamineeBean
import com.syberix.qifan.ui.kj.adapter.KjPrintEnrollAdapter
import com.syberix.qifan.ui.kj.bean.KCBean
import com.syberix.qifan.util.base.FanerBaseActivity

class KjKSShiftInsActivity : FanerBaseActivity() {
    // Inflates the binding reflectively on first access and sets it as the content view
    private val binding: ActivityKjListBinding by lazy {
        val binding = ActivityKjListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityKjListBinding
        setContentView(binding.root)
        binding
    }
    /**
     * The view model comes from ViewModelProvider on this activity, so its pageBean survives
     * configuration changes.
     */
    private val viewModel: KjInsViewModel by lazy {
        ViewModelProvider(this).get(KjInsViewModel::class.java)
    }

    private var kjInsAdapter: KjPrintEnrollAdapter? = null
    private var pageNumber = 1
    lateinit var requestMap: MutableMap<String,String>
    private lateinit var kCBean: KCBean
    var pageBeanExamineeBean: XNetPageBean<ArrayList<ExamineeBean>> = XNetPageBean(0, arrayListOf())
    var strTemp: String = ""
    private var selectedPosition = 0
    var addSec:Boolean = false
    /**
     * Set in onActivityResult and read in onBackPressed to decide which result to return.
     */
    private var isShiftSec:Boolean = false
    override fun initPrepareMethod() {
        // This first access to binding inflates the layout and calls setContentView, so it must
        // come before any other view lookup.
        binding.xcommonHeadLayout.run {
            findViewById<ImageView>(R.id.img_back)?.run {
                setOnClickListener {
                    this@KjKSShiftInsActivity.onBackPressed()
                }
            }
        }
        // Both casts fail if the caller omitted the extra, because the target types are non-null.
        kCBean = intent.getSerializableExtra("KCBean") as KCBean
        pageBeanExamineeBean =
            intent.getSerializableExtra("pageBean") as XNetPageBean<ArrayList<ExamineeBean>>
        setTitle("转移考场")
        binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).text =
            "转移考场"
        // Page 1, type "0" and the id of the institution currently selected in ServiceManager; the
        // page entry is rewritten on refresh and load-more.
        requestMap = mutableMapOf(
            "page" to pageNumber.toString(),
            "type" to "0",
            "id" to ServiceManager.getInstance().gjSelectedInstitutionBean.id
        )
        binding.refreshLayout.setRefreshHeader(
            MaterialHeader(mContext)
                .setColorSchemeColors(Color.parseColor("#2f384a"))
        )

        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.setEnableLoadmore(true)
            pageNumber = 1
            requestMap["page"] = pageNumber.toString()
            viewModel.getKjInsList(requestMap)
        }

        binding.refreshLayout.setOnLoadmoreListener {
            // With count 20 and 20 loaded results, no further request is sent and a toast is
            // shown; with 15 loaded, pageNumber goes to 2 and the next page is requested.
            if (viewModel.pageBean.results.size >= viewModel.pageBean.count) {
                stopLoadRefresh()
                ToastUtils.showShort("已经到底了~")
            } else {
                if (viewModel.pageBean.results.size >= viewModel.pageBean.count) {
                    stopLoadRefresh()
                    ToastUtils.showShort("已经到底了~")
                } else {
                    pageNumber += 1
                    requestMap["page"] = pageNumber.toString()
                    viewModel.getKjInsList(requestMap)
                }
            }
        }
        binding.recycle.layoutManager = LinearLayoutManager(mContext)
        binding.recycle.itemAnimator = DefaultItemAnimator()
        // The adapter holds the view model's own results list, so addAll in the observer plus
        // notifyDataSetChanged shows new rows without passing a new list.
        kjInsAdapter =
            KjPrintEnrollAdapter(R.layout.item_kj_ins_list, viewModel.pageBean.results)
        binding.recycle.adapter = kjInsAdapter
        kjInsAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int ->
            val intent = Intent(mContext,KjKSShiftKCActivity::class.java)
            intent.putExtra("KCBean", kCBean)
            intent.putExtra("pageBean", pageBeanExamineeBean)
            // The tapped row is looked up by adapter position in the same shared list; request
            // code 1 is the one onActivityResult checks.
            intent.putExtra("shiftedIns", viewModel.pageBean.results[i])
            ActivityUtils.startActivityForResult(this, intent, 1)
        }


        viewModel.getKjInsListLiveData().observe(this) {
            // Both indicators are stopped on every emission, failures included; a null result or a
            // status of 409 leaves the list unchanged.
            stopLoadRefresh()
            binding.refreshLayout.setEnableLoadmore(true)
            var baseResult = it.getOrNull()
            if(baseResult==null||baseResult.status == 409) return@observe
            baseResult.run {
                // count is replaced on each response while results are appended, so the load-more
                // check compares the accumulated size against the latest count.
                viewModel.pageBean.count = apiData.pageCount
                viewModel.pageBean.results.addAll(apiData.results)
                kjInsAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun initDoMethod() {
        // Relies on requestMap having been built in initPrepareMethod, since it is lateinit.
        viewModel.getKjInsList(requestMap)
    }

    /**
     * Finishes whichever indicator is active, so callers need not track whether a refresh or a
     * load-more started the request.
     */
    fun stopLoadRefresh() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadmore()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A return from the request with RESULT_OK marks a shift as done.
        if(requestCode==1&&resultCode==RESULT_OK){
            isShiftSec = true
        }


    }

    override fun onBackPressed() {
        // After a confirmed shift, the activity finishes with RESULT_OK instead of the default
        // back handling, passing the outcome up to the activity that started it.
        if(isShiftSec){
            setResult(RESULT_OK)
            finish()
        }else{
            super.onBackPressed()

        }
    }
}
