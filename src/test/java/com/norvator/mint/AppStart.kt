package com.norvator.mint

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.squareup.picasso.PicassoProvider
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.stubs.backend.BackendServer
import com.norvator.stubs.engagement.EngagementServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start, with Robolectric as its host: Robolectric creates MainApplication and calls its onCreate, then
 * the activity that the manifest marks MAIN/LAUNCHER is started as Android starts it, with the backend and engagement
 * replacements from stubs/ running on this machine. The README's start command runs
 * this class (`mvn -q test-compile exec:exec@run-app`): it saves a PNG of the screen and prints its visible text.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val activity = launch()
        val png = File(System.getProperty("app.screen", "target/start-screen.png")).absoluteFile
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.parentFile?.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("started ${activity.javaClass.name}; screen saved to $png")
        println("visible text:")
        visibleText(root).forEach { println("  $it") }
    }

    companion object {
        /**
         * Starts the backend and engagement (guides) replacements on this machine (stubs/), then the launcher activity
         * of the manifest, and lets its opening animation run out.
         */
        fun launch(): Activity {
            BackendServer.start()
            EngagementServer.start()
            // One JVM runs all tests, so the data layer's singleton outlives each test's app, and Robolectric drops
            // the main looper's undelivered answers between tests, leaving their requests marked in flight: the
            // singleton starts as in a new process (its sign-out reset; no client yet in the first test).
            try {
                DataLayerManager.getInstance().pauseOnLogout()
            } catch (noClientYet: UninitializedPropertyAccessException) {
            }
            val app = RuntimeEnvironment.getApplication()
            // Android creates the manifest's content providers as the app starts; Robolectric does not, so the host
            // runs androidx.startup's (the engagement SDK's initializer) and Picasso's (the context it keeps).
            // Firebase and ML Kit keep process-wide state that outlives one test's application: their users start
            // them where they need them.
            Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
            Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
            val intent = requireNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) {
                "no MAIN/LAUNCHER activity in the manifest"
            }
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            return activity
        }

        /** Runs the main looper's due work for [time] of its clock. */
        fun idle(time: Duration = Duration.ofMillis(100)) {
            shadowOf(Looper.getMainLooper()).idleFor(time)
        }

        /**
         * Lets the app and its requests run (on real threads, to the stand-ins) until [done], at most [millis];
         * on a time-out the failure names what [screen] says was shown.
         */
        fun waitFor(millis: Long = 20_000, screen: () -> String, done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + millis
            while (true) {
                idle(Duration.ofMillis(50))
                if (done()) return
                check(System.currentTimeMillis() < deadline) { "timed out${screen()}" }
                Thread.sleep(20)
            }
        }

        /** The texts that a person sees on screen, top to bottom. */
        fun visibleText(view: View): List<String> {
            if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return emptyList()
            if (view is TextView) return listOf(view.text.toString()).filter { it.isNotBlank() }
            if (view !is ViewGroup) return emptyList()
            return (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
        }
    }
}
