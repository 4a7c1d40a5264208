package com.norvator.mint

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.braintreepayments.api.paypal.PayPalClient
import com.braintreepayments.api.paypal.PayPalResult
import com.braintreepayments.api.paypal.PayPalVaultRequest
import com.norvator.mint.databinding.ActivityPaypalBinding
import timber.log.Timber

/**
 * Runs the Braintree PayPal flow for the client token in extra "clientToken" and hands the
 * outcome to the screen that started it: the account nonce through MainApplication.payPalToken, a
 * failure through MainApplication.payPalError. It closes itself once PayPal has answered.
 */
class PayPalActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPaypalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaypalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A recreated activity has already asked PayPal; the answer goes to the same LiveData.
        if (savedInstanceState != null) return

        val clientToken = intent.getStringExtra("clientToken")
        if (clientToken.isNullOrEmpty()) {
            MainApplication.payPalError.value = true
            finish()
            return
        }

        PayPalClient(this, clientToken).tokenize(PayPalVaultRequest(false)) { result ->
            when (result) {
                is PayPalResult.Success -> MainApplication.payPalToken.value = result.nonce
                is PayPalResult.Failure -> {
                    Timber.w("PayPal failed: ${result.error.message}")
                    MainApplication.payPalError.value = true
                }
            }
            finish()
        }
    }
}
