/*
 * Declares the log tag that UmengShareAPI's board dismiss listener uses.
 */
package com.syberix.qifan.umeng.share

const val tag = "UmengShare"
