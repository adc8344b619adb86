/*
 * Builds the home tab by asking the view model for a module list, rebuilding a vertical container
 * of section views from it, and filling a banner carousel. The observer on moduleLiveData turns
 * the response's apiData into ModuleDataBean items through a Gson round-trip and passes them to
 * setDynamicLayout, which clears the container and appends one view per recognised module type.
 * Reloads come from pull-to-refresh, the LoadSir error page, the hidden-state callback, the
 * ten-minute check, and the login and logout bus events, and each of them calls getModule. A QR
 * scan result comes back in onActivityResult: links to the listed host open in the in-app web
 * page, and any other text is offered to an external browser after a confirmation dialog. The
 * fragment registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadSir
import com.syvilix.lib_net.bean.UpdateApp398
import com.syvilix.lib_net.bean.UpdateApp399
import com.scwang.smartrefresh.header.MaterialHeader
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.syberix.lib_base_code.common_ui.dialog.XBinaryDialog
import com.syberix.lib_base_code.log.XLogUtils
import com.syberix.lib_base_code.xutils.XToast
import com.syberix.qifan.Controller.FragmentViewBindingDelegate
import com.syberix.qifan.Controller.ViewKnife
import com.syberix.qifan.FanerConstant
import com.syberix.qifan.R
import com.syberix.qifan.databean.BannerBean
import com.syberix.qifan.databean.CourseDataBean
import com.syberix.qifan.databean.MusicDataBean
import com.syberix.qifan.databean.VideoDataBean
import com.syberix.qifan.databean.bus.LoginBusBean
import com.syberix.qifan.databean.bus.LogoutBusBean
import com.syberix.qifan.databinding.FragmentXhomepagerBinding
import com.syberix.qifan.helper.PermissionHelper
import com.syberix.qifan.loadSirCallBack.ErrorCallback
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity
import com.syberix.qifan.ui.VideoInfo2Activity
import com.syberix.qifan.ui.institution.institution.HomepageKJPreActivity
import com.syberix.qifan.ui.mianhome_tab_homepage.AnnouncementView.XannouncementView
import com.syberix.qifan.ui.mianhome_tab_homepage.Bean.ModuleDataBean
import com.syberix.qifan.ui.mianhome_tab_homepage.FamousTutor.XFamousTutorView
import com.syberix.qifan.ui.mianhome_tab_homepage.GradingTest.GradingTestView
import com.syberix.qifan.ui.mianhome_tab_homepage.JingxuanVideo.XJingxuanVideoView
import com.syberix.qifan.ui.mianhome_tab_homepage.NewestVideo.XNewestVideoView
import com.syberix.qifan.ui.mianhome_tab_homepage.O2m.O23Class
import com.syberix.qifan.ui.mianhome_tab_homepage.SeriesVideo.XSeriesVideoView
import com.syberix.qifan.ui.mianhome_tab_homepage.XMusic.XMusicView
import com.syberix.qifan.ui.mianhome_tab_homepage.XiconView.XiconView
import com.syberix.qifan.ui.mianhome_tab_homepage.dakui.DakuiView
import com.syberix.qifan.ui.mianhome_tab_homepage.freevideo.XFreeVideoView
import com.syberix.qifan.ui.mianhome_tab_homepage.live.XliveView
import com.syberix.qifan.ui.mianhome_tab_homepage.newestclass.XNewestClassView
import com.syberix.qifan.ui.music.MusicSituationActivity
import com.syberix.qifan.ui.one2one.Faner121SituationActivity
import com.syberix.qifan.ui.qrcode.FanerCaptureActivity
import com.syberix.qifan.ui.search.Search2Activity
import com.syberix.qifan.util.LucasUtil
import com.syberix.qifan.util.XFanerUtils
import com.syberix.qifan.util.base.FanerBaseFragment
import com.yzq.zxinglibrary.bean.ZxingConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class XHomePageFragment : FanerBaseFragment() {
    private var isNeedRecall = 0

    /**
     * The hidden state and a reload lambda are passed to the base class's onHidden, which decides
     * when getModule actually runs.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        super.onHidden(hidden) { viewModel.getModule() }
    }

    override fun bindContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_xhomepager, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) { //加上判断
            EventBus.getDefault().register(this)
        }
    }

    override fun initDoMethod() {
    }

    /**
     * Case-insensitive substring match on the device model; for example, a model string "HONOR 50"
     * gives true, and the scan button is then hidden.
     */
    private fun isHonorDevice(): Boolean {
        return Build.MODEL.lowercase().contains("honor")
    }
    /**
     * LoadSir wraps the refresh layout first, so loadService exists before any result arrives. The
     * module observer is attached before the first getModule call at the end of this method.
     */
    override fun initPrepareMethod() {
        // The reload listener lets the error page retry the same module request.
        loadService = LoadSir.getDefault().register(binding.refreshLayout, Callback.OnReloadListener {
            viewModel.getModule()
        })

        if (isHonorDevice()) {
            binding.imgScanQrcode.visibility = View.GONE
        }
        // 扫码功能
        binding.imgScanQrcode.setOnClickListener {
            // Below API 24 the scanner is never opened and only a toast is shown.
            if (DeviceUtils.getSDKVersionCode() < Build.VERSION_CODES.N) {
                ToastUtils.showShort("二维码扫描暂不支持安卓7.0以下")
            } else {
                // When the camera permission is not yet granted, an explanation dialog comes first
                // and only its confirm button continues. Both branches launch FanerCaptureActivity
                // with request code 1111, which onActivityResult matches.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    AlertDialog.Builder(requireContext())
                        .setTitle("相机、相册、储存权限授权提示").setMessage(
                            "为了设置您的头像、录制发现社区的视频、扫描并读取文件中的二维码、拍照等功能，需要访问您的拍摄照片和录制权限，您如果拒绝开启，将无法使用上述功能。"
                        ).setPositiveButton("确定") { dialog, which ->
                            PermissionHelper.requestCameraAndStorage {
                                val intent = Intent(activity,  FanerCaptureActivity::class.java)
                                val config = ZxingConfig()
                                // reactColor receives the colour resource id, not a resolved
                                // colour value.
                                config.reactColor = R.color.usual_red
                                intent.putExtra("zxingConfig",config)
                                startActivityForResult(intent, 1111)
                            }
                        }.show()
                } else {
                    PermissionHelper.requestCameraAndStorage {
                        val intent = Intent(activity,  FanerCaptureActivity::class.java)
                        val config = ZxingConfig()
                        config.reactColor = R.color.usual_red
                        intent.putExtra("zxingConfig",config)
                        startActivityForResult(intent, 1111)
                    }
                }
            }
        }

        // 搜索功能
        binding.boxSerach.setOnClickListener(fun(it: View?) {
            ActivityUtils.startActivity(Search2Activity::class.java)
        })

        binding.refreshLayout.setRefreshHeader(MaterialHeader(mContext).setColorSchemeColors(Color.parseColor("#2f384a")))
        binding.refreshLayout.run {
            // The refresh spinner started here is stopped in the module observer through
            // stopLoadRefresh.
            setOnRefreshListener {
                viewModel.getModule()
            }
        }

        initBanner()


        viewModel.let { viewModel ->
            viewModel.moduleLiveData.observe(this) { result ->
                loadService?.showSuccess()
                stopLoadRefresh()
                val data = result.getOrNull()
                if (data != null) {
                    // A 403 status returns without touching the layout, so the previously built
                    // sections stay visible.
                    if(data.status==403){
                        return@observe
                    }
                    // apiData is serialised back to JSON and parsed as List<ModuleDataBean>, which
                    // converts the generic structure Gson produced into typed beans.
                    val type = object : TypeToken<List<ModuleDataBean?>?>() {}.type
                    val moduleDataBeanList = Gson().fromJson<List<ModuleDataBean>>(
                        Gson().toJson(data.apiData),
                        type
                    )
                    LogUtils.json("首页的showHome接口返回", moduleDataBeanList)
                    setDynamicLayout(binding.dynamicBox, moduleDataBeanList)
                } else {
                    // A null result shows ErrorCallback, whose reload listener calls getModule
                    // again.
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            }
        }
        viewModel.getModule()
    }


    /**
     * Sections appear in the order of the response list. Unknown module values add nothing. The
     * banner entry adds no child here; it fills xbanner outside the container.
     */
    private fun setDynamicLayout(
        dynamic_box: LinearLayout,
        listModuleBean: List<ModuleDataBean>
    ) {
        // 每次请求网络都重新加载布局
        dynamic_box.removeAllViews()
        // Without clearing, each refresh would append a second copy of every section.
        for (item in listModuleBean) {
            if (item.section.module == FanerConstant.MODULE_BANNER) { //banner
                // 数据塞进去banner
                val type = object : TypeToken<List<BannerBean?>?>() {}.type
                // The field list is emptied before the new banners are added, so click positions
                // match the newest data. For example, a response with 3 banners after one with 5
                // leaves exactly 3 entries.
                bannerBeanList.clear()
                val bannerBeanList = Gson().fromJson<ArrayList<BannerBean>>(
                    Gson().toJson(item.data),
                    type
                )
                this@XHomePageFragment.bannerBeanList.addAll(bannerBeanList)
                binding.xbanner?.setBannerData(bannerBeanList)
                // Autoplay restarts whenever new banner data is set.
                binding.xbanner?.startAutoPlay()
            } else if (item.section.module == FanerConstant.MODULE_ICON) {
                dynamic_box.addView(XiconView(activity, item.data))
            } else if (item.section.module == FanerConstant.MODULE_ANNOUNCEMENT) {
                dynamic_box.addView(XannouncementView(activity, item.data))
            } else if (item.section.module == FanerConstant.MODULE_GRADING_TEST) {
                // The grading test card opens HomepageKJPreActivity on any tap.
                val gradingTestView = GradingTestView(activity, item.data)
                gradingTestView.run {
                    setOnClickListener {
                        ActivityUtils.startActivity(
                            HomepageKJPreActivity::class.java
                        )
                    }
                }
                dynamic_box.addView(gradingTestView)
            } else if (item.section.module == FanerConstant.MODULE_LIVE) {
                // From this branch on, the views receive the whole item, section included. The
                // icon, announcement and grading views get only item.data.
                dynamic_box.addView(XliveView(activity, item))
            } else if (item.section.module == FanerConstant.MODULE_FREE_VIDEO) {
                dynamic_box.addView(XFreeVideoView(activity, item))
            } else if (item.section.module == FanerConstant.MODULE_JINGXUNA_VIDEO) {
                dynamic_box.addView(XJingxuanVideoView(activity, item))
            } else if (item.section.module == FanerConstant.MODULE_NEWEST_VIDEO) {
                dynamic_box.addView(XNewestVideoView(activity, item))
            } else if (item.section.module == FanerConstant.MODULE_RECOM_TUTOR) {
                dynamic_box.addView(XFamousTutorView(activity, item))
            } else if (item.section.module == FanerConstant.MODULE_SERIRES_VIDEO) {
                dynamic_box.addView(XSeriesVideoView(activity, item))
            } else if (item.section.module == FanerConstant.MODULE_CLASS) {
                dynamic_box.addView(XNewestClassView(activity, item))
            } else if (item.section.module == FanerConstant.MODULE_MUSIC) {
                dynamic_box.addView(XMusicView(activity, item))
            } else if (item.section.module == FanerConstant.MODULE_DAKUI) {
                dynamic_box.addView(DakuiView(activity, item))
            } else if (item.section.module == FanerConstant.MODULE_123) {
                dynamic_box.addView(O23Class(activity, item))
            }
        }
        // Logs the current time in milliseconds after the layout is rebuilt.
        LogUtils.e("333", TimeUtils.getNowMills())
    }

    /**
     * Holds the banners currently shown. The click handler reads it by page position, so its order
     * must match the data given to xbanner.
     */
    private var bannerBeanList: MutableList<BannerBean?> = mutableListOf()
    /** 初始化banner */
    private fun initBanner() {
        binding.xbanner.run {
            setOnItemClickListener { banner, model, view, position ->
                val classify = (model as BannerBean).classify
                // The classify values 1, 9, 4, 5 and 7 each open a different target. Any other
                // value makes the click do nothing.
                when (classify) {
                    1 -> {
                        val selectVideoDataBean = VideoDataBean()
                        // Strips the "?x-oss-process=style/webp" suffix when present, so
                        // "a.jpg?x-oss-process=style/webp" becomes "a.jpg". Other URLs pass
                        // through unchanged.
                        selectVideoDataBean.img =
                            if (bannerBeanList[position]?.carousel?.contains("?x-oss-process=style/webp") == true) bannerBeanList[position]?.carousel?.replace(
                                "?x-oss-process=style/webp",
                                ""
                            ) else bannerBeanList[position]?.carousel
                        // The banner's carousel_id becomes the video id that VideoInfo2Activity
                        // receives.
                        selectVideoDataBean.id = bannerBeanList[position]?.carousel_id
                        val intent = Intent(this@XHomePageFragment.context, VideoInfo2Activity::class.java).apply {
                            putExtra("selectVideoDataBean", selectVideoDataBean)
                        }
                        ActivityUtils.startActivity(intent)
                    }
                    9 -> {
                        // The banner's url opens in the in-app web page with no host check, unlike
                        // scanned links.
                        BaseWebActivity.directStart(
                            this@XHomePageFragment.context,
                            bannerBeanList[position]?.url
                        )
                    }
                    4 -> {
                        val musicDataBean = MusicDataBean()
                        // carousel_id is stored in the bean's mudicId field for
                        // MusicSituationActivity.
                        musicDataBean.mudicId = bannerBeanList[position]?.carousel_id
                        val intent = Intent(activity, MusicSituationActivity::class.java)
                        intent.putExtra("MusicDataBean", musicDataBean)
                        ActivityUtils.startActivity(intent)
                    }
                    5 -> {
                        val oneToOneDataBean = CourseDataBean()
                        // carousel_id is reused as the course id passed to
                        // Faner121SituationActivity.
                        oneToOneDataBean.id = bannerBeanList[position]?.carousel_id
                        val intent = Intent(activity, Faner121SituationActivity::class.java)
                        intent.putExtra("OneToOneDataBean", oneToOneDataBean)
                        ActivityUtils.startActivity(intent)
                    }
                    7 -> {
                        // 调起小程序
                        val msgApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID")
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                        msgApi.sendReq(req)
                    }
                }

            }


            // Rounds the banner corners to a 10f radius.
            ViewKnife.setRadius(binding.xbanner, 10f)

            // Each page image is centre-cropped and loaded by LucasUtil from the bean's carousel
            // URL.
            loadImage { banner, model, view, position ->
                //自定义网络图片加载的方式
                val iv = view as ImageView
                iv.scaleType = ImageView.ScaleType.CENTER_CROP
                val bannerBean = model as BannerBean
                LucasUtil.loadImage(bannerBean.carousel, iv)
            }
        }
    }

    // 每十分钟刷新
    fun freshByTenMinutes() {
        // This method does not schedule itself. It reloads only when LucasUtil.getIfFresh returns
        // true for the application context.
        LogUtils.e("freshByTenMinutes 十分钟开始刷新")
        if (LucasUtil.getIfFresh(Utils.getApp())) {
            viewModel.getModule()
        }
    }

    override fun onStart() {
        super.onStart()
        // Resumes the autoplay that onStop paused.
        binding.xbanner?.startAutoPlay()
    }

    override fun onStop() {
        // Autoplay is stopped when the fragment stops and restarts in onStart or after new banner
        // data arrives.
        binding.xbanner?.stopAutoPlay()
        // Autoplay is paused before the base onStop runs.
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering in onDestroy, mirroring onCreate, keeps the fragment receiving bus events
        // for its whole lifetime, including while its view is hidden.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Because the event is sticky, a login posted before this fragment registered is still
     * delivered on registration. Removing it afterwards stops it being delivered again later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(loginBusBean: LoginBusBean) {
        LogUtils.e("首页收到登陆的时间总线")
        // unsubscribe and the reload run only when LucasUtil reports a logged-in user. The sticky
        // event is removed in either case.
        if (LucasUtil.isLogin(Utils.getApp())) {
            unsubscribe()
            viewModel.getModule()
        }
        EventBus.getDefault().removeStickyEvent(loginBusBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(logoutBusBean: LogoutBusBean) {
        LogUtils.e("首页收到退出登陆的时间总线")
        // Unlike login, logout always clears subscriptions and reloads.
        unsubscribe()
        viewModel.getModule()
        EventBus.getDefault().removeStickyEvent(logoutBusBean);
    }

    /** 398非强制更新弹框*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(updateApp398: UpdateApp398) {
        XLogUtils.e("收到398非强制更新的通知")
        XFanerUtils.updateApp398(updateApp398.versionBean, requireActivity())
    }

    /** 399强制更新弹框*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(updateApp399: UpdateApp399) {
        XLogUtils.e("收到399强制更新的通知")
        XFanerUtils.updateApp399(updateApp399.versionBean, requireActivity())
    }

    /**
     * Called on every module result. Without it the pull-to-refresh spinner keeps turning.
     */
    fun stopLoadRefresh() {
        // 首页之后的网络访问接口的，注意放上不然刷新的转圈圈会一直转
        binding.refreshLayout.finishRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1111 with non-null data is handled, so a scan that returns no data is
        // ignored.
        if (requestCode == 1111 && data != null) {
            // 返回的是一串链接
            val codedContent = data.getStringExtra("codedContent")
            LogUtils.e("二维码扫描结果:", codedContent)

            // A null or empty result gets a toast and nothing is opened.
            if (StringUtils.isEmpty(codedContent)) {
                XToast.showShort("未能识别二维码")
            } else if (codedContent != null && isHomepageLink(codedContent)) {
                BaseWebActivity.directStart(context, codedContent)
            } else if (codedContent != null) {
                val content: String = codedContent
                object : XBinaryDialog(
                    mContext,
                    "可能存在风险，是否打开此链接 \n" + content, "浏览器打开", "取消"
                ) {
                    override fun onLeftButtonClick() // 点击左边按钮响应事件
                    {
                        super.onLeftButtonClick()
                        // The browser is tried only when the text contains "http". For example,
                        // "WIFI:S:x" only shows the toast. ActivityNotFoundException covers
                        // devices with no app for the URI.
                        if (content.isNotEmpty() && content.contains("http")) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(content))
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                ToastUtils.showShort("非有效网络地址")
                            }
                        } else {
                            ToastUtils.showShort("非有效网络地址")
                        }
                        this.dismiss()
                    }

                    override fun onRightButtonClick() // 点击右边按钮响应事件
                    {
                        super.onRightButtonClick()
                        this.dismiss()
                    }
                }.show()
            }
        }
    }


    private fun isHomepageLink(content: String): Boolean {
        val uri = Uri.parse(content.trim())
        val scheme = uri.scheme?.lowercase() ?: return false
        if (scheme != "http" && scheme != "https") return false
        val host = uri.host?.lowercase() ?: return false
        return host == "homepage.example" || host.endsWith(".homepage.example")
    }

    /**
     * Binding through FragmentViewBindingDelegate; the banner calls in onStart, onStop and
     * setDynamicLayout still use safe calls on it.
     */
    private val binding: FragmentXhomepagerBinding by FragmentViewBindingDelegate(
        FragmentXhomepagerBinding::class.java
    )
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this).
     */
    private val viewModel by lazy { ViewModelProvider(this).get(XHomePageViewModel::class.java) }
}
