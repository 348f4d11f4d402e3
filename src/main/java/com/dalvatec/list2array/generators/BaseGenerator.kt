package com.dalvatec.list2array.generators

/**
 * Shared helper base for the language generators.
 */
open class BaseGenerator
{
	// Escapes each backslash and double quote with a backslash, e.g. a"b\c becomes a\"b\\c.
	fun cleanString(string : String) : String
	{
		return string.replace("\\", "\\\\").replace("\"", "\\\"")
	}
}
