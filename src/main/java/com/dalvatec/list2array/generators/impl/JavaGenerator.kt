/*
 * Builds a Java array declaration from newline-separated text, with one element per non-blank
 * line; entries are escaped and are quoted only when variableType is 0.
 */
package com.dalvatec.list2array.generators.impl

import com.dalvatec.list2array.generators.BaseGenerator
import com.dalvatec.list2array.generators.CodeGenerator

class JavaGenerator : BaseGenerator(), CodeGenerator
{
    override val typeName: String = "Java"
	override val extension : String = ".java"
    override fun generate(arrayName: String, input: String, variableType: Int): String
    {
        val types = listOf<String>("String[]", "int[]", "float[]", "double[]")
        val arrayType = types.getOrElse(variableType) { "error[]" }
        // The chosen type appears twice: index 1 with name x gives int[] x = new int[] {, and an
        // index outside 0 to 3 gives error[].
        var code = "$arrayType $arrayName = new $arrayType {\n"
        val lines : List<String> = input.lines().filter {it.isNotBlank() }
        for (i in lines.indices)
        {
            val quote : String = (if (variableType == 0) "\"" else "")
            code += "\t$quote${cleanString(lines[i])}$quote${if(i == lines.size - 1) "" else ","}" + "\n"
        }

        code += "};\n"
        return code
    }
}
