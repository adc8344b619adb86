/*
 * Provides a full-screen failure view and a connectivity check. The view centres a gray message
 * above a button, white with red text, whose click calls onErrorAction. isDeviceOnline asks
 * ConnectivityManager about the active connection and returns false whenever it cannot get an
 * answer.
 */
package com.syberix.qifan.ui.composables

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.syberix.qifan.MyApplication
import com.syberix.qifan.ui.theme.FanerGray
import com.syberix.qifan.ui.theme.FanerRed
import com.syberix.qifan.ui.theme.FanerWhite

/**
 * 网络连接失败页面
 */
@Composable
fun NetworkConnectionFailed(onErrorAction: () -> Unit) {
    // Centring on both axes with fillMaxSize puts the message and button in the middle of the
    // whole available area.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(FanerWhite)
    ) {
        Text(text = "网络连接失败，请检查网络设置", color = FanerGray)
        Spacer(modifier = Modifier.height(12.dp))
        Button(
            onClick = onErrorAction,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = FanerWhite,
                contentColor = FanerRed
            ),
            content = retryButtonText
        )
    }
}

/** 验证当前设备是否有网络连接 */
fun isDeviceOnline(context: Context = MyApplication.instance().applicationContext): Boolean {
    // getSystemService may return null, so every later access uses safe calls; a null manager
    // reaches the final false.
    val connectivityManager = ContextCompat.getSystemService(
        context, ConnectivityManager::class.java
    )
    // activeNetwork exists only from API 23 (M), so older devices check NetworkInfo instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)?.run {
            // INTERNET alone only says the network should reach the internet; VALIDATED means the
            // system confirmed it does.
            return hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
    } else {
        // Counting "connecting" as online makes this branch looser than the capability check.
        connectivityManager?.activeNetworkInfo?.let {
            return it.isConnectedOrConnecting  // 已连接/连接中
        }
    }
    return false
}
