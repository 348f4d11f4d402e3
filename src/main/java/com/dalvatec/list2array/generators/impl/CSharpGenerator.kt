/*
 * Builds a C# array declaration from newline-separated text, with one element per non-blank line;
 * entries are escaped, and they are wrapped in double quotes only when variableType is 0.
 */
package com.dalvatec.list2array.generators.impl

import com.dalvatec.list2array.generators.BaseGenerator
import com.dalvatec.list2array.generators.CodeGenerator

class CSharpGenerator : BaseGenerator(), CodeGenerator
{
    override val typeName: String = "C#"
	override val extension : String = ".cs"
    override fun generate(arrayName: String, input: String, variableType: Int): String
    {
        val types = listOf<String>("string[]", "int[]", "float[]", "double[]")
        // Indexes 0 to 3 choose string, int, float or double; any other index yields errortype[].
        var code = "${types.getOrElse(variableType) { "errortype[]" }} $arrayName = {\n"
        val lines : List<String> = input.lines().filter {it.isNotBlank() }
        for (i in lines.indices)
        {
            val quote : String = (if (variableType == 0) "\"" else "")
            // Every entry except the last gets a trailing comma, so lines a and b become "a", then
            // "b".
            code += "\t$quote${cleanString(lines[i])}$quote${if(i == lines.size - 1) "" else ","}" + "\n"
        }

        code += "};\n"
        return code
    }
}
