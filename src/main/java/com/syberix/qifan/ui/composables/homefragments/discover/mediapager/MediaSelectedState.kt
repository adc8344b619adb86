/*
 * Keeps an ordered, size-limited selection of media items. Each added MediaState is marked
 * selected and numbered by its 1-based position, and removals renumber later items so the numbers
 * stay contiguous. Videos longer than the view model's duration limit are refused.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import androidx.compose.runtime.mutableStateListOf

import com.blankj.utilcode.util.LogUtils
import com.syberix.qifan.ui.composables.repository.LocalVideoModel
import com.syberix.qifan.ui.composables.repository.MediaModel
import com.syberix.qifan.ui.composables.repository.model.ReturnType

class MediaSelectedState<T : MediaModel>(
    val numberLimit: Int,
    val viewModel: MediaAdditionViewModel
) {

    /**
     * Insertion order is selection order, and each entry's number equals its index plus one.
     */
    private val mutableSelectedList = mutableStateListOf<MediaState<T>>()
    val selectedList: List<MediaState<T>> get() = mutableSelectedList

    /**
     * Each item's flag and number are cleared before the list is emptied, so no item keeps a stale
     * selected flag or number.
     */
    fun resetState() {
        mutableSelectedList.forEach {
            it.resetState()
        }
        mutableSelectedList.clear()
    }

    val currentSelectedSize get() = mutableSelectedList.size

    fun addSelectedItem(item: MediaState<T>): ReturnType {
        return when {
            mutableSelectedList.size < numberLimit -> {
                if (item.model is LocalVideoModel) {
                    // The limit in seconds is multiplied by 1000, so duration is taken in
                    // milliseconds. With a 15 s limit, a 16000 ms video returns OVER_TIME and is
                    // neither added nor marked.
                    if (item.model.duration > viewModel.videoDurationInSeconds.value * 1000) {
                        LogUtils.d("动态视频时长限制: viewModel ${viewModel.videoDurationInSeconds.value}")
                        return ReturnType.OVER_TIME
                    }
                }
                mutableSelectedList += item
                item.number.value = mutableSelectedList.size
                item.selected.value = true
                ReturnType.TRUE
            }
            else -> {
                item.selected.value = false
                ReturnType.FALSE
            }
        }
    }

    fun removeSelectedItem(item: MediaState<T>) {
        if (mutableSelectedList.isEmpty()) {
            throw IllegalAccessError()
        }
        // Removing the last entry needs no renumbering, so it is handled directly.
        if (mutableSelectedList.last() == item) {
            mutableSelectedList.removeLast()
            item.selected.value = false
            item.number.value = 0
            return
        }
        for (i in mutableSelectedList.indices) {
            if (item == mutableSelectedList[i]) {
                // Items from the removed one onward each lose one from their number, and then the
                // item is removed. For example, removing B from A1 B2 C3 gives A1 C2. If the item
                // is not in the list, nothing changes.
                for (j in i until mutableSelectedList.size) {
                    mutableSelectedList[j].number.value--
                }
                mutableSelectedList.removeAt(i)
                item.selected.value = false
                item.number.value = 0
                return
            }
        }
    }
}
