/*
 * Supplies MomentModel pages to the Paging library, keyed by page number and starting at 0 when no
 * key is given.
 */
package com.syberix.qifan.ui.composables.repository

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState

class MomentsSource : PagingSource<Int, MomentModel>() {

    /**
     * Reuses the anchor position, an item index, as the refresh key.
     */
    override fun getRefreshKey(state: PagingState<Int, MomentModel>) = state.anchorPosition

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MomentModel> {
        Log.d("MomentsPaging", "load more... ${params.key}")
        return try {
            val page = params.key ?: 0
            val modelList: List<MomentModel> = emptyList()

            // Page 0 has no prevKey, and nextKey exists only when data came back; key 3 with items
            // gives prevKey 2 and nextKey 4.
            LoadResult.Page(
                data = modelList,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (modelList.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            // Any exception becomes an error result for Paging to show.
            LoadResult.Error(e)
        }
    }
}
