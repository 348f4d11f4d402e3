/*
 * Builds a Dart var list literal from the non-blank input lines, one escaped element per line,
 * quoting entries only when variableType is 0 and adding a comma after every entry except the
 * last.
 */
package com.dalvatec.list2array.generators.impl

import com.dalvatec.list2array.generators.BaseGenerator
import com.dalvatec.list2array.generators.CodeGenerator

class DartGenerator : BaseGenerator(), CodeGenerator
{
	override val typeName: String = "Dart"
	override val extension : String = ".dart"
	override fun generate(arrayName: String, input: String, variableType: Int): String
	{
		var code = "\nvar ${arrayName} = [\n"
		val lines: List<String> = input.lines().filter { it.isNotBlank() }
		for (i in lines.indices)
		{
			code += " ${if(variableType == 0) "\"" else ""}${cleanString(lines[i])}${if(variableType == 0) "\"" else ""}${if(i == lines.size - 1) "" else ","}" + "\n"
		}

		code += "];\n"
		return code
	}
}
