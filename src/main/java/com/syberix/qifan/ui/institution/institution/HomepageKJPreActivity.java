/*
 * Acts as a routing screen with no content of its own. It asks the server for the home identity,
 * opens the screen that matches the identity value, and finishes itself, using
 * overridePendingTransition(0, 0) so the hand-off has no animation. Identity 3 passes the whole
 * result list to ExaminerSelectKaodianActivity, 2 passes the first result's id and name to
 * SelectOrgExaminationRoomFromHomepageActivity, 1 passes the first result as an ExamineeBean to
 * GradingInfoActivity, and 0 opens CommonH5Activity at FanerConstant.KJ_COMMON_USER_URL. Any other
 * identity, a failed status check, or a network error leaves this screen open.
 */
package com.syberix.qifan.ui.institution.institution;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.gradingtest.GradingInfoActivity;
import com.syberix.qifan.ui.h5.CommonH5Activity;
import com.syberix.qifan.ui.institution.bean.ExamineeBean;
import com.syberix.qifan.ui.institution.bean.HomepageKJBean;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomepageKJPreActivity extends LucasBaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int bindContentView() {
        return R.layout.activity_select_org_from_activity;
    }

    @Override
    public void afterView() {
        super.afterView();
        getShowHomeIdentity();
    }

    /**
     * Opens the screen that matches the identity returned by the server.
     */
    public void getShowHomeIdentity() {
        // The request runs on the io scheduler and the reply is handled on the main thread, where
        // activities are started.
        disposable = Network.getUtilApi().getShowHomeIdentity("1").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(responseBody -> {
                    String json = responseBody.string();
                    XLogUtils.json(json);
                    JSONObject obj = new JSONObject(json);
                    // Routing happens only when both the XNetUtil check and LucasUtil.isok on the
                    // "status" field pass.
                    if (XNetUtil.isOk(obj) && LucasUtil.isok(obj.optString("status"))) {
                        HomepageKJBean homepageKJBean = new Gson().fromJson(obj.optString("data"), HomepageKJBean.class);
                        if (homepageKJBean.getIdentity() == 3) {
                            Intent intent = new Intent(Utils.getApp(), ExaminerSelectKaodianActivity.class);
                            InstitutionBean i = new InstitutionBean();
                            // A test level of 2 makes the next screen's level check (above zero)
                            // pass, so its rows open the examination-room screen.
                            i.setTest_level(2);
                            intent.putExtra("org", i);
                            // Passing the results as JSON together with the count lets
                            // ExaminerSelectKaodianActivity seed its list from these extras
                            // instead of fetching page 1.
                            intent.putExtra("list_1", new Gson().toJson(homepageKJBean.getResults()));
                            intent.putExtra("count", homepageKJBean.getCount());
                            ActivityUtils.startActivity(intent);
                            overridePendingTransition(0, 0);
                            finish();
                        } else if (homepageKJBean.getIdentity() == 2) {
                            Intent intent = new Intent(Utils.getApp(), SelectOrgExaminationRoomFromHomepageActivity.class);
                            InstitutionBean i = new InstitutionBean();
                            // This branch reads the first result, so it expects at least one entry
                            // in results.
                            i.setId(homepageKJBean.getResults().get(0).getId());
                            i.setName(homepageKJBean.getResults().get(0).getName());
                            intent.putExtra("org", i);
                            ActivityUtils.startActivity(intent);
                            overridePendingTransition(0, 0);
                            finish();
                        } else if (homepageKJBean.getIdentity() == 1) {
                            Intent intent = new Intent(Utils.getApp(), GradingInfoActivity.class);
                            // For identity 1, the data is parsed again with org.json so the first
                            // result can be read as an ExamineeBean rather than the type
                            // HomepageKJBean uses. Its testroom id then builds the ClassBean
                            // extra.
                            JSONObject objc = new JSONObject(obj.optString("data"));
                            JSONArray ks = new JSONArray(objc.optString("results"));
                            ExamineeBean e = new Gson().fromJson(ks.get(0).toString(), ExamineeBean.class);
                            intent.putExtra("examineeBean", e);
                            intent.putExtra("class", new ClassBean(e.getTestroom().getId()));
                            ActivityUtils.startActivity(intent);
                            overridePendingTransition(0, 0);
                            finish();
                        } else if (homepageKJBean.getIdentity() == 0) {
                            Intent intent = new Intent(Utils.getApp(), CommonH5Activity.class);
                            intent.putExtra("url", FanerConstant.KJ_COMMON_USER_URL);
                            ActivityUtils.startActivity(intent);
                            overridePendingTransition(0, 0);
                            finish();
                        }
                    }
                }, XThrowableUtil::netThrowable);
    }


}
