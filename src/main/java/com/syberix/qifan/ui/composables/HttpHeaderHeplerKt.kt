/*
 * Helpers that produce header values for CommunityRequestInterceptor from the stored user and app
 * info, plus the path fragments MOMENT and COMMENT.
 */
package com.syberix.qifan.ui.composables

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.TimeUtils
import com.syberix.qifan.databean.UserBean
import com.syberix.qifan.util.LucasUtil

fun user(): UserBean? {
    return LucasUtil.getUser()
}

/**
 * With user id 7, first name A and last name B, timestamp "100" is hashed as "7|A*B%100", giving a
 * lowercase SHA-1 hex string. The value is "false" when no user is stored.
 */
fun sign(timestamp: String):String{
    return user().let {
        if (it == null) {
            "false"
        } else {
            EncryptUtils
                .encryptSHA1ToString(
                    "${it.id}|${it.first_name}*${it.last_name}%$timestamp"
                )
                .lowercase()
        }
    }
}

fun version():String {
    return AppUtils.getAppVersionName()
}

fun mobile():String {
   return user().let {
       if(it == null) "" else it.id
   }
}

/**
 * Current time in whole seconds, truncated.
 */
fun timestamp():String{
   return (TimeUtils.getNowMills()/1000).toString()
}

const val MOMENT = "moment"

const val COMMENT = "comment"
