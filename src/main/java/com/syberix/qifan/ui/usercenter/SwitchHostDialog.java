/*
 * Confirmation dialog that commits the server choice made in SettingsHostActivity: ok() only
 * closes it, while no() saves the selection, clears the logged-in state if there is one and ends
 * the process.
 */
package com.syberix.qifan.ui.usercenter;

import android.content.Context;
import android.os.Process;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.AgentWebConfig;
import com.umeng.message.PushAgent;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;

class SwitchHostDialog extends JinBinaryDialog {

 final SettingsHostActivity activity;

  SwitchHostDialog(
          final SettingsHostActivity activity,
          final Context context,
          final String title,
          final String confirm,
          final String cancel) {

    super(context, title, confirm, cancel);
   this.activity = activity;
  }

  @Override
  public void ok() {
    super.ok();
    dismiss();
  }

  // Stores the selected server, clears the logged-in user and kills the process.
  @Override
  public void no() {
    super.no();
    // The selection comes from the activity's indicator image, not from any stored field.
    if (activity.img_zhengshi.getVisibility() == View.VISIBLE) {
      CacheKnife.INSTANCE.put("服务器类型","正式服务器");
    } else {
      CacheKnife.INSTANCE.put("服务器类型","测试服务器");
    }

    if (LucasUtil.isLogin(activity.mContext)) {
      // The result arrives through AliasRemoveCallback, yet killProcess below runs as soon as
      // deleteAlias returns, without waiting for that callback.
      PushAgent.getInstance(activity.mContext).deleteAlias(LucasUtil.getUser(activity.mContext).getId(),
              "umpush", new AliasRemoveCallback(this));
      AgentWebConfig.removeAllCookies();
        CacheKnife.INSTANCE.put("user", "-1");
        dismiss();
        ToastUtils.showLong("已经切换，用户信息全部清除，请后台杀掉本程序，重新打开即可！");
    } else {
      ToastUtils.showLong("切换成功,请后台杀掉本程序，重新打开即可！");
    }

    // Reached in both branches, so the process ends whether or not a user was logged in.
    Process.killProcess(Process.myPid());
  }
 }
