/*
 * Builds the screen that creates a live session, collecting a title, a start time and an optional
 * cover image into requestMap, then submits that map through the view model and returns the
 * created LiveDataBean to the caller. initPrepareMethod binds every listener first and then starts
 * fetching temporary storage credentials, which build the OSS client in the background while the
 * user fills the form. A cover pick runs permission check, source dialog, EasyPhotos,
 * onActivityResult and upload2Oss, and only a successful upload writes the image URL into
 * requestMap. requestMap is the single shared store; mapMutable wraps the same instance and is
 * re-emitted after each edit.
 */
package com.syberix.qifan.ui.fanerlive

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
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
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.syberix.lib_base_code.ImageShow.XImageLoader
import com.syberix.lib_base_code.xutils.XThrowableUtil
import com.syberix.lib_base_code.xutils.XToast
import com.syberix.qifan.FanerConstant
import com.syberix.qifan.R
import com.syberix.qifan.databinding.ActivityFanerLiveCreateBinding
import com.syberix.qifan.helper.GlideEngine
import com.syberix.qifan.helper.PermissionHelper
import com.syberix.qifan.live.bean.LiveDataBean
import com.syberix.qifan.network.Network
import com.syberix.qifan.ui.h5.CommonH5Activity
import com.syberix.qifan.ui.institution.bean.ClassLiveBean
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean
import com.syberix.qifan.ui.onlineCourse.extra.TimePickerBean
import com.syberix.qifan.util.LucasUtil
import com.syberix.qifan.util.base.FanerBaseActivity
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog
import com.syberix.qifan.util.myview.dialog.JinOkDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.Serializable
import java.util.UUID
import org.json.JSONObject

/**
 * Expects the base class to call bindContentView and initPrepareMethod, and it supplies
 * mProgressBarHandler, mContext and disposable.
 */
class FanerLiveCreateActivity : FanerBaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view, so whichever code
     * touches binding first fixes when the page appears.
     */
    private val binding by lazy { inflateBinding<ActivityFanerLiveCreateBinding>() }
    private val viewModel: FanerLiveCreateViewModel by lazy { ViewModelProvider(this)[FanerLiveCreateViewModel::class.java] }

    /**
     * Holds the very same map object as requestMap, so writing value back to itself only
     * re-notifies observers after an in-place edit.
     */
    var mapMutable: MutableLiveData<Map<String, String>> = MutableLiveData()

    /**
     * Keys written here are name, start_time and img, all as strings; it is sent to createLive as
     * is.
     */
    var requestMap = mutableMapOf<String, String>()
    var cardItem = arrayListOf<TimePickerBean>()
    lateinit var pvCustomOptions: OptionsPickerView<TimePickerBean>

    var liveBean: LiveDataBean? = null
    var classLiveBean: ClassLiveBean? = null
    var classBean: ClassBean? = null

    /**
     * mapMutable must point at requestMap before any listener writes to the map, so the assignment
     * comes before the bindings.
     */
    override fun initPrepareMethod() {
        mapMutable.value = requestMap
        创建123课()

        initOSS()
    }

    override fun initDoMethod() {
    }

    // 绑定创建直播页面的控件事件
    fun 创建123课() {

        setTitle("创建直播")

        binding.boxCover.setOnClickListener {
            // The cover dialog opens only after the camera and storage permissions are granted.
            PermissionHelper.requestCameraAndStorage() {
                createJinBinaryDialog(this, mContext).show()
            }

        }


        binding.etCourseNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each keystroke stores the whole current text, so clearing the field leaves an
                // empty string rather than removing the key.
                requestMap["name"] = s.toString()
                mapMutable.value = mapMutable.value
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.tvCourseTime.setOnClickListener {
            KeyboardUtils.hideSoftInput(this@FanerLiveCreateActivity)
            // The soft keyboard is hidden first so it does not cover the picker wheel.
            TimePickerBuilder(this@FanerLiveCreateActivity) { date, v ->
                binding.tvCourseTime.text = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm")
                binding.tvCourseTime.setTextColor(Color.parseColor("#333333"))
                // Stored as whole seconds since the epoch; for example 90,500 ms becomes "90"
                // because integer division drops the remainder.
                requestMap["start_time"] = (TimeUtils.date2Millis(date) / 1000).toString()
                mapMutable.value = mapMutable.value
            }
                .setType(booleanArrayOf(true, true, true, true, true, false))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build()
                .show()
        }

        binding.funbtEnterLive.setBackgroundColor(ContextCompat.getColor(this, R.color.mainColor))
        binding.funbtEnterLive.setOnClickListener {

            // The flag starts as true, so submission is allowed until the user unticks the
            // agreement.
            if (!is_allow_protocal) {
                ToastUtils.showShort("请阅读并同意《起范儿直播服务协议》")
                return@setOnClickListener
            }

            LogUtils.e("创建课程的参数列表", requestMap.toString())
            // Only the presence of name and start_time is checked, and img is optional. A title
            // typed and then cleared leaves an empty string, which counts as missing.
            if (requestMap["name"].isNullOrEmpty() || requestMap["start_time"] == null) {
                XToast.showShort("请将直播标题和开始时间填写完整")
            } else {
                viewModel.createLive(requestMap)
            }
        }

        binding.imgAllow.setOnClickListener {
            // The icon is swapped using the old value and the flag flips afterwards, so the icon
            // always shows the new state.
            if (is_allow_protocal) {
                binding.imgAllow.setImageResource(R.mipmap.faner_protocal_disallow)
            } else {
                binding.imgAllow.setImageResource(R.mipmap.faner_protocal_allow)
            }
            is_allow_protocal = !is_allow_protocal
        }

        binding.tvAgreement.setOnClickListener {
            Intent(Utils.getApp(), CommonH5Activity::class.java).apply {
                putExtra("url", FanerConstant.PROTOCOL_LIVE)
                ActivityUtils.startActivity(this)
            }
        }

        // When getOrNull gives null the observer shows nothing; only a non-null result reaches the
        // status check.
        viewModel.liveLiveData.observe(this) {
            var result = it.getOrNull()

            if (result != null) {
                LogUtils.json("创建课程的返回", result)
                if (LucasUtil.isok(result.status)) {
                    XToast.showShort("创建课程成功")
                    val intent = Intent().apply {
                        // Serialising apiData and parsing it back converts it into a LiveDataBean,
                        // which the caller reads under the "data" extra.
                        putExtra("data", Gson().fromJson(Gson().toJson(result.apiData), LiveDataBean::class.java) as Serializable)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    createOkDialog(result.message, mContext).show()
                }
            }
        }
    }

    /**
     * Stays null until the credential reply succeeds; upload2Oss refuses to run while it is null.
     */
    private var oss: OSSClient? = null
    fun initOSS() {

        // Kept in the base class field, and the reply is handled on the main thread.
        this.disposable = Network.getUtilApi().getAliOss().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                val jsonObject = JSONObject(it.string())
                // The client is built only when the status check passes; otherwise oss stays null
                // and the next cover pick shows the upload-failed toast.
                if (LucasUtil.isok(jsonObject.optString("StatusCode"))) {

                    AccessKeyId = jsonObject.optString("AccessKeyId")
                    AccessKeySecret = jsonObject.optString("AccessKeySecret")
                    SecurityToken = jsonObject.optString("SecurityToken")

                    // Temporary credentials: key id, secret and session token are all passed
                    // together.
                    val credentialProvider = OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, SecurityToken)

                    // A 15 s connection and socket timeout, at most 5 parallel requests, and up to
                    // 2 retries after a failure.
                    val conf = ClientConfiguration().apply {
                        connectionTimeout = 15 * 1000 // 连接超时
                        setSocketTimeout(15 * 1000) // socket超时
                        maxConcurrentRequest = 5 // 最大并发数
                        maxErrorRetry = 2 // 失败后重试次数
                    }

                    oss = OSSClient(Utils.getApp(), LucasUtil.getOssEndpoint(), credentialProvider, conf)
                }
            },
            {
                XThrowableUtil.netThrowable(it)
            })
    }

    private var imageUri: Uri? = null
    private var imageUriyasuo: Uri? = null
    private var headfile: File? = null
    private var AccessKeyId = ""
    private var AccessKeySecret = ""
    private var SecurityToken = ""
    private var isPicUpload = false
    private var isPicUploading = false
    private var headid = ""
    private var isLiveExit = 0

    private var bitmapyasuo: Bitmap? = null

    private var isPicUploadAddress = ""

    private var dBLiveCourseBean: DBLiveCourseBean? = null

    /**
     * Uploads one file under a fresh object name and, on success, records its public URL as the
     * cover; the call is asynchronous and returns at once.
     */
    fun upload2Oss(file: File) {
        if (oss == null) {
            XToast.showShort("封面上传失败，请重新选择")
            return
        }
        isPicUploading = true
        mProgressBarHandler.show() // 显示loading

        // A new random name each time means choosing another cover never overwrites the previously
        // uploaded object.
        val uploadFileUUIDName = UUID.randomUUID().toString()
        var put = PutObjectRequest("ystm-file",
            "app/" + uploadFileUUIDName, file.path)

        put.progressCallback = upload2OssProgressCallback()

        // The task is kept in ossTask; completion callbacks decide the flags and the map update.
        ossTask = oss?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                isPicUpload = true
                isPicUploading = false
                LogUtils.d("oss上传成功 ~~~~~ UploadSuccess", "ETag:" + result?.eTag, "RequestId:" + result?.requestId)

                // The URL is derived from the same random name used as the object key.
                isPicUploadAddress = LucasUtil.getOssUrl(uploadFileUUIDName)
                // LiveData.setValue must run on the main thread, so the map update is posted
                // there.
                ThreadUtils.runOnUiThread {
                    mProgressBarHandler.hide()

                    // img is set only on success; after a failed upload any earlier img value
                    // stays in the map.
                    requestMap["img"] = isPicUploadAddress
                    mapMutable.value = mapMutable.value
                }
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                ThreadUtils.runOnUiThread {
                    mProgressBarHandler.hide()
                    XToast.showShort("封面上传失败，请重新选择")
                }
                mProgressBarHandler.hide() // 隐藏loading
                // Both flags are cleared so a later pick starts a fresh upload.
                isPicUpload = false
                isPicUploading = false

                LogUtils.d("oss上传失败~~~~~ onFailure")
                // 请求异常
                clientException?.printStackTrace()
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e("ErrorCode：" + serviceException.errorCode,
                        "RequestId:" + serviceException.requestId,
                        "HostId:" + serviceException.hostId,
                        "RawMessage:" + serviceException.rawMessage)
                }
            }
        })
    }

    private var ossTask: OSSAsyncTask<PutObjectResult>? = null


    /**
     * Camera and album both start with this code, so onActivityResult handles them in one branch.
     */
    val requestCode_easyPhotos = 1001
    private var isPicChange = false
    var mSelectedPic: MutableList<Photo>? = ArrayList()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled picks and other request codes leave the current cover and map untouched.
        if (requestCode == requestCode_easyPhotos && resultCode == Activity.RESULT_OK) {
            val resultPhotos = data!!.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")!!
            // The previous selection is replaced; only the first photo becomes the cover.
            mSelectedPic?.clear()
            mSelectedPic?.addAll(resultPhotos)
            if (mSelectedPic!!.size > 0) {
                isPicChange = true

                // The preview appears right away, before the upload finishes.
                binding.imgRealCover.visibility = View.VISIBLE
                XImageLoader.getInstance().displayImage(binding.imgRealCover, mSelectedPic!![0].uri)

                // 重新上传图片
                upload2Oss(UriUtils.uri2File(mSelectedPic!![0].uri))
            }
        }
    }

    /**
     * Starts ticked, matching the enter button being usable at once.
     */
    private var is_allow_protocal = true

    // The page's views are in place before afterView looks up the header (title, back).
    override fun bindContentView() {
        // Reading the lazy property runs inflateBinding, which sets the content view.
        binding
    }

    /** Inflates the page's view binding T and shows it as the content. */
    private inline fun <reified T : ViewBinding> inflateBinding(): T =
        (T::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T)
            .also { setContentView(it.root) }

    /** The cover's source: the camera or the album, each answering in onActivityResult. */
    private fun createJinBinaryDialog(activity: Activity, context: Context?): JinBinaryDialog =
        object : JinBinaryDialog(context, "请选择封面来源", "拍照", "相册") {
            // The first button opens the camera and the second opens the album, each without
            // multi-select.
            override fun ok() {
                super.ok()
                EasyPhotos.createCamera(activity, false)
                    .setFileProviderAuthority("com.syberix.qifan.provider")
                    .start(requestCode_easyPhotos)
                dismiss()
            }

            override fun no() {
                super.no()
                EasyPhotos.createAlbum(activity, false, false, GlideEngine.getInstance())
                    .start(requestCode_easyPhotos)
                dismiss()
            }
        }.apply { setCancelable(true) }

    /**
     * Falls back to a fixed message when the server reply has none.
     */
    private fun createOkDialog(message: String?, context: Context?): JinOkDialog =
        JinOkDialog(context, message ?: "创建失败", "确定")

    /**
     * Only logs bytes sent so far against the total, for example "512/2048".
     */
    private fun upload2OssProgressCallback(): OSSProgressCallback<PutObjectRequest> =
        OSSProgressCallback { _, currentSize, totalSize ->
            LogUtils.d("oss上传进度", "$currentSize/$totalSize")
        }
}
