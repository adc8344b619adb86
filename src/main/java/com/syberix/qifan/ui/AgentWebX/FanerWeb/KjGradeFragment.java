/*
 * Shows an exam result and certificate page whose data comes from the KjGradeBean under
 * "grade_info" in the fragment arguments. The page calls grade() to receive the candidate data as
 * a JSON string through its JavaScript function "grade", and calls ecert() to open the electronic
 * certificate. onViewCreated loads the bean and enables zoom, so both bridge methods depend on it
 * having run.
 */
package com.syberix.qifan.ui.AgentWebX.FanerWeb;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.ui.AgentWebX.JsAgentWebFragment;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.kj.bean.KjGradeBean;

import org.json.JSONException;
import org.json.JSONObject;

public class KjGradeFragment extends JsAgentWebFragment {
    /**
     * Stays null until onViewCreated reads it; both bridge methods dereference it.
     */
    private KjGradeBean kjGradeBean;

    public static KjGradeFragment getInstance(Bundle args) {
        KjGradeFragment fragment = new KjGradeFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments; a fragment built with getInstance(null) has none.
        kjGradeBean = (KjGradeBean) getArguments().getSerializable("grade_info");
        // Allows pinch zoom and a wide viewport, and hides the on-screen zoom buttons.
        WebSettings webSettings = mAgentWeb.getWebCreator().getWebView().getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);
    }

    @JavascriptInterface
    public void grade() {
        /*首先判断这个字段是否存在 然后添加*/
        LogUtils.e("成绩与证书" + new Gson().toJson(kjGradeBean));
        // level, name, grade and id are always written, while business, song and ecert are added
        // only when non-empty; for example an empty ecert leaves no "ecert" key, so the page has
        // to handle missing keys.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("level", kjGradeBean.getCandidate().getLevel());
            jsonObject.put("name", kjGradeBean.getCandidate().getName());
            jsonObject.put("grade", kjGradeBean.getCandidate().getGrade());
            jsonObject.put("id", kjGradeBean.getId());
            if (!StringUtils.isEmpty(kjGradeBean.getCandidate().getBusiness())) {
                jsonObject.put("business", kjGradeBean.getCandidate().getBusiness());
            }
            if (!StringUtils.isEmpty(kjGradeBean.getCandidate().getSong())) {
                jsonObject.put("song", kjGradeBean.getCandidate().getSong());
            }
            if (!StringUtils.isEmpty(kjGradeBean.getCandidate().getEcert())) {
                jsonObject.put("ecert", kjGradeBean.getCandidate().getEcert());
            }
        } catch (JSONException e) {
            // If a put fails, the fields written so far are still sent.
            e.printStackTrace();
        }
        String jsStr = jsonObject.toString();
        XLogUtils.d("123", jsStr);
        //调用js的方法
        mAgentWeb.getJsAccessEntrace().quickCallJs("grade", jsStr);
    }

    @JavascriptInterface
    public void ecert() {
        LogUtils.e("成绩页面跳转下载电子证书页面" + FanerConstant.KJ_ecert + "?img=" + kjGradeBean.getCandidate().getEcert());

        // A null or empty ecert stops here; any other value is appended to the URL.
        if (StringUtils.isEmpty(kjGradeBean.getCandidate().getEcert())) {
            XToast.showShort("证书暂未生成");
            return;
        }
        // The ecert value is appended without encoding; for example ecert "c.jpg" gives KJ_ecert +
        // "?img=c.jpg".
        Intent intent = new Intent(getActivity(), BaseWebActivity.class);
        intent.putExtra("url_key", FanerConstant.KJ_ecert + "?img=" + kjGradeBean.getCandidate().getEcert());
        ActivityUtils.startActivity(intent);
    }


}
