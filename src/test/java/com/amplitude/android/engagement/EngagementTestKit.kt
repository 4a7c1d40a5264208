package com.amplitude.android.engagement

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import androidx.startup.Initializer
import com.norvator.stubs.engagement.EngagementServer
import java.net.HttpURLConnection
import java.net.URI
import java.time.Duration
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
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

    /**
     * Turns the device's animations off, as UI tests do (under Robolectric, a frame with an endless Compose
     * animation, like the debug button's pulse, does not end), and runs the initializer that the manifest's
     * androidx.startup entry names, as Android does before the app starts (Robolectric creates no providers, and
     * AppInitializer would remember it across the tests of a class). The activity monitor is one object for the
     * process: it forgets the SDK instances and views of earlier tests (an app has one instance, a test run many).
     */
    fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        (AmplitudeEngagementActivityMonitor::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(null) as MutableSet<*>).clear()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val provider = app.packageManager.getProviderInfo(ComponentName(app, InitializationProvider::class.java), PackageManager.GET_META_DATA)
        for (name in provider.metaData.keySet()) (Class.forName(name).getDeclaredConstructor().newInstance() as Initializer<*>).create(app)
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

    /** Whether a Compose node of the SDK's overlays has [description] as its content description. */
    fun describes(activity: Activity, description: String) = composeRoots(activity.window.decorView).flatMap { it.all() }
        .any { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** Clicks the innermost clickable Compose node whose text (or content description) is [label]. */
    fun click(activity: Activity, label: String) {
        val node = composeRoots(activity.window.decorView).flatMap { it.all() }
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .lastOrNull { n -> label in n.texts() || label in n.all().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
            ?: throw AssertionError("nothing clickable named $label in ${texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    fun step(id: Int, title: String, formFactor: String = """{"type": "modal"}""", buttons: String = """{"type": "button", "meta": {"label": "Done", "action": {"type": "complete"}}}""") =
        """{"id": $id, "title": "$title", "formFactor": $formFactor, "content": [$buttons]}"""

    /** Nudge JSON: a tour with [trigger] (a trigger config), [extra] fields and [steps]. */
    fun nudge(id: Int, trigger: String, extra: String = "", steps: String = step(1, "Guide $id")) =
        """{"variantId": $id, "flagKey": "guide-$id", "title": "Guide $id", "type": "tour", "variant": "on", "showStepCounter": false,
            "isDismissible": true, "isSnoozable": false, "snoozeLabel": "Later", "triggerConfig": $trigger $extra, "steps": [$steps]}"""

    /** Publishes [nudges] for [apiKey], creates the SDK for that key, boots a user and waits for the guides. */
    fun boot(apiKey: String, vararg nudges: String): AmplitudeEngagementImpl {
        nudges.forEach { publish(apiKey, it) }
        val engagement = AmplitudeEngagement(RuntimeEnvironment.getApplication(), apiKey, AmplitudeInitOptions(serverUrl = EngagementServer.URL)) as AmplitudeEngagementImpl
        engagement.boot("user-1", "device-1")
        if (!waitFor { engagement.list().size == nudges.size }) throw AssertionError("guides of $apiKey not loaded")
        return engagement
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
