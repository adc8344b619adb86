/*
 * Shows the central and assistant examiners of the institution held by ServiceManager, each list
 * backed by a results list in KjKGManagerViewModel that an adapter renders. initPrepareMethod sets
 * up the adapters, the remove dialogs and the LiveData observers, and initDoMethod issues the
 * first fetch and wires the add and view-all buttons. Fetched pages are appended to the view model
 * lists, examiners added through KjSearchManagerActivity are appended when it returns, and
 * DeleteKgBusBean events remove matching entries. After each change the count label, the view-all
 * link and the empty placeholder are set again from the stored count.
 */
package com.syberix.qifan.ui.kj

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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.socialize.UMShareAPI
import com.syberix.lib_base_code.common_ui.dialog.XBinaryDialog
import com.syberix.qifan.Controller.ServiceManager
import com.syberix.qifan.FanerConstant
import com.syberix.qifan.R
import com.syberix.qifan.databean.UserBean
import com.syberix.qifan.databean.bus.DeleteKgBusBean
import com.syberix.qifan.databinding.ActivityKjKgManagerBinding
import com.syberix.qifan.ui.kj.adapter.KjKGManagerAdapter
import com.syberix.qifan.util.base.FanerBaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen for managing examiners; both lists share one row layout and differ only in which view
 * model page bean they read and write.
 */
class KjKGManagerActivity : FanerBaseActivity() {

    // Inflates the layout and sets it as the content view on first access
    private val binding by lazy {
        ActivityKjKgManagerBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Adapter for the central list, created in initPrepareMethod; later code dereferences it with
     * !!, so it must be set before any data or result arrives.
     */
    private var kjKGManagerAdapter: KjKGManagerAdapter? = null
    private var kjKGManagerAdapter_assistant: KjKGManagerAdapter? = null

    /**
     * Assigned in initPrepareMethod and read by initDoMethod and the delete observer; reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var requestMap: MutableMap<String, String> // 考官列表的请求参数

    private val viewModel by lazy {
        ViewModelProvider(this@KjKGManagerActivity).get(KjKGManagerViewModel::class.java)
    }

    override fun initPrepareMethod() {
        setTitle("考官管理")
        binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).text = "考官管理"
        val img_back: ImageView? = binding.xcommonHeadLayout.findViewById<ImageView>(R.id.img_back)
        img_back?.setOnClickListener { onBackPressed() }

        // The page value stays "1", so every fetch through this map, including the one after a
        // delete, asks for the first page.
        requestMap = mutableMapOf("id" to ServiceManager.getInstance().checkServiceBean.institution.id, "page" to "1")

        //考官列表
        binding.recycleCentral.layoutManager = LinearLayoutManager(mContext)
        binding.recycleCentral.itemAnimator = DefaultItemAnimator()
        // Built over viewModel.pageBeanCentral.results; code elsewhere changes that list and then
        // calls notifyDataSetChanged to refresh rows.
        kjKGManagerAdapter = KjKGManagerAdapter(R.layout.item_kg_extra, viewModel.pageBeanCentral.results)
        binding.recycleCentral.adapter = kjKGManagerAdapter
        kjKGManagerAdapter?.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>?, view: View, i: Int ->
            if (view.id == R.id.tv_remove) {
                // The row's username fills the prompt; only the right button (删除) deletes, and the
                // left button just runs the base behaviour.
                object : XBinaryDialog(ActivityUtils.getTopActivity(), "确定删除" + viewModel.pageBeanCentral.results[i].username + "？", "取消", "删除") {
                    override fun onLeftButtonClick() {
                        super.onLeftButtonClick()
                    }

                    override fun onRightButtonClick() {
                        super.onRightButtonClick()
                        // Sends the tapped row's id to the view model; the list is refreshed by
                        // the deleteKGLiveData observer, not here.
                        viewModel.deleteKjTLExaminerId(viewModel.pageBeanCentral.results[i].id)
                    }
                }.show()
            }
        }

        binding.recycleAssistant.layoutManager = LinearLayoutManager(mContext)
        binding.recycleAssistant.itemAnimator = DefaultItemAnimator()
        // Same setup as the central list, but over pageBeanAssistant.results.
        kjKGManagerAdapter_assistant = KjKGManagerAdapter(R.layout.item_kg_extra, viewModel.pageBeanAssistant.results)
        binding.recycleAssistant.adapter = kjKGManagerAdapter_assistant
        kjKGManagerAdapter_assistant?.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>?, view: View, i: Int ->
            if (view.id == R.id.tv_remove) {
                object : XBinaryDialog(ActivityUtils.getTopActivity(), "确定删除" + viewModel.pageBeanAssistant.results[i].username + "？", "取消", "删除") {
                    override fun onLeftButtonClick() {
                        super.onLeftButtonClick()
                    }

                    override fun onRightButtonClick() {
                        super.onRightButtonClick()
                        viewModel.deleteKjTLExaminerId(viewModel.pageBeanAssistant.results[i].id)
                    }
                }.show()
            }
        }

        // Each emission is a Result; a failure gives null from getOrNull and leaves the screen
        // unchanged.
        viewModel.listLiveData.observe(this) {
            it.getOrNull()?.let { examiners ->
                viewModel.pageBeanCentral.count = examiners.central.count
                // Results are appended with addAll while the counts are overwritten with the
                // returned totals.
                viewModel.pageBeanCentral.results.addAll(examiners.central.results)
                viewModel.pageBeanAssistant.count = examiners.assistant.count
                viewModel.pageBeanAssistant.results.addAll(examiners.assistant.results)
                kjKGManagerAdapter!!.notifyDataSetChanged()
                kjKGManagerAdapter_assistant!!.notifyDataSetChanged()
                // Worked case: central count 0 hides the view-all link, shows the empty
                // placeholder and sets the label to 主考官（0); count 3 does the reverse with 主考官（3).
                binding.tvSeeCentralAll.visibility = if (examiners.central.count > 0) View.VISIBLE else View.GONE
                binding.tvSeeAssistantAll.visibility = if (examiners.assistant.count > 0) View.VISIBLE else View.GONE

                binding.tvCentralNo.visibility = if (examiners.central.count < 1) View.VISIBLE else View.GONE
                binding.tvAssistantNo.visibility = if (examiners.assistant.count < 1) View.VISIBLE else View.GONE

                binding.tvCentralKg.text = "主考官（${examiners.central.count})"
                binding.tvAssistantKg.text = "监考官（${examiners.assistant.count})"
            }
        }

        //删除考官
        viewModel.deleteKGLiveData.observe(this) {
            it.getOrNull()?.let {
                // On a successful delete, fetches again with the same requestMap.
                viewModel.getKjTLExaminer(requestMap)
            }
        }

    }

    override fun initDoMethod() {
        // Uses requestMap, which initPrepareMethod must have assigned first.
        viewModel.getKjTLExaminer(requestMap)

        //添加主考官
        binding.tvAddCentral.setOnClickListener {
            var intent = Intent(Utils.getApp(), KjSearchManagerActivity::class.java)
            intent.putExtra("类型", "主考官")
            // Request code 1 is handled in onActivityResult as an added central examiner.
            ActivityUtils.startActivityForResult(this, intent, 1)

        }

        //添加监考官
        binding.tvAddAssistant.setOnClickListener() {
            var intent = Intent(Utils.getApp(), KjSearchManagerActivity::class.java)
            intent.putExtra("类型", "监考官")
            // Request code 3 is handled in onActivityResult as an added assistant examiner.
            ActivityUtils.startActivityForResult(this, intent, 3)

        }

        //查看主考官
        binding.tvSeeCentralAll.setOnClickListener() {
            var intent = Intent(Utils.getApp(), KjCentralListActivity::class.java)
            intent.putExtra("类型", "主考官")
            // Both view-all screens use request code 2, and onActivityResult has no branch for 2,
            // so returning from them changes nothing here.
            ActivityUtils.startActivityForResult(this, intent, 2)

        }

        //查看监考官
        binding.tvSeeAssistantAll.setOnClickListener() {
            var intent = Intent(Utils.getApp(), KjCentralListActivity::class.java)
            intent.putExtra("类型", "监考官")
            ActivityUtils.startActivityForResult(this, intent, 2)

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Passes every result to the Umeng share SDK before the checks below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data) //分享回调
        LogUtils.e("onActivityResult ", requestCode)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The extra must be present; a null value makes the cast to the non-null UserBean
            // throw.
            val userBean = data?.getSerializableExtra("添加的主考官") as UserBean
            // The count is raised locally instead of fetching again, for example 2 becomes 3 and
            // the label reads 主考官（3).
            viewModel.pageBeanCentral.count = viewModel.pageBeanCentral.count + 1

            viewModel.pageBeanCentral.results.add(userBean)
            kjKGManagerAdapter!!.notifyDataSetChanged()

            binding.tvSeeCentralAll.visibility = if (viewModel.pageBeanCentral.count > 0) View.VISIBLE else View.GONE
            binding.tvCentralNo.visibility = if (viewModel.pageBeanCentral.count < 1) View.VISIBLE else View.GONE

            binding.tvCentralKg.text = "主考官（${viewModel.pageBeanCentral.count})"

        }
        if (requestCode == 3 && resultCode == RESULT_OK) {
            // Same as the central branch, but with the extra key 添加的监考官.
            val userBean = data?.getSerializableExtra("添加的监考官") as UserBean
            viewModel.pageBeanAssistant.count = viewModel.pageBeanAssistant.count + 1

            viewModel.pageBeanAssistant.results.add(userBean)
            kjKGManagerAdapter_assistant!!.notifyDataSetChanged()

            binding.tvSeeAssistantAll.visibility = if (viewModel.pageBeanAssistant.count > 0) View.VISIBLE else View.GONE
            // The same rule as the central placeholder, written inverted: a count of 1 or more
            // hides it.
            binding.tvAssistantNo.visibility = if (viewModel.pageBeanAssistant.count >= 1) View.GONE else View.VISIBLE

            binding.tvAssistantKg.text = "监考官（${viewModel.pageBeanAssistant.count})"
        }


    }

    /**
     * Delivered on the main thread, which the view updates inside the handler require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(deleteKgBusBean: DeleteKgBusBean) {
        // The identity field picks the list: ExamRoleGjExaminer for central,
        // ExamRoleGjExaminerInvigilate for assistant.
        if (deleteKgBusBean.kgBean.identity == FanerConstant.ExamRoleGjExaminer) {
            // Loops over a copy made by toList, so removing from the live list inside the loop
            // cannot trigger ConcurrentModificationException; each entry with a matching id lowers
            // the count by one.
            viewModel.pageBeanCentral.results.toList().forEach {
                if (it.id == deleteKgBusBean.kgBean.id) {
                    viewModel.pageBeanCentral.count = viewModel.pageBeanCentral.count - 1
                    viewModel.pageBeanCentral.results.remove(it)
                    kjKGManagerAdapter!!.notifyDataSetChanged()
                    binding.tvSeeCentralAll.visibility = if (viewModel.pageBeanCentral.count > 0) View.VISIBLE else View.GONE
                    binding.tvCentralNo.visibility = if (viewModel.pageBeanCentral.count < 1) View.VISIBLE else View.GONE
                    binding.tvCentralKg.text = "主考官（${viewModel.pageBeanCentral.count})"
                }
            }
        }
        // A separate check rather than an else, so both are tested; each identity constant matches
        // only one of them unless the two constants are equal.
        if (deleteKgBusBean.kgBean.identity == FanerConstant.ExamRoleGjExaminerInvigilate) {
            viewModel.pageBeanAssistant.results.toList().forEach {
                if (it.id == deleteKgBusBean.kgBean.id) {
                    viewModel.pageBeanAssistant.count = viewModel.pageBeanAssistant.count - 1
                    viewModel.pageBeanAssistant.results.remove(it)
                    kjKGManagerAdapter_assistant!!.notifyDataSetChanged()
                    binding.tvSeeAssistantAll.visibility = if (viewModel.pageBeanAssistant.count > 0) View.VISIBLE else View.GONE
                    binding.tvAssistantNo.visibility = if (viewModel.pageBeanAssistant.count < 1) View.VISIBLE else View.GONE
                    binding.tvAssistantKg.text = "监考官（${viewModel.pageBeanAssistant.count})"
                }
            }
        }

    }
}
