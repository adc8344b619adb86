/*
 * A callback that sets the shared overload flag to true and never clears it.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import androidx.compose.runtime.MutableState

class SetOverloadTrue(private val overload: MutableState<Boolean>) {
    operator fun invoke() {
        overload.value = true
    }
}
