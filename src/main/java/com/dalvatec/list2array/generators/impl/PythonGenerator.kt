/*
 * Builds a Python list assignment from the non-blank input lines, one escaped element per line,
 * quoted only when variableType is 0.
 */
package com.dalvatec.list2array.generators.impl

import com.dalvatec.list2array.generators.BaseGenerator
import com.dalvatec.list2array.generators.CodeGenerator

class PythonGenerator : BaseGenerator(), CodeGenerator
{
	override val typeName: String = "Python"
	override val extension : String = ".py"
	override fun generate(arrayName: String, input: String, variableType: Int): String
	{
		var code = "\n$arrayName = [\n"
		val lines: List<String> = input.lines().filter { it.isNotBlank() }
		for (i in lines.indices)
		{
			// With the four-space indent and a comma after every entry except the last, each
			// element sits on its own line.
			code += "    ${if(variableType == 0) "\"" else ""}${cleanString(lines[i])}${if(variableType == 0) "\"" else ""}${if(i == lines.size - 1) "" else ","}" + "\n"
		}

		code += "]\n"
		return code
	}
}
