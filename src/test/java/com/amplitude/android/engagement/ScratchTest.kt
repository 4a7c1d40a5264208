package com.amplitude.android.engagement

import android.app.Application
import com.amplitude.quickjs.wrapper.JSCallFunction
import com.amplitude.quickjs.wrapper.JSFunction
import com.amplitude.quickjs.wrapper.JSObject
import com.amplitude.quickjs.wrapper.QuickJSObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = Application::class)
class ScratchTest {
    @Test
    fun pin() {
        val e = AmplitudeEngagement(RuntimeEnvironment.getApplication(), "k", AmplitudeInitOptions(serverUrl = "http://127.0.0.1:1")) as AmplitudeEngagementImpl
        val latch = java.util.concurrent.CountDownLatch(1)
        e.contextManager.evaluate { js ->
            try {
                val promise = js.evaluate("globalThis.pinPositioning.position({\"x\":10,\"y\":100,\"width\":200,\"height\":60}, {\"width\":300,\"height\":144,\"x\":0,\"y\":0}, {\"x\":0,\"y\":0,\"width\":360,\"height\":760}, \"bottom\", \"center\")") as JSObject
                println("promise $promise")
                val then = js.getProperty(promise, "then") as JSFunction
                then.call(JSCallFunction { args ->
                    try {
                        println("RESULT ${args.toList()}")
                        val r = args[0] as QuickJSObject
                        println("x=${r.getProperty("x")} y=${r.getProperty("y")} arrow=${(r.getProperty("arrow") as QuickJSObject?)?.getProperty("x")} placement=${r.getProperty("placement")}")
                    } catch (t: Throwable) { t.printStackTrace() }
                    latch.countDown()
                    null
                })
                val c = js.getProperty(promise, "catch") as JSFunction
                c.call(JSCallFunction { args -> println("REJECT ${args.toList()}") })
            } catch (t: Throwable) { t.printStackTrace(); latch.countDown() }
        }
        latch.await(5, java.util.concurrent.TimeUnit.SECONDS)
    }
}
