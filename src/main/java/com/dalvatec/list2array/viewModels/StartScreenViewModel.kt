/*
 * Holds the start screen's input as Compose state and passes it to the shared generator service,
 * then navigates to the result screen. The language names are loaded once, when the view model is
 * created.
 */
package com.dalvatec.list2array.viewModels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dalvatec.list2array.services.ServiceRepository

class StartScreenViewModel : BaseViewModel() {
    var inputText: String by mutableStateOf("")
    var arrayName: String by mutableStateOf("myArray")
    var variableType: Int by mutableStateOf(0)
    var selectedLanguage: Int by mutableStateOf(0)
    /**
     * The list is plain rather than Compose state, and it keeps the generators' order, so
     * selectedLanguage indexes both.
     */
    var languages: MutableList<String> = mutableListOf()

    init {
        loadLanguages()
    }

    private fun loadLanguages() {
        languages.addAll(ServiceRepository.shared.generatorService.generators.map { it.typeName })
    }

    fun generateSource() {
        // The selected language and variable type are passed as integer indices, and generation is
        // requested before navigating.
        ServiceRepository.shared.generatorService.generate(selectedLanguage, inputText, arrayName, variableType)
        ServiceRepository.navigate("resultScreen")
    }

    fun gotoAboutScreen() {
        ServiceRepository.navigate("aboutScreen")
    }
}
