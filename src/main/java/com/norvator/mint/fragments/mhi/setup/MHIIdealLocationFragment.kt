/*
 * Shows guidance on where to place the gateway. A back button leaves the screen, and a primary
 * button opens a MHINeedMoreSupportBottomSheetFragment over it. The shared setup layout is
 * inflated in onCreateView, and its secondary and tertiary buttons are hidden in onViewCreated.
 * getBinding works only while the view exists.
 */
package com.norvator.mint.fragments.mhi.setup

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentMhiSetupViewBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe

class MHIIdealLocationFragment : MintBaseFragment() {

    private var binding: FragmentMhiSetupViewBinding? = null

    private fun getBinding(): FragmentMhiSetupViewBinding {
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Changes the soft input mode of the activity's window, and the mode stays in place until
        // another screen sets it.
        requireActivity().apply {
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        }
        binding = FragmentMhiSetupViewBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onResume() {
        // Needs a MainActivity host. This runs again on each resume, so the bottom navigation is
        // hidden again after returning from another screen.
        super.onResume()
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().apply {
            backButton.setOnClickListener(::goBack)
            primaryButton.setOnClickListener(::showNeedMoreSupport)

            image.setImageResource(R.drawable.mhi_gateway_placement)
            collapsingToolbarLayout.title = resources.getText(R.string.ideal_placement_title)
            descriptionLabel.text = resources.getText(R.string.ideal_placement_description)
            primaryButton.text =
                resources.getText(R.string.ideal_placement_secondary_button)
            secondaryButton.visibility = View.GONE
            tertiaryButton.visibility = View.GONE
        }
    }

    private fun goBack(view: View) {
        findNavController().popBackStackSafe()
    }

    private fun showNeedMoreSupport(view: View) {
        // A new sheet is created on every tap and added to childFragmentManager, so its lifetime
        // is tied to this fragment; the "TAG" string is the tag that manager stores it under.
        val bottomSheet = MHINeedMoreSupportBottomSheetFragment()
        bottomSheet.show(childFragmentManager, "TAG")
    }

    override fun reloadData() {
    }
}
