/*
 * Reuses the create screen to edit an existing circle. onCreate pre-fills the fields and img from
 * the "CircleDataBean" extra, and request() sends an update for that circle's id instead of a
 * create.
 */
package com.syberix.qifan.ui.usercenter;

import android.os.Bundle;

import com.syberix.lib_base_code.ImageShow.XImageLoader;
import com.syberix.qifan.databean.CircleDataBean;
import com.syberix.qifan.network.Network;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

/**
 * 修改圈子（MineCircleActivity 的“更多/修改”）：同创建页面，填好 "CircleDataBean" 的内容，保存时 PUT /group/{id}/。
 */
public class CreatCircleUpdateActivity extends CreatCircleActivity {
    private CircleDataBean circle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is required: the lines below dereference circle directly.
        circle = (CircleDataBean) getIntent().getSerializableExtra("CircleDataBean");
        binding.tvTitle.setText("修改圈子");
        binding.etName.setText(circle.getName());
        binding.etIntro.setText(circle.getIntro());
        binding.etPrice.setText(String.valueOf(circle.getPrice()));
        binding.etFullnumber.setText(String.valueOf(circle.getFull_num()));
        // Keeping the current URL in img means a save without a new picture leaves the circle's
        // picture unchanged.
        img = circle.getImg() == null ? "" : circle.getImg();
        XImageLoader.getInstance().displayImage(binding.takePhoto, img);
    }

    @Override
    protected Observable<ResponseBody> request(String name, String intro, String price, String fullNum) {
        return Network.getUtilApi().updateCircle(circle.getId(), name, intro, img, price, fullNum);
    }
}
