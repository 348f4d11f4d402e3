/*
 * Three Compose top app bars, one each for the start, about and result screens, forward their
 * button clicks to the matching view model. The result bar also saves the result: it registers an
 * activity-result launcher during composition, and the save button later fires it with a
 * create-document intent. The uri that comes back is where model.resultCode is written. Sharing is
 * handed to model.shareResult with the current context.
 */
package com.dalvatec.list2array.controls

import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalvatec.list2array.R
import com.dalvatec.list2array.viewModels.AboutScreenViewModel
import com.dalvatec.list2array.viewModels.ResultScreenViewModel
import com.dalvatec.list2array.viewModels.StartScreenViewModel
import java.io.BufferedWriter
import java.io.IOException
import java.io.OutputStreamWriter

/**
 * The default viewModel() returns the view model scoped to the nearest ViewModelStoreOwner, so it
 * is the same instance the screen itself uses; the bar shows no title and only an info action that
 * opens the about screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StartScreenAppBar(model: StartScreenViewModel = viewModel()) {
    TopAppBar(
        title = {},
        actions = {
            IconButton(onClick = { model.gotoAboutScreen() }) {
                Icon(imageVector = Icons.Outlined.Info, contentDescription = "Info icon")
            }
        })
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreenAppBar(vm: AboutScreenViewModel) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = { vm.goBack() }) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = "Back",
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    )
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ResultScreenAppBar(model: ResultScreenViewModel = viewModel()) {
    // The context is read once during composition and reused by the launcher callback, the toast
    // and the share action.
    val context = LocalContext.current
    // Writes the result code into the document the user picked
    val intentCreateDocument = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // When the result intent or its uri is null, the block is skipped and nothing is written
        // or shown.
        it.data?.data?.also { uri ->
            try {
                context.contentResolver.openOutputStream(uri).let {
                    // OutputStreamWriter without a charset encodes with the platform default
                    // charset.
                    // use closes the writer, and with it the stream opened from the content
                    // resolver, even when the write fails.
                    BufferedWriter(OutputStreamWriter(it)).use { writer ->
                        writer.write(model.resultCode)
                        writer.flush()
                    }
                }
            } catch (e: IOException) {
                // A write failure is printed and shown to the user.
                e.printStackTrace()
                // The toast uses the context captured at composition, so it appears on the screen
                // that launched the picker.
                Toast.makeText(context, R.string.save_failed, Toast.LENGTH_LONG).show()
            }
        }
    }
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = { model.goBack() }) {
                Icon(
                    painter = painterResource(R.drawable.arrow_back_ios_24px),
                    contentDescription = "go back",
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        },
        actions = {
            IconButton(onClick = { model.shareResult(context) }) {
                Icon(
                    painterResource(R.drawable.share_24px),
                    contentDescription = "share",
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            IconButton(onClick = {
                val intent = Intent()
                    .setType("*/*")
                    .setAction(Intent.ACTION_CREATE_DOCUMENT)
                    .also { intent -> intent.putExtra(Intent.EXTRA_TITLE, model.resultFileName) }
                intentCreateDocument.launch(intent)
            }) {
                Icon(
                    painterResource(R.drawable.file_save_24px),
                    contentDescription = "save to file",
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    )
}
