/*
 * Contract for turning newline-separated text into an array literal for one target language.
 */
package com.dalvatec.list2array.generators

interface CodeGenerator
{
    fun generate(arrayName: String, input: String, variableType: Int): String
    val typeName : String
	val extension : String
}
