/*
 * Shows a paged list of exam rooms for one institution, chosen by an exam type passed in the
 * intent, with pull-to-refresh and load-more. Every request goes through requestMap, whose "page"
 * entry each gesture rewrites before calling the view model. The observer appends each result to
 * the view model's page bean, which the adapter holds by reference, and on page 1 copies the
 * header counts onto institutionBean for the summary fields. initPrepareMethod must run before
 * initDoMethod, because it builds requestMap and the load service that the first request uses.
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
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.syberix.qifan.R
import com.syberix.qifan.databinding.ActivityKjKcManagerBinding
import com.syberix.qifan.loadSirCallBack.ErrorCallback
import com.syberix.qifan.loadSirCallBack.LoadingCallback
import com.syberix.qifan.ui.institution.bean.InstitutionBean
import com.syberix.qifan.ui.kj.adapter.KjSelect_KC_Adapter
import com.syberix.qifan.util.base.FanerBaseActivity

import java.io.Serializable

class Kj_KC_SelectActivity : FanerBaseActivity() {
    /**
     * The binding class's static inflate is called through reflection, and apply sets it as the
     * content view, so the first access of binding also installs the layout.
     */
    private val binding: ActivityKjKcManagerBinding by lazy {
        ActivityKjKcManagerBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater).let {
                it as ActivityKjKcManagerBinding
            }.apply {
                setContentView(this.root)
            }
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(Kj_KC_SelectViewModel::class.java)
    }

    private var pageNumber = 1
    private  var 类型=""
    lateinit var requestMap: MutableMap<String, String>
    private var kjType = 1

    private var kjselectKcAdapter: KjSelect_KC_Adapter? = null
    private lateinit var institutionBean: InstitutionBean

    override fun initPrepareMethod() {
        setTitle("选择考场")
        binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).text = "选择考场"
        binding.xcommonHeadLayout.findViewById<ImageView>(R.id.img_back)?.setOnClickListener {
            onBackPressed()
        }
        // A missing extra turns into the string "null", matches neither type, and leaves kjType at
        // its default of 1.
        类型 =intent.getStringExtra("类型").toString()
        institutionBean =(intent.getSerializableExtra("ins")  as InstitutionBean)
        institutionBean.name?.let { setTitle(it) }
        if(类型=="正经考级")
            kjType =1
        else if(类型=="模拟考级")
            kjType =2
        requestMap = mutableMapOf("page" to pageNumber.toString(), "id" to institutionBean.id,"type" to kjType.toString())
        // Retrying from the error view resends requestMap as it stands, so it asks again for the
        // page that failed.
        val loadService = LoadSir.getDefault().register(binding.recycle, Callback.OnReloadListener {
            viewModel.getKjTLRoom(requestMap)
        })
        this.loadService = loadService


        binding.refreshLayout.setRefreshHeader(MaterialHeader(mContext).setColorSchemeColors(Color.parseColor("#2f384a")))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(mContext))
        binding.refreshLayout.setOnRefreshListener {
            // Refresh restores load-more, which the load-more handler or the end-of-list check may
            // have left turned off.
            binding.refreshLayout.setEnableLoadmore(true)
            pageNumber = 1
            requestMap["page"] = pageNumber.toString()
            viewModel.getKjTLRoom(requestMap)
        }

        binding.refreshLayout.setOnLoadmoreListener {
            // count is the server total: with count 25 and 20 rows gathered, page 2 is requested;
            // at 25 rows the list is complete and no request is sent.
            if (viewModel.pageBean.results.size >= viewModel.pageBean.count) {
                stopLoadRefresh()
                ToastUtils.showShort("已经到底了~")
            } else {
                pageNumber++
                requestMap["page"] = pageNumber.toString()
                // Load-more stays off until the observer receives the response, so a second swipe
                // cannot ask for the same page again.
                binding.refreshLayout.setEnableLoadmore(false)
                viewModel.getKjTLRoom(requestMap)
            }
        }

        binding.recycle.layoutManager = LinearLayoutManager(mContext)
        binding.recycle.itemAnimator = DefaultItemAnimator()
        // The adapter shares viewModel.pageBean.results, so the addAll in the observer followed by
        // notifyDataSetChanged is how new rows appear.
        kjselectKcAdapter = KjSelect_KC_Adapter(R.layout.item_kj_select_kc, viewModel.pageBean.results)
        binding.recycle.adapter = kjselectKcAdapter
        kjselectKcAdapter?.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(mContext, WaitingForKJActivity::class.java)
            intent.putExtra("KCBean",viewModel.pageBean.results[position] as Serializable)
            ActivityUtils.startActivity(intent)
        }


        viewModel.listLiveData.observe(this) {
            loadService?.showSuccess()
            stopLoadRefresh()

            binding.refreshLayout.setEnableLoadmore(true)

            it.getOrNull()?.let {

                viewModel.pageBean.count = it.count
                viewModel.pageBean.results.addAll(it.results)
                kjselectKcAdapter!!.notifyDataSetChanged()

                // Only the first page updates the summary counts, which lets a refresh bring them
                // up to date without each extra page overwriting them.
                if(pageNumber==1)
                {
                    institutionBean.total=it.count
                    institutionBean?.low=it.header.low
                    institutionBean?.middle=it.header.middle
                    institutionBean?.high=it.header.high

                    freshUI(institutionBean)
                }



            } ?: {
                // A null result shows the error view and restores load-more so the user can try
                // again.
                binding.refreshLayout.setEnableLoadmore(true)
                loadService?.showCallback(
                    ErrorCallback::class.java
                )
            }()
        }
        // Shows the counts that came with the intent until the first response brings in the
        // server's values.
        freshUI(institutionBean)

    }

    override fun initDoMethod() {
        loadService?.showCallback(LoadingCallback::class.java)
        viewModel.getKjTLRoom(requestMap)
    }

    fun freshUI(institutionBean: InstitutionBean)
    {
        binding.tvGood.text=institutionBean.low.toString()
        binding.tvNotPass.text=institutionBean.middle.toString()
        binding.tvIsPass.text=institutionBean.high.toString()
        binding.tvAllTotal.text=institutionBean.total.toString()
    }
    fun stopLoadRefresh() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadmore()
    }
}
