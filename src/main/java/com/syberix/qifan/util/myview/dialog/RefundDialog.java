/*
 * Fills one layout with the texts, face image and button action for the refund state chosen by
 * refund_status. Values 0 to 3 each set their own state; any other value keeps the layout's
 * defaults and leaves the button unwired. The close label always cancels the dialog, while the
 * button closes it only in state 1.
 */
package com.syberix.qifan.util.myview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.usercenter.depressed.BillActivity;
import com.syberix.qifan.util.LucasUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class RefundDialog extends Dialog {

    public RefundDialog(@NonNull Context context, int refund_status) {
        super(context, R.style.custom_dialog_noinput);

        setContentView(R.layout.dialog_refund);
        setCancelable(true);
        CircleImageView img_white = this.findViewById(R.id.img_white);
        ImageView img_face = this.findViewById(R.id.img_face);
        TextView tv_title = this.findViewById(R.id.tv_title);
        TextView tv_title2 = this.findViewById(R.id.tv_title2);
        TextView tv_title3 = this.findViewById(R.id.tv_title3);
        Button button = this.findViewById(R.id.bt_bottom);
        TextView tv_close = this.findViewById(R.id.tv_close);


        // State 0 asks for confirmation; the button calls the bt_click_refund hook and leaves the
        // dialog open.
        if (refund_status == 0) {
            tv_title.setText("发起退款申请");
            tv_title2.setVisibility(View.GONE);
            tv_title3.setText("审核成功后，系统将在7个工作日内将退款金额返还到您的账户余额中。");
            img_face.setImageResource(R.mipmap.face_cry);
            button.setText("确认退款");
            button.setOnClickListener(view -> bt_click_refund());
        } else if (refund_status == 1) {
            tv_title.setText("退款处理中");
            tv_title2.setText("实在抱歉，给您不好的体验...");
            tv_title3.setText("审核成功后，系统将在7个工作日内将退款金额返还到您的账户余额中。");
            button.setText("我知道了");
            img_face.setImageResource(R.mipmap.face_dealing);
            // This is the only state whose button closes the dialog.
            button.setOnClickListener(view -> dismiss());
        } else if (refund_status == 2) {

            tv_title.setText("退款成功");
            tv_title2.setVisibility(View.GONE);
            tv_title3.setText("您可以前往个人中心页-账户余额中查看余额");
            button.setText("立即查看");
            img_face.setImageResource(R.mipmap.face_seccess);
            button.setOnClickListener(view -> {
                // Opens the balance page in BillActivity when logged in, otherwise LoginActivity;
                // the dialog stays open either way.
                if (LucasUtil.isLogin(Utils.getApp())) {
                    Intent intent = new Intent(Utils.getApp(), BillActivity.class);
                    intent.putExtra("url", FanerConstant.BALANCE_FRAGMENT_URL);
                    ActivityUtils.startActivity(intent);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            });
        } else if (refund_status == 3) {
            tv_title.setText("退款失败");
            tv_title2.setVisibility(View.GONE);
            tv_title3.setText("如有问题，请联系客服【010-5550123】");
            img_face.setImageResource(R.mipmap.face_fail);
            button.setText("我知道了");
            // The button has an empty action here, so the dialog is closed only by the close label
            // or by cancelling.
            button.setOnClickListener(view -> {});
        }


        tv_close.setOnClickListener(view -> cancel());


    }

    /**
     * Empty hook for subclasses to submit the refund; it does not close the dialog itself.
     */
    public void bt_click_refund() {

    }
}
