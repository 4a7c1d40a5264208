/*
 * Prefills the three fields from the shared OrderSimViewModel and checks them with the view
 * model's validators when continue is tapped. Each result goes both into the view model's
 * validated flags and into the field's error text. The screen moves on only when all three pass.
 */
package com.norvator.mint.fragments.ordersim.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentActivationPersonalBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.viewmodels.OrderSimViewModel

/**
 * The orderer's name and email, which the order (and, for a free trial, its once-per-customer
 * limit) goes by. Each field is checked on continue and a wrong one shows its message; then the
 * card is asked for.
 */
class OrderPersonalFragment : MintBaseFragment() {

    private var binding: FragmentActivationPersonalBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentActivationPersonalBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OrderSimActivity).setMainStatusBarColor()
        val model = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        val b = binding ?: return
        b.titleText.text = getString(R.string.ordersim_personal_title)
        b.subtitleText.text = getString(R.string.ordersim_personal_text)
        b.firstNameLayout.hint = getString(R.string.ordersim_personal_first_name)
        b.lastNameLayout.hint = getString(R.string.ordersim_personal_last_name)
        b.emailLayout.hint = getString(R.string.ordersim_personal_email)
        b.buttonContinue.text = getString(R.string.ordersim_result_continue)
        b.loaderButton.visibility = View.GONE
        // Filled from the view model, so values already stored there show again when the screen is
        // rebuilt.
        b.firstNameText.setText(model.firstName.value)
        b.lastNameText.setText(model.lastName.value)
        b.emailText.setText(model.email.value)

        b.buttonContinue.setUltraSafeOnClickListener {
            // Each check runs into its own value rather than through &&, so every field is
            // validated and all wrong fields show their message at once, not only the first.
            val firstOk = model.validateFirstName(b.firstNameText.text?.toString())
            val lastOk = model.validateLastName(b.lastNameText.text?.toString())
            // Only the email is trimmed before checking. The names are passed as typed, and a null
            // text reaches the validator as null.
            val emailOk = model.validateEmail(b.emailText.text?.toString()?.trim())
            model.firstNameValidated.value = firstOk
            model.lastNameValidated.value = lastOk
            model.emailValidated.value = emailOk
            // A null error clears the message left by an earlier failed attempt.
            b.firstNameLayout.error = if (firstOk) null else getString(R.string.ordersim_personal_error_name)
            b.lastNameLayout.error = if (lastOk) null else getString(R.string.ordersim_personal_error_name)
            b.emailLayout.error = if (emailOk) null else getString(R.string.ordersim_personal_error_email)
            if (firstOk && lastOk && emailOk) {
                // The keyboard is hidden before leaving so it does not stay open over the next
                // screen.
                hideSoftKeyboard(b.emailText)
                findNavController().navigateSafe(OrderPersonalFragmentDirections.actionAddPaymentFragment())
            }
        }
    }
}
