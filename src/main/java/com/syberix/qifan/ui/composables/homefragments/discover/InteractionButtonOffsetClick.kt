/*
 * Lets a plain click handler serve as an Offset-taking callback, ignoring the tap position.
 */
package com.syberix.qifan.ui.composables.homefragments.discover

import androidx.compose.ui.geometry.Offset

internal class InteractionButtonOffsetClick(private val onClick: () -> Unit) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onClick()
    }
}
