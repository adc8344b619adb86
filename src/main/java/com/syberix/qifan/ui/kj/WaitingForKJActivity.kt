/*
 * Shows the waiting page before an exam session and renders one of several layouts depending on
 * ServiceManager's kjIdentify value. 根据该页面的不同身份渲染页面 is the single entry point. It runs on start,
 * on pull-to-refresh, whenever kjTimeLiveData emits, after a recorded video is confirmed, and on
 * some EventBus events. Candidate and tourist roles load the examinee's details, join the room's
 * IM group and get a countdown, queue or video-recording card; the other roles load the KCBean
 * room passed in the intent and show its time and candidate count. Incoming exam IM events move
 * the queue or open the exam entry, and recorded videos are uploaded to OSS before their URL is
 * sent back through the view model.
 */
package com.syberix.qifan.ui.kj

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo
import com.syberix.lib_base_code.common_ui.dialog.XBinaryDialog
import com.syberix.lib_base_code.common_ui.dialog.XOkDialog
import com.syberix.lib_base_code.common_ui.dialog.XProgressDialog
import com.syberix.lib_base_code.log.XLogUtils
import com.syberix.lib_base_code.xutils.XToast
import com.syberix.qifan.Controller.CacheKnife
import com.syberix.qifan.Controller.FanerKnife
import com.syberix.qifan.Controller.ServiceManager
import com.syberix.qifan.Controller.inflate
import com.syberix.qifan.FanerConstant
import com.syberix.qifan.R
import com.syberix.qifan.Tim.TIMManager.TIMManager
import com.syberix.qifan.databean.bus.PaySecBean
import com.syberix.qifan.databinding.ActivityWaitingForKjBinding
import com.syberix.qifan.helper.AliOssRepository
import com.syberix.qifan.helper.PermissionHelper
import com.syberix.qifan.ui.institution.bean.ExamineeBean
import com.syberix.qifan.ui.kj.bean.KCBean
import com.syberix.qifan.ui.kj.bean.KjTimBean
import com.syberix.qifan.ui.kj.bean.NeedFrsehWaitingBean
import com.syberix.qifan.ui.kj.custumview.KjEnterKcView
import com.syberix.qifan.ui.kj.custumview.KjRoomType23View
import com.syberix.qifan.ui.kj.custumview.KjWaitingCountDownTimeCardView
import com.syberix.qifan.ui.kj.custumview.KjWaitingQueenView
import com.syberix.qifan.ui.kj.trtc_exam_room.FanerKjManager
import com.syberix.qifan.util.LucasUtil
import com.syberix.qifan.util.XActivityUtils
import com.syberix.qifan.util.base.FanerBaseActivity
import com.syberix.qifan.util.myview.dialog.KJDeviceTestDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * Page state is split between this activity and the view model: viewModel.examineeBean and
 * viewModel.kcBean hold the last fetched examinee and room, and the click and EventBus handlers
 * read them, so those handlers depend on the matching fetch having completed first.
 */
class WaitingForKJActivity : FanerBaseActivity() {
    /**
     * Layout binding created by the inflate delegate; every view lookup below goes through it.
     */
    val binding by inflate(ActivityWaitingForKjBinding::inflate)
    /**
     * Resolved lazily on first access; ViewModelProvider returns the same instance for this
     * activity, so its LiveData and stored beans persist across re-renders.
     */
    private val viewModel: WaitingForKJViewModel by lazy {
        ViewModelProvider(this)
            .get(
                WaitingForKJViewModel::class.java
            )
    }

    /**
     * Replaced by a fresh map on every render path. The time picker in 国京进考试等待页 reads this field
     * when a date is picked, so it writes "time" into whichever map is current at that moment,
     * next to that map's "type" entry.
     */
    lateinit var requestMap: MutableMap<String, String>
    private var pageNumber: Int = 1
    /**
     * Filled from the intent's "KCBean" extra on every render for the non-candidate roles; the
     * candidate path never touches it.
     */
    private var kcBean: KCBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Publishes this instance through the companion field; onDestroy clears it only while it
        // still points here, so destroying an older instance cannot wipe a newer one.
        mySelf = this
    }

    /**
     * Wires the header back button and pull-to-refresh. Each refresh reruns the whole role-based
     * render, and every data observer calls stopLoadRefresh to end the spinner, whether or not the
     * request succeeded.
     */
    override fun initPrepareMethod() {
        val back = binding.xcommonHeadLayout.findViewById<ImageView>(R.id.img_back)
        back?.setOnClickListener {
            onBackPressed()
        }
        val materialHeader = MaterialHeader(mContext).setColorSchemeColors(Color.parseColor("#2f384a"))
        binding.refreshLayout.setRefreshHeader(materialHeader)
        binding.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            根据该页面的不同身份渲染页面()
        }
        // Only pull-to-refresh is used; load-more stays off because nothing on this page pages.
        binding.refreshLayout.setEnableLoadmore(false)
    }

    /**
     * Registers the observers and triggers the first render; later renders are driven by
     * kjTimeLiveData, refresh and the EventBus handlers.
     */
    override fun initDoMethod() {
        // Any emission of kjTimeLiveData redraws the page for the current role, which is how a
        // changed exam time reaches the screen.
        viewModel.kjTimeLiveData.observe(this) { result ->
            根据该页面的不同身份渲染页面()
        }
        根据该页面的不同身份渲染页面()

        // Handles the reply to UpdateRecordVideo, which ossUpload sends. On a successful status it
        // drops the cached local-video path so checkCrashRecoverRecordVideo will not offer that
        // file again, stores the returned url on the examinee and re-renders. A null result or a
        // failing status leaves the cache entry in place.
        viewModel.uploadRecordVideoLiveData.observe(this) {
            val result = it.getOrNull()
            if (result != null) {
                LogUtils.json("更新录制视频的返回", result)
                if (LucasUtil.isok(result.status)) {
                    CacheKnife.remove("${LucasUtil.getUserId()}_record_video")
                    // apiData's text is split by transStringToMap with "," and "=" as separators
                    // and the "url" entry is read; if that entry is absent, Kotlin's toString on
                    // null stores the text "null".
                    val map = LucasUtil.transStringToMap(result.apiData.toString(), ",", "=")
                    viewModel.examineeBean.url = map["url"].toString()
                    根据该页面的不同身份渲染页面()
                }

            }
        }


    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Cancels the IM polling timer so its background thread stops with the page, then releases the
     * static handle before the base class finishes teardown.
     */
    override fun onDestroy() {
        imTimer?.cancel()
        if (mySelf === this) mySelf = null
        super.onDestroy()
    }

    /**
     * Chooses the render path from kjIdentify. The four room-based branches cast the intent's
     * "KCBean" extra to a non-null KCBean, so those roles must start this page with that extra or
     * the cast throws; candidate and tourist need no extra. An identity that matches no branch
     * renders nothing.
     */
    fun 根据该页面的不同身份渲染页面() {
        if (ServiceManager.getInstance().kjIdentify == FanerConstant.ExamRoleGjManager) {
            kcBean = intent.getSerializableExtra("KCBean") as KCBean
            国京进考试等待页(kcBean!!)
        } else if (ServiceManager.getInstance().kjIdentify == FanerConstant.ExamRoleInster) {
            kcBean = intent.getSerializableExtra("KCBean") as KCBean
            机构主进考试等待页(kcBean!!)
        } else if (ServiceManager.getInstance().kjIdentify == FanerConstant.ExamRoleInsMockExaminer) {
            kcBean = intent.getSerializableExtra("KCBean") as KCBean
            机构模拟考官进考试等待页(kcBean!!)
        } else if (ServiceManager.getInstance().kjIdentify == FanerConstant.ExamRoleCandidate || ServiceManager.getInstance().kjIdentify == FanerConstant.ExamRoleTourist) {
            考生进考试等待页()
        } else if (ServiceManager.getInstance().kjIdentify == FanerConstant.ExamRoleGjExaminer) {
            kcBean = intent.getSerializableExtra("KCBean") as KCBean
            国京考官进考试等待页(kcBean!!)
        }
    }

    /**
     * Requests the examinee's details for the current exam type and sets the title: type 1 shows
     * "考级", any other type "模拟考级". This method reruns on every refresh, PaySecBean event and
     * game-over message, so the observer is attached only when none exists; otherwise each run
     * would add one more observer and rebuild the UI several times per reply.
     */
    private fun 考生进考试等待页() {
        requestMap = mutableMapOf()
        requestMap["type"] = FanerKjManager.getInstance().getKjType().toString()

        viewModel.getTesteeDetails(requestMap)
        title = if (FanerKjManager.getInstance().getKjType() == 1) "考级" else "模拟考级"
        binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).text =
            if (FanerKjManager.getInstance().getKjType() == 1) "考级" else "模拟考级"
        xTitleNavigation?.setOnClickListener {
            XActivityUtils.startActivity((FanerConstant.RULE + "6"));
        }
        // A failed result hides the main box, and a success with null apiData returns without
        // touching the UI. Otherwise the examinee is stored in the view model, checked for an
        // unsent recording, handed to FanerKjManager and its room's IM group is joined before the
        // layout is drawn from it.
        if (!viewModel.ksLiveData.hasObservers()) viewModel.ksLiveData.observe(this) { result ->
            LogUtils.e("123")
            LogUtils.json(result)
            stopLoadRefresh()
            val result = result.getOrNull()
            if (result != null) {
                if (result.apiData == null) {
                    return@observe
                }
                viewModel.examineeBean = result.apiData

                // Runs before the layout so the resume-upload prompt appears as soon as details
                // arrive; it returns at once when the examinee already has a url.
                checkCrashRecoverRecordVideo(viewModel.examineeBean)

                FanerKjManager.getInstance().setExamineeBean(viewModel.examineeBean)

                // The join is asynchronous and the layout below is built without waiting for it.
                // Errors are logged; any code other than 10013 also shows a debug toast, while
                // 10013 is only logged.
                V2TIMManager.getInstance()
                    .joinGroup(viewModel.examineeBean.testroom.group, "", object : V2TIMCallback {
                        override fun onError(code: Int, desc: String) {
                            LogUtils.e("TIM加群", "addGroup err code = $code, desc = $desc")
                            if ("10013" != code.toString()) {
                                XToast.debugShowShort("Error code = $code, desc = $desc")
                            }
                        }

                        override fun onSuccess() {
                            LogUtils.e("TIM加群", "addGroup success")

                        }
                    })

                考生进考试等待页的UI布局()
            } else {
                binding.reMain.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * Fills the examinee rows from viewModel.examineeBean, then picks the action card by
     * testroom.room_type: 0 is the countdown and queue flow, 2 and 3 host the video-recording
     * card. boxContainer is cleared first, so repeated renders do not stack cards, and any other
     * room_type leaves it empty.
     */
    private fun 考生进考试等待页的UI布局() {

        binding.boxKcInfo.visibility = View.GONE
        binding.rawItemExamorg.setRightText(viewModel.examineeBean.institution.name)

        // The profession prefix from BusinessList is added only for a nonzero level_type; with
        // level_type 0 the room name stands alone.
        val kjType = if (viewModel.examineeBean.testroom.level_type != 0)
            FanerConstant.BusinessList[viewModel.examineeBean.testroom.profession] else ""

        binding.rawItemExamination.setRightText(kjType + viewModel.examineeBean.testroom.name)
        binding.rawItemExamination.setRight2Text(
            FanerKnife.getKjLevelTag(viewModel.examineeBean.testroom.level_type)
        )

        binding.rawItemExamTime.setRightText("未设置时间")
        // time is in seconds and is multiplied by 1000 for millis2String, e.g. 1700000000 becomes
        // 1700000000000 ms; with no time the row keeps "未设置时间".
        viewModel.examineeBean.testroom?.time?.let { time ->
            binding.rawItemExamTime.setRightText(
                TimeUtils.millis2String(
                    time * 1000,
                    "yyyy.MM.dd HH:mm"
                )
            )
        }
        binding.rawItemExamTime.setItemRightVisible(View.GONE)

        // Text is rank, "号 ", name, a space, then business and level with no gap, e.g. rank 3,
        // name A, business B, level 2 gives "3号 A B2".
        binding.rawItemExamKsInfo.setRightText(
            viewModel.examineeBean.rank.toString() + "号 " + viewModel.examineeBean.name + " " + viewModel.examineeBean.business + viewModel.examineeBean.level
        )

        binding.rawItemName.setRightText(viewModel.examineeBean.name)

        binding.rawItemBusiness.setRightText(viewModel.examineeBean.business + viewModel.examineeBean.level)
        binding.rawItemSno.setRightText(viewModel.examineeBean.rank.toString())

        binding.boxGrInfo.visibility = View.GONE

        binding.boxContainer.removeAllViews()

        binding.tvPreExamTest.visibility = View.INVISIBLE
        val timeTemp = viewModel.examineeBean.testroom.time
        viewModel?.examineeBean?.testroom?.time?.let {
            if (TimeUtils.isToday(timeTemp)) {

            } else {
                binding.tvPreExamTest.visibility = View.VISIBLE
            }

        } ?: let {
            binding.tvPreExamTest.visibility = View.VISIBLE
        }

        binding.tvPreExamTest.visibility = View.INVISIBLE
        // Asks for microphone, camera and storage access; the device test opens only when granted,
        // otherwise a dialog says the exam cannot proceed without them.
        binding.tvPreExamTest.setOnClickListener {
            PermissionHelper.requestMicroPhoneAndCameraAndStorage({
                showDeviceTest()
            }, {
                object : XOkDialog(mContext, "请赋予您的设备摄像头、录音权限，否则将无法考试！", "确定") {
                    override fun cancel() {
                        super.cancel()
                    }
                }.show()
            })
        }

        when (viewModel.examineeBean.testroom.room_type) {
            0 -> {
                // A start time still in the future, in seconds times 1000 against the current
                // millis, shows a countdown card that on expiry swaps itself for the queue view
                // and starts IM monitoring; a time already reached goes straight there. E.g. a
                // time 100 seconds ahead counts down, a time equal to now does not. A null time
                // adds nothing.
                viewModel?.examineeBean?.testroom?.time?.let { time ->
                    if (time * 1000 > TimeUtils.getNowMills()) {
                        KjWaitingCountDownTimeCardView(this).apply {
                            setTime(viewModel.examineeBean.testroom.time, 1) {
                                LogUtils.e("999 考生进考试等待页的UI布局")
                                binding.boxContainer.removeAllViews()
                                学生到了考试时间的UI布局()
                                IMMonitor()
                            }
                        }.also {
                            binding.boxContainer.addView(it)
                        }
                    } else {

                        学生到了考试时间的UI布局()
                        IMMonitor()

                    }
                }
                // Without any exam time both the card box and the ended notice are hidden.
                viewModel.examineeBean.testroom.time?.let {
                } ?: let {
                    binding.boxContainer.visibility = View.GONE
                    binding.tvKjOver.visibility = View.GONE
                }

                // 判断考试是否结束
                if (viewModel.examineeBean.isover == 1) {
                    binding.boxContainer.visibility = View.GONE
                    binding.tvKjOver.visibility = View.VISIBLE
                } else {
                    binding.tvKjOver.visibility = View.GONE
                }
                // 判断是否直接进入考场

                if (viewModel.examineeBean.directcall == 1) {
                    binding.boxContainer.apply {
                        visibility
                        removeAllViews()
                    }
                    学生到了考试时间的UI布局()
                }
            }
            // The recording card stays in the container even when the exam is over; only the box
            // and notice visibility change.
            2 -> {
                线上传视频考级()

                // 判断考试是否结束
                if (viewModel.examineeBean.testroom.isover == 1) {
                    binding.boxContainer.visibility = View.GONE
                    binding.tvKjOver.visibility = View.VISIBLE
                } else {
                    binding.boxContainer.visibility = View.VISIBLE
                    binding.tvKjOver.visibility = View.GONE
                }

            }
            // Same over-handling as room_type 2, with the card from 线上传视频加直播考级.
            3 -> {
                线上传视频加直播考级()

                // 判断考试是否结束
                if (viewModel.examineeBean.testroom.isover == 1) {
                    binding.boxContainer.visibility = View.GONE
                    binding.tvKjOver.visibility = View.VISIBLE
                } else {
                    binding.boxContainer.visibility = View.VISIBLE
                    binding.tvKjOver.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Seconds since the epoch when the last exam IM event arrived; it starts at 0, so the first
     * timer tick always sees a gap above 20 seconds.
     */
    private var lastMessageReceived = 0
    /**
     * At most one polling timer is live: IMMonitor cancels the previous one before replacing it,
     * and onDestroy cancels the last.
     */
    private var imTimer: Timer? = null
    /**
     * After 20 seconds and then every 20 seconds, checks on the timer's own background thread
     * whether more than 20 seconds passed without an exam IM event; if so and the IM session is
     * not logged in, it logs in again. E.g. last event at 1000 s and a tick at 1025 s give a gap
     * of 25, so the login state is checked; a gap of 20 or less skips it.
     */
    fun IMMonitor() {
        imTimer?.cancel()
        var timer = Timer()
        imTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (TimeUtils.getNowMills() / 1000 - lastMessageReceived > 20) {

                    if (!TIMManager.getInstance().isTimLogin) {
                        TIMManager.getInstance().TIMLogin()
                    }


                }
            }
        }, 20000, 20000)

    }

    /**
     * Builds the queue view and the enter button that sends the candidate into the TRTC room
     * through FanerKjManager. The queue view's shouldBeCalled hook adds the button only when
     * LucasUtil.isChildView returns false for the window's decor view; the directcall check below
     * and the enter event handler use the same test.
     */
    fun 学生到了考试时间的UI布局() {
        val enterKcView = KjEnterKcView(mContext)
        enterKcView.setOnClickListener {
            FanerKjManager.getInstance().kjUniformEntranceOfTRTC(viewModel.examineeBean.testroom)
        }
        kjWaitingQueenView = object : KjWaitingQueenView(this) {
            override fun shouldBeCalled() {
                super.shouldBeCalled()
                if (!LucasUtil.isChildView(this@WaitingForKJActivity.window.decorView)) {
                    binding.boxContainer.addView(enterKcView)
                }
            }
        }
        binding.boxContainer.addView(kjWaitingQueenView)
        // The queue shows the candidate's rank minus current_rank, e.g. rank 7 and current_rank 4
        // gives 3.
        kjWaitingQueenView.setCurrentRank(viewModel.examineeBean.rank - viewModel.examineeBean.current_rank)

        if ((viewModel.examineeBean.directcall == 1) && (!LucasUtil.isChildView(window.decorView))) {
            binding.boxContainer.addView(enterKcView)
        }

        binding.boxContainer.visibility = View.VISIBLE
    }

    /**
     * Created only by the room_type 2 and 3 paths; the EventBus handler checks isInitialized
     * before using it, because room_type 0 never creates it.
     */
    lateinit var kjRoomType23View: KjRoomType23View
    /**
     * Room type 2: hides the exam time row and adds the recording card. When the card reports a
     * recorded file path that exists, the file is passed to ossUpload; paths with no file are
     * ignored.
     */
    private fun 线上传视频考级() {
        binding.rawItemExamTime?.visibility = View.GONE
        kjRoomType23View = KjRoomType23View(mContext, viewModel.examineeBean)

        kjRoomType23View.setOnRecordVideoEventListener {
            if (FileUtils.isFileExists(it)) {

                ossUpload(FileUtils.getFileByPath(it));

            }

        }
        binding.boxContainer.addView(kjRoomType23View)
    }

    /**
     * Room type 3: the same card and upload wiring as type 2, but the exam time row stays visible.
     */
    private fun 线上传视频加直播考级() {
        kjRoomType23View = KjRoomType23View(mContext, viewModel.examineeBean)

        kjRoomType23View.setOnRecordVideoEventListener {
            if (FileUtils.isFileExists(it)) {

                ossUpload(FileUtils.getFileByPath(it));

            }

        }
        binding.boxContainer.addView(kjRoomType23View)
    }


    /**
     * Created by 学生到了考试时间的UI布局; the enter event reads it only after an isInitialized check, since
     * the video room types never create it.
     */
    lateinit var kjWaitingQueenView: KjWaitingQueenView
    /**
     * Only exam type 1 gets this layout; other types are handed to 国京进考试等待页, which also allows
     * editing the time. Fetches the room by id and shows its details, but adds no card to
     * boxContainer.
     */
    fun 机构主进考试等待页(kcBean: KCBean) {
        if (FanerKjManager.getInstance().getKjType() != 1) {
            国京进考试等待页(kcBean)
            return
        }
        setTitle(kcBean.name)
        binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).text = kcBean.name
        requestMap = mutableMapOf()
        requestMap["type"] = FanerKjManager.getInstance().getKjType().toString()
        viewModel.getKjTLRoomId(kcBean.id, requestMap)

        // All room-based paths share listLiveData and this hasObservers guard, so the first
        // observer attached handles every later reply for the life of this activity, and the path
        // that attached it decides how the room is drawn.
        if (!viewModel.listLiveData.hasObservers()) viewModel.listLiveData.observe(this) { result ->
            stopLoadRefresh()
            val result = result.getOrNull()
            if (result != null) {
                viewModel.kcBean = result


                var ins_name = if (viewModel.kcBean.level_type != 0) FanerConstant.BusinessList[viewModel.kcBean.profession] else ""

                binding.rawItemKjKcInsInfo.setRightText(ins_name + viewModel.kcBean.name)
                binding.rawItemKjKcInsInfo.setRight2Text(FanerKnife.getKjLevelTag(viewModel.kcBean.level_type))

                // "去设置" stays when the room has no time; a time replaces it with the formatted
                // seconds times 1000 and shows the arrow.
                binding.rawItemKjTime.setRightText("去设置")
                binding.rawItemKjTime.setItemRightVisible(View.GONE)
                viewModel.kcBean?.time?.let { time ->
                    binding.rawItemKjTime.setRightText(
                        TimeUtils.millis2String(
                            time * 1000,
                            "yyyy.MM.dd HH:mm"
                        )
                    )
                    binding.rawItemKjTime.setItemRightVisible(View.VISIBLE)

                }
                binding.rawItemKjTime.setOnClickListener {

                }

                binding.rawItemKsList.setRightText("共" + viewModel.kcBean.numbers + " 人")
                // Opens the candidate list for request code 1; onActivityResult then updates the
                // count and leaves this page when no candidate remains.
                binding.rawItemKsList.setOnClickListener {
                    val intent = Intent(mContext, KjKSListActivity::class.java)
                    intent.putExtra("KCBean", viewModel.kcBean)
                    ActivityUtils.startActivityForResult(this, intent, 1)
                }

                binding.boxKsInfo.visibility = View.GONE
                binding.boxGrInfo.visibility = View.GONE

                binding.boxContainer.removeAllViews()


                // 判断考试是否结束
                if (viewModel.kcBean.isover != 1) {
                    binding.tvKjOver.visibility = View.GONE
                } else {
                    binding.tvKjOver.visibility = View.VISIBLE

                    // 考试结束后不再响应点击
                    binding.rawItemKjTime.setOnClickListener {

                    }
                    binding.rawItemKjTime.setItemRightVisible(View.GONE)

                    binding.rawItemKsList.setOnClickListener {

                    }
                    binding.rawItemKsList.setItemRightVisible(View.GONE)

                }
            }
        }
    }

    /**
     * Always requests type "2" whatever FanerKjManager's exam type is, joins the room's IM group
     * with the same error handling as the candidate path, and sets the room as
     * GroupChatManagerKit's current chat. The candidate list is opened with startActivity, so its
     * count is not written back here.
     */
    fun 机构模拟考官进考试等待页(kcBean: KCBean) {
        setTitle(kcBean.name)
        binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).text = kcBean.name
        requestMap = mutableMapOf()
        requestMap["type"] = "2"
        viewModel.getKjTLRoomId(kcBean.id, requestMap)

        if (!viewModel.listLiveData.hasObservers()) viewModel.listLiveData.observe(this) { result ->
            stopLoadRefresh()
            val result = result.getOrNull()
            if (result != null) {
                viewModel.kcBean = result
                V2TIMManager.getInstance()
                    .joinGroup(viewModel.kcBean.group, "", object : V2TIMCallback {
                        override fun onError(code: Int, desc: String) {
                            LogUtils.e("TIM加群", "addGroup err code = $code, desc = $desc")
                            if ("10013" != code.toString()) {
                                XToast.debugShowShort("Error code = $code, desc = $desc")
                            }
                        }

                        override fun onSuccess() {
                            LogUtils.e("TIM加群", "addGroup success")

                        }
                    })

                GroupInfo().apply {
                    id = viewModel.kcBean.group
                    setChatName(viewModel.kcBean.name)
                    GroupChatManagerKit.getInstance().currentChatInfo = this
                }


                var ins_name = if (viewModel.kcBean.level_type != 0) FanerConstant.BusinessList[viewModel.kcBean.profession] else ""

                binding.rawItemKjKcInsInfo.setRightText(ins_name + viewModel.kcBean.name)
                binding.rawItemKjKcInsInfo.setRight2Text(FanerKnife.getKjLevelTag(viewModel.kcBean.level_type))

                binding.rawItemKjTime.setRightText("去设置")

                viewModel.kcBean?.time?.let { time ->
                    binding.rawItemKjTime.setRightText(
                        TimeUtils.millis2String(
                            time * 1000,
                            "yyyy.MM.dd HH:mm"
                        )
                    )

                }

                binding.rawItemKsList.setRightText("共" + viewModel.kcBean.numbers + " 人")
                binding.rawItemKsList.setOnClickListener {
                    val intent = Intent(mContext, KjKSListActivity::class.java)
                    intent.putExtra("KCBean", viewModel.kcBean)
                    ActivityUtils.startActivity(intent)
                }

                binding.boxKsInfo.visibility = View.GONE
                binding.boxGrInfo.visibility = View.GONE

                binding.boxContainer.removeAllViews()

                // 判断考试是否结束
                if (viewModel.kcBean.isover != 1) {
                    // A countdown card is added only when the room has a time; its enter listener
                    // sends the examiner into the TRTC room for this room.
                    viewModel.kcBean?.time?.let { time_ ->
                        val countDownCardView = KjWaitingCountDownTimeCardView(this@WaitingForKJActivity)
                        countDownCardView.setOnEnterKCListener {
                            FanerKjManager.getInstance().kjUniformEntranceOfTRTC(viewModel.kcBean)
                        }
                        countDownCardView.setTime(viewModel.kcBean.time) {

                        }
                        binding.boxContainer.addView(countDownCardView)
                    }
                    binding.tvKjOver.visibility = View.GONE
                } else {
                    binding.tvKjOver.visibility = View.VISIBLE

                    // 考试结束后不再响应点击
                    binding.rawItemKjTime.setOnClickListener {

                    }
                    binding.rawItemKjTime.setItemRightVisible(View.GONE)

                    binding.rawItemKsList.setOnClickListener {

                    }
                    binding.rawItemKsList.setItemRightVisible(View.GONE)

                }
            }
        }
    }

    /**
     * Follows the mock examiner path, but the request type comes from FanerKjManager and the
     * candidate list opens for a result, so closing it can update the count or leave the page.
     */
    fun 国京考官进考试等待页(kcBean: KCBean) {

        setTitle(kcBean.name)
        binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).text = kcBean.name
        requestMap = mutableMapOf()
        requestMap["type"] = FanerKjManager.getInstance().getKjType().toString()
        viewModel.getKjTLRoomId(kcBean.id, requestMap)

        if (!viewModel.listLiveData.hasObservers()) viewModel.listLiveData.observe(this) { result ->
            stopLoadRefresh()
            val result = result.getOrNull()
            if (result != null) {
                viewModel.kcBean = result
                V2TIMManager.getInstance()
                    .joinGroup(viewModel.kcBean.group, "", object : V2TIMCallback {
                        override fun onError(code: Int, desc: String) {
                            LogUtils.e("TIM加群", "addGroup err code = $code, desc = $desc")
                            if ("10013" != code.toString()) {
                                XToast.debugShowShort("Error code = $code, desc = $desc")
                            }
                        }

                        override fun onSuccess() {
                            LogUtils.e("TIM加群", "addGroup success")

                        }
                    })

                GroupInfo().apply {
                    id = viewModel.kcBean.group
                    setChatName(viewModel.kcBean.name)
                    GroupChatManagerKit.getInstance().currentChatInfo = this
                }


                var ins_name = if (viewModel.kcBean.level_type != 0) FanerConstant.BusinessList[viewModel.kcBean.profession] else ""

                binding.rawItemKjKcInsInfo.setRightText(ins_name + viewModel.kcBean.name)
                binding.rawItemKjKcInsInfo.setRight2Text(FanerKnife.getKjLevelTag(viewModel.kcBean.level_type))

                binding.rawItemKjTime.setRightText("去设置")

                viewModel.kcBean?.time?.let { time ->
                    binding.rawItemKjTime.setRightText(
                        TimeUtils.millis2String(
                            time * 1000,
                            "yyyy.MM.dd HH:mm"
                        )
                    )
                    binding.rawItemKjTime.setItemRightVisible(View.VISIBLE)

                }
                binding.rawItemKjTime.setItemRightVisible(View.GONE)

                binding.rawItemKsList.setRightText("共" + viewModel.kcBean.numbers + " 人")
                binding.rawItemKsList.setOnClickListener {
                    val intent = Intent(mContext, KjKSListActivity::class.java)
                    intent.putExtra("KCBean", viewModel.kcBean)
                    ActivityUtils.startActivityForResult(this, intent, 1)
                }

                binding.boxKsInfo.visibility = View.GONE
                binding.boxGrInfo.visibility = View.GONE

                binding.boxContainer.removeAllViews()

                // 判断考试是否结束
                if (viewModel.kcBean.isover != 1) {
                    viewModel.kcBean?.time?.let { time_ ->
                        val countDownCardView = KjWaitingCountDownTimeCardView(this@WaitingForKJActivity)
                        countDownCardView.setOnEnterKCListener {
                            FanerKjManager.getInstance().kjUniformEntranceOfTRTC(viewModel.kcBean)
                        }
                        countDownCardView.setTime(viewModel.kcBean.time) {

                        }
                        binding.boxContainer.addView(countDownCardView)
                    }
                    binding.tvKjOver.visibility = View.GONE
                } else {
                    binding.tvKjOver.visibility = View.VISIBLE

                    // 考试结束后不再响应点击
                    binding.rawItemKjTime.setOnClickListener {

                    }
                    binding.rawItemKjTime.setItemRightVisible(View.GONE)
                    binding.rawItemKsList.setOnClickListener {

                    }
                    binding.rawItemKsList.setItemRightVisible(View.GONE)

                }
            }
        }
    }

    /**
     * Unlike the other room paths this one does not join the IM group, but its time row opens a
     * date picker; rooms with room_type 2 get a dialog instead.
     */
    fun 国京进考试等待页(kcBean: KCBean) {
        setTitle(kcBean.name)
        binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).text = kcBean.name
        requestMap = mutableMapOf()
        requestMap["type"] = FanerKjManager.getInstance().getKjType().toString()
        viewModel.getKjTLRoomId(kcBean.id, requestMap)

        if (!viewModel.listLiveData.hasObservers()) viewModel.listLiveData.observe(this) { result ->
            stopLoadRefresh()
            val result = result.getOrNull()
            if (result != null) {
                viewModel.kcBean = result
                GroupInfo().apply {
                    id = viewModel.kcBean.group
                    setChatName(viewModel.kcBean.name)
                    GroupChatManagerKit.getInstance().currentChatInfo = this
                }


                var ins_name = if (viewModel.kcBean.level_type != 0) FanerConstant.BusinessList[viewModel.kcBean.profession] else ""

                binding.rawItemKjKcInsInfo.setRightText(ins_name + viewModel.kcBean.name)
                binding.rawItemKjKcInsInfo.setRight2Text(FanerKnife.getKjLevelTag(viewModel.kcBean.level_type))

                binding.rawItemKjTime.setRightText("去设置")
                binding.rawItemKjTime.setItemRightVisible(View.VISIBLE)

                viewModel.kcBean?.time?.let { time ->
                    binding.rawItemKjTime.setRightText(
                        TimeUtils.millis2String(
                            time * 1000,
                            "yyyy.MM.dd HH:mm"
                        )
                    )
                    binding.rawItemKjTime.setItemRightVisible(View.VISIBLE)

                }
                binding.rawItemKjTime.setOnClickListener {
                    if (viewModel?.kcBean?.room_type == 2) {
                        object : XOkDialog(mContext, "视频考级暂不支持设置时间", "确定") {

                        }.show()
                    } else {
                        // The picker offers year to minute without seconds. The chosen date is
                        // converted to seconds and stored as "time" in the current requestMap,
                        // which keeps its "type" entry, then putKjTLRoomId sends it for the room
                        // passed in; e.g. 1700000000000 ms is sent as "1700000000".
                        TimePickerBuilder(this) { date, v -> // 选中事件回调

                            requestMap["time"] = (TimeUtils.date2Millis(date) / 1000).toString()
                            viewModel.putKjTLRoomId(kcBean.id, requestMap)
                        }.setType(booleanArrayOf(true, true, true, true, true, false))
                            .setLabel("年", "月", "日", "时", "分", "秒").build().show()
                    }

                }

                binding.rawItemKsList.setRightText("共" + viewModel.kcBean.numbers + " 人")
                binding.rawItemKsList.setOnClickListener {
                    val intent = Intent(mContext, KjKSListActivity::class.java)
                    intent.putExtra("KCBean", viewModel.kcBean)
                    ActivityUtils.startActivityForResult(this, intent, 1)
                }

                binding.boxKsInfo.visibility = View.GONE
                binding.boxGrInfo.visibility = View.GONE

                binding.boxContainer.removeAllViews()

                // 判断考试是否结束
                if (viewModel.kcBean.isover != 1) {
                    viewModel.kcBean?.time?.let { time_ ->
                        val countDownCardView = KjWaitingCountDownTimeCardView(this@WaitingForKJActivity)
                        countDownCardView.setOnEnterKCListener {
                            FanerKjManager.getInstance().kjUniformEntranceOfTRTC(viewModel.kcBean)
                        }
                        countDownCardView.setTime(viewModel.kcBean.time) {

                        }
                        binding.boxContainer.addView(countDownCardView)
                    }
                    binding.tvKjOver.visibility = View.GONE
                } else {
                    binding.tvKjOver.visibility = View.VISIBLE

                    // 考试结束后不再响应点击
                    binding.rawItemKjTime.setOnClickListener {

                    }
                    binding.rawItemKjTime.setItemRightVisible(View.GONE)
                    binding.rawItemKsList.setOnClickListener {

                    }
                    binding.rawItemKsList.setItemRightVisible(View.GONE)

                }
            }
        }
    }


    /**
     * Request 1 comes from the candidate list: the "考生数量" extra, default 0, is shown and clamped
     * at 0, and a count below 1 closes this page. Request 601 carries a recorded video URI that is
     * turned into a file and uploaded when that file exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val personNumber = data?.getIntExtra("考生数量", 0)
            binding.rawItemKsList?.apply {
                setRightText("共" + (if (personNumber!! > 0) personNumber else 0) + " 人")
            }

            if (personNumber != null) {

                if (personNumber < 1) {
                    onBackPressed()
                }
            }
        }

        if (requestCode == 601) {
            LogUtils.d("onActivityResult 录制视频 的返回")
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.getData() != null) {
                    LogUtils.d("onActivityResult 录制视频 的返回  resultCode == RESULT_OK && data.getData()!=null")
                    val f = UriUtils.uri2File(data.getData()!!);

                    if (FileUtils.isFileExists(f)) {
                        ossUpload(f);
                    }
                }
            }
        }

    }


    /**
     * Runs on the main thread for each exam IM event and first stamps lastMessageReceived, which
     * IMMonitor uses to judge whether the IM link has gone quiet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(kjTimBean: KjTimBean) {
        XLogUtils.e(" Event 收到TIM发来的考级IM通知" + kjTimBean.code)
        lastMessageReceived = (TimeUtils.getNowMills() / 1000).toInt()
        when (kjTimBean.code) {
            FanerConstant.ExamMsgTypeExamineeEnter -> {
                XToast.debugShowLong("让进考场")
                // An enter event for this user gives an enter button or removes the existing one,
                // and the user is sent into the TRTC room right away; an event for another user
                // only moves the queue.
                if (kjTimBean.data.id == LucasUtil.getUserId()) {

                    // When isChildView is false a new enter button is added after a 1.5 s delay;
                    // otherwise, for the candidate role only, the button found by
                    // getKjEnterKcChildView is removed.
                    if (!LucasUtil.isChildView(window.decorView)) {
                        val enterKcView = KjEnterKcView(mContext)
                        enterKcView.setOnClickListener {
                            FanerKjManager.getInstance()
                                .kjUniformEntranceOfTRTC(viewModel.examineeBean.testroom)
                        }

                        ThreadUtils.runOnUiThreadDelayed({ binding.boxContainer.addView(enterKcView) }, 1500)
                    } else {
                        if (ServiceManager.getInstance().kjIdentify == FanerConstant.ExamRoleCandidate) {
                            if (LucasUtil.getKjEnterKcChildView(window.decorView) != null) {
                                binding.boxContainer.removeView(LucasUtil.getKjEnterKcChildView(window.decorView))
                            }

                        }
                    }
                    if (this::kjRoomType23View.isInitialized) {
                        kjRoomType23View.showDirectEnter()
                    }


                    // Entry happens immediately and does not wait for the delayed button.
                    FanerKjManager.getInstance().kjUniformEntranceOfTRTC(viewModel.examineeBean.testroom)
                } else {
                    //一经让谁进考场，排位进度条马上会变化
                    if (this::kjWaitingQueenView.isInitialized) {
                        // Queue position is own rank minus the admitted user's rank, e.g. 9 - 6 =
                        // 3.
                        kjWaitingQueenView.setCurrentRank(viewModel.examineeBean.rank - kjTimBean.data.rank)

                    }
                    if (this::kjRoomType23View.isInitialized) {
                        kjRoomType23View.setCurrentRank(viewModel.examineeBean.rank - kjTimBean.data.rank)
                    }


                }
            }
            // An exit event removes the enter button for the candidate role and updates the
            // recording card's position with the same rank difference.
            FanerConstant.ExamMsgTypeExamineeEixt -> {
                XToast.debugShowLong("让退考场")
                if (ServiceManager.getInstance().kjIdentify == FanerConstant.ExamRoleCandidate) {
                    if (LucasUtil.getKjEnterKcChildView(window.decorView) != null) {
                        binding.boxContainer.removeView(LucasUtil.getKjEnterKcChildView(window.decorView))
                    }

                }
                if (this::kjRoomType23View.isInitialized) {
                    kjRoomType23View.setCurrentRank(viewModel.examineeBean.rank - kjTimBean.data.rank)
                }


            }

            // Re-renders the whole page so each role's isover handling shows the ended state.
            FanerConstant.ExamMsgTypeGameOver -> {
                XToast.debugShowLong("让退考场")
                根据该页面的不同身份渲染页面()

            }

        }
    }

    /**
     * Reruns the candidate path whatever kjIdentify is; with the observer already attached it only
     * issues a new details request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(paySecBean: PaySecBean) {
        考生进考试等待页()
    }

    /**
     * Full re-render for whichever role is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(needFrsehWaitingBean: NeedFrsehWaitingBean) {
        根据该页面的不同身份渲染页面()
    }

    /**
     * Ends both the refresh and load-more animations; every data observer calls it first, so the
     * spinner stops even on a failed request.
     */
    fun stopLoadRefresh() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadmore();
    }


    companion object {
        /**
         * Static handle to the live page; it is set in onCreate and is null once that instance is
         * destroyed.
         */
        var mySelf: WaitingForKJActivity? = null
    }

    /**
     * Offers to resume an interrupted upload. It does nothing when the examinee already has a
     * non-empty url or when no file exists at the path cached under the user id plus
     * "_record_video". Cancel drops that cache entry; upload calls ossUpload, and the entry is
     * removed only once the server confirms through uploadRecordVideoLiveData. The dialog opens on
     * ActivityUtils' top activity, which need not be this page.
     */
    fun checkCrashRecoverRecordVideo(examineeBean: ExamineeBean) {
        if (examineeBean.url != null && examineeBean.url.isNotEmpty()) {
            return
        }
        val filePath = CacheKnife.get("${LucasUtil.getUserId()}_record_video")
        if (FileUtils.isFileExists(filePath)) {
            val topActivity = ActivityUtils.getTopActivity()
            object : XBinaryDialog(topActivity, "本地存在未上传的视频，是否继续上传？", "取消", "上传") {
                override fun onLeftButtonClick() {
                    super.onLeftButtonClick()
                    CacheKnife.remove("${LucasUtil.getUserId()}_record_video")
                }

                override fun onRightButtonClick() {
                    super.onRightButtonClick()
                    ossUpload(FileUtils.getFileByPath(filePath))
                }
            }.show()
        }
    }

    /**
     * Reached only after the permission request in the device-test click handler succeeds.
     */
    fun showDeviceTest() {
        object : KJDeviceTestDialog(
            mContext, "请赋予您的设备摄像头、录音权限，否则将无法考试！", "确定", ""
        ) {
            override fun cancel() {
                super.cancel()
            }
        }.show()
    }

    /**
     * Assigned inside ossUpload on the UI thread once OSS is ready; the upload callbacks dismiss
     * it.
     */
    lateinit var xProgressDialog: XProgressDialog

    /**
     * Initializes OSS and, in its callback, shows a progress dialog and uploads the file. On
     * success the returned value is appended to a fixed media URL and sent with the examinee id as
     * test_level through UpdateRecordVideo, whose reply the uploadRecordVideoLiveData observer
     * handles. On failure a toast is shown and the cached path stays, so the resume prompt can
     * offer the file again. All UI work inside the callbacks is posted with
     * ThreadUtils.runOnUiThread.
     */
    fun ossUpload(file: File) {
        LucasUtil.savefileToGallery2(this, file)
        AliOssRepository.getInstance().initOSS {
            ThreadUtils.runOnUiThread {
                xProgressDialog = XProgressDialog(this)
                xProgressDialog.show()
            }

            AliOssRepository.getInstance().upload(file, 2, { result ->
                ThreadUtils.runOnUiThread {
                    xProgressDialog.dismiss()
                    // A local map, so the requestMap field used by the render paths and the time
                    // picker is left unchanged.
                    val requestMap: MutableMap<String, String> = mutableMapOf()
                    requestMap["test_level"] = "${viewModel.examineeBean.id}"
                    requestMap["url"] = "https://oss.media-host.example/gt/senior/video/${result}"
                    viewModel.UpdateRecordVideo(requestMap)
                }
            }, { errorInfo ->
                ThreadUtils.runOnUiThread {
                    XToast.showShort("发布失败！")
                    xProgressDialog.dismiss()
                }
            })
        }
    }
}
