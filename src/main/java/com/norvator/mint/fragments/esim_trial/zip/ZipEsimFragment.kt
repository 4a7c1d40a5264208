/*
 * Drives the ZIP code entry screen of the trial eSIM order flow. Input runs from the edit text's
 * watcher into the activity-scoped OrderSimViewModel, which looks the ZIP up. The fragment
 * observes the view model's loading status, auto-detection flag, detected ZIP and city, and maps
 * each to button, field and label states. Continue stores the typed ZIP back in the view model,
 * navigates to the personal details step and records a funnel event. The binding exists only
 * between onCreateView and onDestroyView, so every view accessor must be called within that
 * window.
 */
package com.norvator.mint.fragments.esim_trial.zip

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
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentActivationLocationRecognitionLayoutBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.tracking.ActivationFunnelTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import java.util.Timer

class ZipEsimFragment : MintBaseFragment() {

    private val bottomSheetFragment = ZipEsimBottomSheetFragment()

    /**
     * Created once per fragment instance in onCreateView and cancelled in onDestroy, so it
     * survives view recreation on back navigation.
     */
    lateinit var uiTimer: Timer

    private var _binding: FragmentActivationLocationRecognitionLayoutBinding? = null
    /**
     * Throws when a view accessor runs before onCreateView or after onDestroyView, instead of
     * failing later on a null view.
     */
    private val binding get() = _binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    fun getFragment(): ZipEsimBottomSheetFragment {
        return bottomSheetFragment
    }

    /**
     * Obtained from the activity in onViewCreated, so this state is shared with the other screens
     * of the same OrderSimActivity.
     */
    lateinit var orderViewModel: OrderSimViewModel

    private fun getCollapsingToolbarLayout() = binding.collapsingToolbarLayout

    private fun initCollapsingToolbarLayoutTitle() {
        getCollapsingToolbarLayout().setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        getCollapsingToolbarLayout().expandedTitleTypeface = ResourcesCompat.getFont(
            requireContext(),
            R.font.proxima_nova_extrabold,
        )
        getCollapsingToolbarLayout().collapsedTitleTypeface = ResourcesCompat.getFont(
            requireContext(),
            R.font.proxima_nova_extrabold,
        )
    }

    private fun getLocationConfirmationLabel() = binding.locationConfirmationLabel

    private fun getAllowLocationContainer() = binding.locationRecognitionAllowLocationContainer

    internal fun getAnimatedBorderEditText() = binding.locationRecognitionAnimatedBorderEditText

    private fun getBackButton() = binding.locationRecognitionBackButton

    private fun getContinueButton() = binding.locationRecognitionContinueButton

    private fun getEditText() = binding.locationRecognitionEditText

    private fun showZipErrorMessage() {
        getAnimatedBorderEditText().setErrorMessage(resources.getString(zipErrorMessageRes))
    }

    private fun getSubtitleText() = binding.locationRecognitionSubtitleText

    private fun getZipCityText() = binding.locationRecognitionZipCityText

    private fun initLocationRecognitionEditText(viewModel: OrderSimViewModel) {
        getEditText().addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // A lookup starts only at exactly five characters: typing "1234" does nothing, and
                // the fifth digit of "12345" calls processZipCode.
                if (s.length == 5) {
                    viewModel.processZipCode(getEditText().text.toString())
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit disables Continue first; only a later SUCCESS status in
                // applyLoadingStatus turns it back on.
                getContinueButton().isEnabled = false
            }
        })
        // The watcher is attached before this prefill, so a restored five-digit ZIP starts a new
        // lookup at once.
        getEditText().setText(viewModel.activationZip.value)
        getEditText().setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Clears the detected location and resets the border; returning false leaves the
                // key event unconsumed, so the character is still deleted.
                viewModel.clearLocationValues()
                getAnimatedBorderEditText().showDefaultState()
            }
            false
        }
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The guard keeps one timer when the view is inflated again for the same instance.
        if (!::uiTimer.isInitialized) {
            uiTimer = Timer()
        }
        _binding = FragmentActivationLocationRecognitionLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard is needed because onDestroy can run on an instance whose view was never
        // created.
        if (::uiTimer.isInitialized) {
            uiTimer.cancel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree; later accessor calls throw through the
        // binding getter.
        _binding = null
    }

    private fun applyLoadingStatus(status: LoadingStatus?) {
        // Continue ends up enabled only for SUCCESS; a null status falls to the else branch and
        // shows the default state.
        getContinueButton().isEnabled = status == LoadingStatus.SUCCESS
        when (status) {
            LoadingStatus.LOADING -> {
                getContinueButton().isEnabled = false
                getAnimatedBorderEditText().showDefaultState()
            }
            LoadingStatus.ERROR -> {
                getContinueButton().isEnabled = false
                getAnimatedBorderEditText().showErrorState()
            }
            LoadingStatus.SUCCESS -> {
                getContinueButton().isEnabled = true
                getAnimatedBorderEditText().showCorrectState()
            }
            else -> {
                getContinueButton().isEnabled = false
                getAnimatedBorderEditText().showDefaultState()
            }
        }
    }

    private fun onContinueClicked(it: View) {
        val text = getEditText().text
        try {
            // postValue hands the value to the main thread later, and any exception here is
            // ignored, so navigation and tracking still run.
            orderViewModel.activationZip.postValue(text.toString())
        } catch (_: Exception) {
        }

        val action = ZipEsimFragmentDirections.actionPersonalActivationFragment()
        findNavController().navigateSafe(action)
        // Counts as auto-detected only when a detected ZIP exists and equals the field, e.g.
        // detected "10001" with "10001" typed gives true, but editing it to "10002" gives false.
        val isAutoDetected = orderViewModel.detectedZip.value != null && orderViewModel.detectedZip.value == text.toString()

        ActivationFunnelTrackingManager.trackEnterZipCode(
            EventPropertyValue.trialESIM.value,
            false,
            false,
            isAutoDetected,
            true,
        )
    }

    private fun onZipAutoDetectionChanged(isAutoDetection: Boolean?) {
        if (isAutoDetection == true) {
            // The host must be an OrderSimActivity, because the cast is unchecked and getLocation
            // is called on it.
            getAllowLocationContainer().visibility = View.GONE
            (activity as OrderSimActivity).getLocation()
        } else {
            getAllowLocationContainer().visibility = View.VISIBLE
        }
    }

    private fun onDetectedZipChanged(s: String?) {
        // With auto-detection on, filling the field fires the watcher, so a five-digit detected
        // ZIP starts a lookup. The cursor moves to the end, and the early return leaves the
        // confirmation label unchanged.
        if (s != null) {
            if (orderViewModel.isZipAutoDetection.value == true) {
                getEditText().setText(s)
                getEditText().setSelection(s.length)
                return
            }
        }
        // Reached when no ZIP was detected or when auto-detection is off.
        getLocationConfirmationLabel().visibility = View.GONE
    }

    private fun onDetectedCityChanged(s: String?) {
        getZipCityText().text = s ?: ""
    }

    private fun onAutoDetectClicked(v: View?) {
        // Setting the flag triggers onZipAutoDetectionChanged through the observer, which hides
        // this container and asks the activity for the location.
        orderViewModel.isZipAutoDetection.value = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as OrderSimActivity).setMainStatusBarColor()
        // On API 30 and later the window fits system insets. Older versions instead resize for the
        // keyboard and start with it hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN,
            )
        }

        initCollapsingToolbarLayoutTitle()

        // Scoped to the activity rather than the fragment, so a ZIP entered here outlives this
        // screen.
        orderViewModel = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        getBackButton().setOnClickListener { onBackClicked(it) }
        initLocationRecognitionEditText(orderViewModel)
        getSubtitleText().visibility = View.VISIBLE

        // Each observer is bound to viewLifecycleOwner, so callbacks stop at onDestroyView before
        // the binding is cleared.
        orderViewModel.loadingZipStatus.observe(viewLifecycleOwner) { applyLoadingStatus(it) }

        getContinueButton().setOnClickListener { onContinueClicked(it) }

        orderViewModel.isZipAutoDetection.observe(viewLifecycleOwner) { onZipAutoDetectionChanged(it) }
        orderViewModel.detectedZip.observe(viewLifecycleOwner) { onDetectedZipChanged(it) }
        orderViewModel.detectedCity.observe(viewLifecycleOwner) { onDetectedCityChanged(it) }
        getAllowLocationContainer().setOnClickListener { onAutoDetectClicked(it) }

        // The keyboard is requested only if the field actually took focus.
        if (getEditText().requestFocus()) {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(getEditText(), InputMethodManager.SHOW_IMPLICIT)
        }
        // The error text is assigned once during setup, before any lookup runs. showErrorState in
        // applyLoadingStatus is what switches the field into its error state.
        showZipErrorMessage()
    }
}

/**
 * The message the eSIM ZIP screen shows under a ZIP that is not covered or not found.
 */
val zipErrorMessageRes = R.string.activation_location_error_message_text
