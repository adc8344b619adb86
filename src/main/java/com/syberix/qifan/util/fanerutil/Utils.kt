/*
 * Formats the current date and time as text using a caller-supplied pattern, or a default compact
 * pattern.
 */
package com.syberix.qifan.util.fanerutil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Utils {
    companion object {


        @JvmOverloads
        fun getCurrentDateAndTimeInFormatted(formatPattern: String = "yyyyMMdd_HHmmss"): String {
            // Builds a new formatter on every call, using the default locale and time zone.
            return SimpleDateFormat(formatPattern, Locale.getDefault()).format(Date())
        }


    }
}
