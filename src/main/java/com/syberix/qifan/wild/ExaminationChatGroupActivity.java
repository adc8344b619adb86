package com.syberix.qifan.wild;

import com.syberix.qifan.util.base.BaseActivity;

/**
 * 考试圈子聊天界面
 */
public class ExaminationChatGroupActivity extends BaseActivity {
}
