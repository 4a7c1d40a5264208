/*
 * Collects the phone number to transfer and a zip code, keeping all shared state in the
 * activity-scoped ActivationViewModel. Typing a 5-character zip calls processZipCode, and the
 * loadingZipStatus observer then drives the zip field's border state and the continue button.
 * Edits to the number field recompute the button through updateContinueButton. When the number is
 * flagged as prohibited for port-in, the screen shows an error and a modal, and both the on-screen
 * back button and the system back key are blocked. Continue either moves forward or pops back when
 * a double-check is pending, then stores the number and sends funnel tracking.
 */
package com.norvator.mint.fragments.orange.numbertransfer

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView
import com.norvator.mint.customcomponents.PlaceholderEditText
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentOrangeNumberTransferBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.tracking.ActivationFunnelTrackingManager
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

class OrangeTransferNumberFragment : ActivationBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentOrangeNumberTransferBinding? = null
    /**
     * Throws with the errorBinding message if used outside that window, for example from a
     * callback that runs after the view is destroyed.
     */
    val binding get() = _binding ?: error(getString(R.string.errorBinding))

    private val collapsingToolbarLayout: TitleCasedCollapsingToolbarLayout
        get() = binding.collapsingToolbarLayout

    /**
     * Each of these shortcuts reads through binding, so it throws once the view is gone.
     */
    val allowLocationContainer: FrameLayout
        get() = binding.orangeNumberTransferAllowLocationContainer

    val backButton: AppCompatImageButton
        get() = binding.orangeNumberTransferBackButton

    val continueButton: AppCompatButton
        get() = binding.orangeNumberTransferContinueButton

    val zipAnimatedBorderEditText: AnimatedBorderEditTextView
        get() = binding.orangeNumberTransferZipAnimatedBorderEditText

    val zipCityText: AppCompatTextView
        get() = binding.orangeNumberTransferZipCityText

    val zipEditText: PlaceholderEditText
        get() = binding.orangeNumberTransferZipEditText

    /**
     * Enabled only when the number field holds exactly 10 characters and the zip lookup status is
     * SUCCESS; for example, 9 digits with a valid zip stays disabled. The activity-scoped lookup
     * returns the same view model used in onViewCreated.
     */
    private fun updateContinueButton() {
        val viewModel = ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)
        binding.orangeNumberTransferContinueButton.isEnabled =
            (binding.orangeNumberTransferMsisdnEditText.text?.length == 10
                    && viewModel.loadingZipStatus.value == LoadingStatus.SUCCESS)
    }

    /**
     * The watcher fires only when the text length is exactly 5, so "9021" does nothing, "90210"
     * starts a lookup, and a 6-character paste does not.
     */
    fun bindZipField(model: ActivationViewModel) {
        binding.orangeNumberTransferZipEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.length == 5) {
                    model.processZipCode(binding.orangeNumberTransferZipEditText.text.toString())
                }
            }
        })
        // Runs after the watcher is attached, so a restored 5-character zip passed to setText also
        // triggers processZipCode.
        model.activationZip.value?.let { code ->
            if (code.isNotEmpty()) binding.orangeNumberTransferZipEditText.setText(code)
        }
        // The action is not checked, so one delete press (down and up) clears twice; returning
        // false still lets the field perform the deletion.
        binding.orangeNumberTransferZipEditText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                model.clearLocationValues()
            }
            false
        }
    }

    /**
     * Every edit, including setText from the portInMsisdn observer, recomputes the continue
     * button.
     */
    fun bindMsisdnField(activationViewModel: ActivationViewModel) {
        binding.orangeNumberTransferMsisdnEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                updateContinueButton()
            }
        })
    }

    /**
     * The same extrabold font is used for both the expanded and the collapsed title.
     */
    private fun configureToolbar() {
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        collapsingToolbarLayout.setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        collapsingToolbarLayout.setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
    }

    /**
     * True only for the release of the back key; returning true from the key listener consumes it,
     * while the press-down event returns false.
     */
    private fun isBackKey(
        v: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        return (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK)
    }

    /**
     * The cast throws if the host is not an ActivationActivity; attachToRoot is false because the
     * fragment manager attaches the returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as ActivationActivity).setMainStatusBarColor()
        _binding = FragmentOrangeNumberTransferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so stale views cannot be reached through binding.
        _binding = null
    }

    /**
     * Runs on every resume. The root is made focusable and focused so its key listener receives
     * the back key while the port-in block is active.
     */
    override fun onResume() {
        super.onResume()
        val model = ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)
        if (model.isPortInProhibitedForNumber.value == true) {
            requireView().isFocusableInTouchMode = true
            requireView().requestFocus()
            requireView().setOnKeyListener { v, keyCode, event ->
                isBackKey(v, keyCode, event)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()

        // On API 30 and above the window fits system insets; older versions instead resize for the
        // keyboard and start with it hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }

        // Scoped to the activity, so this is the same instance that updateContinueButton and
        // onResume look up.
        val model = ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)

        // Both fields are bound before the observers below, so values those observers set pass
        // through the watchers.
        bindZipField(model)
        bindMsisdnField(model)

        // Setup views based on port-in eligibility
        if (model.isPortInProhibitedForNumber.value == true) {
            binding.orangeNumberTransferMsisdnTitleText.setTextColor(
                resources.getColor(R.color.animated_border_incorrect_color, null)
            )
            binding.orangeNumberTransferMsisdnAnimatedBorderEditText.setErrorMessage(
                "Your number isn't eligible for this promotion. You can continue without the offer or enter a different number."
            )
            binding.orangeNumberTransferMsisdnAnimatedBorderEditText.showErrorState()
            // Set directly because no lookup result has arrived yet to decide it.
            binding.orangeNumberTransferContinueButton.isEnabled = false

            // The modal is shown on the child fragment manager with an empty tag. The tracking
            // call below passes true for the single-SIM argument unless the value is exactly
            // false, so null counts as true.
            val portNotSupportedFragment = InfoModalFragment()
            portNotSupportedFragment.modalType = InfoModalType.PROHIBITED_PORT
            portNotSupportedFragment.show(childFragmentManager, "")

            // analytics
            TrackingManager.instance.portInError(
                "carrier does not qualify",
                false,
                model.isOrangeSingleSIM.value != false
            )
        } else {
            // Eligible or unknown (null) both take this gray, default-state path.
            binding.orangeNumberTransferMsisdnTitleText.setTextColor(
                resources.getColor(R.color.text_light_gray, null)
            )
            binding.orangeNumberTransferMsisdnAnimatedBorderEditText.showDefaultState()
        }

        // ViewModel Observers
        model.portInMsisdn.observe(viewLifecycleOwner) { phoneNumber ->
            phoneNumber?.let { number ->
                if (model.isPortInProhibitedForNumber.value == true) {
                    // While blocked, the incoming number is not copied into the field, so the
                    // number-length rule keeps the button off.
                    binding.orangeNumberTransferMsisdnAnimatedBorderEditText.showErrorState()
                    return@observe
                }
                // setText triggers the number watcher, which calls updateContinueButton.
                binding.orangeNumberTransferMsisdnEditText.setText(number)
                binding.orangeNumberTransferMsisdnAnimatedBorderEditText.showDefaultState()
            }
        }
        model.loadingZipStatus.observe(viewLifecycleOwner, {
            when (it) {
                LoadingStatus.SUCCESS -> {
                    binding.orangeNumberTransferZipAnimatedBorderEditText.showCorrectState()
                    // Sets an interim state based on eligibility and a zip length of 5.
                    if (model.isPortInProhibitedForNumber.value == true) {
                        binding.orangeNumberTransferContinueButton.isEnabled = false
                    } else {
                        binding.orangeNumberTransferContinueButton.isEnabled =
                            binding.orangeNumberTransferZipEditText.text?.length == 5
                    }
                    // Runs last, so its rule (10-character number plus SUCCESS) decides the final
                    // enabled state.
                    updateContinueButton()
                }
                LoadingStatus.LOADING -> {
                    binding.orangeNumberTransferZipAnimatedBorderEditText.showLoadingState()
                    binding.orangeNumberTransferContinueButton.isEnabled = false
                }
                LoadingStatus.ERROR -> {
                    // Null or empty detectedCity gives the "doesn't exist" message; any city text
                    // gives the coverage-area message.
                    binding.orangeNumberTransferZipAnimatedBorderEditText.setErrorMessage(if (model.detectedCity.value.isNullOrEmpty()) "Oops! This zip code doesn't exist!" else "Oops! This zip code is not in our coverage area.")
                    binding.orangeNumberTransferZipAnimatedBorderEditText.showErrorState()
                    binding.orangeNumberTransferContinueButton.isEnabled = false
                }
                LoadingStatus.NOT_STARTED -> {
                    binding.orangeNumberTransferZipAnimatedBorderEditText.showDefaultState()
                    binding.orangeNumberTransferContinueButton.isEnabled = false
                }
                else -> {}
            }
        })

        binding.orangeNumberTransferContinueButton.setOnClickListener {
            val navAction =
                OrangeTransferNumberFragmentDirections.actionOrangeCarrierSelectionFragment()

            // Normally moves forward to carrier selection. When a double-check is pending, it
            // returns to the previous screen instead and clears the flag, so the next tap moves
            // forward.
            if (!model.doubleCheckPortInDetails) {
                findNavController().navigateSafe(navAction)
            } else {
                findNavController().popBackStackSafe()
                model.doubleCheckPortInDetails = false
            }

            // Stored on either branch, after the navigation call.
            model.portInMsisdn.value = binding.orangeNumberTransferMsisdnEditText.text.toString()
            // True only when the field text equals detectedZip exactly; for example "90210" vs
            // "90210" gives true, and a null detectedZip gives false.
            val intendedToUseTheAutofilledZip =
                (binding.orangeNumberTransferZipEditText.text.toString()) == (model.detectedZip.value)

            // Null flags become false here, but portInOrangeToOrange is passed as is and may be
            // null.
            val isPortInFlow = model.isPortInFlow.value ?: false
            val isEsim =  model.isESIM.value == true
            val portInOrangeToOrange =  model.isOrangeSingleSIM.value
            ActivationFunnelTrackingManager.trackEnterZipCode(
                model.type.value ?: "",
                isPortInFlow,
                portInOrangeToOrange,
                intendedToUseTheAutofilledZip,
                isEsim
            )
            ActivationFunnelTrackingManager.trackPortInSIM(model.type.value, isEsim)
        }
        // True hides the location prompt and asks the activity for a location; false or null keeps
        // the prompt visible.
        model.isZipAutoDetection.observe(viewLifecycleOwner, { isAllowLocation ->
            if (isAllowLocation == true) {
                binding.orangeNumberTransferAllowLocationContainer.visibility = View.GONE
                (activity as ActivationActivity).getLocation()
            } else {
                binding.orangeNumberTransferAllowLocationContainer.visibility = View.VISIBLE
            }
        })
        // The field is filled only while auto-detection is on. The cursor goes to the end, and a
        // 5-character value starts a lookup through the zip watcher.
        model.detectedZip.observe(viewLifecycleOwner, {
            it?.let { detectedZip ->
                if (model.isZipAutoDetection.value == true) {
                    binding.orangeNumberTransferZipEditText.setText(detectedZip)
                    binding.orangeNumberTransferZipEditText.setSelection(detectedZip.length)
                }
            }
        })
        // Null is ignored, so the last city text stays on screen.
        model.detectedCity.observe(viewLifecycleOwner, {
            it?.let {
                binding.orangeNumberTransferZipCityText.text = it
            }
        })

        // Set up OnClick
        binding.orangeNumberTransferAllowLocationContainer.setOnClickListener {
            // Setting this triggers the isZipAutoDetection observer above.
            model.isZipAutoDetection.value = true
        }

        // Ignored while the number is prohibited for port-in, matching the back-key block set in
        // onResume.
        binding.orangeNumberTransferBackButton.setUltraSafeOnClickListener {
            if (model.isPortInProhibitedForNumber.value != true) {
                findNavController().popBackStackSafe()
            }
        }
    }
}
