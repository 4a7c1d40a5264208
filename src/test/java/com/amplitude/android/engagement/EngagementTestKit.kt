package com.amplitude.android.engagement

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.norvator.stubs.engagement.EngagementServer
import java.net.HttpURLConnection
import java.net.URI
import java.time.Duration
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/** Drives the main looper, reads what the SDK shows in an activity, and talks to the server stand-in. */
object EngagementTestKit {
    /** Runs the main looper in 100 ms steps (the JS thread runs on its own) until [done] or [timeoutMs]. */
    fun waitFor(timeoutMs: Long = 6000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    fun settle(ms: Long = 600) {
        waitFor(ms) { false }
    }

    private fun composeRoots(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun textViews(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text the activity shows: its text views and the Compose text of the SDK's overlays. */
    fun texts(activity: Activity): List<String> {
        val root = activity.window.decorView
        return textViews(root) + composeRoots(root).flatMap { it.texts() }
    }

    fun shows(activity: Activity, text: String) = texts(activity).any { text in it }

    /** Clicks the innermost clickable Compose node whose text (or content description) is [label]. */
    fun click(activity: Activity, label: String) {
        val node = composeRoots(activity.window.decorView).flatMap { it.all() }
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .lastOrNull { n -> label in n.texts() || label in n.all().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
            ?: throw AssertionError("nothing clickable named $label in ${texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    fun http(method: String, path: String, body: String? = null): JSONObject {
        val connection = URI(EngagementServer.start() + path).toURL().openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return JSONObject(stream.use { it.readBytes().decodeToString() })
    }

    /** Publishes [nudge] (Nudge JSON) to the project of [apiKey] on the server stand-in. */
    fun publish(apiKey: String, nudge: String) {
        http("POST", "/v1/guides-surveys?api_key=$apiKey", """{"nudge": $nudge}""")
    }

    fun responses(apiKey: String, variantId: Int) =
        http("GET", "/v1/survey-responses?api_key=$apiKey&variant_id=$variantId").getJSONArray("responses")
}
