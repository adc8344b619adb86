/*
 * A no-argument callback that opens the primary comment dialog by setting the flag it was given to
 * true.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import androidx.compose.runtime.MutableState

/**
 * com.syberix.qifan.ui.composables.homefragments.discover.comment.ShowPrimaryTextField
 */
internal class ShowPrimaryTextField(private val showPrimaryTextField: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke(){
        showPrimaryTextField.value = true
    }
}
