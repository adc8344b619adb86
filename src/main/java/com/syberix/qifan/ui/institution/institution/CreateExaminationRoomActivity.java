/*
 * Lets an institution user create an examination room. A name comes from an input dialog, and an
 * optional start time comes from a date-time picker. The confirm button sends both values together
 * with the institution id. The name and time are held in two activity fields: the dialog and
 * picker callbacks write them, and the submit handler reads them, so it sends whatever was last
 * accepted. The InstitutionBean comes from the launching intent under "org_classes" and must be
 * present before submit, because its id goes into the request. A successful reply closes the
 * screen; otherwise the server's message is shown in a dialog.
 */
package com.syberix.qifan.ui.institution.institution;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syberix.lib_base_code.common_ui.RowItemView;
import com.syberix.lib_base_code.common_ui.dialog.XInputDialog;
import com.syberix.lib_base_code.common_ui.dialog.XOkDialog;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CreateExaminationRoomActivity extends LucasBaseActivity {


    @Override
    public int bindContentView() {
        return R.layout.activity_creste_examination_room;
    }


    /**
     * Read from the intent extra "org_classes" in afterView; its id becomes the ins_id request
     * parameter.
     */
    public InstitutionBean organizationBean;
    @BindView(R.id.funbt_enter)
    FunButton funbt_enter;

    @BindView(R.id.tv_title)
    TextView tv_title;
    public List<ClassBean> list = new ArrayList<>();

    @BindView(R.id.raw_item_examination_time)
    RowItemView raw_item_examination_time;

    /**
     * 考场名称
     */
    @BindView(R.id.raw_item_examination_room_name)
    RowItemView raw_item_examination_room_name;

    /**
     * Stays empty until the name dialog accepts a value; the submit handler refuses to send while
     * its trimmed form is empty.
     */
    String examination_room_name = "";
    /**
     * Start time in Unix seconds; 0 means no time has been chosen, which keeps the time parameter
     * out of the request.
     */
    long examination_room_time = 0;


    @Override
    public void afterView() {
        super.afterView();
        organizationBean = (InstitutionBean) getIntent().getSerializableExtra("org_classes");
        tv_title.setText("创建考场");
        funbt_enter.setText("完成");
        funbt_enter.setFilletedCorner();
        initMethod();
    }

    public void initMethod() {
        raw_item_examination_time.setRightText("去设置");


        raw_item_examination_room_name.setOnClickListener(v -> {
            new XInputDialog(mContext, "填写考场名称", "", "确定", "取消", "考场名称（16字以内）") {
                @Override
                public void ok(String acc_name) {
                    super.ok(acc_name);
                    // Accepted names are 1 to 16 characters by raw length, so a name made only of
                    // spaces passes here and is rejected later by the trim check on submit.
                    if (acc_name.length() < 1) {
                        ToastUtils.showShort("请填写考场名称");
                    } else if (acc_name.length() > 16) {
                        ToastUtils.showShort("考场名称过长");
                    } else {
                        examination_room_name = acc_name;
                        raw_item_examination_room_name.setRightText(examination_room_name);
                    }
                }
            }.show();
        });


        //时间日期选择器
        raw_item_examination_time.setOnClickListener(view -> {
            // The flags show year, month, day, hour and minute columns and hide seconds, so the
            // seconds label is set but never displayed.
            TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Converts milliseconds to whole seconds by integer division, e.g.
                    // 1700000000123 ms becomes 1700000000.
                    examination_room_time = TimeUtils.date2Millis(date) / 1000;
                    raw_item_examination_time.setRightText(TimeUtils.date2String(date));
                }
            }).setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel("年", "月", "日", "时", "分", "秒").build();
            pvTime.show();
        });

        funbt_enter.setOnClickListener(v -> {
            if (examination_room_name.trim().length() < 1) {
                XToast.showShort("请输入考场名称");
                return;
            }
            createExaminationRoom(examination_room_name, examination_room_time, organizationBean);
        });


    }


    public void createExaminationRoom(String examination_room_name, Long examination_room_time, InstitutionBean organizationBean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", examination_room_name);
        // Sends time only once the picker has set it; the default 0 fails this test.
        if (examination_room_time > 1) {
            map.put("time", examination_room_time + "");
        }
        map.put("ins_id", organizationBean.getId());
        // Runs the request on an I/O thread and handles the reply on the main thread, keeping the
        // subscription in the inherited disposable field; network errors go to
        // XThrowableUtil.netThrowable.
        disposable = Network.getUtilApi().createExaminationnRoom(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String string = responseBody.string();
                    XLogUtils.json(string);
                    JSONObject jsonObject = new JSONObject(string);
                    // Success closes the activity; any other reply shows the server's message
                    // field in a one-button dialog and leaves the form filled for another try.
                    if (XNetUtil.isOk(jsonObject)) {
                        ToastUtils.showShort("创建成功");
                        finish();
                    } else {
                        String message = jsonObject.optString("message");
                        new XOkDialog(mContext, message, "确定") {
                            @Override
                            public void cancel() {
                                super.cancel();
                            }
                        }.show();
                    }
                }, XThrowableUtil::netThrowable);
    }
}
