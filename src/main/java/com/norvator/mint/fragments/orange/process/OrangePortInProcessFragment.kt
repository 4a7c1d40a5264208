/*
 * Shows which number is being moved over, with a spinner, and leaves for the matching outcome
 * screen once processingPortInStatus in the activity-scoped ActivationViewModel turns to SUCCESS,
 * ERROR or RESOLUTION. The view binding exists from onCreateView until onDestroyView, and the
 * status observer is tied to viewLifecycleOwner so it stops with the view. onResume makes the root
 * view focusable and installs a key listener that swallows the back key while this screen shows.
 */
package com.norvator.mint.fragments.orange.process

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentPortinProcessingBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.activation.PortInStatus

/**
 * The transfer of the number while the other carrier answers (the view model polls the port's status); its outcome
 * opens the success, error or resolution-required screen. Back is held while it runs.
 */
class OrangePortInProcessFragment : ActivationBaseFragment() {

    /**
     * Nulled in onDestroyView so the fragment keeps no views after they are gone; onViewCreated
     * copies it into a local first.
     */
    private var binding: FragmentPortinProcessingBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentPortinProcessingBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // In touch mode a view cannot take focus unless this is set, and only the focused view
        // gets the key events the listener below needs.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Returns true, marking the event handled, only for the back key's ACTION_UP; every other
        // key or action returns false and is passed on.
        requireView().setOnKeyListener { _, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ActivationActivity).setDarkStatusBarColor()
        val model = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        val b = binding ?: return
        b.titleText.text = getString(
            R.string.activation_port_process_title, MintHelper.formatPhoneNumber(model.portInMsisdn.value ?: "")
        )
        b.checkmark.visibility = View.GONE
        model.processingPortInStatus.observe(viewLifecycleOwner) { status ->
            val next = when (status) {
                PortInStatus.SUCCESS -> OrangePortInProcessFragmentDirections.actionPortSuccessFragment()
                PortInStatus.ERROR -> OrangePortInProcessFragmentDirections.actionPortErrorFragment()
                PortInStatus.RESOLUTION -> OrangePortInProcessFragmentDirections.actionPortResolutionRequiredFragment()
                else -> null
            }
            // Any other status, null included, keeps the spinner; e.g. SUCCESS gives a non-null
            // direction, so the spinner hides and navigation follows.
            b.progressBar.visibility = if (next == null) View.VISIBLE else View.GONE
            next?.let { findNavController().navigateSafe(it) }
        }
    }
}
