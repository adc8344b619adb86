/*
 * Splits a number of seconds into day, hour, minute and second strings, or formats it as a
 * zero-padded clock string.
 */
package com.syberix.lib_base_code.xutils;

public class XUtils {
    /**
     * Units are taken largest first by division and remainder: 90061 gives 1 day with 3661 left,
     * then 1 hour with 61 left, then 1 minute and 1 second, so {"1","1","1","1"}, unpadded.
     * Negative input gives negative parts, because Java division truncates toward zero.
     */
    public static String[] secondToTime(long second) {
        long days = second / 86400;            //转换天数
        second = second % 86400;            //剩余秒数
        long hours = second / 3600;            //转换小时
        second = second % 3600;                //剩余秒数
        long minutes = second / 60;            //转换分钟
        second = second % 60;                //剩余秒数
        return new String[]{days + "", hours + "", minutes + "", second + ""};
    }
    /**
     * 秒转换时间格式 "02:16:54"，不足一小时时为 "16:54"
     */
    public static String secToTime(int seconds) {
        int hour = seconds / 3600;
        int rest = seconds - hour * 3600;
        int minute = rest / 60;
        int second = rest - minute * 60;
        StringBuffer buffer = new StringBuffer();
        // Hours appear only when positive: 8214 gives "02:16:54", while 1014 gives "16:54". Hours
        // of 100 or more print unpadded.
        if (hour > 0) {
            if (hour < 10) {
                buffer.append("0" + hour + ":");
            } else {
                buffer.append(hour + ":");
            }
        }
        if (minute > 0) {
            if (minute < 10) {
                buffer.append("0" + minute + ":");
            } else {
                buffer.append(minute + ":");
            }
        } else {
            // Zero and negative minutes both end up here, so 0 and -5 seconds both format as
            // "00:00".
            buffer.append("00:");
        }
        if (second > 0) {
            if (second < 10) {
                buffer.append("0" + second);
            } else {
                buffer.append(second);
            }
        } else {
            buffer.append("00");
        }
        return buffer.toString();
    }
}
