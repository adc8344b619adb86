package com.syberix.qifan.ui.h5;

/**
 * 每日签到页面（FanerConstant.SIGNIN_FRAGMENT_URL）：签到成功后网页调用 signinCallback("true")，记下签到时间。
 */
public class SignActivity extends CommonH5Activity {
}
