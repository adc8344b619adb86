package com.syberix.qifan.ui.usercenter;

import com.syberix.qifan.ui.h5.CommonH5Activity;

/**
 * 协议与说明页面（用户协议、隐私政策、关于我们）：打开 "url" 指定的网页，标题取网页的标题。
 */
public class AgreementDetails extends CommonH5Activity {
}
