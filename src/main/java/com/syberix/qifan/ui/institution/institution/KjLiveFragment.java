/*
 * Runs the start-broadcast screen for one exam room. afterview reads the room, hides the real
 * cover and wires the agreement toggle, the agreement page, the history page and the enter button.
 * The enter button checks the agreement, then the title, and calls set_kj_live. set_kj_live posts
 * the room id and title and hides the progress bar on either outcome. On success it hands the
 * reply's data, parsed as a LiveDataBean, to XLiveManager.createOrEnterLiveRoom. afterview needs
 * the view fields set and the arguments present.
 */
package com.syberix.qifan.ui.institution.institution;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.live.KjLiveHisActivity;
import com.syberix.qifan.live.XLiveManager;
import com.syberix.qifan.live.bean.LiveDataBean;
import com.syberix.qifan.myview.button.FunButton;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.h5.CommonH5Activity;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.jinbase.LucasBaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * 考场开播：直播标题、同意直播服务协议后创建考场直播并以主播身份进入。
 * Needs the exam room's ClassBean under "class_info"; its views are bound by
 * KjLiveFragment_ViewBinding (and the older LiveCourseFragment_ViewBinding), so they are public.
 */
public class KjLiveFragment extends LucasBaseFragment {
    public FunButton funbt_enter_live;
    public ImageView img_cover;
    public TextView tv_cover;
    public ImageView img__real_cover;
    public EditText et_live_name;
    public TextView tv_live_history;
    public ImageView img_allow;
    public TextView tv_agreement;
    public RelativeLayout boxhead;

    public ClassBean classBean;
    /**
     * Starts true, so the agreement counts as accepted until the user taps img_allow; each tap
     * flips it and swaps the icon.
     */
    private boolean is_allow_protocal = true;

    @Override
    public int bindContentView() {
        return R.layout.fragment_live_course;
    }

    @Override
    public void afterview() {
        // If the arguments lack "class_info", this is null and the enter button's getId() call
        // throws. With no arguments at all, this line throws.
        classBean = (ClassBean) getArguments().getSerializable("class_info");
        img__real_cover.setVisibility(View.GONE);

        img_allow.setOnClickListener(v -> {
            is_allow_protocal = !is_allow_protocal;
            img_allow.setImageResource(is_allow_protocal ? R.mipmap.faner_protocal_allow : R.mipmap.faner_protocal_disallow);
        });
        tv_agreement.setOnClickListener(v -> {
            Intent intent = new Intent(Utils.getApp(), CommonH5Activity.class);
            intent.putExtra("url", FanerConstant.PROTOCOL_LIVE);
            ActivityUtils.startActivity(intent);
        });
        tv_live_history.setOnClickListener(v -> {
            Intent intent = new Intent(Utils.getApp(), KjLiveHisActivity.class);
            // Passed under "classBean", a different key from the "class_info" key this fragment
            // reads.
            intent.putExtra("classBean", classBean);
            ActivityUtils.startActivity(intent);
        });
        funbt_enter_live.setOnClickListener(v -> {
            if (!is_allow_protocal) {
                ToastUtils.showShort("请阅读并同意《起范儿直播服务协议》");
                return;
            }
            // Trimmed first, so a title of only spaces, such as "   ", becomes empty and is
            // refused.
            String name = et_live_name.getText().toString().trim();
            if (name.isEmpty()) {
                ToastUtils.showShort("请填写直播标题");
                return;
            }
            set_kj_live(classBean.getId(), name);
        });
    }

    //创建考场直播，成功后以主播身份进入直播间
    public void set_kj_live(String room_id, String name) {
        // Shown before the request and hidden again in both callbacks.
        mProgressBarHandler.show();
        // The call runs on an io thread and its result arrives on the main thread, where the
        // toasts and the room launch happen. The subscription is kept in the inherited disposable
        // field.
        disposable = Network.getUtilApi().set_kj_live(room_id, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    mProgressBarHandler.hide();
                    String s = body.string();
                    LogUtils.json("创建考场直播的返回", s);
                    // Non-JSON text throws here, and RxJava routes an exception from this callback
                    // to the error consumer, which reports it through XThrowableUtil.
                    JSONObject obj = new JSONObject(s);
                    if (LucasUtil.isok(obj.optString("status"))) {
                        XLiveManager.createOrEnterLiveRoom(new Gson().fromJson(obj.optString("data"), LiveDataBean.class));
                    } else {
                        ToastUtils.showShort(obj.optString("message"));
                    }
                }, throwable -> {
                    mProgressBarHandler.hide();
                    XThrowableUtil.netThrowable(throwable);
                });
    }
}
