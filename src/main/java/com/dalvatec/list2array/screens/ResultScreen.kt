/*
 * Displays generated result text under an app bar, with both built from one ResultScreenViewModel.
 * The body reads model.resultCode into a read-only field that fills the remaining height. A system
 * back press calls model.goBack() rather than the default back handling, so leaving this screen is
 * up to the model.
 */
package com.dalvatec.list2array.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalvatec.list2array.controls.ResultScreenAppBar
import com.dalvatec.list2array.viewModels.ResultScreenViewModel

/**
 * The default model comes from viewModel() for the current owner, so repeated recompositions reuse
 * one instance; callers may pass their own.
 */
@Composable
fun ResultScreen (model: ResultScreenViewModel = viewModel()) {
    // The Scaffold padding supplies only the top and bottom insets, keeping the field clear of the
    // app bar, while sides use fixed 8 dp. weight(1F) lets the field take all leftover column
    // height, and imePadding shrinks it when the keyboard appears.
    Scaffold(
        topBar = { ResultScreenAppBar(model) },
        content =
        {
            BackHandler(
                onBack = {model.goBack()}
            )
            Column (
                modifier = Modifier
                    .padding(start = 8.dp, top = it.calculateTopPadding(), end = 8.dp, bottom = it.calculateBottomPadding())
                    .fillMaxWidth()
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Read-only field: edits are ignored
                TextField(
                    value = model.resultCode,
                    onValueChange = {},
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .weight(1F)
                        .fillMaxSize(),
                    readOnly = true,
                    label = { Text("Result") },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Unspecified,
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Unspecified,
                        imeAction = ImeAction.Unspecified
                    )
                )
            }
        }
    )
}
