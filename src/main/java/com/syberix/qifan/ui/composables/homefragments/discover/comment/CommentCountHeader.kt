/*
 * Renders a bold, padded heading inside a lazy list item that shows the moment's comment count
 * followed by 条评论, so a count of 5 reads "5条评论".
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.syberix.qifan.ui.composables.DEFAULT_PADDING_DP
import com.syberix.qifan.ui.composables.FanerText
import com.syberix.qifan.ui.composables.repository.Moment

class CommentCountHeader(
    private val momentData: Moment,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        with(itemScope) {
            // The count is read from the moment given at construction, so showing a new count
            // needs a new header instance with fresh moment data.
            FanerText(
                text = "${momentData.commentCount}条评论",
                modifier = Modifier.padding(DEFAULT_PADDING_DP),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
