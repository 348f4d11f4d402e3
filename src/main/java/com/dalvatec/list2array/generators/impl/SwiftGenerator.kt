/*
 * Builds a typed Swift let array from the non-blank input lines, one escaped element per line,
 * quoted only when variableType is 0.
 */
package com.dalvatec.list2array.generators.impl

import com.dalvatec.list2array.generators.BaseGenerator
import com.dalvatec.list2array.generators.CodeGenerator

class SwiftGenerator : BaseGenerator(), CodeGenerator
{
	override val typeName: String = "Swift"
	override val extension : String = ".swift"
	override fun generate(arrayName: String, input: String, variableType: Int): String
	{
		// This local typeName shadows the property; an index outside 0 to 3 leaves it empty,
		// giving let x:[] = [.
		val typeName = when(variableType)
		{
			0 -> "String"
			1 -> "Int"
			2 -> "Float"
			3 -> "Double"
			else -> ""
		}

		var code = "\nlet ${arrayName}:[${typeName}] = [\n"
		val lines: List<String> = input.lines().filter { it.isNotBlank() }
		for (i in lines.indices)
		{
			code += " ${if(variableType == 0) "\"" else ""}${cleanString(lines[i])}${if(variableType == 0) "\"" else ""}${if(i == lines.size - 1) "" else ","}" + "\n"
		}

		code += "]\n"
		return code
	}
}
