package com.syberix.qifan.ui.composables.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A count as the feed shows it: below ten thousand the number itself, from there in 万 with one
 * decimal cut (not rounded) and a trailing ".0" dropped, e.g. 9999 -> "9999", 12345 -> "1.2万",
 * 10000 -> "1万".
 */
fun numberToText(number: Int): String {
    if (number < 10000) return number.toString()
    val tenths = number / 1000
    return if (tenths % 10 == 0) "${tenths / 10}万" else "${tenths / 10}.${tenths % 10}万"
}

/**
 * How long ago a moment or comment was created, from its create_time in seconds: under a minute
 * "刚刚", then "N分钟前", "N小时前" and, under a week, "N天前"; older ones show their date,
 * e.g. "2022年07月20日".
 */
fun timePassed(createTimeInSeconds: Long): String {
    val seconds = System.currentTimeMillis() / 1000 - createTimeInSeconds
    return when {
        seconds < 60 -> "刚刚"
        seconds < 60 * 60 -> "${seconds / 60}分钟前"
        seconds < 24 * 60 * 60 -> "${seconds / (60 * 60)}小时前"
        seconds < 7 * 24 * 60 * 60 -> "${seconds / (24 * 60 * 60)}天前"
        else -> SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(Date(createTimeInSeconds * 1000))
    }
}
