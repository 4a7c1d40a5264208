/*
 * Collects a five-digit ZIP code for an eSIM order, either typed or filled in from location
 * detection, and hands it to the activity-scoped OrderSimViewModel for checking. Typing the fifth
 * character calls processZipCode. The view model's loadingZipStatus then sets whether Continue is
 * enabled and whether the field shows its default, error or correct border. Continue posts the
 * entered ZIP to detectedZip and picks the next screen from compatibilityImei and
 * compatibilityModel. View access is valid only between onCreateView and onDestroyView, while view
 * model state outlives the view.
 */
package com.norvator.mint.fragments.esim_target.zip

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
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

import java.util.Timer

class ZipEsimTargetFragment : MintBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no reference to
     * views that have been destroyed.
     */
    var binding: FragmentActivationLocationRecognitionLayoutBinding? = null
    /**
     * Assigned in onViewCreated, and reading it before then throws.
     */
    lateinit var orderViewModel: OrderSimViewModel
    var uiTimer: Timer? = null
    /**
     * Created once per fragment instance, and getFragment returns this same instance on every
     * call.
     */
    private val bottomSheetFragment = ZipEsimTargetBottomSheetFragment()

    /**
     * Every view getter below goes through this one, so touching a view outside the view's
     * lifetime throws IllegalStateException with the errorBinding text.
     */
    private val currentBinding get() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    private val collapsingToolbarLayout get() = currentBinding.collapsingToolbarLayout
    private val locationConfirmationLabel get() = currentBinding.locationConfirmationLabel
    private val locationRecognitionAllowLocationContainer get() = currentBinding.locationRecognitionAllowLocationContainer
    private val locationRecognitionAnimatedBorderEditText get() = currentBinding.locationRecognitionAnimatedBorderEditText
    private val locationRecognitionBackButton get() = currentBinding.locationRecognitionBackButton
    private val locationRecognitionContinueButton get() = currentBinding.locationRecognitionContinueButton
    private val locationRecognitionEditText get() = currentBinding.locationRecognitionEditText
    private val locationRecognitionSubtitleText get() = currentBinding.locationRecognitionSubtitleText
    private val locationRecognitionZipCityText get() = currentBinding.locationRecognitionZipCityText


    private fun initCollapsingToolbarLayoutTitle() {
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        collapsingToolbarLayout.expandedTitleTypeface =
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        collapsingToolbarLayout.collapsedTitleTypeface =
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
    }
    /**
     * Sets the text that showErrorState displays; it runs in onViewCreated, before the view
     * lifecycle is started and LiveData delivers any ERROR status.
     */
    private fun applyErrorMessage() {
        val errorMessage = resources.getString(ERROR_TEXT_RES)
        locationRecognitionAnimatedBorderEditText.setErrorMessage(errorMessage)
    }
    private fun initLocationRecognitionEditText(viewModel: OrderSimViewModel) {
        locationRecognitionEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Only an exact length of five triggers a lookup: "9021" does nothing, while
                // "90210" calls processZipCode("90210").
                if (s.length == 5) {
                    viewModel.processZipCode(
                        locationRecognitionEditText.text.toString(),
                    )
                }
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int,
            ) {
                // Every edit disables Continue, so a ZIP that was accepted earlier cannot be sent
                // once it is edited; only a later SUCCESS status enables the button again.
                locationRecognitionContinueButton.isEnabled = false
            }
        })
        // Runs after the watcher is attached, so restoring a saved five-character activationZip
        // starts processZipCode again.
        locationRecognitionEditText.setText(viewModel.activationZip.value)
        // Deleting a character resets the detected location and the field state
        locationRecognitionEditText.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                viewModel.clearLocationValues()
                locationRecognitionAnimatedBorderEditText.showDefaultState()
            }
            // Returning false does not consume the key, so the delete still reaches the EditText.
            false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Cancels any timer left from an earlier view of this fragment before making a new one;
        // onDestroy cancels the last one.
        uiTimer?.cancel()
        uiTimer = Timer()
        binding = FragmentActivationLocationRecognitionLayoutBinding.inflate(
            inflater, container, false
        )
        return currentBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        uiTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as OrderSimActivity).setMainStatusBarColor()

        // On API 30 and above the window is set to fit system windows; older versions start with
        // the keyboard hidden and resize for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) requireActivity().window.setDecorFitsSystemWindows(true)
        else requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        )

        initCollapsingToolbarLayoutTitle()

        // Scoped to the activity, so this instance is shared with OrderSimActivity and its other
        // fragments.
        orderViewModel =
            ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        // Cleared before getImei, so the "unsure" check on Continue sees only a value set after
        // this screen opened, or null.
        orderViewModel.compatibilityImei.value = null

        (activity as OrderSimActivity).getImei()
        initLocationRecognitionEditText(orderViewModel)
        collapsingToolbarLayout.title = "Let’s get started"
        locationRecognitionSubtitleText.text =
            "Provide a ZIP code below and we'll check the coverage in your area."
        locationRecognitionSubtitleText.visibility = View.VISIBLE

        orderViewModel.loadingZipStatus.observe(viewLifecycleOwner) { loadingStatus ->
            locationRecognitionContinueButton.isEnabled = loadingStatus == LoadingStatus.SUCCESS
            when (loadingStatus) {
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
                    locationRecognitionContinueButton.isEnabled = false
                    locationRecognitionAnimatedBorderEditText.showDefaultState()
                }
            }
        }

        locationRecognitionContinueButton.setOnClickListener {
            hideSoftKeyboard(locationRecognitionEditText)
            val cachedZip = orderViewModel.detectedZip.value
            val enteredZip = locationRecognitionEditText.text.toString()
            if (cachedZip != null && cachedZip == enteredZip) {
                // The ZIP is unchanged; it is posted again below anyway
            }
            try {
                // postValue delivers the value later on the main thread, so the navigation below
                // starts before detectedZip observers see the new ZIP.
                orderViewModel.detectedZip.postValue(locationRecognitionEditText.text.toString())
            } catch (_: Exception) {
            }

            // "unsure" with no compatibilityModel leads to device selection, and "unsure" with a
            // model leads to process compatibility. A null compatibilityImei makes this equals
            // return false, so null and any other value also go to process compatibility.
            if (orderViewModel.compatibilityImei.value.equals("unsure")) {
                val compatibilityModel = orderViewModel.compatibilityModel.value
                if (compatibilityModel != null) {
                    findNavController().navigateSafe(
                        ZipEsimTargetFragmentDirections.actionProcessCompatibilityFragment()
                    )
                } else {
                    findNavController().navigateSafe(
                        ZipEsimTargetFragmentDirections.actionCompatibilityDeviceSelectionFragment()
                    )
                }
            } else {
                findNavController().navigateSafe(
                    ZipEsimTargetFragmentDirections.actionProcessCompatibilityFragment()
                )
            }
        }

        // true hides the allow-location prompt and asks the activity for a location; false or null
        // shows the prompt.
        orderViewModel.isZipAutoDetection.observe(viewLifecycleOwner) { value ->
            if (value == true) {
                locationRecognitionAllowLocationContainer.visibility = View.GONE
                (activity as OrderSimActivity).getLocation()
            } else locationRecognitionAllowLocationContainer.visibility = View.VISIBLE
        }

        // A detected ZIP fills the field only while auto-detection is on. That setText fires the
        // TextWatcher, so a five-character ZIP is looked up right away, and the cursor moves to
        // its end. Otherwise the confirmation label is hidden.
        orderViewModel.detectedZip.observe(viewLifecycleOwner) { value ->
            if (value != null && orderViewModel.isZipAutoDetection.value == true) {
                locationRecognitionEditText.setText(value)
                locationRecognitionEditText.setSelection(value.length)
            } else locationConfirmationLabel.visibility = View.GONE
        }

        // A null city clears the label instead of leaving an old city shown.
        orderViewModel.detectedCity.observe(viewLifecycleOwner) { value ->
            locationRecognitionZipCityText.text = value ?: ""
        }

        // Only sets the flag; the isZipAutoDetection observer then hides this container and
        // requests the location.
        locationRecognitionAllowLocationContainer.setOnClickListener {
            orderViewModel.isZipAutoDetection.value = true
        }

        locationRecognitionBackButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // The keyboard is requested only when the field actually takes focus.
        if (locationRecognitionEditText.requestFocus()) {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(locationRecognitionEditText, InputMethodManager.SHOW_IMPLICIT)
        }

        applyErrorMessage()
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }

    /**
     * Returns the instance made with this fragment, not a new one.
     */
    fun getFragment() : ZipEsimTargetBottomSheetFragment = bottomSheetFragment
}

/**
 * The message the ZIP screens show under a ZIP that is not covered or not found.
 */
val ERROR_TEXT_RES = R.string.activation_location_error_message_text
