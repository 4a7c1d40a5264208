/*
 * Shows the manual eSIM setup screen: a sideways list of six instruction steps, an eSIM details
 * string from the activity-scoped SettingsViewModel, and buttons to copy that string, open
 * wireless settings, go back or finish. onCreateView inflates the binding that every view getter
 * reads through, so those getters work only after it has run. onViewCreated then sets up the
 * window, the list, the observer and the click listeners. Finishing sends MainActivity to the
 * dashboard, shows the bottom navigation again, pops back to the settings screen and logs a
 * tracking event.
 */
package com.norvator.mint.fragments.settings.replacesim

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

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentEsimManualOptionBinding
import com.norvator.mint.fragments.orange.process.MarginItemDecoration
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.settings.SettingsViewModel

class EsimInstructionsManualQRCodeFragment : MintBaseFragment() {
    private var _binding: FragmentEsimManualOptionBinding? = null
    /**
     * Throws IllegalStateException with the localized error text whenever _binding is still null,
     * which is the case before onCreateView assigns it.
     */
    private val binding: FragmentEsimManualOptionBinding get() = _binding ?: error(getString(R.string.errorBinding))
    private val buttonContinue: AppCompatButton get() = binding.buttonContinue
    private val backButton: AppCompatImageButton get() = binding.backButton
    private val settingsName: AppCompatTextView get() = binding.settingsName
    private val settingsNameButton: AppCompatButton get() = binding.settingsNameButton
    private val openSettingsButton: AppCompatButton get() = binding.openSettingsButton
    private val stepsTable: RecyclerView get() = binding.stepsTable

    /**
     * Both lateinit fields are assigned in onViewCreated, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataLayoutManager: LinearLayoutManager
    private lateinit var dataAdapter: EsimInstructionsStepAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keep the soft keyboard hidden and don't adjust the layout when it appears
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        _binding = FragmentEsimManualOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping the provider to the activity gives this fragment the same SettingsViewModel
        // instance as other fragments of that activity, which is where esimDetails is filled.
        val viewModel = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]

        // Set status bar color and hide the bottom navigation
        (activity as? MainActivity)?.apply {
            setMainStatusBarColor()

            // The navigation hidden here is made visible again only in onContinueClick within this
            // class.
            getNavigation()?.visibility = View.GONE
        }

        // setDecorFitsSystemWindows exists only from API 30, so the version check keeps older
        // devices from calling a missing method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

        // Initialize layout manager
        dataLayoutManager = LinearLayoutManager(context).apply {
            // Horizontal orientation makes the steps scroll sideways, which is why the decoration
            // below adds a right margin rather than a bottom one.
            orientation = LinearLayoutManager.HORIZONTAL
        }

        val marginInPixels = resources.getDimensionPixelSize(R.dimen.common_gutter_size)
        // The gutter dimension, converted to pixels for this device, is passed as the right
        // margin, and isVertical = false matches the horizontal layout manager.
        val itemDecoration = MarginItemDecoration(rightMargin = marginInPixels, isVertical = false)
        stepsTable.addItemDecoration(itemDecoration)
        stepsTable.layoutManager = dataLayoutManager

        // isManual = true makes the adapter report six steps; the scan screen passes false and
        // gets four.
        dataAdapter = EsimInstructionsStepAdapter(isManual = true)
        stepsTable.adapter = dataAdapter

        // Notify adapter of data changes
        dataAdapter.notifyDataSetChanged()
        // With nested scrolling off, sideways drags on the list are not passed on to a scrolling
        // parent.
        ViewCompat.setNestedScrollingEnabled(stepsTable, false)

        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed,
        // and the latest value is delivered again when the view is recreated.
        viewModel.esimDetails.observe(viewLifecycleOwner) { showEsimDetails(it) }

        backButton.setOnClickListener { onBackClick(it) }
        openSettingsButton.setOnClickListener { onOpenSettingsClick(it) }
        buttonContinue.setOnClickListener { onContinueClick(it) }
        settingsNameButton.setOnClickListener { onCopyClick(it) }
    }

    private fun showEsimDetails(details: String?) {
        // A null value leaves whatever text the label already shows.
        details?.let { settingsName.text = it }
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onOpenSettingsClick(view: View) {
        openWirelessSettings()
    }

    private fun onContinueClick(view: View) {
        // If the host is not MainActivity, the dashboard switch and navigation restore are
        // skipped, but the back stack is still popped.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).switchToDashboard()

            (requireActivity() as MainActivity).getNavigation()?.visibility = View.VISIBLE
        }

        // Pops every destination above settingsFragment and keeps settingsFragment itself
        // (inclusive = false); if it is not on the stack, nothing is popped.
        findNavController().popBackStack(R.id.settingsFragment, false)

        // The event label ends in "manual" here and in "qr" on the scan screen, which tells the
        // two finish paths apart.
        TrackingManager.getInstance().trackESimDebugEvent("eSIM completed - manual")
    }

    private fun onCopyClick(it: View) {
        // Copies whatever the label currently shows, so the layout's default text is copied if no
        // details have arrived yet.
        copyToClipboard(requireContext(), settingsName.text.toString())
        showCopiedState(settingsNameButton)
    }

    private fun openWirelessSettings() {
        // startActivity throws ActivityNotFoundException when no app handles the wireless settings
        // action; catching it makes the button do nothing instead of crashing.
        try {
            val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No settings screen available; ignore
        }
    }

    private fun copyToClipboard(context: Context, text: String) {
        // The cast relies on CLIPBOARD_SERVICE returning a ClipboardManager.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "Copied Text" is only the clip's description label, and the copied content is the text
        // argument.
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
    }

    // Functions to handle the copied state
    private fun showCopiedState(button: Button) {
        resetCopyButton()  // Ensure that any previous state is reset
        button.isSelected = true  // Change the button to its selected state
        button.text = "Copied"    // Update the text
        button.setTextColor(resources.getColor(R.color.text_dark_gray, null))  // Set text color
    }

    /**
     * Called only from showCopiedState, so after the first tap the button stays in the "Copied"
     * state until the view is recreated.
     */
    private fun resetCopyButton() {
        settingsNameButton.isSelected = false  // Reset to the default state
        settingsNameButton.text = "Copy"  // Reset the text
        settingsNameButton.setTextColor(resources.getColor(R.color.mintGreen, null))  // Reset text color
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }
}
