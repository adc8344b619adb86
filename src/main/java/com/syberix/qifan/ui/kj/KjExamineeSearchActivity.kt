/*
 * Shows a searchable, paged list of examinees in one of four modes, picked by a string extra in
 * the launching intent. initPrepareMethod builds the shared requestMap of query parameters, wires
 * the search view, refresh layout and both lists, and subscribes to the ViewModel. initDoMethod
 * then reads that map for the first load, so it must run after initPrepareMethod. Two lists take
 * turns on screen: the main examinee list, and a name-search list shown while the search view's
 * cancel control is visible. Each list has its own page counter, but both write into the same map.
 */
package com.syberix.qifan.ui.kj

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.syberix.qifan.Controller.ServiceManager
import com.syberix.qifan.FanerConstant
import com.syberix.qifan.R
import com.syberix.qifan.databinding.ActivityKjExamineeSearchBinding
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity
import com.syberix.qifan.ui.institution.bean.InstitutionBean
import com.syberix.qifan.ui.kj.adapter.KjExamineeSearchAdapter
import com.syberix.qifan.ui.kj.adapter.KjExamineeSearchNameAdapter
import com.syberix.qifan.ui.kj.bean.KjBean
import com.syberix.qifan.util.base.FanerBaseActivity

/**
 *package: com.syberix.qifan.ui.kj
 */
class KjExamineeSearchActivity : FanerBaseActivity() {

    /**
     * Page counter for the main list; the refresh and load-more handlers copy it into
     * requestMap["page"].
     */
    private var pageNumber = 1
    /**
     * Page counter for the name-search list, kept apart so paging one list does not move the
     * other.
     */
    private var pageNumberSearchName = 1

    //机构
    private var institution: InstitutionBean? = null

    //是否显示姓名搜索列表
    private var isShowSearchName = false

    //考试
    private var kjBean: KjBean? = null

    //接口请求集合
    lateinit var requestMap: MutableMap<String, String>

    //描述:view和viewModel实例化
    private val binding: ActivityKjExamineeSearchBinding by lazy { ActivityKjExamineeSearchBinding.inflate(layoutInflater).apply { setContentView(root) } }

    //viewModel
    private val viewModel: KjExamineeSearchViewModel by lazy { ViewModelProvider(this).get(KjExamineeSearchViewModel::class.java) }

    //Adpater
    private var kjExamineeSearchAdapter: KjExamineeSearchAdapter? = null
    private var kjExamineeSearchNameAdapter: KjExamineeSearchNameAdapter? = null

    /**
     * Each mode branch sets the title, the starting search flag and requestMap; the listeners and
     * observers below are registered once, whatever the mode.
     */
    override fun initPrepareMethod() {
        binding.xcommonHeadLayout.findViewById<ImageView>(R.id.img_back)?.let { it.setOnClickListener { onBackPressed() } }

        // The extra value chooses which filters go into requestMap: institution_id, test_id, both,
        // or neither.
        when (intent.getStringExtra("考生搜索类型")) {
            //所有届考试的单个机构考生查询
            "所有届考试的单个机构考生查询" -> {
                // The title comes from the institution held by ServiceManager, not from an intent
                // extra.
                setXTitle(ServiceManager.getInstance().checkServiceBean.institution.name)
                isShowSearchName = true
                // Passes the mode's starting search flag to the search view.
                binding.xsearchView.setInitFocusState(isShowSearchName)
                requestMap = mutableMapOf(
                    "page" to pageNumber.toString(),
                    "institution_id" to ServiceManager.getInstance().checkServiceBean.institution.id
                )
            }

            //单届考试的单个机构考生
            "某届考试的单个机构考生" -> {
                isShowSearchName = false
                binding.xsearchView.setInitFocusState(isShowSearchName)
                // These unchecked casts need both the kjBean and ins extras; if one is missing,
                // the cast fails here.
                kjBean = intent.getSerializableExtra("kjBean") as KjBean
                institution = intent.getSerializableExtra("ins") as InstitutionBean
                institution?.let {
                    it.name?.let { name -> setXTitle(name) }
                }
                requestMap = mutableMapOf(
                    "page" to pageNumber.toString(),
                    "test_id" to kjBean!!.id,
                    "institution_id" to institution!!.id
                )
            }

            //所有届考试的所有考生
            "所有届考试的所有考生" -> {
                setXTitle("全部考生")
                isShowSearchName = true
                binding.xsearchView.setInitFocusState(isShowSearchName)
                requestMap = mutableMapOf("page" to pageNumber.toString())
            }

            //单届考试的所有考生
            "某届考试的全部考生" -> {
                setXTitle("全部考生")
                binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).text = "全部考生"
                isShowSearchName = false
                binding.xsearchView.setInitFocusState(isShowSearchName)
                kjBean = intent.getSerializableExtra("kjBean") as KjBean
                requestMap = mutableMapOf(
                    "page" to pageNumber.toString(),
                    "test_id" to kjBean!!.id
                )
            }
        }

        // Shows whichever list matches the mode's starting flag before any data arrives.
        freshRecycle(isShowSearchName)
        // The flag set here decides which list later refresh and load-more gestures act on.
        binding.xsearchView.setOnCancelVisibleListener { visible ->
            //显示隐藏逻辑
            isShowSearchName = visible
            // Drops the name filter when name search closes, so main-list queries no longer filter
            // by the old name.
            if (!visible) requestMap.remove("name")
            freshRecycle(visible)
        }

        // Only non-empty text starts a search; clearing the field leaves the previous name in
        // requestMap.
        binding.xsearchView.setOnEditTextChanged { s, start, before, count ->
            if ("" != s.toString()) {
                requestMap.put("name", s.toString())
                // A new name restarts paging at page 1 for the search list.
                pageNumberSearchName = 1
                requestMap.put("page", "1")
                viewModel.getKjSearchName(requestMap)
            }
        }

        binding.refreshLayout.setRefreshHeader(MaterialHeader(mContext).setColorSchemeColors(Color.parseColor("#2f384a")))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(mContext))
        // A pull-to-refresh resets only the visible list's counter to 1 and queries that list.
        binding.refreshLayout.setOnRefreshListener {
            if (isShowSearchName) {
                binding.refreshLayout.setEnableLoadmore(true)
                pageNumberSearchName = 1
                requestMap.put("page", pageNumberSearchName.toString())
                viewModel.getKjSearchName(requestMap)
            } else {
                binding.refreshLayout.setEnableLoadmore(true)
                pageNumber = 1
                requestMap.put("page", pageNumber.toString())
                viewModel.getKjGradeListQuery(requestMap)
            }
        }

        // Load-more compares the rows already loaded with the count saved from the last response;
        // for example, with count 45 and 40 rows it asks for the next page, and with 45 rows it
        // stops and shows a toast.
        binding.refreshLayout.setOnLoadmoreListener {
            if (isShowSearchName) {
                if (viewModel.pageBeanSearchName.results.size >= viewModel.pageBeanSearchName.count) {
                    stopLoadRefresh()
                    ToastUtils.showShort("已经到底了~")
                } else {
                    pageNumberSearchName += 1
                    requestMap.put("page", pageNumberSearchName.toString())
                    viewModel.getKjSearchName(requestMap)
                }
            } else {
                if (viewModel.pageBean.results.size >= viewModel.pageBean.count) {
                    stopLoadRefresh()
                    ToastUtils.showShort("已经到底了~")
                } else {
                    pageNumber += 1
                    requestMap.put("page", pageNumber.toString())
                    viewModel.getKjGradeListQuery(requestMap)
                }
            }
        }

        // The adapter is given the ViewModel's own results list, so rows added to that list show
        // up after notifyDataSetChanged.
        binding.recycle.layoutManager = LinearLayoutManager(mContext)
        binding.recycle.itemAnimator = DefaultItemAnimator()
        kjExamineeSearchAdapter = KjExamineeSearchAdapter(kjBean, R.layout.item_kj_examinee_search, viewModel.pageBean.results)
        binding.recycle.adapter = kjExamineeSearchAdapter
        kjExamineeSearchAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_examinee_mobile -> {
                    val intent = Intent()
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    intent.action = Intent.ACTION_DIAL
                    intent.data = Uri.parse("tel:" + viewModel.pageBean.results[position].mobile)
                    startActivity(intent)
                }

                // Tapping the row opens a web page whose URL is FanerConstant.KJ_candidate
                // followed by the examinee id.
                R.id.box_father -> {
                    ActivityUtils.startActivity(
                        Intent(
                            mContext,
                            BaseWebActivity::class.java
                        ).apply { putExtra("url_key", FanerConstant.KJ_candidate + viewModel.pageBean.results[position].id) })
                }
            }
        }

        binding.recycleSearchName.layoutManager = LinearLayoutManager(mContext)
        binding.recycleSearchName.itemAnimator = DefaultItemAnimator()
        // Same setup as the main list, but backed by the name-search results.
        kjExamineeSearchNameAdapter = KjExamineeSearchNameAdapter(R.layout.item_kj_examinee_search_name, viewModel.pageBeanSearchName.results)
        binding.recycleSearchName.adapter = kjExamineeSearchNameAdapter
        kjExamineeSearchNameAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_examinee_mobile -> {
                    val intent = Intent()
                    intent.action = Intent.ACTION_DIAL
                    intent.data = Uri.parse("tel:" + viewModel.pageBeanSearchName.results[position].mobile)
                    startActivity(intent)
                }

                R.id.box_father -> {
                    ActivityUtils.startActivity(
                        Intent(
                            mContext,
                            BaseWebActivity::class.java
                        ).apply { putExtra("url_key", FanerConstant.KJ_candidate + viewModel.pageBeanSearchName.results[position].id) })
                }
            }
        }

        // Whether the request succeeds or fails, the observer stops the refresh indicators,
        // re-enables load-more and hides the progress bar; only a successful result adds rows.
        viewModel.listLiveData.observe(this) {
            stopLoadRefresh()
            binding.refreshLayout.setEnableLoadmore(true)
            mProgressBarHandler.hide()
            it.getOrNull()?.let { bean ->
                viewModel.pageBean.count = bean.pageCount
                // New rows are added after the existing ones, and the count from the response
                // replaces the stored one.
                viewModel.pageBean.results.addAll(bean.results)
                kjExamineeSearchAdapter!!.notifyDataSetChanged()
            }
        }

        // Mirrors the main-list observer for name-search responses.
        viewModel.listSearchNameLiveData.observe(this) {
            stopLoadRefresh()
            binding.refreshLayout.setEnableLoadmore(true)
            mProgressBarHandler.hide()
            it.getOrNull()?.let { bean ->
                viewModel.pageBeanSearchName.count = bean.pageCount
                viewModel.pageBeanSearchName.results.addAll(bean.results)
                kjExamineeSearchNameAdapter!!.notifyDataSetChanged()
            }
        }

    }

    override fun initDoMethod() {
        // The first load always queries the main list with the map built in initPrepareMethod,
        // even in modes that start with name search shown.
        viewModel.getKjGradeListQuery(requestMap)
        mProgressBarHandler.show()
    }

    /**
     *  描述:停止刷新或加载更多
     */
    fun stopLoadRefresh() {
        // Finishes both the refresh and the load-more states, so whichever gesture is running
        // ends.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadmore()
    }

    /**
     *  描述:刷新recycleView
     */
    fun freshRecycle(visible: Boolean) {
        // Exactly one of the two lists is visible at a time: the name-search list when visible is
        // true, the main list otherwise.
        if (visible) {
            binding.recycle.visibility = View.GONE
            binding.recycleSearchName.visibility = View.VISIBLE
        } else {
            binding.recycle.visibility = View.VISIBLE
            binding.recycleSearchName.visibility = View.GONE
        }
    }
}
