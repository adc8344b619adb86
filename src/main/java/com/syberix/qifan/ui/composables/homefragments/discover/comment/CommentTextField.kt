/*
 * Builds the comment input for a discover item. CommentBar shows a tappable prompt pill with
 * comment and like counters. CommentTextFieldDialog opens a full-width dialog holding
 * CommentTextField. That field keeps its own draft and hands it to onSend from either the
 * keyboard's Send action or the send button. Neither composable clears the draft or closes
 * anything after sending, so the caller's callbacks must do that.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BorderColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.syberix.qifan.R
import com.syberix.qifan.ui.composables.DEFAULT_PADDING_DP
import com.syberix.qifan.ui.composables.DEFAULT_PADDING_DP_ITEM
import com.syberix.qifan.ui.composables.FanerButton
import com.syberix.qifan.ui.composables.FanerText
import com.syberix.qifan.ui.composables.FanerTextField
import com.syberix.qifan.ui.composables.homefragments.discover.InteractionButtonMessage
import com.syberix.qifan.ui.composables.utils.numberToText
import com.syberix.qifan.ui.theme.FanerDialogBgTransparentWhite
import com.syberix.qifan.ui.theme.FanerGray
import com.syberix.qifan.ui.theme.FanerRed
import com.syberix.qifan.ui.theme.FanerWhite
import kotlinx.coroutines.delay

/**
 * The dialog's own dismiss request and a tap on the full-screen box both go to onDismiss, so the
 * caller owns whether the dialog stays shown.
 */
@Composable
fun CommentTextFieldDialog(
    label: String,
    onSend: (message: String) -> Unit,
    onDismiss: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)  // required for full width
    ) {
        // The box fills the whole dialog so the tap detector covers the area around the field, and
        // the field is pinned to the bottom edge.
        Box(
            Modifier
                .pointerInput(Unit) { detectTapGestures(onTap = { onDismiss() }) }
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            CommentTextField(
                label, onSend, Modifier
                    .align(Alignment.BottomCenter)
            )
        }
    }
}

@Composable
fun CommentTextField(
    label: String,
    onSend: (message: String) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .background(FanerWhite)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // set focus
        val focusRequester = remember { FocusRequester() }
        val localService = LocalTextInputService.current
        // The draft survives recomposition but starts empty each time the field enters
        // composition, so reopening the dialog loses earlier text.
        val draft = remember { mutableStateOf("") }
        // With weight 9 here and 1 on the spacer, the field takes nine tenths of the width left
        // after the button.
        FanerTextField(
            text = draft.value,
            label = label,
            modifier = Modifier
                .padding(
                    start = DEFAULT_PADDING_DP, top = DEFAULT_PADDING_DP_ITEM,
                    bottom = DEFAULT_PADDING_DP_ITEM
                )
                .weight(9f)
                .focusRequester(focusRequester),
            fontSize = 16.sp,
            onTextChange = { draft.value = it },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Send
            ),
            keyboardActions = KeyboardActions(
                onSend = {
                    onSend(draft.value)
                },
            ),
        )


        Spacer(modifier = Modifier.weight(1f))

        // Both send paths pass draft.value as it stands, so an empty or blank string reaches
        // onSend, and pressing twice sends the same text twice.
        FanerButton(
            text = "发送",
            onClick = { onSend(draft.value) },
            modifier = Modifier.padding(end = DEFAULT_PADDING_DP),
            backgroundColor = FanerRed,
            fontColor = FanerWhite
        )

        // The effect runs once per entry into composition. requestFocus needs the focusRequester
        // modifier already attached to the field, so focus is requested after the delay rather
        // than during composition. If no text input service is present, the keyboard is not raised
        // explicitly.
        LaunchedEffect(Unit) {
            // short delay before requesting focus and showing the keyboard
            delay(100)
            focusRequester.requestFocus()
            localService?.showSoftwareKeyboard()
        }
    }
}


@Composable
fun CommentBar(
    text: String,
    onClick: () -> Unit,
    commentCount: Int,
    hasLiked: Boolean,
    likeCount: Int,
    onLikeClick: () -> Unit,
    onCancelLikeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Top alignment keeps the prompt and both counters level at their top edges when their heights
    // differ.
    Row(
        modifier = modifier
            .background(FanerWhite)
            .fillMaxWidth()
            .padding(vertical = DEFAULT_PADDING_DP),
        verticalAlignment = Alignment.Top
    ) {
        // The modifier order puts the horizontal padding outside the clickable area, so only the
        // rounded pill responds to taps. Weights 5, 2 and 2 give the pill five ninths of the row.
        Row(
            modifier = Modifier
                .padding(horizontal = DEFAULT_PADDING_DP)
                .clickable(onClick = onClick)
                .background(FanerDialogBgTransparentWhite, RoundedCornerShape(50))
                .weight(5f),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                Icons.Outlined.BorderColor,
                "",
                modifier = Modifier.padding(DEFAULT_PADDING_DP_ITEM),
                tint = Color.Gray
            )
            FanerText(
                text = text,
                modifier = Modifier.padding(DEFAULT_PADDING_DP_ITEM),
                fontSize = 18.sp,
                color = Color.Gray
            )

        }

        // A count of zero shows a text label instead of a number. For example, 0 comments shows
        // "评论", while any other count goes through numberToText. Tapping it opens the same action
        // as the prompt pill.
        InteractionButtonMessage(
            icon = R.drawable.msg_default,
            msg = if (commentCount == 0) "评论"
            else numberToText(commentCount),
            onClick = onClick,
            modifier = Modifier
                .weight(2f)
                .padding(horizontal = DEFAULT_PADDING_DP_ITEM)
        )


        // hasLiked picks the callback, icon and text color together, so the button acts as a
        // toggle. It only flips visually once the caller passes back an updated hasLiked.
        InteractionButtonMessage(
            icon = if (hasLiked) R.drawable.liked else R.drawable.like_default,
            msg = if (likeCount == 0) "点赞"
            else numberToText(likeCount),
            onClick = { if (hasLiked) onCancelLikeClick() else onLikeClick() },
            modifier = Modifier
                .weight(2f)
                .padding(horizontal = DEFAULT_PADDING_DP_ITEM),
            fontColor = if (hasLiked) FanerRed else FanerGray
        )
    }
}
