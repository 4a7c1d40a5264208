/*
 * Takes the password twice, checks it through the activity-scoped ActivationViewModel and sends it
 * once it is valid. Each edit in either field runs showValidation, which calls validatePassword,
 * lists the rules still missing from the model's per-rule flags and sets whether the button is
 * enabled. processingPasswordStatus swaps a loader in for the button, calls showAccountReady on
 * SUCCESS and shows the model's error on ERROR. The same button first submits, and after a success
 * with DATA_SET status it moves on to the tutorial.
 */
package com.norvator.mint.fragments.activation.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentActivationPasswordBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.activation.ActivationStatus
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

/**
 * The account's password, typed twice, for the line that now has its number. The rules that are not met yet are
 * listed under the field. Once the server took it, the screen shows that the account is ready and Continue goes on to
 * the SIM insertion tutorial.
 */
class PasswordActivationFragment : ActivationBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and it is read directly by the helper
     * methods below.
     */
    private var binding: FragmentActivationPasswordBinding? = null
    /**
     * Throws with the errorBinding text when it is read outside the view's lifetime.
     */
    private val viewBinding: FragmentActivationPasswordBinding
        get() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentActivationPasswordBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ActivationActivity).setMainStatusBarColor()
        val model = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        val b = viewBinding
        b.collapsingToolbarLayout.title = getString(R.string.activation_password_title)
        b.collapsingToolbarLayout.setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        b.collapsingToolbarLayout.setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        b.activationPasswordSubtitleLabel.text = getString(R.string.activation_password_subtitle)
        // listOfNotNull drops unset names. With only a first name set, the label shows that name
        // alone with no stray space; with neither set, it is blank.
        b.activationPasswordNameLabel.text = listOfNotNull(model.firstName.value, model.lastName.value).joinToString(" ")
        b.activationPasswordEmailLabel.text = model.email.value
        // A trial upgrade comes here with no details typed: its blank name and email hide with their labels.
        b.nameLabel.visibility = if (b.activationPasswordNameLabel.text.isBlank()) View.GONE else View.VISIBLE
        // Each value follows the visibility of its caption, so the two show and hide together.
        b.activationPasswordNameLabel.visibility = b.nameLabel.visibility
        b.emailLabel.visibility = if (b.activationPasswordEmailLabel.text.isBlank()) View.GONE else View.VISIBLE
        b.activationPasswordEmailLabel.visibility = b.emailLabel.visibility
        b.activationPasswordTitleText.text = getString(R.string.activation_password_label)
        b.repeatPasswordTitleText.text = getString(R.string.activation_password_repeat_label)
        b.activationPasswordEditButton.text = getString(R.string.activation_password_edit)
        b.buttonLogin.text = getString(R.string.activation_password_button)
        // Stays disabled until showValidation finds a valid pair or showAccountReady turns it on.
        b.buttonLogin.isEnabled = false
        b.activationPasswordSuccessImage.visibility = View.GONE
        b.activationPasswordResultText.visibility = View.GONE

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Both fields share this watcher, so editing either one checks the pair again.
            override fun afterTextChanged(s: Editable) = showValidation(model)
        }
        b.passwordEditText.addTextChangedListener(watcher)
        b.repeatPasswordEditText.addTextChangedListener(watcher)

        // Reset unless a request is still running, so a result left from an earlier visit does not
        // re-run its branch when the observer attaches.
        if (model.processingPasswordStatus.value != LoadingStatus.LOADING) model.processingPasswordStatus.value = LoadingStatus.NOT_STARTED
        model.processingPasswordStatus.observe(viewLifecycleOwner) { status ->
            b.loaderButton.visibility = if (status == LoadingStatus.LOADING) View.VISIBLE else View.GONE
            b.buttonLogin.visibility = if (status == LoadingStatus.LOADING) View.GONE else View.VISIBLE
            when (status) {
                LoadingStatus.SUCCESS -> showAccountReady()
                LoadingStatus.ERROR -> {
                    // The error goes on the first field; when the model has no error, a stock
                    // password error is shown instead.
                    b.passwordAnimatedBorderEditText.setErrorMessage(model.error.value ?: getString(R.string.activation_password_error))
                    b.passwordAnimatedBorderEditText.showErrorState()
                }
                else -> {}
            }
        }

        b.buttonLogin.setUltraSafeOnClickListener {
            // The button moves on only when the status is DATA_SET and the request succeeded. For
            // example, SUCCESS with any other activation status falls through to the submit
            // branch, which submits again if both fields are still valid.
            if (model.activationStatus.value == ActivationStatus.DATA_SET && model.processingPasswordStatus.value == LoadingStatus.SUCCESS) {
                findNavController().navigateSafe(PasswordActivationFragmentDirections.actionSimInsertionTutorialFragment())
            } else if (model.validatePassword(b.passwordEditText.text.toString(), b.repeatPasswordEditText.text.toString())) {
                (activity as ActivationActivity).hideSoftKeyboard(b.repeatPasswordEditText)
                // Reached only after validatePassword accepted the typed pair in the condition
                // above; setPassword itself takes no arguments.
                model.setPassword()
            } else {
                // Invalid input lists the missing rules instead of sending anything.
                showValidation(model)
            }
        }
        // Edit and back both pop this screen to the one before it.
        b.activationPasswordEditButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
        b.activationPasswordBackButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
    }

    /** Lists the rules the password still misses; Continue is enabled once both fields hold the same valid one. */
    private fun showValidation(model: ActivationViewModel) {
        // Returns without doing anything when no view exists.
        val b = binding ?: return
        val password = b.passwordEditText.text.toString()
        val repeat = b.repeatPasswordEditText.text.toString()
        // Runs before the flags below are read, so the list reflects the flags as they stand after
        // this call.
        val valid = model.validatePassword(password, repeat)
        // Each rule's text is kept while its flag is not true, so an unset flag counts as missing.
        // The last rule works the other way round and is listed only while its flag is true.
        val missing = listOfNotNull(
            getString(R.string.activation_password_rule_length).takeIf { model.passwordLongEnough.value != true },
            getString(R.string.activation_password_rule_number).takeIf { model.passwordContainsNumeric.value != true },
            getString(R.string.activation_password_rule_lower).takeIf { model.passwordContainsLowercase.value != true },
            getString(R.string.activation_password_rule_upper).takeIf { model.passwordContainsUppercase.value != true },
            getString(R.string.activation_password_rule_special).takeIf { model.passwordContainsSpecial.value != true },
            getString(R.string.activation_password_rule_outside).takeIf { model.passwordContainsOutsideSpecial.value == true },
        )
        // An empty password shows no error even though every rule is missing, so a cleared field
        // is never shown red.
        if (password.isEmpty() || missing.isEmpty()) {
            b.passwordAnimatedBorderEditText.showDefaultState()
        } else {
            b.passwordAnimatedBorderEditText.setErrorMessage(missing.joinToString("\n"))
            b.passwordAnimatedBorderEditText.showErrorState()
        }
        // A mismatch shows only once the repeat field has text. For example, "abc" against "abd"
        // is marked, while an empty repeat field is not.
        if (repeat.isNotEmpty() && repeat != password) {
            b.repeatPasswordAnimatedBorderEditText.setErrorMessage(getString(R.string.activation_password_mismatch))
            b.repeatPasswordAnimatedBorderEditText.showErrorState()
        } else {
            b.repeatPasswordAnimatedBorderEditText.showDefaultState()
        }
        // Enabling depends on validatePassword alone, not on whether the rule list above is empty.
        b.buttonLogin.isEnabled = valid
    }

    /**
     * Marks both fields correct, shows the success text and relabels the button as Continue, so
     * the next click can take the DATA_SET branch of the click handler.
     */
    private fun showAccountReady() {
        val b = binding ?: return
        b.passwordAnimatedBorderEditText.showCorrectState()
        b.repeatPasswordAnimatedBorderEditText.showCorrectState()
        b.activationPasswordSuccessImage.visibility = View.VISIBLE
        b.activationPasswordResultText.visibility = View.VISIBLE
        b.activationPasswordResultText.text = getString(R.string.activation_password_done)
        b.buttonLogin.isEnabled = true
        b.buttonLogin.text = getString(R.string.activation_continue)
    }
}
