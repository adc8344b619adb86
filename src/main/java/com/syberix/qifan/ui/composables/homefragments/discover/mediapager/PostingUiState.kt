/*
 * Holds the posting screen's state as observable holders: body text, its length, posting stage and
 * preview image index. The text field keeps currentNum in step with currentText. resetState
 * empties both, returns the stage to INIT and selects the first image.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.syberix.qifan.util.Stage

data class PostingUiState(
    var currentNum: MutableState<Int>,
    var currentText: MutableState<String>,
    var postingState: MutableState<Stage>,
    var currentPreviewImageIndex: MutableState<Int> = mutableStateOf(0)
) {
    fun resetState() {
        currentNum.value = 0
        currentText.value = ""
        postingState.value = Stage.INIT
        currentPreviewImageIndex.value = 0
    }
}
