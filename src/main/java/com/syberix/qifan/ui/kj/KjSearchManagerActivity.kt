/*
 * Lets the user look up an account by mobile number and, when its remove control is tapped, posts
 * that user to the examiner endpoint with an institution id and, for two of the three launch
 * types, a fixed identity code. The launch type read from the intent chooses the request map, the
 * identity stamped on the row and the result extra key. Search results go into the view model's
 * pageBean.results, the list the adapter shows. A successful post returns the chosen row with
 * RESULT_OK and closes the screen.
 */
package com.syberix.qifan.ui.kj

import android.annotation.SuppressLint
import android.app.Activity
import android.text.InputType
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.syberix.lib_base_code.xutils.XToast
import com.syberix.qifan.Controller.ServiceManager
import com.syberix.qifan.FanerConstant
import com.syberix.qifan.R
import com.syberix.qifan.databean.SearchVideoBean
import com.syberix.qifan.databinding.ActivityKjSearchManagerBinding
import com.syberix.qifan.ui.kj.adapter.KjKGManagerAdapter
import com.syberix.qifan.util.base.FanerBaseActivity
import com.syvilix.lib_net.XNetConst

import java.io.Serializable

class KjSearchManagerActivity : FanerBaseActivity() {

    /**
     * Lazy, so the first access inflates the layout and calls setContentView, and every later
     * access reuses that binding.
     */
    private val binding: ActivityKjSearchManagerBinding by lazy {
        val inflated = ActivityKjSearchManagerBinding.inflate(layoutInflater)
        setContentView(inflated.root)
        inflated
    }
    private val viewModel: KjSearchManageriewModel by lazy {
        ViewModelProvider(this).get(KjSearchManageriewModel::class.java)
    }
    private val list: MutableList<SearchVideoBean> = mutableListOf()

    private var kjKGManagerAdapter: KjKGManagerAdapter? = null
    /**
     * Row index saved at the tap and read back when the post result arrives.
     */
    private var selectedPosition = 0

    // 跳转类型
    private var searchType = ""

    /**
     * Assigned only for the three recognised launch types, and the remove handler writes user_id
     * into it, so the screen relies on being launched with one of them.
     */
    lateinit var requestMap: MutableMap<String, String>

    @SuppressLint("NotifyDataSetChanged")
    override fun initPrepareMethod() {

        // A missing extra becomes the string "null" through toString, which matches none of the
        // branches below.
        searchType = intent?.getStringExtra("类型").toString()
        if (searchType == "主考官") {
            requestMap = mutableMapOf(
                "ins_id" to ServiceManager.getInstance().checkServiceBean.institution.id,
                "identity" to "3"
            )
        } else if (searchType == "监考官") {
            requestMap = mutableMapOf(
                "ins_id" to ServiceManager.getInstance().checkServiceBean.institution.id,
                "identity" to "6"
            )
        } else if (searchType == "机构的模拟考官") {
            requestMap = mutableMapOf(
                "ins_id" to ServiceManager.getInstance().checkServiceBean.institution.id
            )
        }

        binding.etSearchContent.imeOptions = EditorInfo.IME_ACTION_SEARCH //实现搜索
        binding.etSearchContent.inputType = InputType.TYPE_CLASS_TEXT
        KeyboardUtils.showSoftInput(binding.etSearchContent)

        binding.imgBack.setOnClickListener {
            onBackPressed()
        }

        binding.recycle.layoutManager = LinearLayoutManager(mContext)
        binding.recycle.itemAnimator = DefaultItemAnimator()

        // The adapter holds the view model's own results list, so the observers below change what
        // it shows by editing that list in place and notifying.
        kjKGManagerAdapter = KjKGManagerAdapter(R.layout.item_kg_extra, viewModel.pageBean.results)
        kjKGManagerAdapter?.setAdapterType(1)
        binding.recycle.adapter = kjKGManagerAdapter

        kjKGManagerAdapter?.setOnItemChildClickListener { adapter, view, position ->

            if (view.id == R.id.tv_remove) {
                selectedPosition = position
                // Rows without an id are ignored, and user_id is overwritten on each tap, so only
                // the last tapped user is posted.
                viewModel.pageBean.results[position].id?.let {
                    requestMap["user_id"] = it
                    viewModel.postKjTLExaminer(requestMap)
                }
            }
        }

        viewModel.listLiveData.observe(this) {

            val result = it.getOrNull()

            // The lookup yields at most one user: if it has an id, the list is replaced by that
            // single entry with count 1; a null result or id keeps the earlier rows.
            if (result != null && result.id != null) {
                viewModel.pageBean.count = 1
                viewModel.pageBean.results.clear()
                viewModel.pageBean.results.add(result)
                kjKGManagerAdapter?.notifyDataSetChanged()
            }
        }
        viewModel.kgLiveData.observe(this) { it ->

            it.getOrNull()?.let {
                if (it.status == XNetConst.NET_SEC) {
                    XToast.showShort("添加成功")
                    // The row is marked with the identity that matches the search type before it
                    // is returned.
                    if (searchType == "主考官") {
                        viewModel.pageBean.results[selectedPosition].identity = FanerConstant.ExamRoleGjExaminer
                    } else if (searchType == "监考官") {
                        viewModel.pageBean.results[selectedPosition].identity = FanerConstant.ExamRoleGjExaminerInvigilate
                    }
                    // The row goes under a key for the launch type, and the activity's own launch
                    // intent is handed back as the result.
                    if (searchType == "主考官") {
                        intent.putExtra("添加的主考官", viewModel.pageBean.results[selectedPosition] as Serializable)
                    } else if (searchType == "监考官") {
                        intent.putExtra("添加的监考官", viewModel.pageBean.results[selectedPosition] as Serializable)
                    } else if (searchType == "机构的模拟考官") {
                        intent.putExtra("添加的模拟考官", viewModel.pageBean.results[selectedPosition] as Serializable)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    XToast.showShort(it.message)
                }
            }
        }
    }

    override fun initDoMethod() {
        binding.etSearchContent.setOnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // Whitespace-only input trims to empty and gets the prompt; the request map has no
                // page key, so the view model's page-1 clearing never runs.
                if (binding.etSearchContent.text.toString().trim().isNullOrEmpty()) {
                    XToast.showShort("请输入手机号")
                } else {
                    viewModel.searchAdmin(
                        mutableMapOf(
                            "mobile" to binding.etSearchContent.text.toString().trim(),
                        )
                    )
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
        binding.tvSearch.setOnClickListener {
            if (binding.etSearchContent.text.toString().trim().isNullOrEmpty()) {
                XToast.showShort("请输入手机号")
            } else {
                viewModel.searchAdmin(
                    mutableMapOf(
                        "mobile" to binding.etSearchContent.text.toString().trim(),
                    )
                )
            }
        }
    }
}
