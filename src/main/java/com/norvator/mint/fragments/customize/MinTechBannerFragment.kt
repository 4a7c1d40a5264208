/*
 * Fills a collapsing-toolbar page from string resources and hides the host's bottom navigation.
 * Once the activity-scoped SettingsViewModel reports an expiration date, the subtitle is swapped
 * for a dated one. The binding exists only between onCreateView and onDestroyView, and
 * onViewCreated stops early without it. Back pops the nav stack.
 */
package com.norvator.mint.fragments.customize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentSupportMintechBannerBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.settings.SettingsViewModel

/** The Techwise advisers banner of the support tab: what the add-on gives and until when it runs. */
class MinTechBannerFragment : MintBaseFragment() {

    private var binding: FragmentSupportMintechBannerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSupportMintechBannerBinding.inflate(inflater, container, false)
        // Not null here, because the field was assigned on the line above with nothing running in
        // between.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        (activity as? MainActivity)?.apply {
            setMainStatusBarColor()
            navigation.visibility = View.GONE
        }
        b.collapsingToolbarLayout.title = getString(R.string.mintech_banner_title)
        b.headerText.text = getString(R.string.mintech_banner_title)
        // The default subtitle, replaced by the observer below when a date arrives and kept while
        // the date is null.
        b.subtitleText.text = getString(R.string.mintech_banner_subtitle)
        b.productOverviewTitle.text = getString(R.string.mintech_banner_product_title)
        b.productOverviewSubtitle.text = getString(R.string.mintech_banner_product_subtitle)
        b.disclaimerText.text = getString(R.string.mintech_banner_disclaimer)
        // Observed with the view's lifecycle, so the callback stops with the view and never writes
        // to b after the binding is cleared.
        ViewModelProvider(requireActivity())[SettingsViewModel::class.java].techAdvisersExpirationDate.observe(viewLifecycleOwner) { expires ->
            if (expires != null) b.subtitleText.text = getString(R.string.mintech_banner_active_until, MintHelper.formatDate(expires))
        }
        b.backButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
    }

    /**
     * Nothing to refresh, since the only live data is the observed expiration date.
     */
    override fun reloadData() {}
}
