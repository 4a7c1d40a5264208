/*
 * Shows a list of mobile data setting values, each with a copy button that puts that value on the
 * clipboard. It also has a button that opens the system network operator settings, and a continue
 * button that shows a confirmation dialog. The view binding exists only between onCreateView and
 * onDestroyView, and every view accessor reads through it. The copy buttons share one visual
 * state: markAsCopied always resets all nine buttons before marking the tapped one, so at most one
 * button reads "Copied" at a time.
 */
package com.norvator.mint.fragments.activation.set_data

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.databinding.FragmentActivationSetDataBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.viewmodels.activation.ActivationViewModel

class SetDataActivationFragment : ActivationBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after its
     * view is destroyed.
     */
    private var _binding: FragmentActivationSetDataBinding? = null
    /**
     * Any access outside the onCreateView to onDestroyView window throws IllegalStateException,
     * with the errorBinding string as its message.
     */
    private val binding get() = _binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    /**
     * These getters re-read binding on every access instead of caching views, so calling one after
     * onDestroyView throws rather than returning a stale view.
     */
    private val buttonContinue get() = binding.buttonContinue
    private val collapsingToolbarLayout get() = binding.collapsingToolbarLayout
    private val enableNetworkLabel get() = binding.enableNetworkLabel
    private val openNetworkLabel get() = binding.openNetworkLabel
    private val openSettingsButton get() = binding.openSettingsButton
    private val settingsAp get() = binding.settingsAp
    private val settingsApButton get() = binding.settingsApButton
    private val settingsApnProtocol get() = binding.settingsApnProtocol
    private val settingsApnProtocolButton get() = binding.settingsApnProtocolButton
    private val settingsApnRoaming get() = binding.settingsApnRoaming
    private val settingsApnRoamingButton get() = binding.settingsApnRoamingButton
    private val settingsMcc get() = binding.settingsMcc
    private val settingsMccButton get() = binding.settingsMccButton
    private val settingsMmsc get() = binding.settingsMmsc
    private val settingsMmscButton get() = binding.settingsMmscButton
    private val settingsMnc get() = binding.settingsMnc
    private val settingsMncButton get() = binding.settingsMncButton
    private val settingsName get() = binding.settingsName
    private val settingsNameButton get() = binding.settingsNameButton
    private val settingsProxy get() = binding.settingsProxy
    private val settingsProxyButton get() = binding.settingsProxyButton
    private val settingsType get() = binding.settingsType
    private val settingsTypeButton get() = binding.settingsTypeButton

    /**
     * The expanded and collapsed titles get the same extrabold font. requireContext means this
     * must run while the fragment is attached, which holds when it is called from onViewCreated.
     */
    private fun initCollapsingToolbarLayout() {
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        collapsingToolbarLayout.setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        collapsingToolbarLayout.setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        with (requireActivity()) {
            // The keyboard stays hidden when the screen opens, and when it does appear the window
            // pans instead of resizing the layout.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentActivationSetDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after super lets the destroyed view hierarchy be garbage collected
        // while the fragment instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCollapsingToolbarLayout()

        (activity as ActivationActivity).setMainStatusBarColor()
        // When this API level condition holds, the window content is laid out behind the system
        // bars instead of being inset by them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            requireActivity().window.setDecorFitsSystemWindows(false)
        }

        // Fetches or creates the activity-scoped ActivationViewModel. The instance is not kept in
        // this fragment.
        ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        // On devices whose brand contains "samsung" in any letter case, the two instruction labels
        // get hard-coded texts. On all other devices the layout's texts stay.
        if(Build.BRAND.contains("samsung", ignoreCase = true)){
            openNetworkLabel.text = "Connections"
            enableNetworkLabel.text = "Mobile Networks"

        }

        buttonContinue.setOnClickListener {
            // Shown through childFragmentManager, so the dialog is tied to this fragment's
            // lifecycle rather than the activity's.
            SetDataActivationConfirmationFragment().show(childFragmentManager, "")
        }
        openSettingsButton.setOnClickListener {
            openNetworkOperatorSettings()
        }
        settingsNameButton.setOnClickListener{
            // Every copy listener follows the same pattern. It builds a plain-text clip labelled
            // "Copied Text" from the matching field's current text, sets it as the primary clip,
            // then marks its own button. Because the text is read at tap time, later edits to a
            // field are what gets copied.
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", settingsName.text.toString())
            clipboard.setPrimaryClip(clip)
            markAsCopied(settingsNameButton)
        }
        settingsApButton.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", settingsAp.text.toString())
            clipboard.setPrimaryClip(clip)
            markAsCopied(settingsApButton)
        }
        settingsMccButton.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", settingsMcc.text.toString())
            clipboard.setPrimaryClip(clip)
            markAsCopied(settingsMccButton)
        }
        settingsMmscButton.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", settingsMmsc.text.toString())
            clipboard.setPrimaryClip(clip)
            markAsCopied(settingsMmscButton)
        }
        settingsProxyButton.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", settingsProxy.text.toString())
            clipboard.setPrimaryClip(clip)
            markAsCopied(settingsProxyButton)
        }
        settingsMncButton.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", settingsMnc.text.toString())
            clipboard.setPrimaryClip(clip)
            markAsCopied(settingsMncButton)
        }
        settingsTypeButton.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", settingsType.text.toString())
            clipboard.setPrimaryClip(clip)
            markAsCopied(settingsTypeButton)
        }
        settingsApnProtocolButton.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", settingsApnProtocol.text.toString())
            clipboard.setPrimaryClip(clip)
            markAsCopied(settingsApnProtocolButton)
        }
        settingsApnRoamingButton.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", settingsApnRoaming.text.toString())
            clipboard.setPrimaryClip(clip)
            markAsCopied(settingsApnRoamingButton)
        }
    }

    /**
     * Part of the ActivationBaseFragment contract. Calling it throws NotImplementedError.
     */
    override fun reloadData() {
        TODO("not implemented")
    }
    /**
     * Opens the system network operator settings screen. If no activity handles the intent, the
     * ActivityNotFoundException is caught and ignored, so the tap has no visible effect.
     */
    private fun openNetworkOperatorSettings() {
        try {
            val intent = Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS)
            startActivity(intent)
        } catch (_: ActivityNotFoundException) {
        }
    }

    /**
     * The reset must come before marking. In the other order the reset would immediately undo the
     * mark. For example, tapping the name button and then the APN button leaves the name button
     * reading "Copy" and the APN button reading "Copied".
     */
    private fun markAsCopied(button: Button) {
        // Reset all buttons
        resetCopyButtons()

        // Change to "Copied"
        button.isSelected = true
        button.text = "Copied"
        // The two-argument getColor with a null theme resolves the color without applying any
        // theme attributes.
        button.setTextColor(resources.getColor(R.color.text_dark_gray, null))
    }
    /**
     * Returns every copy button to unselected, "Copy" text and mintGreen text color. A new copy
     * button must be added to all three groups here. Otherwise it would keep "Copied" after
     * another button is tapped.
     */
    private fun resetCopyButtons() {
        settingsNameButton.isSelected = false
        settingsApButton.isSelected = false
        settingsMccButton.isSelected = false
        settingsMmscButton.isSelected = false
        settingsProxyButton.isSelected = false
        settingsMncButton.isSelected = false
        settingsTypeButton.isSelected = false
        settingsApnProtocolButton.isSelected = false
        settingsApnRoamingButton.isSelected = false

        settingsNameButton.text = "Copy"
        settingsApButton.text = "Copy"
        settingsMccButton.text = "Copy"
        settingsMmscButton.text = "Copy"
        settingsProxyButton.text = "Copy"
        settingsMncButton.text = "Copy"
        settingsTypeButton.text = "Copy"
        settingsApnProtocolButton.text = "Copy"
        settingsApnRoamingButton.text = "Copy"


        settingsNameButton.setTextColor(resources.getColor(R.color.mintGreen, null))
        settingsApButton.setTextColor(resources.getColor(R.color.mintGreen, null))
        settingsMccButton.setTextColor(resources.getColor(R.color.mintGreen, null))
        settingsMmscButton.setTextColor(resources.getColor(R.color.mintGreen, null))
        settingsProxyButton.setTextColor(resources.getColor(R.color.mintGreen, null))
        settingsMncButton.setTextColor(resources.getColor(R.color.mintGreen, null))
        settingsTypeButton.setTextColor(resources.getColor(R.color.mintGreen, null))
        settingsApnProtocolButton.setTextColor(resources.getColor(R.color.mintGreen, null))
        settingsApnRoamingButton.setTextColor(resources.getColor(R.color.mintGreen, null))

    }
}
