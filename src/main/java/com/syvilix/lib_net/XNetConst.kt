/*
 * Shared networking constants: a log tag string and an integer value.
 */
package com.syvilix.lib_net

class XNetConst {
    companion object {
        const val XNET_LOG_TAG = "网络日志"
        const val NET_SEC = 200
    }
}
