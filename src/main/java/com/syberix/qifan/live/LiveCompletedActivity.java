/*
 * Shows the end screen of a live session, with the elapsed time from the time extra and labels
 * chosen by the type extra. Its button just goes back. get_anchor_url calls the get_anchor_url
 * endpoint for a class. It reacts only to a failed status, by showing the server message, or to a
 * network error, by showing a toast. A successful response is logged and not used further here.
 */
package com.syberix.qifan.live;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.bean.ClassLiveBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class LiveCompletedActivity extends LucasBaseActivity {

    /**
     * Session kind: 1 labels the screen as a grading exam and 2 as a class, while any other value
     * keeps the generic live-ended title.
     */
    private int type = -1;

    @BindView(R.id.tv_live_current_time)
    TextView tv_live_current_time;
    @BindView(R.id.funbt_compete_live)
    FunButton funbt_compete_live;
    @BindView(R.id.tv_live_current_time_tag)
    TextView tv_live_current_time_tag;
    @BindView(R.id.tv_title)
    TextView tv_title;

    public ClassLiveBean classLiveBean;

    @Override
    public int bindContentView() {
        return R.layout.activity_live_completed;
    }

    @Override
    public void afterView() {
        super.afterView();
        // A missing type extra counts as 1, so the screen then falls back to the exam-duration
        // labels.
        type = getIntent().getIntExtra("type", 1);
        tv_live_current_time.setText(getIntent().getStringExtra("time"));
        // Generic title, replaced below when type is 1 or 2.
        tv_title.setText("直播已结束");
        funbt_compete_live.setFunbt_Img_visible(View.GONE);
        // Clicking the button acts like the system back key.
        funbt_compete_live.setOnClickListener(view -> {
            LogUtils.e("计时", "点击了计时页面的返回按钮");
            onBackPressed();
        });

        if (type == 1){
            tv_live_current_time_tag.setText("本次考级时长");
            tv_title.setText("考级结束");
        }

        if (type == 2){
            tv_live_current_time_tag.setText("本次上课时长");
            tv_title.setText("课程结束");
        }
    }

    public void get_anchor_url(String classid) {

        disposable = Network.getUtilApi().get_anchor_url(classid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String jsonStr = responseBody.string();
                        LogUtils.json("获取获得推流地址的返回",jsonStr);
                        JSONObject response= new JSONObject(jsonStr);
                        // Only a failing status is acted on, by showing the server message. A
                        // success is only logged.
                        if (!LucasUtil.isok(response.optString("status")))
                        {
                            ToastUtils.showShort(response.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        // A network failure shows a fixed toast text, and only the throwable's
                        // message is logged.
                        Toast.makeText(mContext, "网络请求失败！",Toast.LENGTH_SHORT).show();

                    }
                });
    }
}
