/*
 * Opens a share board for one web link and routes the user's pick to the matching action. share
 * wraps the URL in a UMWeb and sets its title, description and a thumbnail taken from the given
 * bitmap or the app logo. It then opens a board with four platforms plus a copy-link button. The
 * board listener copies the URL for that button, checks that the sina app is installed before
 * sharing there, and shares directly for the rest. Every share reports to the single
 * umShareListener, and all actions use the current top activity.
 */
package com.syberix.qifan.umeng.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import com.umeng.socialize.shareboard.SnsPlatform
import com.umeng.socialize.utils.ShareBoardlistener
import com.syberix.qifan.R
import com.syberix.qifan.util.LucasUtil

object UmengShareAPI {

    /**
     * Path ending in an id query key, so a caller appends the id right after it.
     */
    const val MOMENT_SHARE_SUFFIX = "app/communityWX/wxSharePage.html?id="

    fun share(
        shareUrl: String,
        title: String = "学京剧，上起范儿App！",
        description: String = "听一段戏，学一段唱，学京剧就上起范儿App！",
        bitmap: Bitmap?
    ) {

        // The listener below captures this object before it is filled in, but the board opens only
        // after title, thumb and description are set, so a click shares the finished object.
        val web = UMWeb(shareUrl)
        // 对话框回调
        val umShareboardlistener = ShareBoardlistener { snsPlatform: SnsPlatform, share_media: SHARE_MEDIA? ->
            if (share_media == null) {
                // A null media marks a custom button, and only the keyword passed to addButton
                // below acts; any other null-media click does nothing.
                if (snsPlatform.mKeyword == "复制链接") {
                    LogUtils.e("xuxu", "  add button       success")
                    //获取剪贴板管理器：
                    val cm =
                        ActivityUtils.getTopActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // 创建普通字符型ClipData
                    val mClipData = ClipData.newPlainText("Label", shareUrl)
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData)
                    ToastUtils.showShort("已复制到剪切板")
                }
                // Returning here means no ShareAction is ever built with a null platform.
                return@ShareBoardlistener
            }

            if (snsPlatform.mKeyword == "sina"){
                // If the app is not installed, only a toast shows and nothing is shared.
                if (LucasUtil.isSinaInstalled(Utils.getApp())){


                    ShareAction(ActivityUtils.getTopActivity())
                            .setPlatform(share_media)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .share()
                }else{
                    ToastUtils.showShort("没有安装微博app")
                }

                return@ShareBoardlistener
            }
            ShareAction(ActivityUtils.getTopActivity())
                    .setPlatform(share_media)
                    .setCallback(umShareListener)
                    .withMedia(web)
                    .share()
        }

        // A null bitmap falls back to the app logo resource.
        val thumb:UMImage = if (bitmap == null)
            UMImage(ActivityUtils.getTopActivity(),R.mipmap.logo)
        else
            UMImage(ActivityUtils.getTopActivity(), bitmap)
        thumb.compressStyle = UMImage.CompressStyle.SCALE
        web.title = title
        web.setThumb(thumb)
        web.description = description

        val shareBoardConfig = ShareBoardConfig()
        shareBoardConfig.setOnDismissListener {
            LogUtils.w(tag, "友盟  ShareBoardConfig  onDismiss:------- ")
        }
        // Board order is WEIXIN_CIRCLE, WEIXIN, QQ, SINA, then the copy button. Results from the
        // board's own action also go to umShareListener.
        ShareAction(ActivityUtils.getTopActivity()).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                .addButton("复制链接",
                        "复制链接", "copyurl",
                        "copyurl")
                .setShareboardclickCallback(umShareboardlistener)
                .setCallback(umShareListener).open(shareBoardConfig)
    }

    // 分享回调
    private val umShareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {

        }

        override fun onResult(platform: SHARE_MEDIA) {
            ToastUtils.showShort("分享成功！")
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            LogUtils.e("分享失败的回调",t.message)
            ToastUtils.showShort(t.message)
        }

        // A cancel is only logged, and no toast shows.
        override fun onCancel(share_media: SHARE_MEDIA) {
            LogUtils.e("UmengShare", "onCancel: ++++++++++++   这里是友盟分享的取消！")

        }
    }
}
