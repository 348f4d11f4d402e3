/*
 * Builds a Kotlin arrayOf call from the non-blank input lines, one escaped element per line,
 * quoted only when variableType is 0. No newline follows the opening parenthesis, so the first
 * element shares its line.
 */
package com.dalvatec.list2array.generators.impl

import com.dalvatec.list2array.generators.BaseGenerator
import com.dalvatec.list2array.generators.CodeGenerator

class KotlinGenerator : BaseGenerator(), CodeGenerator
{
	override val typeName: String = "Kotlin"
	override val extension : String = ".kt"
	override fun generate(arrayName: String, input: String, variableType: Int): String
	{
		var code = "val $arrayName = arrayOf("
		val lines: List<String> = input.lines().filter { it.isNotBlank() }
		for (i in lines.indices)
		{
			code += " ${if(variableType == 0) "\"" else ""}${cleanString(lines[i])}${if(variableType == 0) "\"" else ""}${if(i == lines.size - 1) "" else ","}" + "\n"
		}

		code += ")\n"
		return code
	}
}
