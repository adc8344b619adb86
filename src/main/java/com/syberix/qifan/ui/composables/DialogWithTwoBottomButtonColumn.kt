package com.syberix.qifan.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.syberix.qifan.ui.theme.FanerDialogBgTransparentWhite
import com.syberix.qifan.ui.theme.FanerDialogBgWhite
import com.syberix.qifan.ui.theme.FanerDialogBlue
import com.syberix.qifan.ui.theme.FanerDialogRed

/**
 * An action sheet at the bottom of the screen: the action rightMsg (in red, e.g. "删除" or
 * "举报") above the button leftMsg (e.g. "取消"). A tap beside them or the back key count as
 * leftMsg.
 */
@Composable
fun DialogWithTwoBottomButtonColumn(
    leftMsg: String,
    rightMsg: String,
    onRightClicked: () -> Unit,
    onLeftClicked: () -> Unit
) {
    Dialog(
        onDismissRequest = onLeftClicked,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Box(
            Modifier
                .fillMaxSize()
                .clickable(remember { MutableInteractionSource() }, null, onClick = onLeftClicked),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column(Modifier.padding(8.dp)) {
                Box(Modifier.background(FanerDialogBgTransparentWhite, RoundedCornerShape(14.dp))) {
                    DialogButton(rightMsg, FanerDialogRed, onRightClicked, Modifier.fillMaxWidth().height(56.dp))
                }
                Spacer(Modifier.height(8.dp))
                Box(Modifier.background(FanerDialogBgWhite, RoundedCornerShape(14.dp))) {
                    DialogButton(leftMsg, FanerDialogBlue, onLeftClicked, Modifier.fillMaxWidth().height(56.dp))
                }
            }
        }
    }
}
