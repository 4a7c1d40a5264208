/*
 * Shows the set-up complete screen and, once the gateway's telemetry arrives, a line with its
 * signal bars. The view binding lives from onCreateView to onDestroyView. The telemetry observer
 * is tied to the view lifecycle, so it stops together with the binding.
 */
package com.norvator.mint.fragments.mhi.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentMhiSetupCompleteBinding
import com.norvator.mint.viewmodels.mhi_device_mgmt.MhiDeviceViewModel

/**
 * The gateway set-up's last screen, with the signal the gateway measured last (5G bars before 4G,
 * as the set-up decides).
 */
class MHISetupCompleteFragment : MintBaseFragment() {
    private var binding: FragmentMhiSetupCompleteBinding? = null
    /**
     * Throws IllegalStateException with the errorBinding text if used before onCreateView or after
     * onDestroyView.
     */
    private val requireBinding get() = binding ?: error(getString(R.string.errorBinding))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMhiSetupCompleteBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onResume() {
        // Runs on each resume, not once, so the bottom navigation stays hidden after coming back
        // to this screen. The cast requires MainActivity as the host activity.
        super.onResume()
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.image.setImageResource(R.drawable.mhi_gateway_placement)
        requireBinding.titleLabel.setText(R.string.mhi_setup_complete_title)
        requireBinding.descriptionLabel.setText(R.string.mhi_setup_complete_description)
        // Scoped to the activity, so the telemetry is shared with any screen of the same activity
        // that asks for MhiDeviceViewModel.
        val model = ViewModelProvider(requireActivity())[MhiDeviceViewModel::class.java]
        model.networkTelemetry.observe(viewLifecycleOwner) { telemetry ->
            val bars = telemetry?.cell?.fiveG?.sector?.bars ?: telemetry?.cell?.fourG?.sector?.bars
            // When neither 5G nor 4G bars are present the label is hidden, so a null telemetry
            // value clears a line shown earlier.
            requireBinding.networkSignalLabel.visibility = if (bars == null) View.GONE else View.VISIBLE
            if (bars != null) requireBinding.networkSignalLabel.text = getString(R.string.mhi_setup_complete_signal, bars)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here because the view is gone, while the fragment instance can outlive it.
        binding = null
    }

    /**
     * Nothing to reload for this screen.
     */
    override fun reloadData() {}
}
