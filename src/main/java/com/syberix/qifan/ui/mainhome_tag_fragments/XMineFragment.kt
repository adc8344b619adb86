/*
 * Shows the user's profile header and a set of entry cards, and sends signed-out users to
 * LoginActivity instead of the card's target screen. initPrepareMethod registers with EventBus and
 * sets up the refresh header, and initDoMethod attaches the click handlers and then calls myResume
 * to fill the header. The three EventBus handlers run myResume again after login, logout or
 * profile edits, so the header follows the stored user. The login and profile handlers reload
 * userBean from LucasUtil.getUser before myResume reads it. share opens a UMeng share board; taps
 * on platforms and on the custom copy-link button go through shareBoardlistener, and share
 * outcomes reach umShareListener.
 */
package com.syberix.qifan.ui.mainhome_tag_fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.scwang.smartrefresh.header.MaterialHeader
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import com.umeng.socialize.utils.ShareBoardlistener
import com.syberix.lib_base_code.ImageShow.XImageLoader
import com.syberix.qifan.Controller.FragmentViewBindingDelegate
import com.syberix.qifan.Controller.ServiceManager
import com.syberix.qifan.FanerConstant
import com.syberix.qifan.R
import com.syberix.qifan.databean.bus.LoginBusBean
import com.syberix.qifan.databean.bus.LogoutBusBean
import com.syberix.qifan.databean.bus.UserInfoModifyBusBean
import com.syberix.qifan.databinding.FragmentXMineBinding
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity
import com.syberix.qifan.ui.LoginActivity
import com.syberix.qifan.ui.institution.institution.SelectOrgActivity
import com.syberix.qifan.ui.institution.institution_stu.StuClassroomListActivity
import com.syberix.qifan.ui.music.MyMusicProductionActivity
import com.syberix.qifan.ui.usercenter.MyDiscountActivity
import com.syberix.qifan.ui.usercenter.MyOrdersActivity
import com.syberix.qifan.ui.usercenter.MyVideoActivity
import com.syberix.qifan.ui.usercenter.SettingsActivity
import com.syberix.qifan.ui.usercenter.UsercenterDetailActivity
import com.syberix.qifan.ui.usercenter.mycollection.MyCollectionActivity
import com.syberix.qifan.ui.usercenter.mycourse.MyCourseActivity
import com.syberix.qifan.util.LucasUtil
import com.syberix.qifan.util.base.FanerBaseFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The share fields below, shareAction, web, cm and mClipData, keep their values after share
 * returns, because shareBoardlistener reads web later, when the user taps a platform.
 */
class XMineFragment : FanerBaseFragment() {

    /**
     * Every view access in this class goes through this delegate, so the handlers and myResume
     * must only run while the fragment has its view.
     */
    private val binding: FragmentXMineBinding by FragmentViewBindingDelegate(FragmentXMineBinding::class.java)


    /**
     * attachToRoot is false because the fragment system adds the returned view to the container
     * itself.
     */
    override fun bindContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = inflater.inflate(R.layout.fragment_x_mine, container, false)


    override fun initPrepareMethod() {
        // Nothing else in this file makes this box visible again.
        binding.reVipBox.visibility = View.GONE
        // EventBus throws if the same subscriber registers twice, so this must run only once per
        // instance. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this)

        XHideBack()

        binding.refreshLayout.setRefreshHeader(
            MaterialHeader(mContext)
                .setColorSchemeColors(Color.parseColor("#2f384a"))
        )
        // The listener only ends the refresh animation, so pulling down reloads no data.
        binding.refreshLayout.setOnRefreshListener {
            stopLoadRefresh()
        }

    }

    /**
     * Each handler checks login when it is clicked, not when it is attached, so a later login or
     * logout takes effect without wiring the handlers again.
     */
    override fun initDoMethod() {
        binding.boxUserInfo.setOnClickListener {
            if (LucasUtil.isLogin()) {
                val intent =
                    Intent(activity, UsercenterDetailActivity::class.java)
                // The detail screen reads its URL under the key "url", while homeItemAccount
                // passes "url_key" to BaseWebActivity. Each key must match what its receiving
                // screen reads.
                intent.putExtra("url", FanerConstant.CHOUJIANG_FRAGMENT_URL)
                startActivity(intent)
            } else {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        }
        binding.homeItemSettings.setOnClickListener {
            ActivityUtils.startActivity(SettingsActivity::class.java)

        }
        binding.homeItemService.setOnClickListener {
            // Signed-in users go to the feedback page through directStart; everyone else goes to
            // login.
            if (LucasUtil.isLogin(
                    activity
                )
            ) BaseWebActivity.directStart(activity, FanerConstant.FEEDBACK) else ActivityUtils.startActivity(
                LoginActivity::class.java
            )
        }
        binding.homeItemAccount.setOnClickListener {
            if (LucasUtil.isLogin(
                    activity
                )
            ) {
                // This builds an explicit intent instead of calling directStart, and passes the
                // balance page under "url_key".
                val intent = Intent(activity, BaseWebActivity::class.java)
                intent.putExtra(
                    "url_key",
                    FanerConstant.BALANCE_FRAGMENT_URL
                )
                ActivityUtils.startActivity(intent)
            } else {
                ActivityUtils.startActivity(LoginActivity::class.java)
            }
        }
        binding.homeItemAttention.setOnClickListener {
            // The target class is chosen inline; the login check happens before the activity is
            // started.
            ActivityUtils.startActivity(
                if (LucasUtil.isLogin(activity)) MyCollectionActivity::class.java else LoginActivity::class.java
            )
        }
        binding.homeItemMineOrder.setOnClickListener {
            if (LucasUtil.isLogin(
                    activity
                )
            ) ActivityUtils.startActivity(MyOrdersActivity::class.java) else ActivityUtils.startActivity(
                LoginActivity::class.java
            )
        }
        binding.homeItemCircle.setOnClickListener {
            if (LucasUtil.isLogin(
                    activity
                )
            ) ActivityUtils.startActivity(MyVideoActivity::class.java) else ActivityUtils.startActivity(
                LoginActivity::class.java
            )
        }
        binding.cardMineWork.setOnClickListener {
            if (LucasUtil.isLogin(
                    activity
                )
            ) ActivityUtils.startActivity(MyMusicProductionActivity::class.java) else ActivityUtils.startActivity(
                LoginActivity::class.java
            )
        }
        binding.homeItemMineYhq.setOnClickListener {
            if (LucasUtil.isLogin(
                    activity
                )
            ) ActivityUtils.startActivity(MyDiscountActivity::class.java) else ActivityUtils.startActivity(
                LoginActivity::class.java
            )
        }
        binding.cardMineCourse.setOnClickListener {
            if (LucasUtil.isLogin(
                    activity
                )
            ) ActivityUtils.startActivity(MyCourseActivity::class.java) else ActivityUtils.startActivity(LoginActivity::class.java)
        }
        // The sign-in image opens the sign-in web page, but only for logged-in users.
        binding.imgSignin.setOnClickListener {
            if (LucasUtil.isLogin(
                    activity
                )
            ) BaseWebActivity.directStart(
                activity,
                FanerConstant.SIGNIN_FRAGMENT_URL
            ) else ActivityUtils.startActivity(LoginActivity::class.java)
        }
        // Sharing is the only entry here that has no login check.
        binding.homeItemShare.setOnClickListener {
            share()
        }

        // This fills the header for the first time. Later refreshes come only from the EventBus
        // handlers.
        myResume()

    }

    fun stopLoadRefresh() {
        // This tells SmartRefresh to hide the header animation that the pull started.
        binding.refreshLayout.finishRefresh()
    }


    override fun onDestroy() {
        // This undoes the register call made in initPrepareMethod, so the bus no longer holds this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    /*
    eventBus接收消息总线，更新UI
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(logoutBusBean: LogoutBusBean) {
        LogUtils.e("接收到退出登录的事件总线")

        // userBean is not reloaded here, because the signed-out branch of myResume never reads it.
        myResume()

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(loginBusBean: LoginBusBean) {
        LogUtils.e("接收到登录的事件总线")
        // userBean is reloaded only while logged in. Otherwise it keeps its old value, and
        // myResume shows the signed-out header without reading it.
        if (LucasUtil.isLogin()) {
            userBean = LucasUtil.getUser()
        }
        myResume()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(userInfoModifyBusBean: UserInfoModifyBusBean) {
        LogUtils.e("接收到用户信息更新的事件总线")
        // A profile edit reloads the stored user before redrawing, so the new name, avatar and VIP
        // state appear.
        if (LucasUtil.isLogin()) {
            userBean = LucasUtil.getUser()
        }
        myResume()

    }


    /**
     * Every branch sets the icon, label and click listener of cardMineClasses. setOnClickListener
     * replaces any earlier listener, so only the last call's behaviour stays.
     */
    fun myResume() {
        if (LucasUtil.isLogin()) {

            // The badge shows only when vip equals 1. Any other value hides it with INVISIBLE,
            // which keeps its layout space.
            binding.imgVip.visibility =
                if (userBean.vip == 1) View.VISIBLE else View.INVISIBLE
            XImageLoader.getInstance().displayImage(
                binding.imgAvatar,
                userBean.user_pic.toString()
            )
            binding.tvMineName.text = userBean.username
            // This flag picks the card. When true, the card reads "我的机构" and opens
            // SelectOrgActivity; when false, it reads "我的班级" and opens StuClassroomListActivity.
            if (ServiceManager.getInstance().isUserCenterIns) {
                binding.tvInsTag.visibility = View.VISIBLE
                binding.cardMineClasses.setAttribute(
                    R.mipmap.home_mine_ins,
                    "我的机构"
                )
                binding.cardMineClasses.setOnClickListener {
                    if (LucasUtil.isLogin(activity)) {
                        ActivityUtils.startActivity(SelectOrgActivity::class.java)
                        // The string written under "which_way_in_institution" records which card
                        // led into the screen, using the same text as that card's label.
                        SPUtils.getInstance().put("which_way_in_institution", "我的机构")
                    } else {
                        ActivityUtils.startActivity(LoginActivity::class.java)
                    }
                }
            } else {
                binding.tvInsTag.visibility = View.INVISIBLE
                binding.cardMineClasses.setAttribute(R.mipmap.home_card_myclass, "我的班级")
                binding.cardMineClasses.setOnClickListener {
                    if (LucasUtil.isLogin(activity)) {
                        ActivityUtils.startActivity(StuClassroomListActivity::class.java)
                        SPUtils.getInstance().put("which_way_in_institution", "我的班级")
                    } else {
                        ActivityUtils.startActivity(LoginActivity::class.java)
                    }
                }
            }
        } else {
            // A colour resource serves as the blank avatar while signed out.
            binding.imgAvatar.setImageResource(R.color.line_bg)
            binding.tvMineName.text = "请登录"
            binding.tvInsTag.visibility = View.INVISIBLE
            binding.imgVip.visibility = View.INVISIBLE
            binding.tvInsTag.visibility = View.INVISIBLE
            binding.cardMineClasses.setAttribute(R.mipmap.home_card_myclass, "我的班级")
            // The login check inside still matters, because it runs when the card is clicked and
            // the user may have logged in by then.
            binding.cardMineClasses.setOnClickListener {
                if (LucasUtil.isLogin(activity)) {
                    ActivityUtils.startActivity(StuClassroomListActivity::class.java)
                    SPUtils.getInstance().put("which_way_in_institution", "我的班级")
                } else {
                    ActivityUtils.startActivity(LoginActivity::class.java)
                }
            }
        }

    }

    /*
    分享功能===================================================================
     */

    private var  share_url = ""

    /**
     * This runs each time the share item is clicked, and it creates a new config, image, UMWeb and
     * ShareAction every time.
     */
    fun share() {

            val config = ShareBoardConfig()
        // Closing the board only writes a log line; no state is reset.
        config.setOnDismissListener {
            LogUtils.w(tag, "友盟  ShareBoardConfig  onDismiss:------- ")
        }

        val image = UMImage(activity, R.mipmap.logo)
        // SCALE selects UMeng's scaling compression for the logo that serves as the link
        // thumbnail.
        image.compressStyle = UMImage.CompressStyle.SCALE


        // The same link appears here, in UMWeb and in the clipboard text in shareBoardlistener, so
        // changing it means editing all three.
        share_url ="https://www.app-share.example/m"
        // web is stored in a field because shareBoardlistener adds it to new ShareActions after
        // this method has returned.
        web = UMWeb("https://www.app-share.example/m")
        web?.setTitle("学京剧，上起范儿App！")
        web?.setThumb(image)
        web?.setDescription("听一段戏，学一段唱，学京剧就上起范儿App！")

        // The label "复制链接" given to addButton is the keyword that shareBoardlistener compares
        // against to recognise the copy button.
        shareAction = ShareAction(activity).withMedia(web)
            .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
            .addButton("复制链接", "复制链接", "copyurl", "copyurl")
            .setShareboardclickCallback(shareBoardlistener)
            .setCallback(umShareListener)

        // The non-null assertion holds because shareAction was assigned just above.
        shareAction!!.open(config)

        }

    private var shareAction: ShareAction? = null
    var web: UMWeb? = null


    /**
     * onResult and onStart do nothing; only cancels and errors are logged.
     */
    private val umShareListener: UMShareListener = object : UMShareListener {
        override fun onResult(platform: SHARE_MEDIA) {
            }

            override fun onStart(platform: SHARE_MEDIA) {
            }

            override fun onCancel(share_media: SHARE_MEDIA) {
                LogUtils.e(tag, "onCancel: ++++++++++++   这里是友盟分享的取消！")
            }

            override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                LogUtils.e("分享失败的回调", t.message)
            }

        }

        /**
         * For the custom copy button, share_media arrives as null, so that branch handles the
         * clipboard. Platform taps build a new ShareAction for the chosen platform, using
         * umShareListener and the stored web.
         */
        private val shareBoardlistener =
             ShareBoardlistener { snsPlatform, share_media ->
                if (share_media == null) {
                    // 自定义的“复制链接”按钮没有对应的平台
                    if ((snsPlatform.mKeyword == "复制链接")) {
                        LogUtils.e("share_debug", "  add button       success")
                        cm =
                            activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        mClipData = ClipData.newPlainText("Label", "https://www.app-share.example/m")
                        cm!!.setPrimaryClip(mClipData!!)
                        ToastUtils.showShort("已复制到剪切板")
                    }
                } else {
                    // Only the Weibo entry checks that its app is installed. If it is missing, a
                    // toast appears and nothing is shared.
                    if (snsPlatform.mKeyword == "sina") {
                        if (LucasUtil.isSinaInstalled(Utils.getApp())) {
                            ShareAction(activity)
                                .setPlatform(share_media)
                                .setCallback(umShareListener).withMedia(web)
                                .share()
                        } else {
                            ToastUtils.showShort("没有安装微博app")
                        }
                    } else {
                        // The other platforms are shared without any install check.
                        ShareAction(activity).setPlatform(share_media)
                            .setCallback(umShareListener).withMedia(web)
                            .share()
                    }
                }
            }


        /**
         * These clipboard fields are set only inside the copy branch of shareBoardlistener.
         */
        private var mClipData: ClipData? = null
         private var cm: ClipboardManager? = null


    /*
    分享功能 END===================================================================
     */

    private val viewModel: KjFragmentViewModel by lazy { ViewModelProvider(this).get(
        KjFragmentViewModel::class.java) }



    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and nothing
     * in this file assigns it.
     */
    lateinit var requestMap: Map<String, String>



}
