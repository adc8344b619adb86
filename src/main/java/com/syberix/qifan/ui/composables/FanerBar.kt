package com.syberix.qifan.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syberix.qifan.ui.theme.FanerBlack
import com.syberix.qifan.ui.theme.FanerDialogBgTransparentWhite
import com.syberix.qifan.ui.theme.FanerGray
import com.syberix.qifan.ui.theme.FanerLightGray
import com.syberix.qifan.ui.theme.FanerRed
import com.syberix.qifan.ui.theme.FanerWhite

import kotlinx.coroutines.delay

/**
 * Shared spacing values: 15dp for outer padding, 8dp between items, 2dp for small items.
 */
val DEFAULT_PADDING_DP = 15.dp
val DEFAULT_PADDING_DP_ITEM = 8.dp
val DEFAULT_PADDING_DP_SMALL_ITEM = 2.dp

/**
 * for separating sections with blank, and color could be set
 *
 * the default color is FanerLightGray
 */
@Composable
fun FanerSpacer(text: String? = null, color: Color = FanerLightGray, height: Dp = 8.dp) {
    // Any text is centred within the given height, 8dp by default.
    Box(modifier = Modifier.background(color).height(height).fillMaxWidth(), contentAlignment = Alignment.Center) {
        if (text != null) {
            FanerText(text, color = FanerGray)
        }
    }
}

/**
 * a common topbar, could be set with any content in it,
 * with a close button on the left of it
 *
 * onBackClick is called when the close button is tapped
 */
@Composable
fun FanerTopBar(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconLeft: ImageVector = Icons.Filled.Clear,
    title: String? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // Padding follows background, so the white fills the 15dp padding area too.
    Box(
        modifier
            .background(FanerWhite)
            .fillMaxWidth()
            .padding(all = DEFAULT_PADDING_DP),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            iconLeft,
            contentDescription = "close",
            modifier = Modifier.clickable(
                onClick = onBackClick
            ).align(Alignment.CenterStart)
        )
        if (title != null) {
            FanerText(
                title,
                modifier = Modifier.align(Alignment.Center),
                fontWeight = FontWeight.Bold
            )
        }
        // Drawn after the icon and title, so content sits on top of them where they overlap in the
        // Box.
        content()
    }
}

/**
 * a common text component
 */
@Composable
fun FanerText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    color: Color = Color.Black,
    fontWeight: FontWeight? = null,
    maxLines: Int = Int.MAX_VALUE
) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        BasicText(
            text = text,
            style = TextStyle(
                color = color,
                fontSize = fontSize,
                fontWeight = fontWeight
            ),
            maxLines = maxLines
        )
    }
}

/**
 * Same as the String overload, but fontSize is a plain Int read as sp, and no font weight is set.
 */
@Composable
fun FanerText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    fontSize: Int = 16,
    color: Color = Color.Black,
    maxLines: Int = Int.MAX_VALUE
) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        BasicText(
            text = text,
            style = TextStyle(color = color, fontSize = fontSize.sp),
            maxLines = maxLines
        )
    }
}

@Composable
fun FanerButton(
    text: String, onClick: () -> Unit,
    backgroundColor: Color,
    fontColor: Color,
    modifier: Modifier = Modifier
) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // Clickable and background come before padding, so both the tap area and the rounded fill
        // include the 16dp by 4dp inner space.
        BasicText(
            modifier = Modifier.clickable(onClick = onClick)
                .background(backgroundColor, RoundedCornerShape(100))
                .padding(horizontal = 16.dp, vertical = 4.dp),
            text = text,
            style = TextStyle(color = fontColor, fontSize = 16.sp)
        )
    }
}

/**
 * Toast bar will show up at the center of the whole Screen
 * and disappear in 2 seconds if delay is not set on your own,
 * so if you want to set it on your own, there is no need to call it again to set it hidden.
 * it will set the {show} variable to false once the delay has passed
 */
@Composable
fun ToastBar(text: String, delay: Long = 2000L, show: MutableState<Boolean>) {
    // Keyed on show.value, so the timer starts each time show turns true; later changes to
    // text or delay do not restart it.
    LaunchedEffect(key1 = show.value) {
        if (!show.value) return@LaunchedEffect
        delay(delay)
        // This write hides the toast itself, so callers only set show to true.
        show.value = false
    }
    // Reading show.value here makes ToastBar recompose when it turns false, which drops ToastBarZ.
    if (show.value)
        ToastBarZ(text)
}

@Composable
private fun ToastBarZ(text: String, modifier: Modifier = Modifier) {
    // Fills the whole parent and raises zIndex to 1 so the toast draws over siblings left at the
    // default 0, centred on screen.
    Box(
        modifier = modifier
            .fillMaxSize()
            .zIndex(1.0f),
        contentAlignment = Alignment.Center
    ) {
        // The background comes before the padding, so the grey box also covers the 8dp side
        // padding around the text.
        Box(
            modifier = Modifier
                .background(Color(0xFF666666), RoundedCornerShape(4.dp))
                .wrapContentHeight()
                .wrapContentWidth()
                .padding(horizontal = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(text = text, color = Color.White, textAlign = TextAlign.Center)
        }
    }
}

/**
 * a rounded text bar
 *
 * you might want to use modifier = Modifier.clickable(onClick = {}) to add some tapbehavior to this component
 */
@Composable
fun RoundedBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = FanerRed,
    textColor: Color = FanerWhite,
    fontSize: Int = 20,
    roundedCornerPercent: Int = 100,
    text: String = "下一步"
) {
    // The 8dp outer padding comes before the background, so it stays uncoloured. A clickable in
    // the caller's modifier is applied first and so also covers that margin.
    BasicText(
        text = text,
        modifier = modifier
            .padding(8.dp) // Padding for some margin around the button
            .background(backgroundColor, RoundedCornerShape(roundedCornerPercent)) // Background and rounded corner
            .padding(
                horizontal = 6.dp
            ) // Inner padding for the text
            .wrapContentWidth() // Button width wraps content
            .wrapContentHeight(), // Button height wraps content
        style = TextStyle(color = textColor, fontSize = fontSize.sp)
    )
}

@Composable
fun FanerClickableRoundedBar(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    width: Dp = 219.dp,
    height: Dp = 39.dp,
    backgroundColor: Color = FanerRed
) {
    // The pill background is painted under the Button's own surface, which uses the same colour
    // and shape.
    Button(
        onClick = onClick,
        shape = RoundedCornerShape(100),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(100)) // Background and rounded corner
            .width(width)
            .height(height)
    ) {
        FanerText(text, fontSize = 20.sp, color = FanerWhite)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FanerTextField(
    text: String,
    label: String,
    modifier: Modifier = Modifier,
    textColor: Color = FanerBlack,
    fontSize: TextUnit = 18.sp,
    cursorColor: Color = FanerRed,
    onTextChange: (String) -> Unit,
    backgroundColor: Color = FanerDialogBgTransparentWhite,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {

    // Grows up to four lines, then scrolls inside the field.
    BasicTextField(
        value = text,
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(10)),
        onValueChange = onTextChange,
        textStyle = TextStyle(color = textColor, fontSize = fontSize),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = false,
        maxLines = 4,
        cursorBrush = SolidColor(cursorColor), decorationBox = @Composable { innerTextField ->
            val interactionSource = remember { MutableInteractionSource() }
            // value and singleLine must match the BasicTextField above, because the decoration box
            // uses value to decide when the placeholder shows.
            TextFieldDefaults.TextFieldDecorationBox(
                value = text,
                visualTransformation = VisualTransformation.None,
                innerTextField = innerTextField,
                singleLine = false,
                enabled = true,
                interactionSource = interactionSource,
                isError = false,
                // the label is shown as placeholder while the field is empty
                placeholder = { Text(text = label, fontSize = fontSize) },
                colors = TextFieldDefaults.textFieldColors(
                    textColor = textColor, backgroundColor = backgroundColor, cursorColor = cursorColor
                ),
                contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(top = 6.dp, bottom = 6.dp)
            )
        })
}
