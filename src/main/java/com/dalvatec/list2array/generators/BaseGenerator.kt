package com.dalvatec.list2array.generators

/**
 * Shared helper base for the language generators.
 */
open class BaseGenerator
{
	// Escapes each double quote with a backslash, e.g. a"b becomes a\"b.
	fun cleanString(string : String) : String
	{
		return string.replace("\"", "\\\"")
	}
}
