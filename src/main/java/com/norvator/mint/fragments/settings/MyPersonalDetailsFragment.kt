/*
 * Displays the personal details held in the activity-scoped SettingsViewModel and refreshes them
 * with getPersonalInfo on every view creation. Each LiveData observer copies one field into its
 * row. To edit a name or the email, the chosen field is stored in model.editPersonal and one
 * shared editor is opened. The mailing address row opens the address screen instead.
 */
package com.norvator.mint.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentMyPersonalDetailsBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.settings.EditingPersonal
import com.norvator.mint.viewmodels.settings.EmailVerificationStatus
import com.norvator.mint.viewmodels.settings.SettingsViewModel

/**
 * The account holder's details as the backend holds them: first and last name, email with its
 * verification, username and mailing address. A tap on a row opens its editor.
 */
class MyPersonalDetailsFragment : MintBaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: FragmentMyPersonalDetailsBinding? = null

    fun getBinding(): FragmentMyPersonalDetailsBinding =
        binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyPersonalDetailsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.apply {
            setMainStatusBarColor()
            navigation.visibility = View.GONE
        }
        val model = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]

        with(getBinding()) {
            collapsingToolbarLayout.title = getString(R.string.settings_menu_personal_information)
            collapsingToolbarLayout.expandedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
            collapsingToolbarLayout.collapsedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
            firstNameTitle.setText(R.string.personal_details_first_name)
            lastNameTitle.setText(R.string.personal_details_last_name)
            emailTitle.setText(R.string.personal_details_email)
            usernameTitle.setText(R.string.personal_details_username)
            mailingAddressTitle.setText(R.string.personal_details_mailing_address)

            // The username row gets no handler, so it can be viewed here but not tapped to edit.
            firstNameLayout.setUltraSafeOnClickListener { edit(model, EditingPersonal.EDIT_FIRST_NAME) }
            lastNameLayout.setUltraSafeOnClickListener { edit(model, EditingPersonal.EDIT_LAST_NAME) }
            emailLayout.setUltraSafeOnClickListener { edit(model, EditingPersonal.EDIT_EMAIL) }
            vwMailingAddress.setUltraSafeOnClickListener {
                logElementTapped(mailingAddressTitle.text, vwMailingAddress)
                findNavController().navigateSafe(MyPersonalDetailsFragmentDirections.actionAddressFragment())
            }
            personalDetailsBackButton.setOnClickListener { findNavController().popBackStackSafe() }
        }

        model.firstName.observe(viewLifecycleOwner) { getBinding().firstNameValue.text = it }
        model.lastName.observe(viewLifecycleOwner) { getBinding().lastNameValue.text = it }
        model.email.observe(viewLifecycleOwner) { getBinding().emailValue.text = it }
        model.account.observe(viewLifecycleOwner) { account ->
            getBinding().usernameValue.text = account?.username
            // The row is hidden when there is no account or the username is null or empty.
            getBinding().usernameLayout.visibility = if (account?.username.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        model.emailVerificationStatus.observe(viewLifecycleOwner) { status ->
            getBinding().emailVerificationStatus.setText(
                when (status) {
                    EmailVerificationStatus.VERIFIED -> R.string.badge_text_verified
                    EmailVerificationStatus.PENDING -> R.string.badge_text_pending
                    EmailVerificationStatus.NOT_VERIFIED -> R.string.badge_text_not_verified
                    // A null status shows the missing badge.
                    null -> R.string.badge_text_missing
                }
            )
        }
        model.shippingAddress.observe(viewLifecycleOwner) { address ->
            getBinding().tvAddress.text = address?.let { "${it.getStreetLine()}\n${it.getCityStateLine()}" } ?: ""
        }
        // Called after the observers are attached, so cached values show at once and fresh ones
        // replace them when they arrive.
        model.getPersonalInfo()
    }

    private fun edit(model: SettingsViewModel, mode: EditingPersonal) {
        // The edit action carries no arguments, so the chosen field is left in the activity-scoped
        // model before navigating.
        model.editPersonal = mode
        findNavController().navigateSafe(MyPersonalDetailsFragmentDirections.actionEditPersonalFragment())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view's binding; the fragment itself may stay on the back stack.
        binding = null
    }

    override fun reloadData() {
        // Refetches personal info; the observers update every row.
        ViewModelProvider(requireActivity())[SettingsViewModel::class.java].getPersonalInfo()
    }
}
