/*
 * Runs the activation screen where the user enters a five-digit zip code, either typed or filled
 * in from a detected location. Text from the field goes to the activity-scoped ActivationViewModel
 * for lookup. LiveData observers turn the lookup status, flow type, detected zip and city into
 * button state, border state and label visibility. The continue button stores the zip or port-in
 * details, navigates onward and records a tracking event. The binding exists only between
 * onCreateView and onDestroyView, so every view accessor below throws outside that window.
 */
package com.norvator.mint.fragments.activation.zip

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView
import com.norvator.mint.customcomponents.PlaceholderEditText
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentActivationLocationRecognitionLayoutBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.tracking.ActivationFunnelTrackingManager
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

import java.util.Timer

// String resource shown when the entered zip code is rejected
private val errorMessageRes = R.string.errorZipCode

class ZipActivationFragment : MintBaseFragment() {

    private var binding: FragmentActivationLocationRecognitionLayoutBinding? = null
    /**
     * Fails fast with IllegalStateException when a view is touched while binding is null, for
     * example from a callback that runs after onDestroyView.
     */
    private val requireBinding
        get() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    private val collapsingToolbarLayout: TitleCasedCollapsingToolbarLayout
        get() = requireBinding.collapsingToolbarLayout

    /**
     * Uses the same font for the expanded and collapsed title, so the title keeps its face as the
     * toolbar collapses.
     */
    private fun initCollapsingToolbarLayoutTitle() {
        collapsingToolbarLayout.apply {
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setExpandedTitleTypeface(
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.proxima_nova_extrabold
                )
            )
            setCollapsedTitleTypeface(
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.proxima_nova_extrabold
                )
            )
        }
    }

    val locationConfirmationLabel: AppCompatTextView
        get() = requireBinding.locationConfirmationLabel
    val subtitleText: AppCompatTextView
        get() = requireBinding.locationRecognitionSubtitleText
    val backButton: AppCompatImageButton
        get() = requireBinding.locationRecognitionBackButton
    val animatedBorderEditText: AnimatedBorderEditTextView
        get() = requireBinding.locationRecognitionAnimatedBorderEditText
    private val allowLocationContainer: FrameLayout
        get() = requireBinding.locationRecognitionAllowLocationContainer
    val editText: PlaceholderEditText
        get() = requireBinding.locationRecognitionEditText
    val zipCityText: AppCompatTextView
        get() = requireBinding.locationRecognitionZipCityText
    val continueButton: AppCompatButton
        get() = requireBinding.locationRecognitionContinueButton

    /**
     * onTextChanged runs before afterTextChanged for every edit, so the continue button is
     * disabled first. It is enabled again only when a SUCCESS status arrives for a complete
     * five-character entry.
     */
    private fun initLocationRecognitionEditText(model: ActivationViewModel) {
        editText.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Exactly five characters triggers a lookup. Typing "1234" does nothing, and
                    // the fifth digit sends "12345". Longer or shorter text is never processed.
                    if (s.length == 5) {
                        model.processZipCode(editText.text.toString())
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    continueButton.isEnabled = false
                }
            })
            // The watcher is already attached, so restoring a stored five-character zip here also
            // re-runs processZipCode.
            setText(model.activationZip.value)
            // Returning false leaves the key unconsumed, so the delete still edits the text after
            // the location values are cleared and the border is reset.
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    model.clearLocationValues()
                    animatedBorderEditText.showDefaultState()
                }
                false
            }
        }
    }

    /**
     * Cancelled and replaced each time the view is created, and cancelled again in onDestroy.
     */
    private var uiTimer: Timer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = run {
        uiTimer?.cancel()
        uiTimer = Timer()
        binding = FragmentActivationLocationRecognitionLayoutBinding.inflate(
            inflater,
            container,
            false,
        )
        requireBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        uiTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views after the view is destroyed, while the fragment itself may stay on
        // the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assumes the host is ActivationActivity. Any other host makes this cast throw.
        val activationActivity: ActivationActivity = activity as ActivationActivity
        activationActivity.setMainStatusBarColor()
        // From API 30 the window is made to fit the system bars. Older versions instead keep the
        // keyboard hidden on entry and resize the layout when it opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        initCollapsingToolbarLayoutTitle()

        // Scoped to the activity, so the same instance and its values are shared with the other
        // activation fragments.
        val activationViewModel =
            ViewModelProvider(requireActivity())[ActivationViewModel::class.java]

        backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        initLocationRecognitionEditText(activationViewModel)

        activationViewModel.type.observe(viewLifecycleOwner) {
            // Only the "ECOMM" type shows the subtitle and replaces the toolbar title. Other types
            // hide the subtitle and leave the title as it is.
            if (it == "ECOMM") {
                subtitleText.visibility = View.VISIBLE
                collapsingToolbarLayout.title = "Get A New Number"
            } else {
                subtitleText.visibility = View.GONE
            }
        }

        activationViewModel.loadingZipStatus.observe(viewLifecycleOwner) {
            val loadingStatus: LoadingStatus? = it

            // Only SUCCESS enables the button. A null status falls into the else branch, and
            // LOADING and ERROR keep the button disabled.
            continueButton.isEnabled = loadingStatus == LoadingStatus.SUCCESS

            when (loadingStatus) {
                LoadingStatus.LOADING -> {
                    continueButton.isEnabled = false

                    animatedBorderEditText.showDefaultState()
                }
                LoadingStatus.ERROR -> {
                    continueButton.isEnabled = false

                    animatedBorderEditText.showErrorState()
                }
                LoadingStatus.SUCCESS -> {
                    continueButton.isEnabled = true

                    animatedBorderEditText.showCorrectState()
                }
                else -> {
                    continueButton.isEnabled = false

                    animatedBorderEditText.showDefaultState()
                }
            }
        }

        continueButton.setOnClickListener {  // Every flow continues from here to the personal info screen
            // Requires isOrangeFlow to hold a value. A null value makes the !! throw on click.
            val isOrangeFlow = activationViewModel.isOrangeFlow.value!!

            // In this branch the zip is stored after navigating. The other branch stores port-in
            // details or the zip before navigating.
            if (isOrangeFlow) {
                val action = ZipActivationFragmentDirections.actionPersonalActivationFragment()
                findNavController().navigateSafe(action)

                activationViewModel.storeActivationZip()
            } else {
                if (activationViewModel.isPortInFlow.value!!) {
                    activationViewModel.storePortInDetails()
                } else {
                    activationViewModel.storeActivationZip()
                }

                val action = ZipActivationFragmentDirections.actionPersonalActivationFragment()
                findNavController().navigateSafe(action)
            }

            // track
            val enteredZip: String? = editText.text.toString()
            // Counts as auto-detected only when the text still equals the detected zip. A detected
            // "12345" edited to "12346" is reported as typed.
            val isAutoDetected = activationViewModel.detectedZip.value == enteredZip

            activationViewModel.apply {
                // The eSIM argument is null for the orange and campus flows. Otherwise it is
                // isESIM, defaulting to false when unset.
                ActivationFunnelTrackingManager.trackEnterZipCode(
                    type.value!!,
                    isPortInFlow.value ?: false,
                    true,
                    isAutoDetected,
                    if (isOrangeFlow || isCampusFlow.value == true) null else isESIM.value ?: false,
                )
            }
        }

        // When auto-detection is on, the permission prompt container is hidden and the activity is
        // asked for a location. Otherwise the container is shown so the user can opt in.
        activationViewModel.isZipAutoDetection.observe(viewLifecycleOwner) {
            if (true == it) {
                allowLocationContainer.visibility = View.GONE
                (activity as ActivationActivity).getLocation()
            } else {
                allowLocationContainer.visibility = View.VISIBLE
            }
        }
        activationViewModel.detectedZip.observe(viewLifecycleOwner) {
            // A detected zip fills the field only when auto-detection is on and the value has five
            // characters. Filling it fires the text watcher, which starts the lookup.
            if (it != null && activationViewModel.isZipAutoDetection.value == true && it.length == 5) {
                editText.setText(it)
                // Puts the cursor after the last digit so further typing or deleting acts on the
                // end of the zip.
                editText.setSelection(it.length)
                locationConfirmationLabel.visibility = View.VISIBLE
            } else {
                locationConfirmationLabel.visibility = View.GONE
            }
        }
        activationViewModel.detectedCity.observe(viewLifecycleOwner) {
            // A null city clears the label rather than leaving an earlier city visible.
            zipCityText.text = it ?: ""
        }
        allowLocationContainer.setOnClickListener {
            // Setting the flag triggers the isZipAutoDetection observer above, which hides this
            // container and requests the location.
            activationViewModel.isZipAutoDetection.value = true
        }

        editText.apply {
            // The keyboard is requested only if the field actually took focus.
            if (requestFocus()) {
                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, 1)
            }
        }

        // Sets the rejection text on the border view each time the view is created. The ERROR
        // branch of the status observer only switches the border's state.
        showErrorMessage()
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }

    /**
     * Reads the message from errorMessageRes at the top of the file.
     */
    fun showErrorMessage() {
        animatedBorderEditText.setErrorMessage(
            resources.getString(errorMessageRes)
        )
    }
}
