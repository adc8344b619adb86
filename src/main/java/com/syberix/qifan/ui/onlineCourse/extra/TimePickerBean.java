package com.syberix.qifan.ui.onlineCourse.extra;

import java.io.Serializable;

/**
 * One option of the lesson-length picker, e.g. "45分钟".
 */
public class TimePickerBean implements Serializable {
    private String text;

    public TimePickerBean(String text) {
        this.text = text;
    }

    public String getPickerViewText() { return text; }
}
