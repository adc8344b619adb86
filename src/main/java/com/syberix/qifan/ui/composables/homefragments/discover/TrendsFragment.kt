/*
 * Hosts the Trends screen inside a View-based fragment: it inflates a layout, finds its
 * ComposeView and draws the Trends composable there. Screen state, refresh flag, error text and
 * event handling all come from the single TrendsViewModel instance, so every TrendsFragment shares
 * them. A scaffold places an add button over the content, and a callback passed to Trends asks the
 * host to refresh its top bar.
 */
package com.syberix.qifan.ui.composables.homefragments.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.syberix.qifan.R
import com.syberix.qifan.ui.mainhome_tag_fragments.UpdateTopBar
import com.syberix.qifan.ui.mainhome_tag_fragments.discover.DiscoverViewModel
import com.syberix.qifan.ui.theme.FanerTheme

/**
 * The callback is optional so that a no-argument construction still works; when it is null, the
 * top-bar request goes through the parent fragment instead.
 */
class TrendsFragment(val updateTopBar : UpdateTopBar? = null) : Fragment() {

    /**
     * Assigning the type name as a value makes this the one shared instance, not a per-fragment
     * ViewModel.
     */
    private var viewModel: TrendsViewModel = TrendsViewModel

    @OptIn(ExperimentalPagerApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_trends, container, false)
        view.findViewById<ComposeView>(R.id.compose_view).apply {
            // Ties disposal to the fragment's view lifecycle, so the composition ends when the
            // fragment's view is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                // collectAsState recomposes the screen each time uiState emits.
                val uiState by viewModel.uiState.collectAsState()
                val handleEvent = viewModel::handleEvent
                val isRefreshing: Boolean = viewModel.isRefreshing.value
                val errorMsg: String? = viewModel.errorMsg.value
                FanerTheme {
                    val pagerState = rememberPagerState()
                    val coroutineScope = rememberCoroutineScope()
                    Scaffold(floatingActionButton = {
                        // The add button is only shown on the first page
                        if (pagerState.currentPage == 0) AddButton {
                            // Add-button taps go through the same handler as events from Trends.
                            handleEvent(TrendsEvent.OpenMediaAdditionActivity)
                        }
                    }) {
                        Trends(
                            errorMsg,
                            uiState,
                            isRefreshing,
                            handleEvent,
                        ) {
                            // Lets Trends ask the host to refresh its top bar; a fragment the system
                            // re-created (no callback) asks the host's DiscoverViewModel itself.
                            updateTopBar?.update() ?: ViewModelProvider(requireParentFragment())[DiscoverViewModel::class.java].update()
                        }
                    }
                }
            }
        }
        // Returns the inflated layout root, which contains the ComposeView.
        return view
    }
}
