package com.norvator.mint.fragments.ordersim.zip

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
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView
import com.norvator.mint.customcomponents.PlaceholderEditText
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import java.util.Timer

class ZipOrderSimFragment : MintBaseFragment() {
    lateinit var uiTimer: Timer

    /**
     * Initializes the CollapsingToolbarLayout.
     */
    fun initCollapsingToolbarLayout() {
        // Both the expanded and collapsed titles use the same extrabold font; the expanded text
        // style is set first.
        requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
            .setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
            .setExpandedTitleTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            ))
        requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
            .setCollapsedTitleTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            ))
    }


    fun showLocationError() {
        this.requireView()
            .findViewById<AnimatedBorderEditTextView>(R.id.locationRecognitionAnimatedBorderEditText)
            .setErrorMessage(
                this.resources.getString(R.string.activation_location_error_message_text)
            )
    }

    fun bindZipInput(viewModel: OrderSimViewModel) {
        requireView().findViewById<PlaceholderEditText>(R.id.locationRecognitionEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                // Every edit disables Continue. Only the loadingZipStatus observer turns it back
                // on, and only on SUCCESS.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    requireView().findViewById<AppCompatButton>(R.id.locationRecognitionContinueButton).isEnabled =
                        false
                }

                override fun afterTextChanged(s: Editable) {
                    // The lookup runs only when the text is exactly 5 characters. Shorter or
                    // longer input never calls processZipCode, so Continue stays disabled.
                    if (s.length == 5) {
                        viewModel.processZipCode(
                            requireView()
                                .findViewById<PlaceholderEditText>(R.id.locationRecognitionEditText)
                                .text.toString()
                        )
                    }
                }
            })

        // The stored zip is set after the watcher is attached, so a saved 5-digit value runs
        // processZipCode again.
        requireView().findViewById<PlaceholderEditText>(R.id.locationRecognitionEditText)
            .setText(viewModel.compatibilityZip.value)
        // Returning false lets the field still handle the delete key itself. The event action is
        // not checked, so this runs for both key down and key up.
        requireView().findViewById<PlaceholderEditText>(R.id.locationRecognitionEditText).setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                viewModel.clearLocationValues()
                requireView().findViewById<AnimatedBorderEditTextView>(R.id.locationRecognitionAnimatedBorderEditText)
                    .showDefaultState()
            }
            return@setOnKeyListener false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The timer is created with the view, replacing and cancelling any earlier one. onDestroy cancels it.
        if (this::uiTimer.isInitialized) {
            uiTimer.cancel()
        }
        this.uiTimer = Timer()
        (this.activity as OrderSimActivity).setMainStatusBarColor()
        return inflater.inflate(
            R.layout.fragment_activation_location_recognition_layout,
            container,
            false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run without onCreateView having run, which would leave uiTimer unassigned.
        if (this::uiTimer.isInitialized) {
            uiTimer.cancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 30 and later use setDecorFitsSystemWindows. Older versions resize for the keyboard
        // and start with it hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }

        initCollapsingToolbarLayout()
        // The view model is scoped to the activity, so its values are shared with other screens of
        // the same activity.
        val orderSimViewModel =
            ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)

        requireView().findViewById<AppCompatImageButton>(R.id.locationRecognitionBackButton)
            .setOnClickListener {
                findNavController().popBackStack()
            }
        // Resetting to NOT_STARTED shows Continue and hides the loader whenever this view is
        // created again.
        orderSimViewModel.compatibilityLoadingStatus.value = LoadingStatus.NOT_STARTED
        requireView().findViewById<AppCompatTextView>(R.id.locationRecognitionSubtitleText).text =
            "We want to be sure Mint Mobile will work in your area."
        requireView().findViewById<AppCompatTextView>(R.id.locationRecognitionSubtitleText).isVisible =
            true
        bindZipInput(orderSimViewModel)
        orderSimViewModel.loadingZipStatus.observe(viewLifecycleOwner) {
            requireView().findViewById<AppCompatButton>(R.id.locationRecognitionContinueButton).isEnabled =
                it == LoadingStatus.SUCCESS
            when (it) {
                LoadingStatus.SUCCESS -> requireView().findViewById<AnimatedBorderEditTextView>(R.id.locationRecognitionAnimatedBorderEditText)
                    .showCorrectState()
                LoadingStatus.ERROR -> requireView().findViewById<AnimatedBorderEditTextView>(R.id.locationRecognitionAnimatedBorderEditText)
                    .showErrorState()
                LoadingStatus.LOADING -> requireView().findViewById<AnimatedBorderEditTextView>(R.id.locationRecognitionAnimatedBorderEditText)
                    .showDefaultState()
                LoadingStatus.NOT_STARTED -> requireView().findViewById<AnimatedBorderEditTextView>(R.id.locationRecognitionAnimatedBorderEditText)
                    .showDefaultState()
            }
        }

        // During LOADING the loader takes the place of the Continue button. Any other status shows
        // the button; a checked ZIP goes back to the result screen, which shows its answer.
        orderSimViewModel.compatibilityLoadingStatus.observe(viewLifecycleOwner) {
            if (it == LoadingStatus.LOADING) {
                requireView().findViewById<AppCompatButton>(R.id.locationRecognitionContinueButton).isVisible =
                    false
                requireView().findViewById<LinearLayout>(R.id.loaderButton).isVisible = true
            } else {
                requireView().findViewById<AppCompatButton>(R.id.locationRecognitionContinueButton).isVisible =
                    true
                requireView().findViewById<LinearLayout>(R.id.loaderButton).isVisible = false
                if (it == LoadingStatus.SUCCESS) findNavController().popBackStack()
            }
        }

        requireView().findViewById<AppCompatButton>(R.id.locationRecognitionContinueButton)
            .setOnClickListener {
                orderSimViewModel.checkLocationCompatibility()
            }

        // A true value hides the allow-location prompt and asks the activity for a location. False
        // or null shows the prompt again.
        orderSimViewModel.isZipAutoDetection.observe(viewLifecycleOwner) {
            if (it == true) {
                requireView().findViewById<FrameLayout>(R.id.locationRecognitionAllowLocationContainer).isVisible =
                    false
                (activity as OrderSimActivity).getLocation()
            } else {
                requireView().findViewById<FrameLayout>(R.id.locationRecognitionAllowLocationContainer).isVisible =
                    true
            }
        }

        orderSimViewModel.detectedZip.observe(viewLifecycleOwner) {
            // A detected zip is written into the field only while auto-detection is on. The
            // setText call goes through the watcher, so a 5-digit zip starts processZipCode.
            if (it != null && orderSimViewModel.isZipAutoDetection.value == true) {
                requireView().findViewById<PlaceholderEditText>(R.id.locationRecognitionEditText)
                    .setText(it)
                // This moves the cursor to the end of the inserted zip.
                requireView().findViewById<PlaceholderEditText>(R.id.locationRecognitionEditText)
                    .setSelection(it.length)
                requireView().findViewById<AppCompatTextView>(R.id.locationConfirmationLabel).isVisible =
                    true
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.locationConfirmationLabel).isVisible =
                    false
            }
        }

        // A null city clears the label.
        orderSimViewModel.detectedCity.observe(viewLifecycleOwner) {
            requireView().findViewById<AppCompatTextView>(R.id.locationRecognitionZipCityText).text =
                it ?: ""
        }

        requireView().findViewById<FrameLayout>(R.id.locationRecognitionAllowLocationContainer)
            .setOnClickListener {
                orderSimViewModel.isZipAutoDetection.value = true
            }

        // The keyboard is requested only if the field actually took focus.
        if (requireView().findViewById<PlaceholderEditText>(R.id.locationRecognitionEditText).requestFocus()) {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            imm.showSoftInput(
                requireView().findViewById(R.id.locationRecognitionEditText),
                InputMethodManager.SHOW_IMPLICIT
            )
        }
        // This sets the error message text on every view creation. Which state the field shows is
        // driven by the loadingZipStatus observer.
        showLocationError()
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }
}
