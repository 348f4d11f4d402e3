/*
 * Holds four variable type names as a shared list in a fixed order.
 */
package com.dalvatec.list2array.support

object VariableTypes {
    val allVarTypes: ArrayList<String> = arrayListOf("String", "Int", "Float", "Double")
}
