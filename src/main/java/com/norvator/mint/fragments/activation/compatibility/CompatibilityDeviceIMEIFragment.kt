/*
 * Collects an IMEI for the device compatibility check and moves on to the processing screen.
 * setupImeiInput posts the typed value into the activity-scoped ActivationViewModel once it
 * reaches 15 characters, posts null below that, and enables Continue to match; the navigation
 * action carries no argument, so the IMEI travels only through the view model. An error LiveData
 * from SimsDataLayerManager switches the field into its error state, and pressing delete switches
 * it back. The binding exists only between onCreateView and onDestroyView, and every view getter
 * throws outside that window.
 */
package com.norvator.mint.fragments.activation.compatibility

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseToolbarFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.toolbars.FragmentToolbar
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView
import com.norvator.mint.customcomponents.PlaceholderEditText
import com.norvator.mint.databinding.FragmentOrderCompatibilityImeiBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.data.SimsDataLayerManager

class CompatibilityDeviceIMEIFragment : MintBaseToolbarFragment() {
    private var binding: FragmentOrderCompatibilityImeiBinding? = null

    /**
     * Builds the toolbar with every option left at its default.
     */
    override fun builder() = FragmentToolbar.Builder()
        .build()

    // Throws with the binding error message when the view is not created
    private fun requireBinding(): FragmentOrderCompatibilityImeiBinding =
        checkNotNull(binding) { getString(R.string.errorBinding) }

    /**
     * Each getter reads through requireBinding, so using one after onDestroyView throws.
     */
    private val collapsingToolbarLayout: CollapsingToolbarLayout
        get() {
            return requireBinding().collapsingToolbarLayout
        }
    private val backButton: AppCompatImageButton
        get() {
            return requireBinding().backButton
        }
    private val imeiInputView: AnimatedBorderEditTextView
        get() {
            return requireBinding().imeiAnimatedBorderEditText
        }
    private val imeiEditText: PlaceholderEditText
        get() {
            return requireBinding().imeiEditText
        }
    private val imeiErrorMessageView: AppCompatTextView
        get() {
            return requireBinding().imeiErrorMessage
        }
    private val buttonContinue: AppCompatButton
        get() {
            return requireBinding().buttonContinue
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOrderCompatibilityImeiBinding.inflate(inflater, container, false)

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as ActivationActivity).setMainStatusBarColor()
        // Same keyboard and inset setup as the brand search screen: soft input mode below API 30,
        // fit-system-windows from API 30.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            @Suppress("DEPRECATION")
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        } else {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

        initCollapsingToolbarLayoutTitle()
        (activity as ActivationActivity).setMainStatusBarColor()
        setupImeiInput()

        // Navigate back
        backButton.setUltraSafeOnClickListener {
            findNavController().popBackStack()
        }

        // Continue is enabled only while the field holds at least 15 characters, and the value
        // itself was already posted to the view model by the text watcher.
        buttonContinue.setUltraSafeOnClickListener {
            navigateSafe(
                findNavController(),
                CompatibilityDeviceIMEIFragmentDirections.actionProcessCompatibilityFragment()
            )
        }

        //Error observers
        SimsDataLayerManager.getInstance().error.observe(viewLifecycleOwner) { msg ->
            msg?.let {
                // Only "noRecordFound" is handled; other messages stay in the LiveData untouched,
                // and null values are skipped by the let above.
                when (msg) {
                    "noRecordFound" -> {
                        imeiInputView.showErrorState()
                        imeiErrorMessageView.visibility = View.VISIBLE
                        // Posting null consumes the error so it is not reapplied when the observer
                        // re-attaches; the resulting null emission is ignored by the let.
                        SimsDataLayerManager.getInstance().error.postValue(null)
                    }
                }
            }
        }
    }

    private fun initCollapsingToolbarLayoutTitle() {
        // The same extrabold font is set for the expanded and collapsed title so the title keeps
        // its face through the collapse.
        collapsingToolbarLayout.setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        collapsingToolbarLayout.setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
    }

    private fun setupImeiInput() {
        val activationViewModel = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        imeiEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Typing the fifteenth character posts the field's text and enables Continue;
                // deleting back to 14 posts null and disables it. Longer input is posted as is.
                if (s.length >= 15) {
                    val imei: String = imeiEditText.text.toString()
                    // postValue delivers on the main thread later, so observers see the value
                    // after this callback returns.
                    activationViewModel.compatibilityImei.postValue(imei)
                    buttonContinue.isEnabled = true
                } else {
                    activationViewModel.compatibilityImei.postValue(null)
                    buttonContinue.isEnabled = false
                }
            }
        })
        // Any delete key event clears the error state and message; returning false lets the key
        // still delete text.
        imeiEditText.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL){
                imeiInputView.showDefaultState()
                imeiErrorMessageView.visibility = View.GONE
            }
            return@setOnKeyListener false
        }
    }

    override fun reloadData() {
    }
}
