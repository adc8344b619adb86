/*
 * Lets the owner of a circle write the circle's group announcement and post it to the server. The
 * circle arrives as the "CircleDataBean" serializable extra. The OK button reads the text field
 * and, if it is not empty, hands the text to addNotice. addNotice sends it with the circle's id,
 * shows the inherited progress bar until the reply arrives, and closes the screen on success.
 */
package com.syberix.qifan.wild;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.CircleDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class GroupAddNoticeActivity extends BaseActivity {
    private EditText et_content;
    private TextView tv_ok;
    private CircleDataBean circleDataBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_add_notice);
        // Read here, before any click can reach addNotice, because addNotice needs this circle's
        // id for the request.
        circleDataBean=(CircleDataBean)getIntent().getSerializableExtra("CircleDataBean");
        changeStatusBarTextColor(true);
        ((ImageView)findViewById(R.id.back_up)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        et_content=findViewById(R.id.et_content);
        tv_ok=findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentString=et_content.getText().toString();
                // Only a completely empty field is refused; text made only of spaces still has a
                // length of 1 or more and is sent.
                if(contentString.length()<1){
                    ToastUtils.showShort("请输入公告");
                }else{
                    addNotice(contentString);
                }
            }
        });
        // Runs after et_content is bound, so the keyboard opens on that field as soon as the
        // screen appears.
        KeyboardUtils.showSoftInput(et_content);
    }
    public void addNotice(String announcement) {
        mProgressBarHandler.show();
        // The request runs on the IO scheduler and both callbacks run on the main thread, so they
        // may touch views; the subscription is kept in the inherited disposable field.
        disposable = Network.getUtilApi().addNotice(circleDataBean.getId(),announcement)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   mProgressBarHandler.hide();
                                   String response = responseBody.string();
                                   LogUtils.json(response);
                                   JSONObject jobj = new JSONObject(response);
                                   // Only a status accepted by LucasUtil.isok closes the screen;
                                   // any other status just hides the progress bar and leaves the
                                   // typed text in place for another try.
                                   if (LucasUtil.isok(jobj.optString("status"))) {
                                       ToastUtils.showShort("设置成功");
                                       onBackPressed();
                                       finish();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mProgressBarHandler.hide();
                                ToastUtils.showShort("增加公告网络请求失败！");
                                LogUtils.e(throwable.getMessage());
                                // String.valueOf turns a null message into the text "null", so
                                // trim is never called on null.
                                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                            }
                        });
    }
}
