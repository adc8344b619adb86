/*
 * A shared callback that closes CommentActivity through the utilcode ActivityUtils helper when
 * invoked.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import com.blankj.utilcode.util.ActivityUtils

object CommentFinishAction : () -> Unit {
    override fun invoke() {
        ActivityUtils.finishActivity(CommentActivity::class.java)
    }
}
