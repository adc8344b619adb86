/*
 * Defines three Compose dialogs: a confirm alert with an optional cancel button, a determinate
 * linear progress dialog and a spinning progress dialog. The alert sends both the dismiss request
 * (back press or outside tap) and the cancel button to the same onCancel, and the confirm button
 * to onConfirm. Each dialog shows for as long as the caller keeps it in composition, so callers
 * close it by no longer calling it. The two progress dialogs ignore dismiss requests, so only the
 * caller can close them.
 */
package com.syberix.qifan.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.syberix.qifan.ui.theme.Red700

/**
 * Alert with content text and a button row; when title is empty, the header block is left out
 * entirely.
 */
@Composable
fun FanerAlertDialog(
    //标题
    title: String = "",
    //内容
    content: String,
    //取消按钮文本
    cancellationText: String = "取消",
    //确认按钮文本
    confirmationText: String = "确定",
    //取消按钮显示
    buttonCancelShow: Boolean = true,
    //点击取消按钮
    onCancel: () -> Unit = {},
    //点击确定按钮
    onConfirm: () -> Unit,
    //标题和内容字体大小
    contentFontSize: TextUnit = 16.sp,
    //按钮字体大小
    buttonFontSize: TextUnit = 15.sp
) {
    //Alert提示框样式
    Dialog(onDismissRequest = onCancel) {
        // Padding comes before the background, so the white rounded card sits 15dp in from each
        // side instead of having its own inner padding.
        Column(
            Modifier
                .padding(horizontal = 15.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
        ) {
            //标题
            if (title != "") {
                // The 10dp top gap is only added with a title; without one, the content starts
                // after the 24dp spacer below.
                Spacer(modifier = Modifier.height(10.dp))
                androidx.compose.material.Text(
                    text = title,
                    modifier = Modifier.padding(start = 10.dp),
                    color = Color.Black,
                    fontSize = contentFontSize,
                    fontWeight = FontWeight.Bold
                )
            }
            // Equal 24dp gaps above and below the content frame the message between the header and
            // the divider.
            Spacer(modifier = Modifier.height(24.dp))
            //内容
            androidx.compose.material.Text(
                text = content,
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .align(alignment = Alignment.CenterHorizontally),
                color = Color.Black,
                fontSize = contentFontSize,
                lineHeight = 20.sp,
            )
            Spacer(modifier = Modifier.height(24.dp))
            //按钮区域
            Divider(Modifier.height(0.5.dp))
            // Both buttons take weight 1f, so with cancel shown they split the row about evenly
            // around the thin divider; with buttonCancelShow false, confirm fills the whole row.
            Row {
                //取消按钮
                if (buttonCancelShow) {
                    // Uses the same onCancel as the dialog's dismiss request, so tapping outside
                    // has the same effect as this button.
                    TextButton(
                        onClick = onCancel,
                        modifier = Modifier.weight(weight = 1f, fill = true),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White
                        )
                    ) {
                        androidx.compose.material.Text(
                            //按钮文本
                            text = cancellationText,
                            //按钮文本颜色
                            color = Color(0xFF448AFF),
                            //字体大小
                            fontSize = buttonFontSize
                        )
                    }
                    // The vertical separator exists only with the cancel button, so a lone confirm
                    // button has no stray line beside it.
                    Divider(
                        Modifier
                            .width(0.5.dp)
                            .height(50.dp)
                            .padding(top = 5.dp)
                            .padding(bottom = 5.dp)
                    )
                }
                //确定按钮
                TextButton(
                    onClick = onConfirm,
                    modifier = Modifier
                        .weight(weight = 1f, fill = true),         //占比权重
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
                ) {
                    androidx.compose.material.Text(
                        //按钮文本
                        text = confirmationText,
                        //按钮文本颜色
                        color = Color(0xFF448AFF),
                        //字体大小
                        fontSize = buttonFontSize
                    )
                }
            }
        }
    }
}

/**
 * Shows a determinate bar whose fill tracks progress.
 */
@Composable
fun FanerLinearProgressIndicatorDialog(        //带有进度条的弹框
    progress: Float,
    color: Color = Red700,                     //进度条颜色
) {

    // The empty dismiss handler means back presses and outside taps do nothing, so the dialog
    // stays up until the caller removes it.
    Dialog(onDismissRequest = {}) {
        // progress is a fraction from 0f to 1f; for example, 0.25f fills a quarter of the bar.
        LinearProgressIndicator(
            progress = progress,
            color = color
        )
    }

}


/**
 * Shows a blocking spinner that has no progress value.
 */
@Composable
fun FanerCircularProgressIndicatorDialog(      //圆形进度条
    color: Color = Red700,                     //进度条颜色
) {
    Dialog(onDismissRequest = {}) {
        // No progress argument is passed, so the indicator spins endlessly instead of showing an
        // amount.
        CircularProgressIndicator(
            color = color,//进度条颜色
        )
    }
}              //圆形进度条
