/*
 * Shows exam statistics for the KjBean passed in the "kjBean" intent extra, with its name as the
 * page title. initPrepareMethod wires the header, pull-to-refresh and the result observer, then
 * requests data by the bean's id. Each result passes through the observer: it stops the refresh
 * animation, stores the bean in the view model and calls freshUI, or shows a toast on failure.
 * freshUI fills the counters and rebuilds one KjInsCardView per institution. initDoMethod makes
 * the top grid open the examinee search screen with the same bean.
 */
package com.syberix.qifan.ui.kj

import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ActivityUtils
import com.scwang.smartrefresh.header.MaterialHeader
import com.syberix.lib_base_code.xutils.XToast
import com.syberix.qifan.R
import com.syberix.qifan.databinding.ActivityKjEachExamSituationBinding
import com.syberix.qifan.ui.kj.bean.KjBean
import com.syberix.qifan.ui.kj.bean.KjEachExamBean
import com.syberix.qifan.ui.kj.custumview.KjInsCardView
import com.syberix.qifan.util.base.FanerBaseActivity

/**
 * 显示考级每所机构的考试情况
 */
class KjEachEaxmSituationActivity  : FanerBaseActivity(){
    //绑定布局
    private val binding: ActivityKjEachExamSituationBinding by lazy {
        // The binding's static inflate(LayoutInflater) is called by reflection. The first access
        // to binding also sets the content view, so the layout is attached at the first binding
        // use in initPrepareMethod.
        val inflated = ActivityKjEachExamSituationBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityKjEachExamSituationBinding
        setContentView(inflated.root)
        inflated
    }
    private val viewModel: KjEachExamSituationViewModel by lazy {
        ViewModelProvider(this).get(KjEachExamSituationViewModel::class.java)
    }
    private var kjBean: KjBean? = null

    override fun initPrepareMethod() {
        binding.xcommonHeadLayout.findViewById<ImageView>(R.id.img_back)?.setOnClickListener {
            onBackPressed()
        }
        // Without this extra, kjBean stays null, the id-based requests below are skipped and
        // nothing loads.
        kjBean = intent.getSerializableExtra("kjBean") as KjBean?
        binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).text = kjBean?.name

        binding.refreshLayout.setRefreshHeader(
            MaterialHeader(mContext).setColorSchemeColors(Color.parseColor("#2f384a"))
        )
        // Refreshing posts the same id again to re-run the statistics request.
        binding.refreshLayout.setOnRefreshListener {
            pageNumber = 1
            kjBean?.id?.let { id -> viewModel.getInsKjGrade(id) }
        }
        // Load-more is turned off because the whole result arrives in one response.
        binding.refreshLayout.setEnableLoadmore(false)

        viewModel.listLiveDataIns.observe(this) { result ->
            stopLoadRefresh()
            // getOrNull returns null for a failed Result, which leads to the toast branch.
            val kjBeans = result.getOrNull()
            if (kjBeans != null) {
                viewModel.kjEachExamBean = kjBeans
                freshUI(viewModel.kjEachExamBean)
            } else {
                XToast.showShort("网络请求异常")
            }
        }

        //获取数据
        kjBean?.id?.let {
            viewModel.getInsKjGrade(it)
        }

    }
    private var pageNumber = 1 //当前页号,这里可以不显示
    /**
     * 刷新UI
     */
    fun freshUI(kjEachExamBean: KjEachExamBean ){
        // Pass, fail and certificate counts are shown only when the bean's status equals 3.
        // Otherwise they show placeholder text at 14sp, while the total is still shown.
        if( kjBean?.status==3){

            binding.tvGood.text = kjEachExamBean.number?.good
            binding.tvNotPass.text = kjEachExamBean.number?.not_pass
            //获得证书人数
            binding.tvIsPass.text = kjEachExamBean.number?.is_pass
            //统计数据
            binding.tvAllTotal.text = kjEachExamBean.number?.total.toString()
        }else{
            binding.tvGood.text = "暂无"
            binding.tvGood.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
            binding.tvNotPass.text = "暂无"
            binding.tvNotPass.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
            binding.tvIsPass.text = "暂无"
            binding.tvIsPass.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
            //统计数据
            binding.tvAllTotal.text = kjEachExamBean.number?.total.toString()
        }
        // Old cards are cleared first so that repeated refreshes don't stack duplicate institution
        // cards.
        binding.dynamicBox.removeAllViews()
        kjEachExamBean.institution.forEach{
            binding.dynamicBox.addView(KjInsCardView(this@KjEachEaxmSituationActivity,kjBean,it))
        }
    }

    fun stopLoadRefresh(){
        //刷新停止
        binding.refreshLayout.finishRefresh()
        // Both indicators are finished, so this works whichever of them was running.
        binding.refreshLayout.finishLoadmore()
    }



    override fun initDoMethod() {
        binding.gridTopBox.setOnClickListener {
           val intent = Intent(mContext,KjExamineeSearchActivity::class.java)
            intent.putExtra("kjBean",kjBean)
            // This string extra tells the search screen which search type to run.
            intent.putExtra("考生搜索类型","某届考试的全部考生")
            ActivityUtils.startActivity(intent)
        }
    }

}
