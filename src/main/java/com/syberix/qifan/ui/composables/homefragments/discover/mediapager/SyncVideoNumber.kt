/*
 * Copies the video selection's currentSelectedSize into number. The value is taken at call time,
 * so number shows only the count from the last call.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import androidx.compose.runtime.MutableState
import com.syberix.qifan.ui.composables.repository.LocalVideoModel

class SyncVideoNumber(
    private val uiState: MediaSelectedState<LocalVideoModel>,
    private val number: MutableState<Int>,
) {
    operator fun invoke() {
        number.value = uiState.currentSelectedSize
    }
}
