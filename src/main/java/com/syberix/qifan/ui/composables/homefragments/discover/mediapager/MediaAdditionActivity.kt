package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

import com.syberix.qifan.ui.theme.FanerTheme

class MediaAdditionActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FanerTheme {
                // MediaNav gets this activity instance itself; FanerTheme around it themes
                // everything it shows.
                MediaNav(this@MediaAdditionActivity)
            }
        }
    }
}
