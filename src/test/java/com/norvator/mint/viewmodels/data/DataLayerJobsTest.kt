package com.norvator.mint.viewmodels.data

import android.os.Looper
import android.os.Parcel
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.AccountResult
import com.norvator.mint.model.LoginResult
import com.norvator.mint.model.PlanSummaryResult
import com.norvator.mint.model.activation.CheckActCodeResult
import com.norvator.mint.model.compatibility.BrandModel
import com.norvator.mint.model.ecomm.EcommPlanResult
import com.norvator.stubs.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each API client family driven through its data-layer manager against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataLayerJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            BackendServer.start()
        }

        /** Runs the main looper (where Volley delivers) until the condition holds. */
        fun waitFor(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "no answer from the backend stand-in" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        fun <T> call(block: ((T) -> Unit) -> Unit): T {
            var answer: Any? = Unit
            block { answer = it }
            waitFor { answer != Unit }
            @Suppress("UNCHECKED_CAST")
            return answer as T
        }
    }

    @Test
    fun logInThenLoadAccountSummaryAndPlans() {
        val dlm = DataLayerManager.getInstance()
        dlm.setContext(RuntimeEnvironment.getApplication())
        val login = call<LoginResult?> { done -> dlm.authenticateUserWithUsername("jordan", "Mint-pass-1", null, null) { r, _, _ -> done(r) } }
        assertEquals("1001", login?.id)
        assertEquals(login?.token, UltraKeychainManager.getInstance().token)

        dlm.clearAccountDetails()
        waitFor { dlm.account.value != null }
        val account: AccountResult = dlm.account.value!!
        assertEquals("5551230001", account.msisdn)
        assertEquals("MINT-5GB-3", account.plan?.id)
        assertTrue(account.plan!!.endOfCycle > System.currentTimeMillis() / 1000)

        val summary = call<PlanSummaryResult?> { done -> dlm.getPlanSummary(done) }
        assertEquals("Jordan Reyes", summary?.account?.displayName)
        assertEquals("15GB", summary?.account?.nextPlan?.displayName)
    }

    @Test
    fun activationCodeZipAndDeviceListsThroughSimsManager() {
        val sdlm = SimsDataLayerManager.getInstance()
        sdlm.setContext(RuntimeEnvironment.getApplication())
        val sim = call<CheckActCodeResult?> { done -> sdlm.checkActivationCode("73920486", null) { done(it) } }
        assertEquals("NEW", sim?.status)
        // KID_LIKELY products are handled as ECOMM.
        assertEquals("ECOMM", sim?.productType)
        assertEquals(sim?.token, UltraKeychainManager.getInstance().simsToken)

        assertTrue(call { done -> sdlm.checkZip("94105", done) })
        assertFalse(call { done -> sdlm.checkZip("33101", done) })
        assertEquals("ZIP unsupported", sdlm.error.value)

        val all = call<Array<BrandModel>?> { done -> sdlm.getDeviceList(done) }!!
        val esim = call<Array<BrandModel>?> { done -> sdlm.getESIMDeviceList(done) }!!
        assertEquals(listOf("Google", "Apple", "Samsung"), all.map { it.name })
        assertEquals(listOf("Google", "Apple"), esim.map { it.name })
    }

    @Test
    fun activatedSimLoadsItsAccountThroughAccountsClient() {
        val sdlm = SimsDataLayerManager.getInstance()
        sdlm.setContext(RuntimeEnvironment.getApplication())
        val sim = call<CheckActCodeResult?> { done -> sdlm.checkActivationCode("11335577", null) { done(it) } }
        assertEquals("ACTIVE", sim?.status)
        val account = call<AccountResult?> { done -> sdlm.getTrialAccountOneTime(sim?.id, true, done) }
        assertEquals("5551230001", account?.msisdn)
        assertEquals("MINT-5GB-3", sdlm.currentPlanId.value)
    }

    @Test
    fun shopPlansThroughEcommManager() {
        val edlm = EcommDataLayerManager.getInstance()
        edlm.setContext(RuntimeEnvironment.getApplication())
        val plans = call<Array<EcommPlanResult>?> { done -> edlm.getEcommPlans(done) }!!
        assertEquals(listOf("SKU-5GB-3", "SKU-UNL-12"), plans.take(2).map { it.sku })
        // Out of stock plans are inactive; unlimited data is read from dataAmount.
        assertEquals(listOf(true, false), plans.take(2).map { it.active })
        assertEquals(listOf(false, true), plans.take(2).map { it.isUnlimited })
        val yearly = call<Array<EcommPlanResult>?> { done -> edlm.getEcommPlans12(done) }!!
        assertTrue(yearly.isNotEmpty() && yearly.all { it.planDuration == 12 })
    }

    @Test
    fun shopPlanKeepsStockAndDataFlagsThroughParcel() {
        val edlm = EcommDataLayerManager.getInstance()
        edlm.setContext(RuntimeEnvironment.getApplication())
        val plans = call<Array<EcommPlanResult>?> { done -> edlm.getEcommPlans(done) }!!
        // As in saved state, each plan goes through a Parcel and back.
        val restored = plans.take(2).map { plan ->
            val parcel = Parcel.obtain()
            plan.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            EcommPlanResult.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
        }
        assertEquals(listOf(true, false), restored.map { it.active })
        assertEquals(listOf(false, true), restored.map { it.isUnlimited })
    }
}
