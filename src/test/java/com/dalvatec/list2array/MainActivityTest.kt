/*
 * Runs each job of the app under Robolectric against a live MainActivity. Nodes are found only by
 * their visible text or content description, so renaming a label or icon description breaks these
 * tests. The helpers chain the common steps: pick opens a dropdown by the text it shows now,
 * generate replaces the input and taps Generate, and editableText reads a field's full text.
 * Robolectric's shadows capture outgoing intents instead of launching them. The two rules give
 * each test a fresh activity and temporary folder.
 */
package com.dalvatec.list2array

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.espresso.Espresso
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/**
 * The jobs of the app, each driven through MainActivity as a user would: typing and tapping.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Launches MainActivity before each test and exposes both its compose tree and the activity
     * instance.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Gives each test its own folder, removed afterwards; the save test creates its target
     * document here.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The input field is found by this label, so it must match the on-screen text exactly.
     */
    private val input = "Input text (one item per line)"

    /**
     * The dropdown is found by the text it currently shows (its label or the selected value), so
     * callers must pass whatever is selected at that moment.
     */
    private fun pick(picker: String, item: String) {
        rule.onNodeWithText(picker).performClick()
        rule.onNodeWithText(item).performClick()
    }

    private fun generate(text: String) {
        // Replacement rather than typed input, so text from an earlier call is overwritten instead
        // of appended to.
        rule.onNodeWithText(input).performTextReplacement(text)
        rule.onNodeWithText("Generate").performClick()
    }

    /**
     * Reads the whole value from the node's EditableText semantics, so multi-line results are
     * compared in full.
     */
    private fun editableText(label: String) =
        rule.onNodeWithText(label).fetchSemanticsNode().config[SemanticsProperties.EditableText].text

    /**
     * Takes the next intent the application started; each call consumes one.
     */
    private fun startedIntent() = shadowOf(rule.activity.application).nextStartedActivity

    @Test
    fun startScreenShowsDefaultsAndGenerateNeedsInput() {
        rule.onNodeWithText("myArray").assertExists()
        rule.onNodeWithText("Kotlin").assertExists()
        rule.onNodeWithText("String").assertExists()
        rule.onNodeWithText("Generate").assertIsNotEnabled()
        // Whitespace-only input still leaves Generate disabled.
        rule.onNodeWithText(input).performTextInput(" \n ")
        rule.onNodeWithText("Generate").assertIsNotEnabled()
    }

    @Test
    fun languagePickerListsTheGeneratorsAndSelectsOne() {
        rule.onNodeWithText("Language").performClick()
        listOf("Java", "Swift", "C#", "Dart", "Python").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("Dart").performClick()
        rule.onNodeWithText("Dart").assertExists()
        // Choosing an item closes the menu and replaces the shown value, so the other entries
        // disappear.
        rule.onNodeWithText("Kotlin").assertDoesNotExist()
        rule.onNodeWithText("Python").assertDoesNotExist()
    }

    @Test
    fun typePickerSelectsAType() {
        rule.onNodeWithText("Type").performClick()
        listOf("Int", "Float", "Double").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("Double").performClick()
        rule.onNodeWithText("String").assertDoesNotExist()
        rule.onNodeWithText("Float").assertDoesNotExist()
        rule.onNodeWithText("Double").assertExists()
    }

    @Test
    fun generateShowsEachLanguagesCode() {
        // For the input a, empty line, spaces, b"c, blank lines are dropped and the quote is
        // backslash-escaped. The indent and the leading newline differ per language. linkedMapOf
        // keeps this order, which the loop relies on.
        val expected = linkedMapOf(
            "Kotlin" to "val xs = arrayOf( \"a\",\n \"b\\\"c\"\n)\n",
            "Java" to "String[] xs = new String[] {\n\t\"a\",\n\t\"b\\\"c\"\n};\n",
            "Swift" to "\nlet xs:[String] = [\n \"a\",\n \"b\\\"c\"\n]\n",
            "C#" to "string[] xs = {\n\t\"a\",\n\t\"b\\\"c\"\n};\n",
            "Dart" to "\nvar xs = [\n \"a\",\n \"b\\\"c\"\n];\n",
            "Python" to "\nxs = [\n    \"a\",\n    \"b\\\"c\"\n]\n"
        )
        rule.onNodeWithText("myArray").performTextReplacement("xs")
        // Tracks the value the language picker shows, since pick finds the picker by that text.
        var current = "Kotlin"
        expected.forEach { (language, code) ->
            if (language != current) pick(current, language)
            current = language
            generate("a\n\n  \nb\"c")
            assertEquals(language, code, editableText("Result"))
            // Back to the start screen so the picker is reachable for the next language.
            rule.onNodeWithContentDescription("go back").performClick()
        }
    }

    @Test
    fun backArrowAndSystemBackReturnToStartKeepingInput() {
        generate("a\nb")
        rule.onNodeWithContentDescription("go back").performClick()
        assertEquals("a\nb", editableText(input))
        rule.onNodeWithText("Generate").performClick()
        rule.onNodeWithText("Result").assertExists()
        // System back must act like the back arrow: input kept, result screen gone.
        Espresso.pressBack()
        assertEquals("a\nb", editableText(input))
        rule.onNodeWithText("Result").assertDoesNotExist()
    }

    @Test
    fun shareStartsChooserWithTheCode() {
        generate("a\nb")
        rule.onNodeWithContentDescription("share").performClick()
        val chooser = startedIntent()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT, and the code travels as plain
        // text in EXTRA_TEXT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("val myArray = arrayOf( \"a\",\n \"b\"\n)\n", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun saveWritesTheCodeIntoThePickedDocument() {
        generate("a\nb")
        rule.onNodeWithContentDescription("save to file").performClick()
        val shadowActivity = shadowOf(rule.activity)
        val request = shadowActivity.nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.action)
        // The suggested name is the variable name plus the language's extension; the defaults give
        // myArray.kt.
        assertEquals("myArray.kt", request.getStringExtra(Intent.EXTRA_TITLE))
        val file = folder.newFile("myArray.kt")
        // Returns a file URI as if the user had picked it; waitForIdle lets the write finish
        // before the file is read.
        shadowActivity.receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        rule.waitForIdle()
        assertEquals("val myArray = arrayOf( \"a\",\n \"b\"\n)\n", file.readText())
    }

    @Test
    fun aboutShowsVersionOpensStoreReviewAndGoesBack() {
        rule.onNodeWithContentDescription("Info icon").performClick()
        rule.onNodeWithText("Version 1.1.7.9").assertExists()
        rule.onNodeWithText("Write a review").performClick()
        assertEquals("market://details?id=com.dalvatec.list2array", startedIntent().dataString)
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("Generate").assertExists()
    }

    @Test
    fun reviewFallsBackToTheWebStoreWhenNoAppHandlesMarket() {
        val web = "https://play.google.com/store/apps/details?id=com.dalvatec.list2array"
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        // Only the web URL resolves, and checkActivities(true) makes unresolvable starts fail, so
        // the market link cannot start and the web store URL is used.
        shadowOf(rule.activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser)
        shadowOf(rule.activity.application).checkActivities(true)
        rule.onNodeWithContentDescription("Info icon").performClick()
        rule.onNodeWithText("Write a review").performClick()
        assertEquals(web, startedIntent().dataString)
    }

    @Test
    fun reviewOnAnAmazonDeviceOpensTheAmazonStore() {
        // An Amazon manufacturer switches the review link to the Amazon store scheme.
        ShadowBuild.setManufacturer("Amazon")
        rule.onNodeWithContentDescription("Info icon").performClick()
        rule.onNodeWithText("Write a review").performClick()
        assertEquals("amzn://apps/android?p=com.dalvatec.list2array", startedIntent().dataString)
    }
}
