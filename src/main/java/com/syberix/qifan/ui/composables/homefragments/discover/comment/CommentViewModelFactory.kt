/*
 * Supplies CommentViewModel instances to ViewModelProvider, passing the moment index and id that
 * the ViewModel's constructor needs.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class CommentViewModelFactory(
    val index: Int, val momentId: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class CommentViewModel can be assigned to passes this check, which makes the
        // unchecked cast to T safe to return.
        if (modelClass.isAssignableFrom(CommentViewModel::class.java)) {
            return CommentViewModel(index, momentId) as T
        }
        // Any other requested class is rejected here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
