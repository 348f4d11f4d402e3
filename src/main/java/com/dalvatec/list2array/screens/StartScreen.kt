/*
 * Renders the start screen: an array-name field, a multi-line input field, language and
 * variable-type pickers, and a generate button, all reading and writing properties of the view
 * model. Each text field writes back into the model on every change, so what is shown always comes
 * from the model. Both pickers use one private helper that lists names and reports the chosen
 * position; the language picker stores it in selectedLanguage and the type picker in variableType.
 * Whether each menu is open is local remembered state rather than model state. The button calls
 * generateSource only while the input text is not blank.
 */
package com.dalvatec.list2array.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalvatec.list2array.R
import com.dalvatec.list2array.controls.StartScreenAppBar
import com.dalvatec.list2array.support.VariableTypes
import com.dalvatec.list2array.viewModels.StartScreenViewModel

/**
 * The default viewModel() returns the instance scoped to the current ViewModelStoreOwner, so the
 * same model is reused across recompositions and configuration changes.
 */
@Composable
fun StartScreen(model: StartScreenViewModel = viewModel())
{
    // These open flags live only in composition, so both menus start closed again whenever the
    // screen re-enters composition.
    val showLngDropDown = remember { mutableStateOf(false) }
    val showTypeDropDown = remember { mutableStateOf(false) }
    // This can be null when no software keyboard controller is available, which is why every hide
    // call below uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Only the scaffold's top and bottom padding are used; the horizontal inset is replaced by a
    // fixed 8 dp on each side.
    Scaffold(topBar = { StartScreenAppBar(model) })
    { paddingVal ->

        Column(
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    top = paddingVal.calculateTopPadding(),
                    end = 8.dp,
                    bottom = paddingVal.calculateBottomPadding()
                )
                .fillMaxWidth()
        ) {
            // Pressing Done only hides the keyboard; nothing else is triggered from this field.
            TextField(
                model.arrayName, { model.arrayName = it }, modifier = Modifier
                    .fillMaxWidth(),
                label = { Text(stringResource(R.string.array_name)) },
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController?.hide() }
                ),
                singleLine = true
            )

            // weight(1f) gives this field all the height left over after the name field and the
            // bottom row, which keeps that row pinned to the bottom. The field is not singleLine,
            // so it accepts line breaks.
            TextField(
                model.inputText, { model.inputText = it }, modifier = Modifier
                    .padding(top = 5.dp)
                    .weight(1f)
                    .fillMaxSize(),
                label = { Text(stringResource(R.string.input_text)) },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Unspecified,
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Unspecified,
                    imeAction = ImeAction.Unspecified
                )
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
            ) {

                Spacer(Modifier.width(5.dp))

                // The whole 80 dp block, including label, current value and arrow, is the tap
                // target, and the DropdownMenu inside it anchors to this Row.
                Row(
                    modifier = Modifier
                        .width(80.dp)
                        .clickable
                        {
                            showLngDropDown.value = true
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column {
                        Text(
                            stringResource(R.string.language),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // Throws if selectedLanguage falls outside the indices of languages, so
                        // the model must keep the two in step.
                        Text(model.languages[model.selectedLanguage])
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    Icon(Icons.Default.KeyboardArrowDown, "")

                    // The flag is cleared in two places: here when the user taps outside, and in
                    // DropdownItems when an item is chosen.
                    DropdownMenu(
                        expanded = showLngDropDown.value,
                        onDismissRequest = { showLngDropDown.value = false }
                    ) {

                        LanguageDropdownItems(model, keyboardController, showLngDropDown)
                    }
                }

                Spacer(Modifier.width(10.dp))

                Row(
                    modifier = Modifier
                        .width(80.dp)
                        .clickable
                        {
                            showTypeDropDown.value = true
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column {
                        Text(
                            stringResource(R.string.var_type),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The same index rule applies here: variableType must be a valid index
                        // into VariableTypes.allVarTypes or this lookup throws.
                        Text(VariableTypes.allVarTypes[model.variableType])
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    Icon(Icons.Default.KeyboardArrowDown, "")
                    DropdownMenu(
                        expanded = showTypeDropDown.value,
                        onDismissRequest = { showTypeDropDown.value = false }
                    ) {

                        TypeDropdownItems(keyboardController, model, showTypeDropDown)
                    }
                }

                // This weighted spacer takes the leftover width, pushing the button to the right
                // edge of the row.
                Spacer(Modifier.weight(1f))
                // isBlank counts whitespace as empty, so input such as "  \n" still leaves the
                // button disabled.
                Button(
                    onClick = { model.generateSource() },
                    modifier = Modifier.padding(start = 5.dp),
                    enabled = !model.inputText.isBlank()
                ) { Text(stringResource(R.string.generate)) }
                // Inside a Row, a height-only spacer adds no horizontal gap; it only raises the
                // row's minimum height to 16 dp.
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

/**
 * The index passed to onSelect is a position in model.languages, the same list StartScreen indexes
 * to show the current language, so the two agree as long as that list is unchanged.
 */
@Composable
fun LanguageDropdownItems(
    model: StartScreenViewModel,
    keyboardController: SoftwareKeyboardController?,
    showLngDropDown: MutableState<Boolean>
) {
    DropdownItems(model.languages, keyboardController, showLngDropDown) { model.selectedLanguage = it }
}

/**
 * The parameter order here, with keyboard controller before model, is the reverse of
 * LanguageDropdownItems.
 */
@Composable
fun TypeDropdownItems(
    keyboardController: SoftwareKeyboardController?,
    model: StartScreenViewModel,
    showTypeDropDown: MutableState<Boolean>
) {
    // The list is VariableTypes.allVarTypes, the same list StartScreen indexes when it shows the
    // current type.
    DropdownItems(VariableTypes.allVarTypes, keyboardController, showTypeDropDown) { model.variableType = it }
}

// One item per name; choosing one hands its index to onSelect, hides the keyboard and closes the
// menu.
@Composable
private fun DropdownItems(
    names: List<String>,
    keyboardController: SoftwareKeyboardController?,
    showDropDown: MutableState<Boolean>,
    onSelect: (Int) -> Unit
) {
    // Indices follow list order, so choosing the third name passes 2. The selection is stored
    // before the menu closes.
    names.forEachIndexed { index, name ->
        DropdownMenuItem(
            text = { Text(name) },
            onClick = {
                onSelect(index)
                keyboardController?.hide()
                showDropDown.value = false
            }
        )
    }
}
