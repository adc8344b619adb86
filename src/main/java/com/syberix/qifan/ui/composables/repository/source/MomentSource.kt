/*
 * Pages moments for Paging 3 by integer page number. load fetches one page from
 * DiscoverRepository, and getRefreshKey picks the page to reload near the current scroll position.
 * A non-success status is written to the shared errorMsg state and yields an empty page, while a
 * thrown exception becomes LoadResult.Error.
 */
package com.syberix.qifan.ui.composables.repository.source

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.syberix.qifan.ui.composables.repository.DiscoverRepository
import com.syberix.qifan.ui.composables.repository.Moment
import com.syberix.qifan.ui.composables.repository.START_PAGING
import com.syvilix.lib_net.XNetConst

class MomentSource(val errorMsg : MutableState<String?>) : PagingSource<Int, Moment>() {
    override fun getRefreshKey(state: PagingState<Int, Moment>): Int? {
        // Rebuilds the anchor page's own key from a neighbour's key: prevKey 2 gives 3, or else
        // nextKey 4 gives 3.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Moment> {
        Log.d("MomentSource", "load more... ${params.key}")

        return try {
            val nextPage = params.key ?: START_PAGING
            val result = DiscoverRepository.fetchMomentList(nextPage)

            val momentList = if (result.status == XNetConst.NET_SEC) {
                result.data.results
            } else {
                errorMsg.value = result.message
                listOf()
            }

            // An empty list makes nextKey null, which ends paging, and page START_PAGING gets no
            // previous key.
            LoadResult.Page(
                data = momentList,
                prevKey = if (nextPage == START_PAGING) null else nextPage - 1,
                nextKey = if (momentList.isNotEmpty()) nextPage + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
