/*
 * Shows an institution's mock-exam screen in one of two modes, picked by a role string from the
 * launching intent. In owner mode it lists courses and examiners, loads both from the ViewModel,
 * adds examiners through a search screen whose result comes back to onActivityResult, and deletes
 * them after a confirm dialog. In examiner mode it shows only the course list. The adapters wrap
 * the ViewModel's own result lists directly, so observers add server results to those lists and
 * then notify the adapters. Each mode's setup method creates the adapters and observers before the
 * requests go out, because the observers dereference the adapters with !!.
 */
package com.syberix.qifan.ui.kj

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.umeng.socialize.UMShareAPI
import com.syberix.lib_base_code.common_ui.dialog.XBinaryDialog
import com.syberix.lib_base_code.xutils.XToast
import com.syberix.qifan.Controller.ServiceManager
import com.syberix.qifan.R
import com.syberix.qifan.databean.UserBean
import com.syberix.qifan.databinding.ActivityKjInsSimulateExamBinding
import com.syberix.qifan.ui.kj.adapter.KjKGManagerAdapter
import com.syberix.qifan.ui.kj.adapter.KjSelect_KC_Adapter
import com.syberix.qifan.util.base.FanerBaseActivity
import java.io.Serializable

/**
 *
 * 如果是机构主的话，可以分别有老师的选课
 *
 *
 * 如果是老师的话，只有老师的选课
 */
class KjSimulateExamActivity : FanerBaseActivity() {

    /**
     * The first access inflates the layout and also calls setContentView, so reading binding is
     * what attaches the views.
     */
    private val binding by lazy { ActivityKjInsSimulateExamBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    /**
     * Scoped to this activity, so pageBean and pageBeanTypeALL persist for the activity's
     * lifetime.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(KjSimulateExamViewModel::class.java) }
    /**
     * Set in initPrepareMethod before either role branch runs, and reused unchanged for the
     * examiner-list reload after a delete.
     */
    lateinit var requestMap: MutableMap<String, String>

    //选的课
    private var kjselectKcAdapter: KjSelect_KC_Adapter? = null

    //助手
    private var kjKGAdaoter: KjKGManagerAdapter? = null

    override fun initPrepareMethod() {
        // 可以判断角色
        title = "模拟考试"
        binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).text = "模拟考试"
        binding.xcommonHeadLayout.findViewById<ImageView>(R.id.img_back)?.setOnClickListener { onBackPressed() }
        // Only two exact values are handled; any other value, or a missing extra, sets no lists
        // and sends no requests.
        val rolOfAccount = intent.getStringExtra("谁点的模拟考试")

        //机构
        requestMap = mutableMapOf("page" to "1", "id" to ServiceManager.getInstance().checkServiceBean.institution.id, "type" to "2")
        //机构主
        if (rolOfAccount == "机构的机构主") {
            binding.reBoxAssistant.visibility = View.VISIBLE
            机构的机构主()
            viewModel.getKjTLExaminerTypeAll(requestMap)
            viewModel.getKjTLRoom(requestMap)
        }
        //老师
        else if (rolOfAccount == "机构的模拟考官") {
            binding.reBoxAssistant.visibility = View.GONE
            机构的模拟考官()
            viewModel.getKjTLRoom(requestMap)
        }
    }

    override fun initDoMethod() {
        //机构主添加机构的模拟考官
        binding.tvAddSimulateKg.setOnClickListener {
            //表示最多可以加3位模拟考官
            if (viewModel.pageBeanTypeALL.results.size > 2) {
                XToast.showShort("最多只能添加3位模拟考官")
                return@setOnClickListener
            }
            // Request code 1 must match the check in onActivityResult, or the chosen examiner is
            // never added.
            val intent = Intent(Utils.getApp(), KjSearchManagerActivity::class.java)
            intent.putExtra("类型", "机构的模拟考官")
            ActivityUtils.startActivityForResult(this, intent, 1)
        }
        //跳去查看所有的课程
        binding.tvSeeSimulateKcAll.setOnClickListener {
            val intent = Intent(mContext, Kj_KC_SelectActivity::class.java)
            intent.putExtra("ins", ServiceManager.getInstance().checkServiceBean.institution)
            intent.putExtra("类型", "模拟考级")
            ActivityUtils.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every result on to the Umeng share SDK so its own callbacks still fire,
        // independent of the request-code check below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        LogUtils.e("onActivityResult ", requestCode)
        //添加助手界面
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val userBean = data?.getSerializableExtra("添加的模拟考官") as UserBean
            // The new examiner is added locally, with count and results both updated and no server
            // reload.
            viewModel.pageBeanTypeALL.count++
            viewModel.pageBeanTypeALL.results.add(userBean)
            kjKGAdaoter!!.notifyDataSetChanged()
            // The list now holds at least one examiner, so the empty hint is hidden.
            binding.tvAssistantNo.visibility = View.GONE
        }

    }

    /**
     * 这个界面里面有更多的功能，比方说是设置模拟考官
     */
    fun 机构的机构主() {
        //机构每条命令
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadmore(false)
        binding.recycleKcSimulate.layoutManager = LinearLayoutManager(mContext)
        binding.recycleKcSimulate.itemAnimator = DefaultItemAnimator()
        // The adapter holds the ViewModel's list itself, so addAll on pageBean.results followed by
        // notifyDataSetChanged is enough to refresh the rows.
        kjselectKcAdapter = KjSelect_KC_Adapter(R.layout.item_kj_select_kc, viewModel.pageBean.results)
        binding.recycleKcSimulate.adapter = kjselectKcAdapter
        kjselectKcAdapter?.setOnItemClickListener { adapter, view, i ->
            val intent = Intent(mContext, WaitingForKJActivity::class.java)
            // The clicked position indexes the same list the adapter displays.
            intent.putExtra("KCBean", viewModel.pageBean.results[i] as Serializable)
            ActivityUtils.startActivity(intent)
        }
        binding.recycleKgSimulate.layoutManager = LinearLayoutManager(mContext)
        binding.recycleKgSimulate.itemAnimator = DefaultItemAnimator()
        kjKGAdaoter = KjKGManagerAdapter(R.layout.item_kg_extra, viewModel.pageBeanTypeALL.results)
        binding.recycleKgSimulate.adapter = kjKGAdaoter
        //设置助手
        kjKGAdaoter?.setOnItemChildClickListener { adapter, view, i ->
            //删除助教
            if (view.id == R.id.tv_remove) {
                val activity = ActivityUtils.getTopActivity()
                // Reads the row at the clicked position so the dialog names the examiner being
                // removed.
                val text = "确定删除${viewModel.pageBeanTypeALL.results[i].username}？"
                object : XBinaryDialog(activity, text, "取消", "删除") {
                    override fun onLeftButtonClick() {
                        super.onLeftButtonClick()
                    }

                    override fun onRightButtonClick() {
                        super.onRightButtonClick()
                        // Only the server delete is sent here; the list is refreshed later by the
                        // deleteKGLiveData observer.
                        viewModel.deleteKjTLExaminerId(viewModel.pageBeanTypeALL.results[i].id)
                    }
                }.show()
            }
        }
        viewModel.listLiveData.observe(this) { it ->
            if (it.getOrNull() != null) {
                val kcPageBean = it.getOrNull()!!
                LogUtils.json(viewModel.pageBean)
                // count keeps the server total while results holds at most five rows; for example,
                // a response of 8 courses gives count 8 and 5 rows shown.
                viewModel.pageBean.count = kcPageBean.count
                //如果数量>5个，那么就不能显示全了
                if (kcPageBean.results.size > 5) {
                    //只拿前5个，后面的太多了。显示不下
                    viewModel.pageBean.results.addAll(kcPageBean.results.take(5))
                } else {
                    viewModel.pageBean.results.addAll(kcPageBean.results)
                }
                kjselectKcAdapter!!.notifyDataSetChanged()
            }
        }
        viewModel.typeAllLiveData.observe(this) {
            if (it.getOrNull() != null) {
                val examinerPage = it.getOrNull()!!
                LogUtils.json(viewModel.pageBean)
                // Results are appended to whatever pageBeanTypeALL.results already holds; this
                // list is not cleared first.
                viewModel.pageBeanTypeALL.count = examinerPage.count
                viewModel.pageBeanTypeALL.results.addAll(examinerPage.results)
                kjKGAdaoter!!.notifyDataSetChanged()
                // The empty hint is shown only while the examiner list is empty.
                binding.tvAssistantNo.visibility = if (viewModel.pageBeanTypeALL.results.size > 0) View.GONE else View.VISIBLE
            }

        }
        viewModel.deleteKGLiveData.observe(this) {
            if (it.getOrNull() != null) {
                // A successful delete requests page 1 again using the same institution id and
                // type, and the typeAllLiveData observer handles the response.
                viewModel.getKjTLExaminerTypeAll(requestMap)
            }
        }
    }

    /**
     * 这个界面没有更多的功能
     */
    fun 机构的模拟考官() {
        //老师每条命令
        binding.refreshLayout.setEnableRefresh(false)
        // Examiner mode uses the same course-list setup as owner mode but sets up no examiner
        // list, adapter or delete observer.
        binding.refreshLayout.setEnableLoadmore(false)
        binding.recycleKcSimulate.layoutManager = LinearLayoutManager(mContext)
        binding.recycleKcSimulate.itemAnimator = DefaultItemAnimator()
        kjselectKcAdapter = KjSelect_KC_Adapter(R.layout.item_kj_select_kc, viewModel.pageBean.results)
        binding.recycleKcSimulate.adapter = kjselectKcAdapter
        kjselectKcAdapter?.setOnItemClickListener { adapter, view, i ->
            val intent = Intent(mContext, WaitingForKJActivity::class.java)
            intent.putExtra("KCBean", viewModel.pageBean.results[i] as Serializable)
            ActivityUtils.startActivity(intent)
        }
        viewModel.listLiveData.observe(this) { it ->
            if (it.getOrNull() != null) {
                val kcPageBean = it.getOrNull()!!
                // Logs the received page here, whereas the owner-mode observer logs the
                // ViewModel's pageBean instead.
                LogUtils.json(kcPageBean)
                viewModel.pageBean.count = kcPageBean.count
                //如果数量>5个，那么就不能显示全了
                if (kcPageBean.results.size > 5) {
                    //只拿前5个，后面的太多了。显示不下
                    viewModel.pageBean.results.addAll(kcPageBean.results.take(5))
                } else {
                    // As in owner mode, five or fewer courses are appended whole; for example, 3
                    // received means 3 rows.
                    viewModel.pageBean.results.addAll(kcPageBean.results)
                }
                kjselectKcAdapter!!.notifyDataSetChanged()

            }
        }


    }
}
