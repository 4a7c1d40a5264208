/*
 * Shows three switches for call, email and SMS promotions, bound to an activity-scoped
 * SettingsViewModel. onViewCreated requests the current preferences, resets the saving and saved
 * flags, then observes view-model LiveData. The selectedUltraPromo values set the switch states,
 * and the loading, saving and saved flags drive one non-cancelable progress dialog. Tapping a
 * switch flips the matching view-model value and posts the preferences, and the observer then
 * writes that value back to the switch.
 */
package com.norvator.mint.fragments.settings

import android.animation.LayoutTransition
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.viewmodels.settings.SettingsViewModel

class EditPromotionsFragment : ActivationBaseFragment() {
    /**
     * One dialog instance is reused for the fragment's lifetime, and showLoading and hideLoading
     * share it together with progressShown.
     */
    private val loadingFragment = LoadingProgressFragment()

    /**
     * Set in showLoading before show() is committed, so it covers the gap in which isAdded and the
     * tag lookup still report no dialog.
     */
    private var progressShown = false

    fun getLoading(): LoadingProgressFragment {
        return loadingFragment
    }

    lateinit var settingsViewModel: SettingsViewModel

    /**
     * Any non-null value, even an empty string, shows the error, and only null clears it.
     */
    private fun handleError(it: String?) {
        if (it != null) {
            showError()
        } else {
            removeError()
        }
    }

    /**
     * A null emission is ignored, so the dialog stays in whatever state it was in.
     */
    private fun onLoadingChanged(isLoading: Boolean?) {
        isLoading?.let {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    // Saving only brings up the progress dialog; it is dismissed once saved
    private fun onSavingChanged(loading: Boolean) {
        if (loading) {
            if (loading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Only true dismisses the dialog; false and null do nothing, so resetting isSaved to false in
     * onViewCreated leaves the dialog alone.
     */
    private fun onSavedChanged(loading: Boolean?) {
        loading?.let {
            if (loading) {
                hideLoading()
            }
        }
    }

    /**
     * Null is treated as unchecked, the same as false.
     */
    private fun updateCallSwitch(isSelected: Boolean?) {
        this.requireView().findViewById<SwitchCompat>(R.id.switchCall).isChecked =
            isSelected == true
    }

    private fun updateEmailSwitch(isSelected: Boolean?) {
        this.requireView().findViewById<SwitchCompat>(R.id.switchEmail).isChecked =
            isSelected == true
    }

    private fun updateSmsSwitch(isSelected: Boolean?) {
        this.requireView().findViewById<SwitchCompat>(R.id.switchSMS).isChecked = isSelected == true
    }

    /**
     * A null current value counts as false, so the first tap sets true. The switch has already
     * flipped itself visually, and the observer then sets it to the view-model value.
     */
    fun toggleCallPromo(v: View) {
        settingsViewModel.selectedUltraPromoCall.value =
            !(settingsViewModel.selectedUltraPromoCall.value == true)
        // Called after the assignment, so the posted preferences include the new value.
        settingsViewModel.postPromoPreferences()
    }

    fun toggleEmailPromo(v: View) {
        settingsViewModel.selectedUltraPromoEmail.value =
            !(settingsViewModel.selectedUltraPromoEmail.value == true)
        settingsViewModel.postPromoPreferences()
    }

    fun toggleSmsPromo(v: View) {
        settingsViewModel.selectedUltraPromoSms.value =
            !(settingsViewModel.selectedUltraPromoSms.value == true)
        settingsViewModel.postPromoPreferences()
    }

    fun setupToolbar() {
        this.requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
            .setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        this.requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
            .setExpandedTitleTypeface(
                ResourcesCompat.getFont(
                    this.requireContext(),
                    R.font.proxima_nova_extrabold
                )
            )
        this.requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
            .setCollapsedTitleTypeface(
                ResourcesCompat.getFont(
                    this.requireContext(),
                    R.font.proxima_nova_extrabold
                )
            )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_edit_notifications,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).setMainStatusBarColor()
        (activity as MainActivity).findViewById<BottomNavigationView>(R.id.navigation).visibility =
            View.GONE

        setupToolbar()

        // On API 30 and above the decor-fits call is used; older versions fall back to the
        // deprecated soft-input mode to resize for the keyboard and start with it hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }

        requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).title =
            "Communication preferences"

        // CHANGING animates the content view's bounds when a child changes size, which
        // LinearLayout does not animate by default.
        val transition = LayoutTransition()
        transition.enableTransitionType(LayoutTransition.CHANGING)

        requireView().findViewById<LinearLayout>(R.id.contentView).layoutTransition = transition

        // Scoped to the activity, so the same instance and its values outlive this fragment's
        // view; that is why the flags are reset below.
        settingsViewModel =
            ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
        settingsViewModel.clearAddressValidationValues()

        settingsViewModel.getPromoPreferences()

        // These are reset before the observers attach, because LiveData delivers the latest value
        // on observe. A true value left over from an earlier save would otherwise show or dismiss
        // the dialog at once.
        settingsViewModel.isSaved().value = false
        settingsViewModel.isSaving().value = false

        settingsViewModel.error.observe(viewLifecycleOwner) {
            handleError(it)
        }

        settingsViewModel.preferencesLoading.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }

        // Null is mapped to false, which onSavingChanged ignores.
        settingsViewModel.isSaving().observe(viewLifecycleOwner) {
            onSavingChanged(it == true)
        }

        settingsViewModel.isSaved().observe(viewLifecycleOwner) {
            onSavedChanged(it)
        }

        settingsViewModel.selectedUltraPromoCall.observe(viewLifecycleOwner) {
           updateCallSwitch(it)
        }

        settingsViewModel.selectedUltraPromoEmail.observe(viewLifecycleOwner) {
            updateEmailSwitch(it)
        }

        settingsViewModel.selectedUltraPromoSms.observe(viewLifecycleOwner) {
            updateSmsSwitch(it)
        }

        // A click listener is used instead of a checked-change listener, so when the observers set
        // isChecked programmatically, no extra toggle or post is fired.
        requireView().findViewById<SwitchCompat>(R.id.switchCall).setOnClickListener {
            toggleCallPromo(it)
        }

        requireView().findViewById<SwitchCompat>(R.id.switchEmail).setOnClickListener {
            toggleEmailPromo(it)
        }

        requireView().findViewById<SwitchCompat>(R.id.switchSMS).setOnClickListener {
            toggleSmsPromo(it)
        }

        view.findViewById<AppCompatImageButton>(R.id.backButton).setOnClickListener {
            onBackClicked(it)
        }

    }

    private fun hideLoading() {
        // dismiss() also removes a dialog whose show() transaction has not run yet. The flag is
        // cleared, so a later showLoading() is not blocked.
        if (progressShown) {
            loadingFragment.dismiss()
        }
        progressShown = false
    }

    private fun showLoading() {
        // All three checks must pass: the flag, the dialog's own added state and the manager's tag
        // lookup. Together they stop a second show() of the same instance.
        if (!progressShown && !loadingFragment.isAdded && childFragmentManager.findFragmentByTag("progress_dialog") == null) {
            progressShown = true
            // The dialog is not cancelable, so the user cannot dismiss it while progressShown is
            // still true, which would block later showLoading calls.
            loadingFragment.isCancelable = false
            loadingFragment.show(childFragmentManager, "progress_dialog")
        }
    }

    override fun reloadData() {
    }
}
