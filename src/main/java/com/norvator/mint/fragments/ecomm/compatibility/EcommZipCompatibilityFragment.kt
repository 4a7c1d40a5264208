/*
 * Lets the user check coverage by ZIP code, either typed in or filled from detectedZip when
 * auto-detection is on. Reaching exactly five characters sends the code to processZipCode on the
 * shared EcommViewModel. The loadingZipStatus it reports then decides whether Continue is enabled
 * and which state the bordered field shows, while a delete key clears the model's location values.
 * Tapping the allow-location area sets isZipAutoDetection, whose observer hides that area and
 * calls the hosting EcommActivity's getLocation. Continue posts the entered text to detectedZip
 * and navigates to the compatibility-processing screen, and tracking calls record the screen view,
 * taps and ZIP entry along the way.
 */
package com.norvator.mint.fragments.ecomm.compatibility

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.EcommActivity
import com.norvator.mint.R
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView
import com.norvator.mint.customcomponents.PlaceholderEditText
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentActivationLocationRecognitionLayoutBinding
import com.norvator.mint.fragments.ecomm.EcommBaseFragment
import com.norvator.mint.fragments.esim_target.zip.ERROR_TEXT_RES
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.ActivationFunnelTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.ecomm.EcommViewModel
import java.util.Timer

class EcommZipCompatibilityFragment : EcommBaseFragment() {
    /**
     * Assigned in onViewCreated; a handler that runs before that would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var ecommViewModel: EcommViewModel
    /**
     * Each java.util.Timer runs its own background thread, which cancel stops; this is why
     * onCreateView and onDestroy both cancel it.
     */
    lateinit var uiTimer: Timer

    /**
     * Non-null only between onCreateView and onDestroyView; outside that span the binding getter
     * throws with the errorBinding message.
     */
    private var _binding: FragmentActivationLocationRecognitionLayoutBinding? = null

    /**
     * Hides the keyboard and records the tap, then hands the typed text to the model and moves to
     * the processing screen.
     */
    private fun onContinueClicked(view: View) {
        hideSoftKeyboard(binding.locationRecognitionEditText)
        val text = binding.locationRecognitionEditText.text
        AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.checkCoverageContinueButton,
                EventPropertyValue.coverageResults,
                EventPropertyValue.checkYourCoverage
        )
        try {
            // postValue hands the value to the main thread later, so detectedZip observers run
            // after this handler returns, and navigation does not wait for them.
            ecommViewModel.detectedZip.postValue(text.toString())
            val action = EcommZipCompatibilityFragmentDirections.actionProcessCompatibilityFragment()
            findNavController().navigateSafe(action)
        } catch (e: Exception) {
        }
    }

    private fun onZipAutoDetectionChanged(isAutoDetection: Boolean?) {
        // Null counts as off, so the allow-location area stays visible until auto-detection is
        // turned on.
        if (isAutoDetection == true) {
            binding.locationRecognitionAllowLocationContainer.visibility = View.GONE
            (activity as EcommActivity).getLocation()
        } else {
            binding.locationRecognitionAllowLocationContainer.visibility = View.VISIBLE
        }
    }

    private fun onDetectedZipChanged(zip: String?) {
        // Only a five-character ZIP with auto-detection on is written into the field, with the
        // cursor at its end; for example, "12345" fills the field and leaves the label alone.
        // Null, any other length, or auto-detection off hides the confirmation label instead.
        if (zip?.length == 5) {
            if (ecommViewModel.isZipAutoDetection.value == true) {
                // Setting the text fires the watcher from initLocationRecognitionEditText, which
                // sends the five characters to processZipCode.
                binding.locationRecognitionEditText.setText(zip)
                binding.locationRecognitionEditText.setSelection(zip.length)
                return
            }
        }
        locationConfirmationLabel.visibility = View.GONE
    }

    private fun onDetectedCityChanged(city: String?) {
        // Null shows an empty city line rather than leaving stale text.
        binding.locationRecognitionZipCityText.text = city ?: ""
    }

    private fun onAutoDetectClicked(view: View) {
        // Only flips the flag; the observer set up in onViewCreated reacts by hiding this area and
        // requesting the location.
        ecommViewModel.isZipAutoDetection.value = true
        AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.checkCoverageAutoButton,
                EventPropertyValue.coverageResults,
                EventPropertyValue.checkYourCoverage
        )
        ActivationFunnelTrackingManager.trackEnterZipCode(
                EventPropertyValue.trialESIM.value,
                false,
                false,
                true,
            ecommViewModel.isEsimFlow.value ?: false
        )
    }

    private fun onBackClicked(view: View) {
        AccountManagementTrackingManager.navigation(
                EventPropertyValue.back,
                EventPropertyValue.checkYourCoverage
        )
        findNavController().popBackStackSafe()
    }

    /**
     * Throws IllegalStateException rather than NullPointerException when used outside the view's
     * lifetime.
     */
    private val binding get() = _binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    private val collapsingToolbarLayout: TitleCasedCollapsingToolbarLayout
        get() = binding.collapsingToolbarLayout

    /**
     * The expanded and collapsed titles use the same extra-bold font; only the expanded one also
     * gets the ExpandedAppBar style.
     */
    private fun initCollapsingToolbarLayoutTitle() {
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        collapsingToolbarLayout.setExpandedTitleTypeface(
                ResourcesCompat.getFont(
                        requireContext(), R.font.proxima_nova_extrabold
                )
        )
        collapsingToolbarLayout.setCollapsedTitleTypeface(
                ResourcesCompat.getFont(
                        requireContext(), R.font.proxima_nova_extrabold
                )
        )
    }

    /**
     * Each of these getters reads through binding, so it is valid only while the view exists.
     */
    private val locationConfirmationLabel: AppCompatTextView
        get() = binding.locationConfirmationLabel

    private val locationRecognitionAllowLocationContainer: FrameLayout
        get() = binding.locationRecognitionAllowLocationContainer

    private val locationRecognitionAnimatedBorderEditText: AnimatedBorderEditTextView
        get() = binding.locationRecognitionAnimatedBorderEditText

    private val locationRecognitionBackButton: AppCompatImageButton
        get() = binding.locationRecognitionBackButton

    private val locationRecognitionContinueButton: AppCompatButton
        get() = binding.locationRecognitionContinueButton

    private val locationRecognitionEditText: PlaceholderEditText
        get() = binding.locationRecognitionEditText

    private val locationRecognitionSubtitleText: AppCompatTextView
        get() = binding.locationRecognitionSubtitleText

    private val locationRecognitionZipCityText: AppCompatTextView
        get() = binding.locationRecognitionZipCityText

    /**
     * Loads the ERROR_TEXT_RES text into the bordered field; it is called once per view from
     * onViewCreated, while the field's state is switched in onLoadingStatusChanged.
     */
    private fun showZipErrorMessage() {
        locationRecognitionAnimatedBorderEditText.setErrorMessage(
                resources.getString(
                        ERROR_TEXT_RES
                )
        )
    }

    private fun onLoadingStatusChanged(zipLoadingStatus: LoadingStatus?) {
        // Continue is enabled only on SUCCESS; every other status, including null, keeps it
        // disabled.
        locationRecognitionContinueButton.isEnabled = (zipLoadingStatus == LoadingStatus.SUCCESS)
        when (zipLoadingStatus) {
            LoadingStatus.LOADING -> {
                locationRecognitionContinueButton.isEnabled = false
                locationRecognitionAnimatedBorderEditText.showDefaultState()
            }

            LoadingStatus.ERROR -> {
                locationRecognitionContinueButton.isEnabled = false
                locationRecognitionAnimatedBorderEditText.showErrorState()
            }

            LoadingStatus.SUCCESS -> {
                locationRecognitionContinueButton.isEnabled = true
                locationRecognitionAnimatedBorderEditText.showCorrectState()
            }

            else -> {
                // NOT_STARTED, which onViewCreated sets, and null land here: default look,
                // Continue off.
                locationRecognitionContinueButton.isEnabled = false
                locationRecognitionAnimatedBorderEditText.showDefaultState()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Created with every view; the previous one is cancelled first, the last in onDestroy.
        if (::uiTimer.isInitialized) {
            uiTimer.cancel()
        }
        uiTimer = Timer()
        // Inflated without attaching; the fragment framework adds the returned root to the
        // container.
        _binding = FragmentActivationLocationRecognitionLayoutBinding.inflate(
                inflater, container, false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::uiTimer.isInitialized) {
            uiTimer.cancel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the view hierarchy is not held after the view is gone; the binding getter
        // throws from here on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as EcommActivity).setMainStatusBarColor()
        // On API 30 and up, the window fits the system bars; older versions resize for the
        // keyboard and ask for it to start hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            this.requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
        initCollapsingToolbarLayoutTitle()
        AccountManagementTrackingManager.screenView(EventPropertyValue.checkYourCoverage)
        ecommViewModel = ViewModelProvider(requireActivity())[EcommViewModel::class.java]
        // Reset on each view creation so an earlier SUCCESS cannot enable Continue before a new
        // ZIP is processed.
        ecommViewModel.loadingZipStatus.value = LoadingStatus.NOT_STARTED
        // The watcher added here is what turns a fifth character, whether typed or set by
        // onDetectedZipChanged, into a processZipCode call.
        initLocationRecognitionEditText(ecommViewModel)
        collapsingToolbarLayout.setTitle("Check your coverage")
        locationRecognitionSubtitleText.text = "Let\u2019s make sure you\u2019ve got awesome service in your area. Just enter your ZIP code below."
        locationRecognitionSubtitleText.visibility = View.VISIBLE
        // The current status is delivered when the view starts, so NOT_STARTED disables Continue
        // right away.
        ecommViewModel.loadingZipStatus.observe(viewLifecycleOwner) { zipLoadingStatus ->
            onLoadingStatusChanged(zipLoadingStatus)
        }
        locationRecognitionContinueButton.setOnClickListener {
            onContinueClicked(
                    it
            )
        }
        // Runs with the current flag as soon as the view starts, so a true value left from before
        // requests the location again.
        ecommViewModel.isZipAutoDetection.observe(viewLifecycleOwner) { isAutoDetection ->
            onZipAutoDetectionChanged(isAutoDetection)
        }
        ecommViewModel.detectedZip.observe(viewLifecycleOwner) { zip ->
            onDetectedZipChanged(zip)
        }
        ecommViewModel.detectedCity.observe(viewLifecycleOwner) { city ->
            onDetectedCityChanged(city)
        }
        locationRecognitionAllowLocationContainer.setOnClickListener {
            onAutoDetectClicked(
                    it
            )
        }
        locationRecognitionBackButton.setOnClickListener { onBackClicked(it) }
        // The keyboard request and ZIP-entry tracking happen only if the field actually took
        // focus.
        if (locationRecognitionEditText.requestFocus()) {
            val imm = requireContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            // SHOW_IMPLICIT is a request the system may decline, unlike a forced show.
            imm.showSoftInput(
                    locationRecognitionEditText, InputMethodManager.SHOW_IMPLICIT
            )
            ActivationFunnelTrackingManager.trackEnterZipCode(
                    EventPropertyValue.trialESIM.value,
                    false,
                    false,
                    false,
                    ecommViewModel.isEsimFlow.value ?: false
            )
        }
        showZipErrorMessage()
    }

    /**
     * Public, but it reads the binding, so it must run only while the view exists; each call adds
     * one more text watcher and replaces the key listener.
     */
    fun initLocationRecognitionEditText(ecommViewModel: EcommViewModel) {
        locationRecognitionEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Processing starts only at a length of exactly 5: 4 or 6 characters start
                // nothing, and deleting back down to 5 starts it again.
                if (s.length == 5) {
                    val value = binding.locationRecognitionEditText.text
                    ecommViewModel.processZipCode(value.toString(), true)
                }
            }

            override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // Every edit disables Continue until the next SUCCESS status turns it back on;
                // afterTextChanged runs after this, so a fifth character first disables Continue
                // and then starts processing.
                locationRecognitionContinueButton.isEnabled = false
            }
        })

        // A delete key clears the model's location values and resets the border; returning false
        // leaves the event unconsumed, so the field still deletes the character.
        locationRecognitionEditText.setOnKeyListener(View.OnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                ecommViewModel.clearLocationValues()
                locationRecognitionAnimatedBorderEditText.showDefaultState()
            }
            false
        })
    }

    /**
     * Nothing to reload; the screen's state comes from the observers set in onViewCreated.
     */
    override fun reloadData() {
    }
}
