/*
 * Shows a paged, pull-to-refresh list of ExamineeBean rows for the kcBean passed in the intent.
 * Users with either of two roles can switch into an edit mode where rows are selected, deleted or
 * sent on to KjKSShiftInsActivity. initPrepareMethod wires the views and observers, and
 * initDoMethod then sends the first request. Every list request goes through viewModel.getTestee
 * with the shared requestMap, and listLiveData appends each page to viewModel.pageBean.results,
 * which the adapter displays directly. Successful deletions are counted in changedKsNum so
 * onBackPressed can return a reduced count.
 */
package com.syberix.qifan.ui.kj

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.syberix.lib_base_code.common_ui.dialog.XBinaryDialog
import com.syberix.lib_base_code.xutils.XToast
import com.syberix.qifan.Controller.ServiceManager
import com.syberix.qifan.FanerConstant
import com.syberix.qifan.R
import com.syberix.qifan.databinding.ActivityKjKsListBinding
import com.syberix.qifan.loadSirCallBack.ErrorCallback
import com.syberix.qifan.loadSirCallBack.LoadingCallback
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity
import com.syberix.qifan.ui.institution.bean.ExamineeBean
import com.syberix.qifan.ui.kj.adapter.KjKSListAdapter
import com.syberix.qifan.ui.kj.bean.KCBean
import com.syberix.qifan.util.base.FanerBaseActivity

@SuppressLint("CheckResult")
class KjKSListActivity : FanerBaseActivity() {
    /**
     * Number of examinees removed by successful deletes; onBackPressed subtracts it from
     * pageBean.count.
     */
    var changedKsNum=0

    private var kjKSListAdapter:KjKSListAdapter?=null
    private val binding by lazy {
        // Inflates by reflection on the generated binding class and calls setContentView the first
        // time binding is read, so that first read also attaches the layout.
        ActivityKjKsListBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater).apply {
                setContentView((this as ActivityKjKsListBinding).root)
            } as ActivityKjKsListBinding
    }
    private lateinit var kcBean: KCBean
    internal val viewModel: KjKSListViewModel by lazy {
        ViewModelProvider(this).get(KjKSListViewModel::class.java)
    }
    private var pageNumber=1
    /**
     * Shared by paging and deleting: the delete handler writes user_list and current_room into
     * this same map, so list requests sent afterwards carry those keys too.
     */
    lateinit  var  requestMap :MutableMap<String, String>

    override fun initPrepareMethod() {

       // The cast throws if the caller put no KCBean under this key.
       kcBean = intent.getSerializableExtra("KCBean") as KCBean
        title =  kcBean.name
        binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).text= kcBean.name
        binding.xcommonHeadLayout.findViewById<ImageView>(R.id.img_back)?.setOnClickListener {
            onBackPressed()
        }

        binding.consBottom.visibility= View.GONE  //默认隐藏

        xTitleNavigation?.let { navigationItem ->
            navigationItem.setText("编辑")

            navigationItem.setOnClickListener {
                // An isover of 1 blocks edit mode before typeIng is even checked.
                if (kcBean.isover==1){
                    XToast.showShort("该考试已结束，不能再编辑考场信息")
                    return@setOnClickListener
                }
                // typeIng mirrors the button label: "编辑" means browsing, and "完成" means edit mode,
                // with the bottom bar shown and rows selectable.
                if (typeIng=="编辑"){
                    kjKSListAdapter?.isEditing=true
                    kjKSListAdapter?.notifyDataSetChanged()
                    navigationItem.setText("完成")
                    typeIng="完成"

                    binding.consBottom.visibility= View.VISIBLE
                }else if (typeIng=="完成"){
                    kjKSListAdapter?.isEditing=false
                    kjKSListAdapter?.notifyDataSetChanged()
                    navigationItem.setText("编辑")
                    typeIng="编辑"
                    binding.consBottom.visibility= View.GONE
                }
            }


            // Only the two listed kjIdentify roles see the edit button, so any other role can
            // never enter edit mode.
            if (ServiceManager.getInstance().kjIdentify==FanerConstant.ExamRoleGjManager || ServiceManager.getInstance().kjIdentify==FanerConstant.ExamRoleInster){
                navigationItem.visibility=View.VISIBLE
            }else{
                navigationItem.visibility=View.GONE
            }
        }



        requestMap = mutableMapOf()
        requestMap["page"] = pageNumber.toString()
        requestMap["id"] = kcBean.id

        // The retry callback resends requestMap as it stands, repeating whatever page was last
        // requested.
        loadService = LoadSir.getDefault().register(binding.recycle) {
            viewModel.getTestee(requestMap)
        }


        binding.refreshLayout.setRefreshHeader(MaterialHeader(mContext).setColorSchemeColors(Color.parseColor("#2f384a")))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(mContext))
        binding.refreshLayout.setOnRefreshListener {
                binding.refreshLayout.setEnableLoadmore(true)
                pageNumber = 1
                requestMap["page"] = pageNumber.toString()
                viewModel.getTestee(requestMap)
        }
        binding.refreshLayout.setOnLoadmoreListener {
            // pageBean.count comes from pageCount in the last response; with a count of 25 and 20
            // rows loaded, page 2 is requested, while 25 loaded rows stops here.
            if (viewModel.pageBean.results.size >= viewModel.pageBean.count) {
                stopLoadRefresh()
                ToastUtils.showShort("已经到底了~")
            } else {
                pageNumber++
                requestMap["page"] = pageNumber.toString()
                // Load-more stays disabled until listLiveData delivers, so a second page request
                // cannot start while one is pending.
                binding.refreshLayout.setEnableLoadmore(false)
                viewModel.getTestee(requestMap)
            }
        }

        binding.recycle.layoutManager = LinearLayoutManager(mContext)
        binding.recycle.itemAnimator = DefaultItemAnimator()
        kjKSListAdapter=KjKSListAdapter(R.layout.item_kj_ks_list,viewModel.pageBean.results)
        binding.recycle.adapter=kjKSListAdapter
        kjKSListAdapter?.setOnItemClickListener { adapter, view, position ->
            if (typeIng=="完成"){

                // The flipped checkbox state is copied into the bean, so the bean keeps the
                // selection when the adapter rebinds the row.
                val itemBox = view.findViewById<CheckBox>(R.id.checkbox_select)
                itemBox.isChecked  =  ! itemBox.isChecked
                viewModel.pageBean.results[position].isSelected=itemBox.isChecked
                freshSelectAllCheckBox()
            }else{
                val intent = Intent(mContext, BaseWebActivity::class.java)
                // In browsing mode, the row's page opens in BaseWebActivity at
                // FanerConstant.KJ_candidate followed by the examinee id.
                intent.putExtra("url_key", FanerConstant.KJ_candidate+viewModel.pageBean.results[position].id)

                ActivityUtils.startActivity(intent)
            }
        }


        // Handles every list response, whether first page or later; results are appended rather
        // than replaced, and load-more is re-enabled on both success and failure.
        viewModel.listLiveData.observe(this) { result ->
            loadService?.showSuccess()
            stopLoadRefresh()
            binding.refreshLayout.setEnableLoadmore(true)
            val list = result.getOrNull()
            if (list != null) {
                viewModel.pageBean.count=list.pageCount
                viewModel.pageBean.results.addAll(list.results)

                //刷新全选
                freshSelectAllCheckBox()
                kjKSListAdapter!!.notifyDataSetChanged()

            } else {
                // A null result replaces the list with the error page, whose retry goes through
                // the LoadSir callback above.
                loadService?.showCallback(ErrorCallback::class.java)
            }
        }

        // selectedBeanList is the snapshot taken when delete was tapped; a failed delete leaves
        // the rows and changedKsNum unchanged.
        viewModel.deleteKSLiveData.observe(this){result ->
            val success=result.getOrNull()
            if (success!=null){
                changedKsNum+=selectedBeanList.size
                viewModel.pageBean.results.removeAll(selectedBeanList)
                kjKSListAdapter!!.notifyDataSetChanged()
            }
        }
    }


    override fun initDoMethod() {
        // Relies on initPrepareMethod having already created requestMap and registered the
        // observers.
        loadService?.showCallback(LoadingCallback::class.java)

        viewModel.getTestee(requestMap)


        binding.relSelectAll.setOnClickListener {
            // Toggles from the box's current state and overwrites every loaded bean, including
            // rows not yet scrolled into view.
            val isCheck = !binding.checkBoxAll.isChecked
            binding.checkBoxAll.isChecked=isCheck

            viewModel.pageBean.results.forEach {
                it.isSelected=binding.checkBoxAll.isChecked
            }
            kjKSListAdapter?.notifyDataSetChanged()

        }

        binding.relSendMail.setOnClickListener{
            //判断是否有选择考生
            var isSelected=false
            // Only loaded rows are checked, and at least one must be selected before the whole
            // pageBean, selections included, is passed on.
            viewModel.pageBean.results.forEach {
                if (it.isSelected){
                    isSelected=true
                }
            }

            if (!isSelected){
                XToast.showShort("请选择考生")
                return@setOnClickListener
            }
            val intent = Intent(mContext, KjKSShiftInsActivity::class.java)
            intent.putExtra("KCBean",kcBean)
            intent.putExtra("pageBean",viewModel.pageBean)
            // Request code 1 is matched in onActivityResult, which reloads from the first page on
            // RESULT_OK.
            ActivityUtils.startActivityForResult(this,intent,1)
        }


        binding.relDelKs.setOnClickListener {

            selectedBeanList.clear()
            viewModel.pageBean.results.forEach {
                if (it.isSelected){
                    selectedBeanList.add(it)
                }
            }
            // Selected ids are joined with "-", so ids 3, 7 and 9 become "3-7-9".
            var selectedUserString=""
            selectedBeanList.forEach {
                if (selectedUserString ==""){
                    selectedUserString =it.id
                }else{
                    selectedUserString +="-"+it.id
                }
            }

            requestMap["user_list"] =   selectedUserString
            requestMap["current_room"]= kcBean.id
            // The map is written before this check, so an empty selection still leaves user_list
            // set to an empty string.
            if (selectedBeanList.size < 1){
                XToast.showShort("请先选择考生")
                return@setOnClickListener
            }

            object : XBinaryDialog(ActivityUtils.getTopActivity(),"确定删除选中考生？","取消","删除"){

                override fun onLeftButtonClick() {
                    super.onLeftButtonClick()
                }

                override fun onRightButtonClick() {
                    super.onRightButtonClick()
                    // Only the right button sends the delete; its result arrives in
                    // deleteKSLiveData.
                    viewModel.deleteTesteeChangetr(requestMap)
                }
            }.show()

        }
    }

    /**
     * 刷新选择全部
     */
    fun freshSelectAllCheckBox(){
        // Starts true, so an empty results list leaves the select-all box checked; a null
        // isSelected throws at the !! below.
        var isAllSelected=true
        viewModel.pageBean.results.forEach {
            if (!it.isSelected!!){
                isAllSelected=false
            }
        }
        binding.checkBoxAll.isChecked =   isAllSelected
    }





    /**
     * Ends both the refresh and the load-more animation, whichever one is running.
     */
    fun stopLoadRefresh() {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadmore()

    }



    private var typeIng:String="编辑"

    var strTemp:String=""
    var selectedBeanList:MutableList<ExamineeBean> = mutableListOf()



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {

            backFresh()
        }
    }

    /**
     * 从第一页重新加载考生列表
     * */
    fun backFresh(){
        binding.refreshLayout.setEnableLoadmore(true)
        // Resets paging the same way as pull-to-refresh; the rows returned are added to results by
        // the listLiveData observer.
        pageNumber = 1
        requestMap["page"] = pageNumber.toString()
        viewModel.getTestee(requestMap)

    }


    override fun onBackPressed() {
        // With a count of 30 and 2 rows deleted, the caller receives 28 under "考生数量"; with no
        // deletions, no result is set.
        if (changedKsNum>0){
            val intent = Intent()
            intent.putExtra("考生数量", viewModel.pageBean.count-changedKsNum)
            setResult(RESULT_OK, intent)
            finish()
        }else{
            super.onBackPressed()
        }

    }


}
