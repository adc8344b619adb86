/*
 * Debounces clicks per view id: isFastClick compares the current wall-clock time with the time
 * last recorded for that id in a static map, then records the new time, so a second call within
 * 1800 ms for the same id returns true. clear empties the map, so each id's next call returns
 * false.
 */
package com.syberix.qifan.Tim.utils;

import java.util.HashMap;

/**
 * 防重复点击的utils，最小间隔被设置为了 1.8秒，用法和 boolean isFastClick = ClickUtils.isFastClick(R.id.xx_bt);
 * 如果快速点击了就不响应
 */
public class ClickUtils {

    //防止重复点击
    private static final int MIN_CLICK_DELAY_TIME = 1800;//最小间隔时间为1.8秒
    private static HashMap<Integer, Long> sLastClickTimeMap = new HashMap<>();

    /**
     * 是否是快速点击
     *
     * @param id 被点击控件的id
     * @return true:是，false:不是
     */
    public static boolean isFastClick(int id) {
        long currentClickTime = System.currentTimeMillis();
        long lastClickTime = getLastClickTime(id);
        boolean isFastClick = currentClickTime - lastClickTime < MIN_CLICK_DELAY_TIME;
        // The time is stored even when the click is judged fast, so repeated taps keep pushing the
        // window forward; taps at T, T+1000 and T+2500 ms give false, true, true.
        sLastClickTimeMap.put(id, currentClickTime);
        return isFastClick;
    }

    /**
     * 清空记录的点击时间
     */
    public static void clear() {
        sLastClickTimeMap.clear();
    }

    private static Long getLastClickTime(int id) {
        Long lastClickTime = sLastClickTimeMap.get(id);
        if (lastClickTime == null) {
            return 0L;
        }
        return lastClickTime;
    }
}
