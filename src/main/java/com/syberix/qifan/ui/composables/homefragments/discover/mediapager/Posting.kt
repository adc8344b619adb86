/*
 * Builds the screen for composing a post. It has a top bar with a back button that asks for
 * confirmation and a publish button, a body text field with a live character counter, a media
 * header with a reselect action, and caller-supplied thumbnails. Text, its length and the posting
 * stage live in PostingUiState. The publish button checks the length before calling onPostClick,
 * and the stage drives the releasing, success and failure toasts. After success the screen waits
 * one second and then calls onPostSucceed.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syberix.qifan.ui.composables.CancelConfirmDialog
import com.syberix.qifan.ui.composables.FanerButton
import com.syberix.qifan.ui.composables.FanerTopBar
import com.syberix.qifan.ui.composables.ToastBar
import com.syberix.qifan.ui.theme.FanerBlack
import com.syberix.qifan.ui.theme.FanerGray
import com.syberix.qifan.ui.theme.FanerRed
import com.syberix.qifan.ui.theme.FanerWhite
import com.syberix.qifan.util.Stage
import kotlinx.coroutines.delay

/**
 * The kind of media being posted; desc is shown as the header above the thumbnail row.
 */
enum class Posting(val desc: String) {
    VIDEO("视频"), IMAGE("照片")
}


/**
 * @param onBackClick clicks back button on the left top of the page, a double confirmedDialog will show up; this is
 * called once the user confirms leaving.
 * @param imageRowContent it is a component that draws the selected images' preview thumbnails.
 */
@Composable
fun Posting(
    title: Posting,
    onBackClick: () -> Unit,
    onReselectClick: () -> Unit,
    onPostClick: () -> Unit,
    onPostSucceed: () -> Unit,
    uiState: PostingUiState,
    imageRowContent: @Composable () -> Unit,
) {
    // Each flag controls one ToastBar below and is passed to it as show.
    val showNeedText = remember { mutableStateOf(false) }
    val showNoMoreText = remember { mutableStateOf(false) }
    val showReleasing = remember { mutableStateOf(false) }
    val showSuccess = remember { mutableStateOf(false) }
    val showFail = remember { mutableStateOf(false) }

    // The publish handler checks currentNum, which TextField keeps equal to the text length. A
    // count of zero shows the need-text toast, a count above MAX_TEXT_NUM shows the too-long
    // toast, and neither case calls onPostClick.
    Scaffold(
        topBar = {
            TopBar(
                onBackClick = onBackClick,
                onPostClick = {
                    if (uiState.currentNum.value == 0) {
                        showNeedText.value = true
                    } else if (uiState.currentNum.value > MAX_TEXT_NUM) {
                        showNoMoreText.value = true
                    } else {
                        // The releasing toast appears as soon as a valid tap happens, before the
                        // stage has changed.
                        showReleasing.value = true
                        if (uiState.currentText.value.isNotBlank()) {
                            onPostClick()
                        }
                    }
                }
            )
        },
        content = {
            val focusManager = LocalFocusManager.current
            Surface(
                modifier = Modifier
                    .background(FanerWhite)
                    .padding(horizontal = 16.dp)
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        // A tap on the page background clears focus, which takes it away from the
                        // text field.
                        detectTapGestures(onTap = {
                            focusManager.clearFocus()
                        })
                    }
            ) {
                Column {
                    Title(title = "正文")
                    TextField(uiState = uiState)
                    PreviewTitle(title = title.desc, onReselectClick = onReselectClick)
                    imageRowContent()
                }
            }
        }
    )

    // The toasts are composed after the Scaffold so they draw on top of it, and each one is
    // composed only while its flag is true.
    if (showNeedText.value) {
        ToastBar(text = "请填写正文", delay = 2000, show = showNeedText)
    }

    if (showNoMoreText.value) {
        ToastBar(text = "正文不能超过200字哦！", delay = 2000, show = showNoMoreText)
    }

    if (showReleasing.value) {
        ToastBar(text = "发布中...", delay = 2000, show = showReleasing)
    }

    if (showSuccess.value) {
        ToastBar(text = "发布成功!", delay = 2000, show = showSuccess)
        // Keyed on Unit, this effect starts when the success toast enters composition. If
        // showSuccess turns false within the second, the effect is cancelled and onPostSucceed is
        // not called.
        LaunchedEffect(Unit) {
            delay(1000)
            onPostSucceed()
        }
    }

    if (showFail.value) {
        ToastBar(text = "发布失败, 请检查网络并重试!", delay = 2000, show = showFail)
    }

    // The posting stage sets the releasing, success and fail flags each time it changes, so
    // those three toasts follow uiState.postingState. Only showNeedText and showNoMoreText are
    // left to the post button.
    LaunchedEffect(uiState.postingState.value) {
    // Each branch writes all three flags, so a stage change replaces any toast left from the
    // previous stage. INIT clears all three.
    when (uiState.postingState.value) {
        Stage.INIT -> {
            showReleasing.value = false
            showSuccess.value = false
            showFail.value = false
        }
        Stage.IN_PROGRESS -> {
            showReleasing.value = true
            showSuccess.value = false
            showFail.value = false
        }
        Stage.DONE -> {
            showReleasing.value = false
            showSuccess.value = true
            showFail.value = false
        }
        Stage.FAIL -> {
            showReleasing.value = false
            showSuccess.value = false
            showFail.value = true
        }
    }
    }
}

/**
 * 标题+重新选择
 */
@Composable
fun PreviewTitle(title: String, onReselectClick: () -> Unit) {
    // The title is aligned to the start and the reselect text to the end of a full-width box, so
    // they stay at opposite edges whatever the title's length.
    Box(modifier = Modifier.fillMaxWidth()) {
        Title(title = title, modifier = Modifier.align(Alignment.CenterStart))
        BasicText(
            text = "重新选择",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clickable { onReselectClick() },
            style = TextStyle(
                color = FanerGray,
                fontSize = 14.sp
            )
        )
    }
}

@Composable
private fun TopBar(
    onBackClick: () -> Unit,
    onPostClick: () -> Unit
) {
    // Dialog visibility is local to the bar. Cancelling clears it, while confirming leaves it set
    // and calls onBackClick.
    val showConfirmationClose = remember { mutableStateOf(false) }

    if (showConfirmationClose.value) {
        CancelConfirmDialog(
            title = "确定取消发布？",
            dismissMsg = "取消",
            confirmMsg = "确定",
            onDismissClicked = { showConfirmationClose.value = false },
            onConfirmClicked = { onBackClick() }
        )
    }

    FanerTopBar(
        onBackClick = { showConfirmationClose.value = true }
    ) {
        // Publishing goes straight to onPostClick, and Posting's handler does the validation.
        FanerButton(
            text = "发布",
            onClick = onPostClick,
            backgroundColor = FanerRed,
            fontColor = FanerWhite,
            modifier = Modifier.align(Alignment.CenterEnd)
        )
    }
}

/**
 * 标题
 */
@Composable
internal fun Title(
    title: String,
    modifier: Modifier = Modifier
) {
    // Every title is followed by a red asterisk of the same size.
    Row(modifier = modifier) {
        Row {
            Text(text = title, color = FanerBlack, fontSize = 18.sp)
            Text(text = "*", color = FanerRed, fontSize = 18.sp)
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextField(
    uiState: PostingUiState,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        val value = uiState.currentText.value

        // Input is not truncated. onValueChange stores the full text and its length, so the count
        // can exceed MAX_TEXT_NUM and is only checked on publish. String length counts UTF-16
        // units, so some emoji count as two.
        BasicTextField(
            modifier = Modifier
                .height(153.dp)
                .fillMaxWidth(),
            value = value,
            onValueChange = {
                uiState.currentNum.value = it.length
                uiState.currentText.value = it
            },
            cursorBrush = SolidColor(FanerRed)
        ) { innerTextField ->
            val source = remember {
                // Remembered so the decoration box keeps one interaction source across
                // recompositions.
                MutableInteractionSource()
            }
            // The decoration box is given the current text so it shows the placeholder only while
            // the text is empty.
            TextFieldDefaults.TextFieldDecorationBox(
                value = uiState.currentText.value,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = false,
                visualTransformation = VisualTransformation.None,
                interactionSource = source,
                isError = false,
                placeholder = {
                    Text(text = "请输入正文", color = FanerGray)
                },
                colors = TextFieldDefaults.textFieldColors(
                    textColor = FanerBlack,
                    backgroundColor = FanerWhite,
                    cursorColor = FanerRed
                ),
            )
        }
        // The counter is aligned to the bottom end of the same Box, so it overlays the lower
        // corner of the 153 dp field.
        TextNumIndicator(
            currentNum = uiState.currentNum.value,
            modifier = Modifier.align(Alignment.BottomEnd)
        )
    }
}

/**
 * 数字指示器
 */
@Composable
private fun TextNumIndicator(
    currentNum: Int,
    modifier: Modifier = Modifier,
    limitedNum: Int = MAX_TEXT_NUM,
    fontSize: Int = 10,
) {
    // A count equal to the limit is still acceptable, and only a larger count turns the indicator
    // red. The color is remembered per isAcceptable, so it is recomputed only when the count
    // crosses the limit.
    val isAcceptable = currentNum <= limitedNum
    val color = remember(isAcceptable) {
        if (isAcceptable) FanerGray else FanerRed
    }
    // Three Text pieces render the count, a slash and the limit in the same color and size.
    Row(modifier = modifier) {
        Text(text = currentNum.toString(), color = color, fontSize = fontSize.sp)
        Text(text = "/", color = color, fontSize = fontSize.sp)
        Text(text = limitedNum.toString(), color = color, fontSize = fontSize.sp)
    }
}
