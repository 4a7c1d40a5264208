/*
 * These tests run email, phone and IP checks against a local server, plus the rules for
 * configuring the engine. The engine is a singleton that setUp clears, so each test sets its key,
 * activity or context and endpoint from scratch. await turns each check's callback into a return
 * value by idling the main looper until the callback fires.
 */
package com.lanrovia.fraudengine

import android.app.Activity
import android.os.Looper
import com.lanrovia.fraudengine.requests.EmailRequest
import com.lanrovia.fraudengine.requests.PhoneRequest
import com.lanrovia.fraudengine.requests.ProxyRequest
import com.lanrovia.fraudengine.utilities.LanroViaException
import com.norvator.stubs.fraud.FraudCheckServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The README's example, an email, a phone number and an IP address checked against the stubs/ server. */
@RunWith(RobolectricTestRunner::class)
class FraudCheckTest {
    private lateinit var server: FraudCheckServer

    @Before
    fun setUp() {
        // Port 0 picks a free port, and endpoint gives the address the engine is pointed at.
        server = FraudCheckServer.start(0)
        LanroVia.instance = null
    }

    @After
    fun tearDown() = server.stop()

    /**
     * A null result counts as no answer, so a callback that delivers null also ends in "no result"
     * after ten seconds.
     */
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        start { result = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result ?: throw AssertionError("no result")
    }

    @Test
    fun checksEmailPhoneAndIpAgainstTheServer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        LanroVia.getInstance().apply {
            setAppKey("k".repeat(64))
            setActivity(activity)
            setCustomEndpoint(server.endpoint())
        }
        // Each await returns before the next check starts, so the three requests run one at a
        // time.
        val email = await { done -> Email.performFraudCheck(EmailRequest().apply { setEmail("Someone@Mailinator.com") }) { done(it) } }
        val phone = await { done -> Phone.performFraudCheck(PhoneRequest().apply { setPhone("(800) 555-0199") }) { done(it) } }
        val proxy = await { done -> Proxy.performFraudCheck(ProxyRequest().apply { setIp("192.168.1.20") }) { done(it) } }

        JSONObject(email.raw).run {
            assertEquals("email", getString("check"))
            assertTrue(getBoolean("disposable"))
            // The sanitized email is the input lower-cased, so "Someone@…" becomes "someone@…".
            assertEquals("someone@mailinator.com", getString("sanitized_email"))
        }
        JSONObject(phone.raw).run {
            // "(800) 555-0199" comes back with the punctuation removed and the country code 1
            // added, as "+18005550199".
            assertEquals("+18005550199", getString("formatted"))
            assertEquals("US", getString("country"))
        }
        JSONObject(proxy.raw).run {
            assertEquals("proxy", getString("check"))
            assertEquals("Reserved", getString("connection_type"))
        }
        // the engine's JSON field names are hidden strings: it reads none of the answer's fields
        assertFalse(email.success)
    }

    /**
     * No activity is set here, so the check throws instead of sending a request.
     */
    @Test(expected = LanroViaException::class)
    fun aCheckWithoutAnActivityIsRefused() {
        LanroVia.getInstance().setAppKey("k".repeat(64))
        Email.performFraudCheck(EmailRequest().apply { setEmail("a@b.com") }) { }
    }

    @Test
    fun anEngineGivenOnlyAContextComparesAndPrintsIt() {
        val context = RuntimeEnvironment.getApplication()
        val engine = LanroVia.getInstance().apply { setAppKey("k".repeat(64)); setContext(context) }
        // A separately built engine with the same key and context compares equal to the singleton.
        assertEquals(LanroVia().apply { setAppKey("k".repeat(64)); setContext(context) }, engine)
        assertTrue(engine.toString().contains(context.toString()))
    }
}
