/*
 * Lets a user join a class by entering an invitation code and their real name. initClick checks
 * both fields and passes them to join_class. join_class sends the request on an IO thread and
 * handles the reply on the main thread. If LucasUtil.isok accepts the returned status, the screen
 * closes; any other status shows the server's message, and a failed request shows a generic toast
 * and is reported through LucasUtil.upBugly.
 */
package com.syberix.qifan.ui.institution.classroom;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 加入班级
 */
public class JoinClassroomActivity extends BaseActivity {


    private EditText et_class_code;
    private EditText et_name;
    private FunButton funbt_enter;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_classroom);

        et_class_code = (EditText) findViewById(R.id.et_class_code);
        et_name = (EditText) findViewById(R.id.et_name);
        funbt_enter = (FunButton) findViewById(R.id.funbt_enter);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("加入班级");

        // The back arrow is looked up defensively; if the layout has no view with this id, no
        // listener is set.
        if (findViewById(R.id.img_back) != null) {
            findViewById(R.id.img_back).setOnClickListener(view -> {
                onBackPressed();
            });
        }
        initClick();
    }

    public void initClick() {
        funbt_enter.setOnClickListener(view -> {

            // Both values are trimmed, so input made only of spaces counts as empty. The code is
            // checked first, so when both fields are blank only the code prompt appears.
            String class_code = et_class_code.getText().toString().trim();
            String name = et_name.getText().toString().trim();
            if (class_code.equals("")) {
                ToastUtils.showShort("请填写班级邀请码");
            } else if (name.equals("")) {
                ToastUtils.showShort("请填写真实姓名");
            } else {
                join_class(name, class_code);
            }
        });
    }

    public void join_class(String name, String class_code) {

        // The subscription is stored in the inherited disposable field. Both callbacks run on the
        // main thread so they can show toasts and finish the activity.
        disposable = Network.getUtilApi().join_class(name, class_code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {

                                   String result = responseBody.string();
                                   LogUtils.json("加入班级的返回", result);


                                   JSONObject jsonObject = new JSONObject(result);
                                   if (LucasUtil.isok(jsonObject.optString("status"))) {
                                       ToastUtils.showShort("加入成功");
                                       finish();
                                   } else {
                                       // optString yields an empty string when the reply has no
                                       // message key, so the toast can be blank.
                                       ToastUtils.showShort(jsonObject.optString("message"));
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e(throwable.getMessage());
                                Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                                // String.valueOf turns a null exception message into the text
                                // "null", so trim is never called on null.
                                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                            }
                        });
    }

}
