/*
 * Collects a circle's name, intro, price and member limit, plus an optional picture picked through
 * EasyPhotos, and saves them with whatever request() returns. save requires every field to be
 * filled. It first uploads a newly picked picture through AliOssRepository and stores the
 * resulting URL in img. send then runs the request on an IO thread and reads the JSON status on
 * the main thread. A subclass changes only request() and the pre-filled fields, which is why
 * binding and img are protected. The OSS client is set up in onCreate and torn down in onDestroy.
 */
package com.syberix.qifan.ui.usercenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.syberix.lib_base_code.ImageShow.XImageLoader;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.databinding.ActivityCreateCircleBinding;
import com.syberix.qifan.helper.AliOssRepository;
import com.syberix.qifan.helper.GlideEngine;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 创建圈子（MineCircleActivity 的“创建”按钮）：名称、简介、价格、满员人数和圈子头像（相册选图，上传到 OSS），
 * POST /group/；成功后以 RESULT_OK 返回，MineCircleActivity 重新加载第一页。
 */
public class CreatCircleActivity extends BaseActivity {
    /**
     * Request code for the EasyPhotos album, matched in onActivityResult.
     */
    private static final int REQUEST_PHOTO = 1001;
    protected ActivityCreateCircleBinding binding;
    /** The circle's picture as the server keeps it (an OSS URL); a newly picked one is uploaded on save. */
    protected String img = "";
    /**
     * Uri of a picked picture that is not yet uploaded; null when nothing was picked or once the
     * upload has succeeded.
     */
    private Uri picked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateCircleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        changeStatusBarTextColor(true);
        AliOssRepository.getInstance().initOSS();
        binding.backUp.setOnClickListener(v -> onBackPressed());
        binding.tvTitle.setText("创建圈子");
        binding.takePhoto.setOnClickListener(v -> PermissionHelper.requestCameraAndStorage(() ->
                EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance()).start(REQUEST_PHOTO)));
        binding.tvSave.setOnClickListener(v -> save());
    }

    private void save() {
        String name = binding.etName.getText().toString().trim();
        String intro = binding.etIntro.getText().toString().trim();
        String price = binding.etPrice.getText().toString().trim();
        String fullNum = binding.etFullnumber.getText().toString().trim();
        // All four fields are required after trimming, so a field holding only spaces counts as
        // empty.
        if (name.isEmpty() || intro.isEmpty() || price.isEmpty() || fullNum.isEmpty()) {
            ToastUtils.showShort("请填充完整！");
            return;
        }
        // Without a new pick, img is sent as it stands: empty for a new circle, or the existing
        // URL when editing.
        if (picked == null) {
            send(name, intro, price, fullNum);
            return;
        }
        mProgressBarHandler.show();
        // The upload callbacks are posted to the main thread before they touch the progress bar
        // and start the request.
        AliOssRepository.getInstance().upload(UriUtils.uri2File(picked), 1, url -> runOnUiThread(() -> {
            mProgressBarHandler.hide();
            img = LucasUtil.getOssUrl(url);
            // Clearing picked means that if the request then fails, the next save sends the URL
            // already uploaded instead of uploading again.
            picked = null;
            send(name, intro, price, fullNum);
        }), fail -> runOnUiThread(() -> {
            mProgressBarHandler.hide();
            XToast.showShort("上传失败！");
        }));
    }

    /** The request that saves the circle: a new one here. */
    protected Observable<ResponseBody> request(String name, String intro, String price, String fullNum) {
        return Network.getUtilApi().createGroup(name, intro, img, price, fullNum);
    }

    private void send(String name, String intro, String price, String fullNum) {
        // request() is called here, so a subclass's override decides which endpoint is hit.
        disposable = request(name, intro, price, fullNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    JSONObject object = new JSONObject(body.string());
                    // Success is judged by the body's "status" field. Otherwise the server's
                    // message is shown and the screen stays open for another try.
                    if (LucasUtil.isok(object.optString("status"))) {
                        ToastUtils.showShort("保存成功！");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showShort(object.optString("message"));
                    }
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                    XToast.showShort("网络请求失败！");
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null) {
            // Only the first photo is used; the preview shows it at once, but the upload waits
            // until save.
            ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            if (photos != null && !photos.isEmpty()) {
                picked = photos.get(0).uri;
                XImageLoader.getInstance().displayImage(binding.takePhoto, picked);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with initOSS in onCreate.
        AliOssRepository.getInstance().destroyAliOss();
    }
}
