/*
 * Shows the QR-scan eSIM setup screen: a sideways list of four instruction steps, the account
 * email from the activity-scoped SettingsViewModel, and buttons to go back, open wireless settings
 * or finish. It follows the same order as the manual screen: onCreateView inflates the binding
 * behind all the view getters, and onViewCreated sets up the window, list, observer and listeners.
 * Finishing sends MainActivity to the dashboard, shows the bottom navigation again, pops to the
 * settings screen and logs a "qr" tracking event.
 */
package com.norvator.mint.fragments.settings.replacesim

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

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
import com.norvator.mint.databinding.FragmentEsimScanOptionBinding
import com.norvator.mint.fragments.orange.process.MarginItemDecoration
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.settings.SettingsViewModel

class EsimInstructionsScanQRCodeFragment : MintBaseFragment() {
    private var _binding: FragmentEsimScanOptionBinding? = null
    /**
     * Throws IllegalStateException with the localized error text whenever _binding is null, that
     * is, before onCreateView has run.
     */
    private val binding: FragmentEsimScanOptionBinding get() = _binding ?: error(getString(R.string.errorBinding))
    private val buttonContinue: AppCompatButton get() = binding.buttonContinue
    private val backButton: AppCompatImageButton get() = binding.backButton
    private val openSettingsButton: AppCompatButton get() = binding.openSettingsButton
    private val stepsTable: RecyclerView get() = binding.stepsTable
    private val emailText: AppCompatTextView get() = binding.emailText

    private lateinit var dataLayoutManager: LinearLayoutManager
    private lateinit var dataAdapter: EsimInstructionsStepAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keep the soft keyboard hidden and don't adjust the layout when it appears
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        _binding = FragmentEsimScanOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity scope shares one SettingsViewModel with the other fragments of the
        // activity, which is where email comes from.
        val viewModel = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]

        (activity as? MainActivity)?.apply {
            setMainStatusBarColor()

            // The navigation hidden here is made visible again only in onContinueClick within this
            // class.
            getNavigation()?.visibility = View.GONE
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Guarded because this window method exists only from API 30.
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

        // Initialize layout manager
        dataLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // gets the latest email again when the view is recreated.
        viewModel.email.observe(viewLifecycleOwner) { showEmail(it) }

        val marginInPixels = resources.getDimensionPixelSize(R.dimen.common_gutter_size)
        val itemDecoration = MarginItemDecoration(rightMargin = marginInPixels, isVertical = false)
        stepsTable.addItemDecoration(itemDecoration)
        stepsTable.layoutManager = dataLayoutManager

        // isManual = false makes the adapter report four steps instead of the manual screen's six.
        dataAdapter = EsimInstructionsStepAdapter(isManual = false)
        stepsTable.adapter = dataAdapter

        // Notify adapter of data changes
        dataAdapter.notifyDataSetChanged()
        // Keeps sideways drags on the list from being passed on to a scrolling parent.
        ViewCompat.setNestedScrollingEnabled(stepsTable, false)

        backButton.setOnClickListener { onBackClick(it) }
        openSettingsButton.setOnClickListener { onOpenSettingsClick(it) }
        buttonContinue.setOnClickListener { onContinueClick(it) }
    }

    private fun showEmail(email: String?) {
        email?.let {
            emailText.visibility = View.VISIBLE
            emailText.text = it
        } ?: run {
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
            // when an email arrives later.
            emailText.visibility = View.INVISIBLE
        }
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onOpenSettingsClick(view: View) {
        openWirelessSettings()
    }

    private fun onContinueClick(view: View) {
        // A host that is not MainActivity skips the dashboard switch and navigation restore, but
        // the pop below still runs.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).switchToDashboard()

            (requireActivity() as MainActivity).getNavigation()?.visibility = View.VISIBLE
        }

        // Removes every destination above settingsFragment and keeps settingsFragment itself;
        // nothing is popped if it is not on the stack.
        findNavController().popBackStack(R.id.settingsFragment, false)

        TrackingManager.getInstance().trackESimDebugEvent("eSIM completed - qr")
    }

    private fun openWirelessSettings() {
        // A missing handler for the wireless settings action throws ActivityNotFoundException,
        // which is swallowed so the tap does nothing.
        try {
            val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No settings screen available; ignore
        }
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }
}
