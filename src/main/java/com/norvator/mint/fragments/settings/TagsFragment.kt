package com.norvator.mint.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentTagsBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe

class TagsFragment : MintBaseFragment() {

    /**
     * Set in onCreateView; null until then, so the listener setup below is silently skipped if the
     * view was never inflated.
     */
    private var binding: FragmentTagsBinding? = null

    /**
     * Creates and returns the view hierarchy associated with the fragment.
     *
     * @param inflater The LayoutInflater object.
     * @param container The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState The saved instance state Bundle.
     * @return The View for the fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTagsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Called immediately after onCreateView() has returned, but before any saved state has been restored into the view.
     *
     * @param view The View returned by onCreateView().
     * @param savedInstanceState The saved instance state Bundle.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Set up back button
        binding?.backButton?.setOnClickListener {
            // Back returns to the previous destination on this fragment's NavController.
            popBackStackSafe(findNavController())
        }
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }
}
