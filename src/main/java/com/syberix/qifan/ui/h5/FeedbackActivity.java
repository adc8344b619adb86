package com.syberix.qifan.ui.h5;

/**
 * 意见反馈页面（FanerConstant.FEEDBACK）：网页通过 fetchDeviceInfo 取设备信息后提交反馈。
 */
public class FeedbackActivity extends CommonH5Activity {
}
