/*
 * A do-nothing zero-argument callback for wherever a () -> Unit handler is required.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

object AvatarRowNoOp : () -> Unit {
    override fun invoke() {
    }
}
