package com.syberix.qifan.ui.composables.homefragments.discover

/**
 * The Discover feed's state under the name the network layer gives it.
 */
typealias DiscoverState = TrendsState
