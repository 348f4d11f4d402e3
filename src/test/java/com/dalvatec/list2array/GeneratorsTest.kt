package com.dalvatec.list2array

import com.dalvatec.list2array.services.GeneratorService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * The generators' rules beyond what the generate job shows: typed declarations, the fallback for a
 * type index out of range, and the service's handling of a language index out of range.
 */
class GeneratorsTest {
    private val service = GeneratorService()

    private fun firstLines(variableType: Int) = service.generators.associate {
        val code = it.generate("xs", "1\n2.5", variableType)
        assertFalse(it.typeName, code.contains("\""))
        it.typeName to code.trimStart().lines().first()
    }

    @Test
    fun numberTypesAreDeclaredAndNotQuoted() {
        val lines = firstLines(3)
        assertEquals("double[] xs = new double[] {", lines["Java"])
        assertEquals("double[] xs = {", lines["C#"])
        assertEquals("let xs:[Double] = [", lines["Swift"])
    }

    @Test
    fun typeOutOfRangeGivesAPlaceholderType() {
        val lines = firstLines(4)
        assertEquals("error[] xs = new error[] {", lines["Java"])
        assertEquals("errortype[] xs = {", lines["C#"])
        assertEquals("let xs:[] = [", lines["Swift"])
        assertEquals("val xs = arrayOf( 1,", lines["Kotlin"])
    }

    @Test
    fun languageOutOfRangeEmptiesTheResultButKeepsTheLastFileName() {
        service.generate(4, "a", "xs", 0)
        assertEquals("xs.dart", service.generateFileNameForLastResult())
        service.generate(6, "a", "ys", 0)
        assertEquals("", service.result)
        assertEquals("xs.dart", service.generateFileNameForLastResult())
    }
}
