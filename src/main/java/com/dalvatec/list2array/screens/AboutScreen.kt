/*
 * Draws a screen with a top bar built from the view model, and a centred column below it. The
 * column shows the version text and a review button. The version is read from vm, and a click
 * hands the current Context to vm.openReview.
 */
package com.dalvatec.list2array.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalvatec.list2array.R
import com.dalvatec.list2array.controls.AboutScreenAppBar
import com.dalvatec.list2array.viewModels.AboutScreenViewModel

/**
 * Shows the app's version and a button that opens the store page for a review.
 */
@Composable
fun AboutScreen(vm: AboutScreenViewModel = viewModel()) {
    // The Context is read here during composition because the onClick lambda is not a composable
    // scope, and LocalContext cannot be read from inside it.
    val context = LocalContext.current
    // paddingVal holds the space the top bar takes. Applying it first keeps the column from being
    // drawn under the bar.
    Scaffold(topBar = { AboutScreenAppBar(vm) }) { paddingVal ->
        Column(
            modifier = Modifier
                .padding(paddingVal)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // R.string.version is a format string that vm.version fills in.
            Text(stringResource(R.string.version, vm.version))
            Button(onClick = { vm.openReview(context) }) {
                Text(stringResource(R.string.review))
            }
        }
    }
}
