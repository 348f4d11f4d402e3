/*
 * Shows the generator service's last result as observable code text with a file name, and shares
 * that result as plain text through the system chooser.
 */
package com.dalvatec.list2array.viewModels

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dalvatec.list2array.services.ServiceRepository

class ResultScreenViewModel : BaseViewModel() {
    var resultCode: String by mutableStateOf("")
    /**
     * This is computed once when the view model is built, so it reflects the result present at
     * that moment.
     */
    var resultFileName: String = ServiceRepository.shared.generatorService.generateFileNameForLastResult()

    init {
        resultCode = ServiceRepository.shared.generatorService.result
    }

    fun shareResult(context: Context) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(
            Intent.EXTRA_TEXT,
            ServiceRepository.shared.generatorService.result
        )
        intent.type = "text/plain"
        context.startActivity(Intent.createChooser(intent, null))
    }
}
