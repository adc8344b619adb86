package com.syberix.qifan.ui.composables.repository

/**
 * type carries an explicit integer code, so reordering entries leaves the codes unchanged.
 */
enum class InterfaceModule(val type: Int) {
    LIVE(3), // 直播
    VIDEO(5), // 小视频
    MOMENT(13) // 发现：动态
}
