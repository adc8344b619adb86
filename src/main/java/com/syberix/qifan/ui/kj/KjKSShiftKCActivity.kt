/*
 * Lists exam rooms other than the current one, page by page, and moves the examinees that arrive
 * marked selected in an intent extra into the room the user picks. Room pages come from the view
 * model into a list that the adapter shares, so each response is appended to that list and the
 * adapter is refreshed. One mutable request map carries the paging keys and later the transfer
 * keys. After a successful transfer, the selection flags are cleared, the target row's member
 * count is increased and leaving the screen reports RESULT_OK.
 */
package com.syberix.qifan.ui.kj

import android.app.Activity
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvilix.lib_net.XNetConst
import com.syvilix.lib_net.response.XNetPageBean
import com.scwang.smartrefresh.header.MaterialHeader
import com.syberix.lib_base_code.common_ui.dialog.XBinaryDialog
import com.syberix.lib_base_code.log.XLogUtils
import com.syberix.lib_base_code.xutils.XToast
import com.syberix.qifan.Controller.ServiceManager
import com.syberix.qifan.FanerConstant
import com.syberix.qifan.R
import com.syberix.qifan.databinding.ActivityKjListBinding
import com.syberix.qifan.ui.institution.bean.ExamineeBean
import com.syberix.qifan.ui.institution.bean.InstitutionBean
import com.syberix.qifan.ui.kj.adapter.KjKShfitKCAdapter
import com.syberix.qifan.ui.kj.bean.KCBean
import com.syberix.qifan.util.base.FanerBaseActivity

class KjKSShiftKCActivity : FanerBaseActivity() {
    /**
     * The first access inflates the layout and also calls setContentView, so the first use of
     * binding in initPrepareMethod installs the screen.
     */
    private val binding by lazy { ActivityKjListBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val viewModel by lazy { ViewModelProvider(this).get(Kj_KS_Shift_KC_ViewModel::class.java) }

    /**
     * 转移成功后设为true，返回时通过 setResult(RESULT_OK) 通知上一页。
     */
    var addSec: Boolean = false
    private var pageNumber: Int = 1
    private var kjKShfitKCAdapter: KjKShfitKCAdapter? = null
    /**
     * This is assigned only when the role matches one of the two checked constants. The listeners
     * and initDoMethod read it, so it must be assigned before they run.
     */
    lateinit var requestMap: MutableMap<String, String>

    private lateinit var kCBean: KCBean
    var strTemp = ""
    var pageBeanExamineeBean: XNetPageBean<ArrayList<ExamineeBean>> = XNetPageBean(0, arrayListOf())
    private lateinit var institutionBean: InstitutionBean
    /**
     * This is the index of the chosen target room in viewModel.pageBean.results, kept so the
     * transfer observer can update that row.
     */
    private var selectedPosition = 0


    override fun initPrepareMethod() {

        binding.xcommonHeadLayout.findViewById<ImageView>(R.id.img_back)?.apply {
            setOnClickListener {
                onBackPressed()
            }
        }
        // Each extra is force-cast, so a missing or wrongly typed extra throws here.
        kCBean = intent.getSerializableExtra("KCBean") as KCBean
        pageBeanExamineeBean =
            intent.getSerializableExtra("pageBean") as XNetPageBean<ArrayList<ExamineeBean>>
        institutionBean = intent.getSerializableExtra("shiftedIns") as InstitutionBean


        title = "转移考场"
        binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).text = "转移考场"


        if (ServiceManager.getInstance().getKjIdentify() == FanerConstant.ExamRoleGjManager) {

            // For this role the rooms belong to the institution passed in the intent, and except
            // keeps the current room out of the list.
            requestMap = mutableMapOf(
                Pair("id", institutionBean.id),
                Pair("page", "1"),
                Pair("except", kCBean.id)//排除当前考场
            )

        } else if (ServiceManager.getInstance().getKjIdentify() == FanerConstant.ExamRoleInster) {

            // For this role the institution id comes from the checked service bean instead of the
            // intent.
            requestMap = mutableMapOf(
                Pair("id", ServiceManager.getInstance().checkServiceBean.institution.id),
                Pair("page", "1"),
                Pair("except", kCBean.id)//排除当前考场
            )
        }


        //下拉刷新
        binding.refreshLayout.apply {
            setRefreshHeader(
                MaterialHeader(mContext).setColorSchemeColors(Color.parseColor("#2f384a"))
            )

            // A pull-down refresh resets paging to page 1 and re-enables load-more, which an
            // earlier last-page state may have ended.
            setOnRefreshListener {
                binding.refreshLayout.setEnableLoadmore(true)
                pageNumber = 1
                requestMap["page"] = pageNumber.toString()
                viewModel.getKjTLRoom(requestMap)
            }
            setOnLoadmoreListener {
                // Paging stops once the loaded rows reach the server total. For example, with
                // count 25 and 20 rows loaded, page 2 is requested, while 25 of 25 shows the end
                // toast.
                if (viewModel.pageBean.results.size >= viewModel.pageBean.count) {
                    stopLoadRefresh()
                    ToastUtils.showShort("已经到底了~")
                } else {
                    requestMap["page"] = (++pageNumber).toString()
                    // Load-more stays disabled until the list observer re-enables it, so a page is
                    // not requested twice.
                    binding.refreshLayout.setEnableLoadmore(false)
                    viewModel.getKjTLRoom(requestMap)
                }
            }
        }



        binding.recycle.layoutManager = LinearLayoutManager(mContext)
        binding.recycle.itemAnimator = DefaultItemAnimator()
        kjKShfitKCAdapter =
            KjKShfitKCAdapter(R.layout.item_kj_ks_shfit_kc, viewModel.pageBean.results)
        binding.recycle.adapter = kjKShfitKCAdapter

        kjKShfitKCAdapter?.setOnItemChildClickListener { adapter, view, position ->

            when (view.id) {
                R.id.tv_kc_select -> {

                    object :
                        XBinaryDialog(
                            ActivityUtils.getTopActivity(), "确定转移考场？",
                            "取消", "转移"
                        ) {
                        override fun onLeftButtonClick() {
                            super.onLeftButtonClick()

                        }

                        override fun onRightButtonClick() {
                            super.onRightButtonClick()

                            strTemp = ""
                            var i = 0
                            pageBeanExamineeBean.results.forEach {
                                if (it.isSelected) {

                                    // The ids of selected examinees are joined with dashes, so ids
                                    // 7 and 9 give "7-9".
                                    strTemp =
                                        if (strTemp == "") it.id else "$strTemp-${it.id}"
                                    i++
                                }
                            }

                            // When every examinee counted by the page bean is selected, the
                            // literal "all" is sent instead of the id list.
                            if (i == pageBeanExamineeBean.count) {
                                strTemp = "all"
                            }

                            // If nothing is selected, no request is sent.
                            if (strTemp == "") {
                                XToast.showShort("请返回选择转移考生")
                                return
                            }


                            selectedPosition = position

                            // These keys go into the same map used for listing, so id, page and
                            // except are sent along, and these keys remain for later list
                            // requests.
                            requestMap["user_list"] = strTemp
                            requestMap["current_room"] = kCBean.id
                            requestMap["target_room"] = viewModel.pageBean.results[position].id

                            viewModel.kjShfitKC(requestMap)
                        }
                    }.show()


                }
            }
        }


        viewModel.listLiveData.observe(this) {
            stopLoadRefresh()
            binding.refreshLayout.setEnableLoadmore(true)
            // On a failed result, only the refresh indicators are stopped.
            it.getOrNull()?.also { pageBean ->

                viewModel.pageBean.apply {
                    count = pageBean.count
                    results.addAll(pageBean.results)
                }

                kjKShfitKCAdapter!!.notifyDataSetChanged()

            }
        }

        viewModel.shiftLiveData.observe(this) {
            stopLoadRefresh()
            it.getOrNull()?.also { result ->
                XLogUtils.json("转移考场的返回")
                // Success is judged only by status equal to XNetConst.NET_SEC.
                if (result.status == XNetConst.NET_SEC) {
                    XToast.showShort("转移考场成功")

                    addSec = true
                    var i = 0
                    // Selected examinees are counted and unselected, so repeating the transfer
                    // with the same list reaches the nothing-selected toast.
                    pageBeanExamineeBean.results.forEach {
                        if (it.isSelected) {
                            i++
                            it.isSelected = !it.isSelected
                        }
                    }
                    // The moved count is added to the target row, so three moved examinees add 3
                    // to its members.
                    viewModel.pageBean.results[selectedPosition].members += i
                    kjKShfitKCAdapter!!.notifyItemChanged(selectedPosition)
                }

            }
        }

    }

    /**
     * This ends both the refresh and load-more animations, whichever one is active.
     */
    fun stopLoadRefresh() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadmore()
    }

    override fun initDoMethod() {

        // This loads the first page with the map built in initPrepareMethod.
        viewModel.getKjTLRoom(requestMap)
    }

    override fun onBackPressed() {
        // After any successful transfer, the screen closes with RESULT_OK in place of the default
        // back handling.
        if (addSec) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

}
