/*
 * Builds the form for creating or editing a one-to-many small class course, collects its fields
 * into requestMap, and submits them through DBLiveCreateViewModel. initPrepareMethod picks create
 * or edit mode from an intent extra, wires the inputs in 创建123课, and fetches storage credentials
 * in initOSS. Each input listener writes one key into requestMap and then re-assigns mapMutable,
 * whose observer enables the submit button once enough keys exist. A chosen cover picture is
 * uploaded to Alibaba Cloud OSS and its URL becomes the cover key, while the time scheme returns
 * from DBcreateSelectTimeActivity through onActivityResult. Server replies arrive on the view
 * model's LiveData, which post EventBus events and open DBLiveCreateSeccessActivity.
 */
package com.syberix.qifan.ui.onlineCourse

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.syberix.lib_base_code.ImageShow.XImageLoader
import com.syberix.lib_base_code.xutils.XThrowableUtil
import com.syberix.lib_base_code.xutils.XToast
import com.syberix.qifan.FanerConstant
import com.syberix.qifan.R
import com.syberix.qifan.databinding.ActivityDbliveCreateBinding
import com.syberix.qifan.helper.PermissionHelper
import com.syberix.qifan.live.bean.LiveDataBean
import com.syberix.qifan.network.Network
import com.syberix.qifan.ui.h5.CommonH5Activity
import com.syberix.qifan.ui.institution.bean.ClassLiveBean
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean
import com.syberix.qifan.ui.onlineCourse.bean.CreateDBLiveCourseBean
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean
import com.syberix.qifan.ui.onlineCourse.bean.ScheduleBean
import com.syberix.qifan.ui.onlineCourse.bean.UpdateDBLiveCourseBean
import com.syberix.qifan.ui.onlineCourse.extra.TimePickerBean
import com.syberix.qifan.util.LucasUtil
import com.syberix.qifan.util.base.FanerBaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.Serializable
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class DBLiveCreateActivity : FanerBaseActivity() {

    /**
     * Inflation and setContentView happen on first access, so whichever method touches binding
     * first installs the layout.
     */
    private val binding: ActivityDbliveCreateBinding by lazy {
        ActivityDbliveCreateBinding.inflate(layoutInflater).apply { setContentView(root) }
    }
    private val viewModel: DBLiveCreateViewModel by lazy {
        ViewModelProvider(this)[DBLiveCreateViewModel::class.java]
    }
    var classBean: ClassBean? = null
    var liveBean: LiveDataBean? = null
    var classLiveBean: ClassLiveBean? = null
    private var isLiveExit = 0
    private var identityMapList: List<Map<String, Int>>? = null
    /**
     * After initPrepareMethod this holds the same map object as requestMap. Listeners change
     * requestMap in place and then assign mapMutable.value to itself, only so that LiveData
     * notifies the observer in 创建123课.
     */
    var mapMutable: MutableLiveData<Map<String, String>> = MutableLiveData<Map<String, String>>()
    /**
     * Request body for both create and update. The code writes eight keys: cover, times, schedule,
     * intor, start_time, per_time, money and number. All values are strings, and schedule is held
     * as a JSON list.
     */
    var requestMap = mutableMapOf<String, String>()
    /**
     * Rebuilt by initCustomOptionPicker on every tap of rePerTime, so it is initialised only after
     * the first tap.
     */
    lateinit var pvCustomOptions: OptionsPickerView<TimePickerBean>
    /**
     * Duration options shown by the picker; cleared and refilled each time the picker is built.
     */
    var cardItem: ArrayList<TimePickerBean> = ArrayList()

    // The page's views are in place before afterView looks up the header (title, back).
    override fun bindContentView() {
        binding
    }

    override fun initPrepareMethod() {
        // Must run before any listener does mapMutable.value = mapMutable.value; otherwise that
        // self-assignment would post null.
        mapMutable.value = requestMap
        // The mode comes from this string extra. With neither value, no listeners are wired and
        // only the OSS client is prepared.
        if (intent.getSerializableExtra("123课") == "创建123课") {
            isUpdate123 = false
            创建123课()
        } else if (intent.getSerializableExtra("123课") == "编辑123课") {
            // Edit mode requires this extra; a missing value makes the cast throw.
            dBLiveCourseBean =
                intent.getSerializableExtra("DBLiveCourseBean") as DBLiveCourseBean
            isUpdate123 = true
            编辑123课(dBLiveCourseBean)
        }
        // Runs in both modes. upload2Oss returns at once until this network call has produced the
        // client.
        initOSS()
    }

    /**
     * Edit mode registers the detail observer first, then reuses 创建123课 for all wiring and
     * overrides its title afterwards.
     */
    fun 编辑123课(_dBLiveCourseBean: DBLiveCourseBean) {
        // 创建123课 below disables this button and greys it until the mapMutable observer re-enables
        // it, so only the label set here survives.
        binding.funbtCreateCourseLive.setBackgroundColor(Color.parseColor("#C02C38"))
        binding.funbtCreateCourseLive.setText("完成")
        viewModel.get123Situation(_dBLiveCourseBean.id)
        // LiveData delivers only once the activity is started, after 创建123课 has attached its
        // TextWatchers. Each setText below therefore fires a watcher, which writes the key again
        // from the field's text and re-posts mapMutable.
        viewModel.get123LiveDataFun.observe(this) {
            val apiData = it.getOrNull()
            apiData?.apply {
                LogUtils.json("获取123详情的返回", apiData)
                if (LucasUtil.isok(apiData.status)) {
                    // The fetched detail replaces the bean from the intent, and later updates use
                    // its id.
                    dBLiveCourseBean = apiData.apiData as DBLiveCourseBean
                    requestMap["cover"] = dBLiveCourseBean.cover
                    XImageLoader.getInstance()
                        .displayImage(binding.imgRealCover, dBLiveCourseBean.cover)
                    binding.imgRealCover.visibility = View.VISIBLE
                    requestMap["times"] = dBLiveCourseBean.intor
                    binding.etCourseNumber.setText(dBLiveCourseBean.times.toString())
                    // Stored in the same JSON list form that onActivityResult produces, so the
                    // time picker and the update call both see one format.
                    requestMap["schedule"] =
                        Gson().toJson(
                            dBLiveCourseBean.schedule,
                            object :
                                TypeToken<List<ScheduleBean>>() {}.type
                        )
                    // Appends one entry per schedule item to whatever text the view already holds:
                    // the WeekMap label, LucasUtil.div60 of time, a colon, LucasUtil.mod60 of time
                    // and a semicolon.
                    dBLiveCourseBean.schedule.forEach {
                        binding.tvCourseTimeScheme.text =
                            binding.tvCourseTimeScheme.text as String + FanerConstant.WeekMap[it.data] + LucasUtil.div60(
                                it.time
                            ) + ":" + LucasUtil.mod60(it.time) + ";"
                        binding.tvCourseTimeScheme.setTextColor(Color.parseColor("#333333"))
                    }
                    requestMap["intor"] = dBLiveCourseBean.intor
                    binding.etCourseDes.setText(dBLiveCourseBean.intor)
                    // start_time is kept in seconds; the display multiplies it by 1000 to give
                    // TimeUtils milliseconds.
                    requestMap["start_time"] = dBLiveCourseBean.start_time.toString()
                    binding.tvCourseTime.text = TimeUtils.millis2String(
                        dBLiveCourseBean.start_time.toLong() * 1000,
                        "yyyy-MM-dd HH:mm"
                    )
                    binding.tvCourseTime.setTextColor(Color.parseColor("#333333"))
                    requestMap["per_time"] = dBLiveCourseBean.per_time.toString()
                    binding.tvCourseLastTime.text = dBLiveCourseBean.per_time.toString()
                    requestMap["money"] = dBLiveCourseBean.money.toString()
                    binding.etCoursePrice.setText(dBLiveCourseBean.money.toString())
                    requestMap["number"] = dBLiveCourseBean.number.toString()
                    binding.etCourseNmemberLimit.setText(dBLiveCourseBean.number.toString())
                    requestMap["intor"] = dBLiveCourseBean.intor.toString()
                    binding.etCourseDes.setText(dBLiveCourseBean.intor.toString())
                }
            }
        }
        创建123课()
        setTitle("编辑一对多小班课")
    }

    /**
     * Agreement flag toggled by imgAllow. It starts as accepted, and submission is refused while
     * it is false.
     */
    private var is_allow_protocal: Boolean = true
    /**
     * Wires the form inputs for both modes. Each listener writes its key into requestMap and
     * re-posts mapMutable, and the observer registered near the end decides whether the submit
     * button is enabled.
     */
    fun 创建123课() {
        setTitle("创建一对多小班课")
        binding.funbtCreateCourseLive.apply {
            isEnabled = false
            setBackgroundColor(Color.parseColor("#CFCFCF"))
        }
        binding.reSelectCover.setOnClickListener {
            // The dialog opens only after camera and storage permissions are granted.
            // onActivityResult handles results with requestCode_easyPhotos as cover photos.
            PermissionHelper.requestCameraAndStorage {
                SelectCoverDialog(this@DBLiveCreateActivity, mContext).show()
            }
        }
        binding.etCourseNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit, even clearing the field, keeps the key present with the current text.
                // The button logic therefore counts keys rather than checking values.
                requestMap["times"] = s.toString()
                mapMutable.value = mapMutable.value
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.reTimeScheme.setOnClickListener {
            val intent =
                Intent(
                    this@DBLiveCreateActivity,
                    DBcreateSelectTimeActivity::class.java
                )
            // Passes the current schedule JSON to the picker. Request code 1 is matched in
            // onActivityResult.
            if (requestMap.containsKey("schedule")) {
                intent.putExtra("schedule", requestMap["schedule"])
            }
            ActivityUtils.startActivityForResult(
                this@DBLiveCreateActivity,
                intent,
                1
            )
        }
        binding.tvCourseTime.setOnClickListener {
            KeyboardUtils.hideSoftInput(this@DBLiveCreateActivity)
            // The boolean mask shows year through minute and hides seconds.
            TimePickerBuilder(this@DBLiveCreateActivity) { date, v ->
                binding.tvCourseTime.text = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm")
                binding.tvCourseTime.setTextColor(Color.parseColor("#333333"))
                // Stored as whole epoch seconds. Integer division drops the milliseconds, e.g.
                // 1700000000999 ms becomes 1700000000.
                requestMap["start_time"] = (TimeUtils.date2Millis(date) / 1000).toString()
                mapMutable.value = mapMutable.value
            }
                .setType(booleanArrayOf(true, true, true, true, true, false))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build().show()
        }
        binding.rePerTime.setOnClickListener {
            initCustomOptionPicker()
        }
        binding.etCourseNmemberLimit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requestMap["number"] = s.toString()
                mapMutable.value = mapMutable.value
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.etCoursePrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requestMap["money"] = s.toString()
                mapMutable.value = mapMutable.value
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.etCourseDes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requestMap["intor"] = s.toString()
                mapMutable.value = mapMutable.value
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.funbtCreateCourseLive.setOnClickListener {
            // Checked first, so an unticked agreement blocks both create and update.
            if (!is_allow_protocal) {
                ToastUtils.showShort("请阅读并同意《星河直播服务协议》")
                return@setOnClickListener
            }
            LogUtils.e("创建课程的参数列表", requestMap.toString())
            // dBLiveCourseBean is initialised only in edit mode, which is also the only mode that
            // sets isUpdate123.
            if (isUpdate123) {
                viewModel.updateOne2Many(dBLiveCourseBean.id, requestMap)
            } else {
                viewModel.createOne2Many(requestMap)
            }
        }
        // Enables the button when more than seven keys exist, that is, all eight keys requestMap
        // receives. The second check also enables it at exactly seven keys when the missing one is
        // cover. Example: times, schedule, intor, start_time, per_time, money and number set
        // without cover gives size 7; the first branch disables the button and the second
        // re-enables it.
        mapMutable.observe(this) {
            LogUtils.e("创建123课程的参数观察者：", it.size, it.toString())
            if (it.size > 7) {
                binding.funbtCreateCourseLive.apply {
                    isEnabled = true
                    setBackgroundColor(Color.parseColor("#C02C38"))
                }
            } else {
                binding.funbtCreateCourseLive.apply {
                    isEnabled = false
                    setBackgroundColor(Color.parseColor("#CFCFCF"))
                }
            }
            if (it.size > 6) {
                if (!it.containsKey("cover")) {
                    binding.funbtCreateCourseLive.apply {
                        isEnabled = true
                        setBackgroundColor(Color.parseColor("#C02C38"))
                    }
                }
            }
        }
        // Create reply: when getOrNull yields null nothing happens. A success status returns the
        // course to the caller via setResult, broadcasts CreateDBLiveCourseBean, opens the success
        // page and finishes; any other status shows CreateFailDialog with the server message.
        viewModel.liveLiveData.observe(this) {
            val apiData = it.getOrNull()
            apiData?.apply {
                LogUtils.json("创建课程的返回", apiData)
                if (LucasUtil.isok(apiData.status)) {
                    XToast.showShort("创建课程成功")
                    // The Gson round trip turns whatever type apiData holds into a
                    // DBLiveCourseBean. It is repeated for each use, so each receiver gets its own
                    // instance.
                    val intent = Intent()
                    intent.putExtra(
                        "DBLiveCourseBean",
                        Gson().fromJson(
                            Gson().toJson(apiData.apiData),
                            DBLiveCourseBean::class.java
                        ) as Serializable
                    )
                    setResult(RESULT_OK, intent)
                    EventBus.getDefault().post(
                        CreateDBLiveCourseBean(
                            Gson().fromJson(
                                Gson().toJson(apiData.apiData),
                                DBLiveCourseBean::class.java
                            )
                        )
                    )
                    val successIntent = Intent(
                        Utils.getApp(),
                        DBLiveCreateSeccessActivity::class.java
                    )
                    successIntent.putExtra(
                        "DBLiveCourseBean",
                        Gson().fromJson(
                            Gson().toJson(apiData.apiData),
                            DBLiveCourseBean::class.java
                        ) as Serializable
                    )
                    ActivityUtils.startActivity(
                        successIntent
                    )
                    finish()
                } else {
                    CreateFailDialog(apiData.message, mContext).show()
                }
            }
        }
        // Follows the create path but sets no activity result, posts UpdateDBLiveCourseBean and
        // tags the success page with type 更新课程.
        viewModel.updateliveLiveData.observe(this) {
            val apiData = it.getOrNull()
            apiData?.apply {
                LogUtils.json("更新课程的返回", apiData)
                if (LucasUtil.isok(apiData.status)) {
                    XToast.showShort("更新课程成功")
                    EventBus.getDefault().post(
                        UpdateDBLiveCourseBean(
                            Gson().fromJson(
                                Gson().toJson(apiData.apiData),
                                DBLiveCourseBean::class.java
                            )
                        )
                    )
                    val successIntent = Intent(
                        Utils.getApp(),
                        DBLiveCreateSeccessActivity::class.java
                    )
                    successIntent.putExtra(
                        "DBLiveCourseBean",
                        Gson().fromJson(
                            Gson().toJson(apiData.apiData),
                            DBLiveCourseBean::class.java
                        ) as Serializable
                    )
                    successIntent.putExtra("type", "更新课程")
                    ActivityUtils.startActivity(successIntent)
                    finish()
                } else {
                    UpdateFailDialog(apiData.message, mContext).show()
                }
            }
        }
    }

    override fun initDoMethod() {
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        // The viewPlace spacer is shown while the reported keyboard height is above 100, and the
        // window pans instead of resizing.
        KeyboardUtils.registerSoftInputChangedListener(
            this@DBLiveCreateActivity
        ) { height ->
            if (height > 100) {
                binding.viewPlace.visibility = View.VISIBLE
            } else {
                binding.viewPlace.visibility = View.GONE
            }
        }
        binding.tvAgreement.setOnClickListener {
            val intent = Intent(Utils.getApp(), CommonH5Activity::class.java)
            intent.putExtra("url", FanerConstant.PROTOCOL_LIVE)
            ActivityUtils.startActivity(intent)
        }
        // The icon is swapped from the current state before the flag flips, so it always shows the
        // new state.
        binding.imgAllow.setOnClickListener {
            if (is_allow_protocal) {
                binding.imgAllow.setImageResource(R.mipmap.faner_protocal_disallow)
            } else {
                binding.imgAllow.setImageResource(R.mipmap.faner_protocal_allow)
            }
            is_allow_protocal = !is_allow_protocal
        }
        // A second watcher on etCoursePrice, alongside the money watcher from 创建123课. Its setText
        // calls fire both watchers again, so each correction also passes through the money
        // watcher.
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Cuts the price to two decimals. In 12.345 the dot is at index 2 and 6 - 1 - 2 =
                // 3 digits follow it, so the text becomes 12.34 with the cursor at the end.
                if (s.toString().contains(".")) {
                    if (s.length - 1 - s.toString().indexOf(".") > 2) {
                        val twoDecimals: String = s.toString()
                            .subSequence(0, s.toString().indexOf(".") + 3) as String
                        binding.etCoursePrice.setText(twoDecimals)
                        binding.etCoursePrice.setSelection(twoDecimals.length)
                    }
                }
                val inputText = s.toString().trim { it <= ' ' }.substring(0)
                // A lone dot becomes 0. with the cursor after it.
                if (inputText == ".") {
                    binding.etCoursePrice.setText("0$s")
                    binding.etCoursePrice.setSelection(2)
                }
                // A leading zero may only be followed by a dot: 05 becomes 0 with the cursor at 1,
                // while 0.5 is left alone.
                if (s.toString().startsWith("0")) {
                    if (s.toString().trim { it <= ' ' }.length > 1) {
                        if (s.toString().substring(1, 2) != ".") {
                            binding.etCoursePrice.setText(s.subSequence(0, 1))
                            binding.etCoursePrice.setSelection(1)
                        }
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        }
        binding.etCoursePrice.addTextChangedListener(textWatcher)
    }


    /****************************** 选择照片 ********************************/
    val requestCode_easyPhotos = 1001

    /**
     * Photos from the latest pick; only the first is shown and uploaded.
     */
    var mSelectedPic: MutableList<Photo>? = ArrayList()
    private var isPicChange = false
    private var isPicUpload = false
    private var isPicUploadAddress = ""

    /**
     * Handles two results: cover photos under requestCode_easyPhotos and the weekly time scheme
     * under request code 1 from reTimeScheme.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCode_easyPhotos && resultCode == RESULT_OK) {
            val resultPhotos = data!!.getParcelableArrayListExtra<Photo>(
                "keyOfEasyPhotosResult"
            )!!
            mSelectedPic?.clear()
            mSelectedPic?.addAll(resultPhotos)
            if (mSelectedPic!!.size > 0) {
                isPicChange = true
                binding.imgRealCover.visibility = View.VISIBLE
                XImageLoader.getInstance()
                    .displayImage(binding.imgRealCover, mSelectedPic!![0].uri)
                // The preview appears at once, but cover is set only when the upload succeeds. If
                // the OSS client is not ready, upload2Oss returns and no cover key is added.
                upload2Oss(UriUtils.uri2File(mSelectedPic!![0].uri)!!)
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // The extra maps a day key to a time value. The view text is cleared and rebuilt, and
            // the whole schedule is replaced rather than merged.
            val selectMap =
                data?.extras?.get("time_scheme") as HashMap<String, Int>

            val scheduleBeans = ArrayList<ScheduleBean>()
            binding.tvCourseTimeScheme.text = ""
            // Text and JSON entries follow the HashMap's iteration order.
            for ((key, value) in selectMap) {
                binding.tvCourseTimeScheme.text =
                    binding.tvCourseTimeScheme.text as String + FanerConstant.WeekMap[key] + LucasUtil.div60(
                        value
                    ) + ":" + LucasUtil.mod60(value) + ";"
                binding.tvCourseTimeScheme.setTextColor(Color.parseColor("#333333"))
                scheduleBeans.add(ScheduleBean(key, value))
            }
            val scheduleStr = Gson().toJson(
                scheduleBeans,
                object : TypeToken<List<ScheduleBean>>() {}.type
            )
            LogUtils.e("创建一对多小班课的时间安排", scheduleStr)
            requestMap["schedule"] = scheduleStr
            // Re-posts so the button state counts the new schedule key.
            mapMutable.value = mapMutable.value

        }

    }

    /**
     * Shows ClassLiveStatusDialog only when status is 1; other statuses change nothing.
     */
    fun refreshUI(classLiveBean: ClassLiveBean?) {
        if (classLiveBean!!.status == 1) {
            ClassLiveStatusDialog(
                classLiveBean,
                mContext
            ).show()
        }
    }

    /**
     * 阿里云 OSS 上传文件
     */
    private var oss: OSSClient? = null

    //阿里云 OSS 上传文件项
    private var isPicUploading = false
    /**
     * Temporary credentials copied from the initOSS reply and used only to build the credential
     * provider.
     */
    private var AccessKeyId: String = ""
    private var AccessKeySecret: String = ""
    private var SecurityToken: String = ""
    private var headfile: File? = null
    private var headid: String = ""
    private var ossTask: OSSAsyncTask<*>? = null
    /**
     * Fetches credentials on an IO thread and builds the client on the main thread. Only a success
     * StatusCode creates it; otherwise oss stays null and upload2Oss does nothing. Errors go to
     * XThrowableUtil, and the subscription is kept in the inherited disposable field.
     */
    fun initOSS() {
        Network.getUtilApi().aliOss
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val jsonObject = JSONObject(it.string())
                val StatusCode = jsonObject.optString("StatusCode")
                if (LucasUtil.isok(StatusCode)) {
                    AccessKeyId = jsonObject.optString("AccessKeyId")
                    AccessKeySecret = jsonObject.optString("AccessKeySecret")
                    SecurityToken = jsonObject.optString("SecurityToken")
                    val credentialProvider: OSSCredentialProvider =
                        OSSStsTokenCredentialProvider(
                            AccessKeyId,
                            AccessKeySecret,
                            SecurityToken
                        )
                    val conf = ClientConfiguration()
                    conf.connectionTimeout = 15 * 1000 // 连接超时
                    conf.socketTimeout = 15 * 1000 // socket超时
                    conf.maxConcurrentRequest = 5 // 最大并发请求数
                    conf.maxErrorRetry = 2 // 失败后最大重试次数
                    oss = OSSClient(
                        Utils.getApp(),
                        LucasUtil.getOssEndpoint(),
                        credentialProvider,
                        conf
                    )
                }
            }) { throwable: Throwable ->
                XThrowableUtil.netThrowable(throwable)
            }
            .also { disposable = it }
    }

    /**
     * Uploads under app/ plus a random UUID, so each pick gets a new object name. The progress bar
     * stays up until a callback hides it.
     */
    fun upload2Oss(file: File) {
        if (oss == null) return
        isPicUploading = true
        mProgressBarHandler.show()
        val uploadFileUUIDName: String =
            UUID.randomUUID().toString()
        val put =
            PutObjectRequest(
                "ystm-file",
                "app/$uploadFileUUIDName",
                file.path
            )
        put.progressCallback =
            OSSProgressCallback<PutObjectRequest?> { request, currentSize, totalSize ->
            }
        // The SDK calls back off the main thread. View and LiveData work is posted with
        // ThreadUtils.runOnUiThread because LiveData.setValue must run on the main thread.
        ossTask = oss?.asyncPutObject(
            put,
            object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                override fun onSuccess(
                    request: PutObjectRequest?,
                    result: PutObjectResult?
                ) {
                    isPicUpload = true
                    isPicUploading = false
                    LogUtils.d(
                        "oss上传成功 ~~~~~ UploadSuccess",
                        "ETag:" + result?.eTag,
                        "RequestId:" + result?.requestId
                    )
                    // The address is derived from the same UUID name used in the object key.
                    isPicUploadAddress = LucasUtil.getOssUrl(uploadFileUUIDName)
                    ThreadUtils.runOnUiThread {
                        mProgressBarHandler.hide()
                        // Writing cover here lets the submit-button check count the picture.
                        requestMap["cover"] = isPicUploadAddress
                        mapMutable.value = mapMutable.value
                    }
                }

                // A failure leaves requestMap untouched, so any earlier cover stays and the user
                // can pick again.
                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?, serviceException: ServiceException?
                ) {
                    ThreadUtils.runOnUiThread {
                        mProgressBarHandler.hide()
                    }
                    mProgressBarHandler.hide()
                    isPicUpload = false
                    isPicUploading = false
                    LogUtils.d("oss上传失败~~~~~ onFailure")
                    // 请求异常。
                    clientException?.printStackTrace()
                    if (serviceException != null) {
                        // 服务异常。
                        LogUtils.e(
                            "ErrorCode：" + serviceException.errorCode,
                            "RequestId:" + serviceException.requestId,
                            "HostId:" + serviceException.hostId,
                            "RawMessage:" + serviceException.rawMessage
                        )
                    }
                }
            })
    }

    /**
     * Set in edit mode from the intent and then replaced by the fetched detail; reading it in
     * create mode would throw.
     */
    private lateinit var dBLiveCourseBean: DBLiveCourseBean
    /**
     * True only in edit mode; decides whether submit calls updateOne2Many or createOne2Many.
     */
    var isUpdate123 = false;


    private fun initCustomOptionPicker() {//条件选择器初始化，自定义布局
        pvCustomOptions = OptionsPickerBuilder(
            this@DBLiveCreateActivity
        ) { options1, option2, options3, v ->
            LogUtils.e("123", cardItem[options1]?.getPickerViewText())
            val tx = cardItem[options1]?.getPickerViewText()
            binding.tvCourseLastTime.text = tx
            binding.tvCourseLastTime.setTextColor(Color.parseColor("#333333"))
            // Drops the last two characters of the label, so 45分钟 is stored as 45.
            requestMap["per_time"] = tx!!.substring(0, tx.length - 2)
            mapMutable.value = mapMutable.value
            // Moves focus to the member limit field after a choice.
            binding.etCourseNmemberLimit.requestFocus()
        }
            .setLayoutRes(
                R.layout.pickerview_custom_options
            ) { v ->
                val tvFinish: TextView = v.findViewById<TextView>(R.id.tv_finish)
                val ivCancel: TextView = v.findViewById<TextView>(R.id.iv_cancel)
                // Cleared first because cardItem is a field shared by every picker build.
                cardItem.clear()
                cardItem.add(TimePickerBean("30分钟"))
                cardItem.add(TimePickerBean("45分钟"))
                cardItem.add(TimePickerBean("60分钟"))
                cardItem.add(TimePickerBean("90分钟"))
                cardItem.add(TimePickerBean("120分钟"))
                tvFinish.setOnClickListener {
                    // returnData passes the current selection to the select listener above before
                    // the dialog closes.
                    pvCustomOptions.returnData()
                    pvCustomOptions.dismiss()
                }
                ivCancel.setOnClickListener { pvCustomOptions.dismiss() }
            }
            .isDialog(false)
            .build<TimePickerBean>()
        pvCustomOptions.setPicker(cardItem) //添加数据源
        pvCustomOptions.show()
    }
}
