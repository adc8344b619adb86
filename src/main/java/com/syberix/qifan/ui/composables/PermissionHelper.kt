/*
 * Shows content only while one runtime permission is granted. Otherwise it asks for that
 * permission and shows a fallback, and NoGrantedIndication is one such fallback.
 */
package com.syberix.qifan.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionHelper(
    permission: String,
    noGrantedContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // The state is kept across recompositions, and a granted result recomposes this call into
    // content.
    val state = rememberPermissionState(permission)
    if (state.status.isGranted) {
        content()
    } else {
        // A constant key sends the request once each time this branch enters composition, not on
        // every recomposition.
        LaunchedEffect(true) {
            state.launchPermissionRequest()
        }
        noGrantedContent()
    }

}

@Composable
fun NoGrantedIndication(onBackClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
    ) {
        FanerTopBar(
            onBackClick = onBackClick,
            modifier = Modifier.align(Alignment.TopCenter),
        ) {
        }
        Text(
            text = "获取相册权限失败，请前往系统设置中打开相册权限",
            fontWeight = FontWeight.Bold
        )
    }
}
