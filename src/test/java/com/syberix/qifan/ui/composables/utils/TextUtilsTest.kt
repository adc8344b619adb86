/*
 * Checks numberToText and timePassed against fixed inputs. From 10000 up, counts are shown in 万
 * with one decimal cut off rather than rounded: 19999 gives 1.9万 and 10000 gives 1万. A time in
 * epoch seconds reads as minutes, hours or days ago when it is under a week old, and as a
 * yyyy年MM月dd日 date after that.
 */
package com.syberix.qifan.ui.composables.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Locale

/** The counts and times the Discover feed and comments show beside each moment. */
class TextUtilsTest {
    @Test
    fun countsFromTenThousandShowIn万WithOneDecimalCut() {
        assertEquals(listOf("1", "9999", "1万", "1.2万", "1.9万", "12.3万"),
            listOf(1, 9999, 10000, 12345, 19999, 123456).map(::numberToText))
    }

    @Test
    fun timesShowHowLongAgoUnderAWeekThenTheDate() {
        // now is in seconds, as timePassed takes; the formatter below needs milliseconds, hence
        // old * 1000.
        val now = System.currentTimeMillis() / 1000
        assertEquals(listOf("刚刚", "1分钟前", "59分钟前", "1小时前", "23小时前", "1天前", "6天前"),
            listOf(0L, 60, 3599, 3600, 86399, 86400, 7 * 86400 - 1).map { timePassed(now - it) })
        val old = now - 30 * 86400
        assertEquals(SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(old * 1000), timePassed(old))
    }
}
