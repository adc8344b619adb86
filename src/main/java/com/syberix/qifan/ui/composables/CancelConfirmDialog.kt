package com.syberix.qifan.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.syberix.qifan.ui.theme.FanerBlack
import com.syberix.qifan.ui.theme.FanerDialogBgWhite
import com.syberix.qifan.ui.theme.FanerDialogBlue
import com.syberix.qifan.ui.theme.FanerDialogLine
import com.syberix.qifan.ui.theme.FanerDialogRed

/**
 * A question with two buttons side by side: dismissMsg on the left, confirmMsg (in red) on the
 * right. A tap outside or the back key count as dismiss.
 */
@Composable
fun CancelConfirmDialog(
    title: String,
    dismissMsg: String,
    confirmMsg: String,
    onDismissClicked: () -> Unit,
    onConfirmClicked: () -> Unit
) {
    Dialog(onDismissRequest = onDismissClicked) {
        Column(
            Modifier
                .width(270.dp)
                .background(FanerDialogBgWhite, RoundedCornerShape(14.dp))
        ) {
            Text(
                text = title,
                color = FanerBlack,
                fontSize = 17.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 20.dp)
            )
            Divider(color = FanerDialogLine)
            Row(Modifier.height(44.dp)) {
                DialogButton(dismissMsg, FanerDialogBlue, onDismissClicked, Modifier.weight(1f).fillMaxHeight())
                Divider(color = FanerDialogLine, modifier = Modifier.width(1.dp).height(44.dp))
                DialogButton(confirmMsg, FanerDialogRed, onConfirmClicked, Modifier.weight(1f).fillMaxHeight())
            }
        }
    }
}

@Composable
internal fun DialogButton(
    text: String,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = color, fontSize = 17.sp)
    }
}
