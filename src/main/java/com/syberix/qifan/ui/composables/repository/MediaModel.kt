/*
 * Marker interface for media item models such as LocalVideoModel.
 */
package com.syberix.qifan.ui.composables.repository

interface MediaModel
