package com.syberix.qifan.ui.web;

import com.syberix.qifan.ui.h5.CommonH5Activity;

/**
 * 活动详情页面：网页的 activity2detail 打开 "url" 指定的活动详情网页。
 */
public class HuodongSituationActivity extends CommonH5Activity {
}
