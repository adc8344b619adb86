package com.syberix.qifan.ui.usercenter.bean

import java.io.File

/**
 * One local log (or video) file in a pick list, and whether it is picked.
 */
data class LogBean(
    var file: File? = null,
    var selected: Boolean = false
)
