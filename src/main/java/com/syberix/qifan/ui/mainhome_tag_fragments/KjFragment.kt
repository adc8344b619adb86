/*
 * Builds the exam-grading home tab: a banner carousel on top and a panel of KjMainView tiles below
 * it, chosen by the kjIdentify role held in ServiceManager. initPrepareMethod registers with
 * EventBus, sets up pull-to-refresh and the banner, and attaches the carousel observer. It then
 * triggers the first carousel load and the first panel build. freshUIByIdentity picks one page
 * builder, which clears dynamicBox, adds tiles and wires their clicks to activities, sometimes
 * setting FanerKjManager's kj type first. Pull-to-refresh and the payment, login and logout bus
 * events all re-run freshUIByIdentity, so the panel follows the current role.
 */
package com.syberix.qifan.ui.mainhome_tag_fragments

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.syvilix.lib_net.response.XNetBaseResult
import com.scwang.smartrefresh.header.MaterialHeader
import com.stx.xhb.xbanner.XBanner
import com.syberix.lib_base_code.xutils.XToast
import com.syberix.qifan.Controller.FragmentViewBindingDelegate
import com.syberix.qifan.Controller.ServiceManager
import com.syberix.qifan.FanerConstant
import com.syberix.qifan.R
import com.syberix.qifan.Xpay.PayWebEvent
import com.syberix.qifan.databean.BannerBean
import com.syberix.qifan.databean.bus.LoginBusBean
import com.syberix.qifan.databean.bus.LogoutBusBean
import com.syberix.qifan.databean.bus.PaySecBean
import com.syberix.qifan.databinding.FragmentKjBinding
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity
import com.syberix.qifan.ui.LoginActivity
import com.syberix.qifan.ui.kj.KjAdmissionActivity
import com.syberix.qifan.ui.kj.KjExamineeManagerActivity
import com.syberix.qifan.ui.kj.KjGradeActivity
import com.syberix.qifan.ui.kj.KjKGManagerActivity
import com.syberix.qifan.ui.kj.KjOrderActivity
import com.syberix.qifan.ui.kj.KjSimulateExamActivity
import com.syberix.qifan.ui.kj.Kj_KC_SelectActivity
import com.syberix.qifan.ui.kj.Kj_KD_Select_Activity
import com.syberix.qifan.ui.kj.WaitingForKJActivity
import com.syberix.qifan.ui.kj.custumview.KjMainView
import com.syberix.qifan.ui.kj.trtc_exam_room.FanerKjManager
import com.syberix.qifan.util.LucasUtil
import com.syberix.qifan.util.base.FanerBaseFragment
import com.syberix.qifan.util.myview.dialog.JinOkDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
    考级
* */
class KjFragment : FanerBaseFragment() {

    lateinit var requestMap: MutableMap<String,String>
    /**
     * Lazily created and scoped to this fragment, so banerList and the LiveData objects persist
     * across every panel rebuild and refresh.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[KjFragmentViewModel::class.java]
    }
    private val binding: FragmentKjBinding by FragmentViewBindingDelegate(FragmentKjBinding::class.java)
    override fun bindContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_kj, container, false)
    }


    /**
     * Registration here is paired with the unregister in onDestroy. The carousel observer is
     * attached before getKjTestCarousel is first called, so the first result has a receiver.
     */
    override fun initPrepareMethod() {
        //注册eventbus
        EventBus.getDefault().register(this);

        setTitle("考级")
        XHideBack()
        binding.refreshLayout.run {
            setRefreshHeader(MaterialHeader(mContext).setColorSchemeColors(Color.parseColor("#2f384a")))
            // The refresh spinner is closed only by stopLoadRefresh inside the myLiveData
            // observer, so it stays up until a carousel result arrives.
            setOnRefreshListener {
                freshUIByIdentity()
                viewModel.getKjTestCarousel()

            }
        }
        initBanner()

        // Every carousel result ends the refresh animation, even one that carries no page. On a
        // page, banerList is cleared before the new pageData is added, so repeated refreshes never
        // duplicate slides. If adding throws, the error is printed and the banner receives
        // whatever the list holds after the failure.
        viewModel.myLiveData.observe(this) {
            stopLoadRefresh()
            val pageBean = it.getOrNull()
            if (pageBean != null) {
                viewModel.banerList.clear()
                try {
                    viewModel.banerList.addAll(pageBean.pageData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                binding.xbanner.setBannerData(viewModel.banerList)
                binding.xbanner.startAutoPlay()
            }

        }
        viewModel.getKjTestCarousel()
        freshUIByIdentity()

    }

    /**
     * Candidate and Tourist share 考生的页面, and ExamRoleGjExaminer reaches the same builder as
     * ExamRoleInsMockExaminer through 国京考官的页面. A kjIdentify matching none of the six constants
     * leaves dynamicBox and the title button exactly as they were.
     */
    fun freshUIByIdentity() {

        if (ServiceManager.getInstance().kjIdentify == FanerConstant.ExamRoleCandidate) {
            考生的页面()
        } else if (ServiceManager.getInstance().kjIdentify == FanerConstant.ExamRoleTourist) {
            考生的页面()
        } else if (ServiceManager.getInstance().kjIdentify == FanerConstant.ExamRoleInster) {
            机构主的页面()
        } else if (ServiceManager.getInstance().kjIdentify == FanerConstant.ExamRoleGjManager) {
            国京的页面()

        } else if (ServiceManager.getInstance().kjIdentify == FanerConstant.ExamRoleInsMockExaminer) {
            机构模拟考官的页面()
        } else if (ServiceManager.getInstance().kjIdentify == FanerConstant.ExamRoleGjExaminer) {
            国京考官的页面()
        }

    }

    /**
     * Both callbacks cast each item model to BannerBean, so the list given to setBannerData must
     * hold only BannerBean items. A click opens the bean's url in BaseWebActivity, and each
     * slide's ImageView is filled from its carousel field.
     */
    private fun initBanner() {
        binding.xbanner.setOnItemClickListener { banner: XBanner?, model: Any?, view: View?, position: Int ->
            val bannerbean = model as BannerBean
            BaseWebActivity.directStart(activity, bannerbean.url)
        }
        binding.xbanner.loadImage { banner: XBanner?, model: Any, view: View?, position: Int ->
            val bannerBean = model as BannerBean
            LucasUtil.loadImage(bannerBean.carousel, view as ImageView)
        }
    }

    /**
     * Auto-scrolling is stopped before the base onStop runs. The carousel observer starts it again
     * only when banner data is delivered.
     */
    override fun onStop() {
        binding.xbanner.stopAutoPlay()
        super.onStop()
    }

    fun stopLoadRefresh() {
        binding.refreshLayout.finishRefresh()

    }


    /**
     * Requests the testee status, then rebuilds six tiles. Enroll and formal-exam start hidden and
     * ntsView starts shown until ksLiveData reports examineeType. The order, grade and simulate
     * tiles stay visible in every case. Each tile click checks login first and sends a logged-out
     * user to LoginActivity.
     */
    fun 考生的页面() {

        viewModel.getTesteeStatus()

        binding.dynamicBox.removeAllViews()

        // The title bar's identity button is shown only by this builder; the other role pages set
        // it INVISIBLE. For a logged-in user it opens KJ_ideditor in BaseWebActivity.
        xTitleNavigation?.visibility = View.VISIBLE
        xTitleNavigation?.setRightImage(R.mipmap.img_identity)
        xTitleNavigation?.setOnClickListener {
            if (LucasUtil.isLogin()) {
                var intent: Intent = Intent(Utils.getApp(), BaseWebActivity::class.java)

                intent.putExtra("url_key", FanerConstant.KJ_ideditor)

                ActivityUtils.startActivity(intent)
            } else {
                ActivityUtils.startActivity(LoginActivity::class.java)
            }
        }
        val enrollView = KjMainView(
            activity,
            R.mipmap.kj_enroll,
            "考级报名",
            "完成实名认证，填写报考信息"
        )
        val formalExamView =
            KjMainView(activity, R.mipmap.kj_zhengshiks, "正式考试", "报名完成，准备考试")
        val ntsView =
            KjMainView(activity, R.mipmap.kj_nts, "准考证", "查看准考证，自主下载打印")
        val orderView = KjMainView(
            activity,
            R.mipmap.kj_order,
            "考级订单",
            "查询考级记录，订单一目了然"
        )
        val gradeView = KjMainView(
            activity,
            R.mipmap.kj_grade,
            "成绩与证书",
            "查询成绩，自主下载打印电子证书"
        )
        val simulateView = KjMainView(
            activity,
            R.mipmap.kj_simulate,
            "模拟考试",
            "不确定考级流程，先模拟一遍"
        )
        binding.dynamicBox.addView(enrollView)
        binding.dynamicBox.addView(formalExamView)
        binding.dynamicBox.addView(ntsView)
        binding.dynamicBox.addView(orderView)
        binding.dynamicBox.addView(gradeView)
        binding.dynamicBox.addView(simulateView)


        formalExamView.visibility = View.GONE
        enrollView.visibility = View.GONE


        // This method runs again on every refresh and bus event. The previous observer holds tiles
        // already removed from dynamicBox, so it is dropped before a new one bound to the fresh
        // tiles is added. Otherwise each rebuild would add another observer on the fragment.
        viewModel.ksLiveData.removeObservers(this)
        viewModel.ksLiveData.observe(this) { result ->

            var statusResult =
                result.getOrNull() as XNetBaseResult<Number?>?

            if (statusResult != null) {
                // The numeric apiData is stored in ServiceManager, so the formal-exam and simulate
                // click handlers later read the same value the tiles were laid out for.
                ServiceManager.getInstance().examineeType = statusResult.apiData!!.toInt()


                // Example: examineeType 2 shows the formal-exam and admission-ticket tiles and
                // hides enroll. Type 0 shows only enroll among the three, and type 1 shows only
                // formal exam. Any other number keeps the initial state: enroll and formal hidden,
                // ntsView shown.
                when (ServiceManager.getInstance().examineeType) {
                    0 -> {
                        formalExamView.visibility = View.GONE
                        enrollView.visibility = View.VISIBLE
                        ntsView.visibility = View.GONE

                    }
                    1 -> {
                        formalExamView.visibility = View.VISIBLE
                        enrollView.visibility = View.GONE
                        ntsView.visibility = View.GONE

                    }
                    2 -> {
                        formalExamView.visibility = View.VISIBLE
                        enrollView.visibility = View.GONE
                        ntsView.visibility = View.VISIBLE

                    }
                }

            }


        }




        enrollView.setOnClickListener {
            if (LucasUtil.isLogin(Utils.getApp())) {
                val intent = Intent(Utils.getApp(), BaseWebActivity::class.java)
                intent.putExtra("url_key", FanerConstant.KJ_entergt)
                ActivityUtils.startActivity(intent)
            } else {
                ActivityUtils.startActivity(LoginActivity::class.java)
            }

        }

        // Type 2 is blocked with a dialog, leaving only the admission ticket. Any other type sets
        // kj type 1 before opening WaitingForKJActivity; the simulate tile opens the same activity
        // with kj type 2.
        formalExamView.setOnClickListener {
            if (LucasUtil.isLogin(Utils.getApp())) {
                //准备开始考试了
                if (ServiceManager.getInstance().examineeType == 2) {
                    //只能打印准考证.不能考试
                    JinOkDialog(context, "您本次为线下考级,请前往准考证信息查看", "确定").show()
                } else {
                    FanerKjManager.getInstance().setKjType(1)
                    ActivityUtils.startActivity(
                        Intent(
                            Utils.getApp(),
                            WaitingForKJActivity::class.java
                        )
                    )
                }
            } else {
                ActivityUtils.startActivity(LoginActivity::class.java)
            }

        }
        // The order screen also gets kj type 1 set before KjOrderActivity starts.
        orderView.setOnClickListener {
            if (LucasUtil.isLogin(Utils.getApp())) {
                FanerKjManager.getInstance().setKjType(1)
                ActivityUtils.startActivity(Intent(Utils.getApp(), KjOrderActivity::class.java))
            } else {
                ActivityUtils.startActivity(LoginActivity::class.java)
            }

        }
        ntsView.setOnClickListener {
            if (LucasUtil.isLogin(Utils.getApp())) {
                ActivityUtils.startActivity(Intent(Utils.getApp(), KjAdmissionActivity::class.java))
            } else {
                ActivityUtils.startActivity(LoginActivity::class.java)
            }
        }
        gradeView.setOnClickListener {

            if (LucasUtil.isLogin(Utils.getApp())) {
                ActivityUtils.startActivity(Intent(Utils.getApp(), KjGradeActivity::class.java))
            } else {

                ActivityUtils.startActivity(LoginActivity::class.java)

            }
        }
        // Only type 1 can start a simulation: kj type 2 is set and WaitingForKJActivity opens.
        // Types 0 and 2 show explanatory dialogs, and any other value does nothing.
        simulateView.setOnClickListener {
            if (LucasUtil.isLogin(Utils.getApp())) {
                when (ServiceManager.getInstance().examineeType) {
                    0 -> {

                        JinOkDialog(context, "您还未报名考级", "确定").show()
                    }
                    1 -> {
                        FanerKjManager.getInstance().setKjType(2)
                        ActivityUtils.startActivity(
                            Intent(
                                mContext,
                                WaitingForKJActivity::class.java
                            )
                        )
                    }
                    2 -> {
                        JinOkDialog(context, "您本次为线下考级,请前往准考证信息查看", "确定").show()

                    }
                }
            } else {
                ActivityUtils.startActivity(LoginActivity::class.java)
            }

        }
    }


    /**
     * Builds the institution-owner panel of three tiles and hides the title button. Unlike the
     * candidate page, these clicks do not check login.
     */
    fun 机构主的页面() {
        binding.dynamicBox.removeAllViews()
        xTitleNavigation?.visibility = View.INVISIBLE
        val examineeView = KjMainView(
            activity,
            R.mipmap.kj_ksgl,
            "考生管理",
            "添加考生、查询考生相关信息"
        )


        val venueView =
            KjMainView(activity, R.mipmap.kj_kcgl, "考场管理", "查看考场信息，设置考试时间")

        val simulateView =
            KjMainView(
                activity,
                R.mipmap.kj_mnks,
                "模拟考试",
                "不确定考级流程，先模拟一遍"
            )

        binding.dynamicBox.addView(examineeView)
        binding.dynamicBox.addView(venueView)
        binding.dynamicBox.addView(simulateView)

        examineeView.setOnClickListener {
            ActivityUtils.startActivity(Intent(Utils.getApp(), KjExamineeManagerActivity::class.java))
        }

        // Kj type 1 is set first. Kj_KC_SelectActivity then receives the institution from
        // checkServiceBean and the "类型" extra "正经考级"; the mock-examiner page sends "模拟考级" to the
        // same screen.
        venueView.setOnClickListener {
            FanerKjManager.getInstance().setKjType(1)
            var intent = Intent(mContext, Kj_KC_SelectActivity::class.java)
            intent.putExtra("ins", ServiceManager.getInstance().checkServiceBean.institution)
            intent.putExtra("类型", "正经考级")
            ActivityUtils.startActivity(intent)
        }


        // Kj type 2 is set, then KjSimulateExamActivity opens with the "谁点的模拟考试" extra naming this
        // role.
        simulateView.setOnClickListener {
            FanerKjManager.getInstance().setKjType(2)
            var intent = Intent(Utils.getApp(), KjSimulateExamActivity::class.java)
            intent.putExtra("谁点的模拟考试", "机构的机构主")
            ActivityUtils.startActivity(intent)
        }


    }


    /**
     * Delegates entirely, so both examiner roles get identical tiles and click behaviour.
     */
    fun 国京考官的页面() {
        机构模拟考官的页面()
    }

    /**
     * Shows the same three tiles as 机构主的页面, but the examinee and venue tiles only toast. The
     * simulate tile sets kj type 2 and opens Kj_KC_SelectActivity rather than
     * KjSimulateExamActivity.
     */
    fun 机构模拟考官的页面() {
        binding.dynamicBox.removeAllViews()
        xTitleNavigation?.visibility = View.INVISIBLE
        val examineeView = KjMainView(
            activity,
            R.mipmap.kj_ksgl,
            "考生管理",
            "添加考生、查询考生相关信息"
        )


        val venueView =
            KjMainView(activity, R.mipmap.kj_kcgl, "考场管理", "查看考场信息，设置考试时间")

        val simulateView =
            KjMainView(
                activity,
                R.mipmap.kj_mnks,
                "模拟考试",
                "不确定考级流程，先模拟一遍"
            )

        binding.dynamicBox.addView(examineeView)
        binding.dynamicBox.addView(venueView)
        binding.dynamicBox.addView(simulateView)

        examineeView.setOnClickListener {

            XToast.showShort("无操作权限")
        }

        venueView.setOnClickListener {
            XToast.showShort("无操作权限")
        }


        simulateView.setOnClickListener {

            FanerKjManager.getInstance().setKjType(2)
            var intent = Intent(mContext, Kj_KC_SelectActivity::class.java)
            intent.putExtra("ins", ServiceManager.getInstance().checkServiceBean.institution)
            intent.putExtra("类型", "模拟考级")
            ActivityUtils.startActivity(intent)
        }


    }


    /**
     * Builds the examinee, venue and supervisor management tiles, with clicks not gated on login.
     */
    fun 国京的页面() {
        binding.dynamicBox.removeAllViews()
        xTitleNavigation?.visibility = View.INVISIBLE
        val examineeView = KjMainView(
            activity,
            R.mipmap.kj_ksgl,
            "考生管理",
            "添加考生、查询考生相关信息"
        )


        val venueView =
            KjMainView(activity, R.mipmap.kj_kcgl, "考场管理", "查看考场信息，设置考试时间")
        val supervisorView =
            KjMainView(activity, R.mipmap.kj_kggl, "考官管理", "设置监考官和主考官")


        binding.dynamicBox.addView(examineeView)
        binding.dynamicBox.addView(venueView)
        binding.dynamicBox.addView(supervisorView)

        examineeView.setOnClickListener {
            ActivityUtils.startActivity(Intent(Utils.getApp(), KjExamineeManagerActivity::class.java))
        }

        // Venue management here opens Kj_KD_Select_Activity with kj type 1 and no institution
        // extra, unlike the Kj_KC_SelectActivity path of the institution roles.
        venueView.setOnClickListener {
            FanerKjManager.getInstance().setKjType(1)
            var intent= Intent(Utils.getApp(), Kj_KD_Select_Activity::class.java)
            intent.putExtra("类型", "国京的考场管理")
            ActivityUtils.startActivity(intent)

        }
        supervisorView.setOnClickListener {
            ActivityUtils.startActivity(Intent(Utils.getApp(), KjKGManagerActivity::class.java))

        }

    }


    override fun initDoMethod() {


    }

    /**
     * Unregistering before super.onDestroy pairs with the register in initPrepareMethod. Without
     * it, the bus would keep a reference to the destroyed fragment and keep delivering events to
     * it.
     */
    override fun onDestroy() {
        //取消注册eventbus
        EventBus.getDefault().unregister(this);
        super.onDestroy()
    }


    /**
     * Each of the four handlers runs on the main thread because freshUIByIdentity rebuilds views.
     * For candidate and tourist roles, the rebuild also calls getTesteeStatus again, so the tiles
     * reflect the status after a payment, login or logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(paySecBean: PaySecBean) {
        LogUtils.e("考级主页面的事件总线", paySecBean.toString())
        freshUIByIdentity()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(loginBusBean: LoginBusBean) {
        LogUtils.e("接收到登录的事件总线")
        freshUIByIdentity()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(logoutBusBean: LogoutBusBean) {
        LogUtils.e("接收到退出登录的事件总线")
        freshUIByIdentity()
    }



    /**
     * A web payment result gets the same full rebuild as PaySecBean, which re-queries the testee
     * status on the candidate page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(payWebEvent: PayWebEvent) {
        LogUtils.e("接收到考级网页支付的事件总线")
        freshUIByIdentity()

    }


}
