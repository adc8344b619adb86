/*
 * Shows a paged, pull-to-refresh list of institutions and opens the next selection screen when a
 * card is tapped. Every request sends the same requestMap, whose "page" entry is rewritten by
 * refresh and load-more before each call. One listLiveData observer merges each page into
 * viewModel.pageBean, which the adapter displays directly, and switches the LoadSir overlay to
 * success or error.
 */
package com.syberix.qifan.ui.mainhome_tag_fragments

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.syberix.qifan.Controller.FragmentViewBindingDelegate
import com.syberix.qifan.Controller.ServiceManager
import com.syberix.qifan.R
import com.syberix.qifan.databinding.ActivityKjListBinding
import com.syberix.qifan.loadSirCallBack.ErrorCallback
import com.syberix.qifan.loadSirCallBack.LoadingCallback
import com.syberix.qifan.ui.institution.bean.InstitutionBean
import com.syberix.qifan.ui.kj.Kj_GJ_KG_ViewModel
import com.syberix.qifan.ui.kj.Kj_KC_SelectActivity
import com.syberix.qifan.ui.kj.adapter.KjSelect_KD_Adapter
import com.syberix.qifan.ui.kj.trtc_exam_room.FanerKjManager
import com.syberix.qifan.util.base.FanerBaseFragment

import java.io.Serializable

class Kj_GJ_KG_Fragment : FanerBaseFragment() {
    private var kaodianChooseAdapter: KjSelect_KD_Adapter? = null

    override fun bindContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.activity_kj_list, container, false)
    }

    private val binding: ActivityKjListBinding by FragmentViewBindingDelegate(
        ActivityKjListBinding::class.java
    )

    private val viewModel: Kj_GJ_KG_ViewModel by lazy {
        ViewModelProvider(this).get(Kj_GJ_KG_ViewModel::class.java)
    }


    private var pageNumber = 1
    /**
     * Created in initPrepareMethod, so it must not be read before that runs.
     */
    lateinit var requestMap: MutableMap<String, String>

    override fun initPrepareMethod() {
        setTitle("选择机构")
        XHideBack()

        requestMap = mutableMapOf(
            "page" to pageNumber.toString()
        )

        // Retry re-requests whichever page requestMap currently names.
        loadService = LoadSir.getDefault().register(binding.recycle) {
            viewModel.getKjExaminerInsList(requestMap)
        }

        binding.refreshLayout.setRefreshHeader(MaterialHeader(mContext).setColorSchemeColors(Color.parseColor("#2f384a")))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(mContext))

        binding.refreshLayout.setOnRefreshListener {
            // Refresh returns to page 1 but keeps the rows already loaded; the observer's
            // containsAll check stops them being added twice.
            pageNumber = 1
            requestMap["page"] = pageNumber.toString()
            viewModel.getKjExaminerInsList(requestMap)
        }

        binding.refreshLayout.setOnLoadmoreListener {
            // Example: with count 25 and 20 loaded, the next page is requested; with 25 loaded,
            // the footer stops and a toast shows instead.
            if (viewModel.pageBean.results.size >= viewModel.pageBean.count) {
                stopLoadRefresh()
                ToastUtils.showShort("已经到底了~")
            } else {
                pageNumber += 1
                requestMap["page"] = pageNumber.toString()
                viewModel.getKjExaminerInsList(requestMap)
            }
        }

        binding.recycle.layoutManager = LinearLayoutManager(mContext)
        binding.recycle.itemAnimator = DefaultItemAnimator()
        // The adapter shares the pageBean.results list, so appending to it and calling
        // notifyDataSetChanged is enough to show new rows.
        kaodianChooseAdapter = KjSelect_KD_Adapter(R.layout.item_kj_select_kd, viewModel.pageBean.results)
        binding.recycle.adapter = kaodianChooseAdapter

        kaodianChooseAdapter?.apply {
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.kjInsCardView -> {
                        val intent = Intent(mContext, Kj_KC_SelectActivity::class.java)

                        // The tapped institution is stored in ServiceManager and also passed as a
                        // Serializable extra before the next screen starts.
                        ServiceManager.getInstance()
                            .setGjSelectedInstitutionBean(viewModel.pageBean.results[position] as InstitutionBean)
                        intent.putExtra("ins", viewModel.pageBean.results[position] as Serializable)

                        intent.putExtra("类型", "正经考级")
                        FanerKjManager.getInstance().kjType = 1
                        ActivityUtils.startActivity(intent)
                    }
                }
            }
        }

        viewModel.getKjExaminerInsList(requestMap)
        viewModel.listLiveData.observe(this) {
            loadService?.showSuccess()
            stopLoadRefresh()
            // Every response first clears the overlay and stops the animations; only a non-null
            // result, apiData and pageData return early, and every other case ends on the error
            // overlay.
            it.getOrNull()?.also { result ->
                result.apiData?.also { pageBean ->
                    pageBean.pageData?.also { pageData ->
                        viewModel.pageBean.apply {
                            count = pageBean.count
                            // Only append pages that are not already shown
                            if (!results.containsAll(pageData)) {
                                // An empty page passes containsAll and adds nothing; a page with
                                // even one new item is appended whole.
                                results.addAll(pageData)
                            }
                            kaodianChooseAdapter!!.notifyDataSetChanged()
                        }
                        return@observe
                    }
                }
            }
            loadService?.showCallback(ErrorCallback::class.java)
        }
    }

    override fun initDoMethod() {
        // Starts on the loading overlay, which the observer later replaces.
        loadService?.showCallback(LoadingCallback::class.java)
    }

    /**
     * Ends both the header and footer animations, so it serves refresh and load-more alike.
     */
    fun stopLoadRefresh() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadmore()
    }

}
