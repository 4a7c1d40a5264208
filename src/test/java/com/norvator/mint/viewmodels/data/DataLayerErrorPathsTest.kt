package com.norvator.mint.viewmodels.data

import android.os.Looper
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.EcommCheckoutResult
import com.norvator.mint.model.LoginResult
import com.norvator.mint.viewmodels.data.DataLayerJobsTest.Companion.call
import com.norvator.mint.viewmodels.data.DataLayerJobsTest.Companion.waitFor
import com.norvator.stubs.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The failures the data-layer managers handle: an expired token, a throttled login, a server fault and a refused shop price. */
@RunWith(RobolectricTestRunner::class)
class DataLayerErrorPathsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            BackendServer.start()
        }
    }

    private fun login(user: String, password: String): LoginResult? {
        val dlm = DataLayerManager.getInstance()
        dlm.setContext(RuntimeEnvironment.getApplication())
        return call { done -> dlm.authenticateUserWithUsername(user, password, null, null) { r, _, _ -> done(r) } }
    }

    @Test
    fun expiredTokenIsRefreshedAndTheRequestReplayed() {
        val first = login("jordan", "Mint-pass-1")!!
        BackendServer.expireSessions()
        val dlm = DataLayerManager.getInstance()
        dlm.clearAccountDetails()
        waitFor { dlm.account.value != null }
        assertEquals("5551230001", dlm.account.value?.msisdn)
        assertNotEquals(first.token, UltraKeychainManager.getInstance().token)
        assertNotEquals(first.refreshToken, UltraKeychainManager.getInstance().refreshToken)
    }

    @Test
    fun repeatedFailedLoginsAreThrottled() {
        val dlm = DataLayerManager.getInstance()
        // The stand-in counts failures per name for as long as it runs, so each run uses a new one.
        val stranger = "nobody-" + System.nanoTime()
        repeat(5) {
            assertNull(login(stranger, "wrong"))
            assertEquals("Invalid credentials", dlm.error.value)
        }
        assertNull(login(stranger, "wrong"))
        assertEquals("throttledRequestError", dlm.error.value)
        assertEquals(true, dlm.authenticationFailed.value)
    }

    @Test
    fun serverErrorReachesErrorLiveData() {
        assertNotNull(login("sam", "Mint-pass-2"))
        val dlm = DataLayerManager.getInstance()
        dlm.error.value = null
        dlm.clearAccountDetails()
        waitFor { dlm.error.value != null }
        assertEquals("Getting data exceeded time limit", dlm.error.value)
        assertNull(dlm.account.value)
    }

    @Test
    fun shopPriceErrorIsPublishedOnce() {
        val edlm = EcommDataLayerManager.getInstance()
        edlm.setContext(RuntimeEnvironment.getApplication())
        val published = ArrayList<String>()
        edlm.error.observeForever { published.add(it) }
        published.clear()
        assertNull(call<EcommCheckoutResult?> { done -> edlm.postPriceCalculation("SKU-5GB-3", "33101", done) })
        waitFor { published.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("We don't ship to ZIP 33101"), published)
    }
}
