/*
 * Pairs a media model with an observable selected flag and a selection number that is 0 when
 * unselected. resetState returns both to that state.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.syberix.qifan.ui.composables.repository.MediaModel

data class MediaState<T : MediaModel>(
    val model: T,
    var selected: MutableState<Boolean> = mutableStateOf(false),
    var number: MutableState<Int> = mutableStateOf(0)
) {
    fun resetState() {
        selected.value = false
        number.value = 0
    }
}
