package com.syberix.lib_base_code.common_ui.countdownview;

import java.io.Serializable;

/**
 * @Description:倒计时结束后数据
 */
public class CountDownBean implements Serializable {
}
