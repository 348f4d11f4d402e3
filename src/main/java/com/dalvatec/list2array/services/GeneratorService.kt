/*
 * Turns input text into an array declaration by passing it to the generator chosen by a caller's
 * index. It stores the output with the index and array name used, so a file name can be built for
 * that output later.
 */
package com.dalvatec.list2array.services

import com.dalvatec.list2array.generators.CodeGenerator
import com.dalvatec.list2array.generators.impl.CSharpGenerator
import com.dalvatec.list2array.generators.impl.DartGenerator
import com.dalvatec.list2array.generators.impl.JavaGenerator
import com.dalvatec.list2array.generators.impl.KotlinGenerator
import com.dalvatec.list2array.generators.impl.PythonGenerator
import com.dalvatec.list2array.generators.impl.SwiftGenerator

class GeneratorService {

    var result: String = ""
    /**
     * Set only inside the range check in generate(), and 0 is within the six generators, so this
     * index always stays valid for generateFileNameForLastResult().
     */
    var resultLanguageIndex: Int = 0
    var resultArrayName: String = ""

    /**
     * Position is the contract: languageIndex 0 picks KotlinGenerator and 5 picks PythonGenerator,
     * so reordering changes what every caller's index selects.
     */
    val generators = arrayOf<CodeGenerator>(
        KotlinGenerator(),
        JavaGenerator(),
        SwiftGenerator(),
        CSharpGenerator(),
        DartGenerator(),
        PythonGenerator()
    )

    /**
     * An out-of-range index empties result but keeps the previous resultLanguageIndex and
     * resultArrayName.
     */
    fun generate(languageIndex: Int, input: String, arrayName: String, variableType: Int) {
        result =
            if (languageIndex >= 0 && languageIndex < generators.size) {
                resultLanguageIndex = languageIndex
                resultArrayName = arrayName
                generators[languageIndex].generate(arrayName, input, variableType)
            } else {
                ""
            }
    }

    /**
     * Joins the stored array name with the selected generator's extension, so name "items" gives
     * "items" followed by that extension.
     */
    fun generateFileNameForLastResult() : String {
        // Before any valid generate() call this uses index 0 and an empty array name.
        return resultArrayName + generators[resultLanguageIndex].extension
    }
}
