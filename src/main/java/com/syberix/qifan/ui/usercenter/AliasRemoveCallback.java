/*
 * Logs the success flag and message returned when the push service finishes removing a user alias;
 * SwitchHostDialog creates one while switching servers.
 */
package com.syberix.qifan.ui.usercenter;

import com.blankj.utilcode.util.LogUtils;
import com.umeng.message.UTrack;

class AliasRemoveCallback implements UTrack.ICallBack {

 final SwitchHostDialog dialog;

  AliasRemoveCallback(
          final SwitchHostDialog switchHostDialog) {
   this.dialog = switchHostDialog;
  }

  @Override
  public void onMessage(boolean isSuccess, String message) {
   LogUtils.e("进进", "onMessage: 移除alias成功" + isSuccess + message);
  }
 }
