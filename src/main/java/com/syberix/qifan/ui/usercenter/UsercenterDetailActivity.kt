/*
 * Lets the user edit their display name and avatar and save both to the server. Tapping the avatar
 * row requests camera and storage permissions, then shows a camera-or-album dialog that launches
 * EasyPhotos with requestCode_easyPhotos. onActivityResult stores the picked photo in mSelected,
 * previews it and sets ischange. On save, a new avatar is first uploaded through AliOssRepository
 * and the resulting URL goes to updateUserInfo; without one, the stored picture URL is sent
 * unchanged. The OSS client is set up in initDoMethod and torn down in onDestroy, so uploads work
 * only between those calls.
 */
package com.syberix.qifan.ui.usercenter

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.syberix.lib_base_code.ImageShow.XImageLoader
import com.syberix.lib_base_code.xutils.XThrowableUtil
import com.syberix.lib_base_code.xutils.XToast
import com.syberix.qifan.R
import com.syberix.qifan.databean.bus.UserInfoModifyBusBean
import com.syberix.qifan.databinding.ActivityUserDetailBinding
import com.syberix.qifan.helper.AliOssRepository
import com.syberix.qifan.helper.GlideEngine
import com.syberix.qifan.helper.PermissionHelper
import com.syberix.qifan.network.Network
import com.syberix.qifan.util.LucasUtil
import com.syberix.qifan.util.base.FanerBaseActivity
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class UsercenterDetailActivity : FanerBaseActivity() {

    // Inflated on first access and set as the content view
    private val binding by lazy {
        // The generated static inflate(LayoutInflater) is found and invoked by reflection with a
        // null receiver. Because setContentView runs inside the lazy block, the layout is attached
        // only when binding is first read, which happens in initDoMethod.
        val inflated = ActivityUserDetailBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityUserDetailBinding
        setContentView(inflated.root)
        inflated
    }
    /**
     * Becomes true once a photo is returned. It decides whether save uploads a file first, and
     * whether the new user_pic is copied into userBean after success.
     */
    private var ischange = false

    /**
     * The camera and album launches share this code, so onActivityResult handles both sources the
     * same way.
     */
    val requestCode_easyPhotos = 1001
    var mSelected: MutableList<Photo>? = ArrayList()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled picker or camera leaves the current selection
        // and ischange untouched.
        if (requestCode == requestCode_easyPhotos && resultCode == RESULT_OK) {
            val resultPhotos: MutableList<Photo> = data!!.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS)!!
            // Clearing before adding means a second pick replaces the first. Only element 0 is
            // ever previewed or uploaded.
            mSelected?.clear()
            mSelected?.addAll(resultPhotos)
            if (mSelected!!.size > 0) {
                ischange = true
                XImageLoader.getInstance().displayImage(binding.imgAvator, mSelected?.get(0)!!.uri)
            }
        }
    }

    /**
     * Sends id, name and picture URL on an IO thread and handles the reply on the main thread. The
     * subscription is kept in disposable. Success is decided by passing the JSON "status" field to
     * LucasUtil.isok; any other status does nothing visible.
     */
    fun updateUserInfo(userid: String?, username: String?, user_pic: String?) {
        disposable = Network.getUtilApi().updateUserInfo(userid, username, user_pic)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responseBody ->
                val stringBody = responseBody.string()
                LogUtils.json(stringBody)
                val jsonObject = JSONObject(stringBody)
                if (LucasUtil.isok(jsonObject.optString("status"))) {
                    ToastUtils.showShort("更改成功!")
                    // Without a new photo, user_pic is the value already held, so the local copy
                    // is left alone.
                    if (ischange) {
                        userBean!!.user_pic = user_pic
                    }
                    userBean!!.username = username
                    // The order is save the updated userBean, notify subscribers through EventBus,
                    // then close. Listeners therefore see the stored user before this screen
                    // finishes.
                    LucasUtil.putUser(userBean!!)
                    EventBus.getDefault().post(UserInfoModifyBusBean())
                    onBackPressed()
                }
            }) { throwable: Throwable ->
                XToast.showShort("网络请求失败！")
                XThrowableUtil.commonThrowable(throwable)
            }
    }

    /**
     * Pairs with the initOSS call in initDoMethod.
     */
    override fun onDestroy() {
        super.onDestroy()
        //记得销毁
        AliOssRepository.getInstance().destroyAliOss()
    }

    override fun initPrepareMethod() {
    }
    override fun initDoMethod() {
        // ### 阿里对象存储专用初始化 ###
        AliOssRepository.getInstance().initOSS()
        val mBackImageView = binding.xcommonHeadLayout.findViewById<ImageView>(R.id.img_back)
        mBackImageView?.setOnClickListener { onBackPressed() }
        title = "个人信息"
        val mTitleView = binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title)
        mTitleView.text = "个人信息"

        // userBean must be non-null here; the !! throws otherwise.
        binding.detaiName.setText(userBean!!.username)
        KeyboardUtils.showSoftInput(binding.detaiName)
        XImageLoader.getInstance().displayImage(binding.imgAvator, userBean!!.user_pic.toString())
        // The shared header's navigation text acts as the save button.
        xTitleNavigation?.setText("保存")
        xTitleNavigation?.setOnClickListener {
            if (ischange) {
                if (binding.detaiName.text.toString().trim().isEmpty()) {
                    ToastUtils.showShort("请输入有效字符")
                    return@setOnClickListener
                }
                // The progress indicator is hidden in both upload callbacks. Each callback posts
                // to the UI thread before touching views or starting the server update.
                mProgressBarHandler.show()
                if (mSelected != null) {
                    if (mSelected?.size!! > 0) {
                        // The picked content Uri is converted to a File for upload. The returned
                        // object key is turned into a full address by LucasUtil.getOssUrl before
                        // it is sent.
                        AliOssRepository.getInstance().upload(UriUtils.uri2File(mSelected?.get(0)!!.uri), 1, { url ->
                            ThreadUtils.runOnUiThread {
                                mProgressBarHandler.hide()
                                updateUserInfo(userBean!!.id, binding.detaiName.text.toString().trim(), LucasUtil.getOssUrl(url))
                            }
                        }) {
                            ThreadUtils.runOnUiThread {
                                XToast.showShort("发布失败！")
                                mProgressBarHandler.hide()
                            }
                        }
                    }
                }
            } else {
                // With no new photo only the name is validated, and the existing picture URL is
                // resent.
                if (binding.detaiName.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入有效字符")
                } else {
                    updateUserInfo(userBean!!.id, binding.detaiName.getText().toString().trim(), userBean!!.user_pic.toString())
                }
            }

        }
        binding.main03login.setOnClickListener {
            // Without camera permission, an explanation dialog is shown first and the request
            // starts only after its positive button. With the permission already granted,
            // requestCameraAndStorage is called directly. Both paths build the same source dialog.
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("相机、相册、储存权限授权提示")
                builder.setMessage("为了设置您的头像支持相机拍摄保存文件和文件读取、录制发现社区的视频、拍照等功能，需要访问您的拍摄照片、录制、文件读取等功能，您如果拒绝开启，将无法使用上述功能。")
                builder.setPositiveButton("确定") { _: DialogInterface?, _: Int ->
                    PermissionHelper.requestCameraAndStorage {

                        // ok launches the camera, which needs the FileProvider authority to hand
                        // out a file Uri. no opens the album without a camera button. Both use
                        // requestCode_easyPhotos and dismiss the dialog.
                        val dialog = object: JinBinaryDialog(mContext, "请选择头像来源", "拍照", "相册")
                        {
                            override fun ok() {
                                super.ok()
                                EasyPhotos.createCamera(mContext, false)
                                    .setFileProviderAuthority("com.syberix.qifan.provider")
                                    .start(requestCode_easyPhotos)
                                dismiss()
                            }

                            override fun no() {
                                super.no()
                                EasyPhotos.createAlbum(
                                    mContext,
                                    false,
                                    false,
                                    GlideEngine.getInstance()
                                ) //参数说明：上下文，是否显示相机按钮，[配置]是否使用宽高数据（false时宽高数据为0，扫描速度更快），[配置]用于加载图片的图片加载引擎
                                    .start(requestCode_easyPhotos)
                                dismiss()
                            }
                        }
                        dialog.setCancelable(true)
                        dialog.show()

                    }
                }.show()
            } else {
                PermissionHelper.requestCameraAndStorage {
                    // Same camera-or-album dialog as the rationale path; results arrive in
                    // onActivityResult.
                    val dialog = object: JinBinaryDialog(mContext, "请选择头像来源", "拍照", "相册")
                    {
                        override fun ok() {
                            super.ok()
                            EasyPhotos.createCamera(mContext, false)
                                .setFileProviderAuthority("com.syberix.qifan.provider")
                                .start(requestCode_easyPhotos)
                            dismiss()
                        }

                        override fun no() {
                            super.no()
                            EasyPhotos.createAlbum(
                                mContext,
                                false,
                                false,
                                GlideEngine.getInstance()
                            ) //参数说明：上下文，是否显示相机按钮，[配置]是否使用宽高数据（false时宽高数据为0，扫描速度更快），[配置]用于加载图片的图片加载引擎
                                .start(requestCode_easyPhotos)
                            dismiss()
                        }
                    }
                    dialog.setCancelable(true)
                    dialog.show()
                }
            }
        }
    }


}
