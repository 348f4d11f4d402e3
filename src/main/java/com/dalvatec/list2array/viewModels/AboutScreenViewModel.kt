package com.dalvatec.list2array.viewModels

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class AboutScreenViewModel : BaseViewModel() {
    var version: String by mutableStateOf("")
    var isAmazon: Boolean by mutableStateOf(false)
        /**
         * Only init assigns this, so it reflects the device at creation time.
         */
        private set

    init {
        version = "1.1.7.9"
        // The match ignores case, so "Amazon" also counts.
        isAmazon = Build.MANUFACTURER.contains("AMAZON", true)
    }

    fun openReview(context: Context) {
        if(isAmazon) {
            openAmazonReview(context)
        } else {
            try {
                context.startActivity(rateIntentForUrl("market://details", context))
            } catch (e: ActivityNotFoundException) {
                context.startActivity(
                    rateIntentForUrl(
                        "https://play.google.com/store/apps/details",
                        context
                    )
                )
            }
        }
    }

    private fun openAmazonReview(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
            .apply {
                data = Uri.parse("amzn://apps/android?p=com.dalvatec.list2array")
            }
        context.startActivity(intent)
    }

    private fun rateIntentForUrl(url: String, context: Context): Intent {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(String.format("%s?id=%s", url, context.packageName))
        )
        // Open the store page as its own document, without keeping it in the history
        val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        intent.addFlags(flags)
        return intent
    }
}
