/*
 * Shows the chosen brand and model and leads to the brand search, the model search or the
 * compatibility check. Brand and model are LiveData on the activity-scoped ActivationViewModel, so
 * the observers here redraw the labels whenever any screen changes them. The model row stays
 * disabled and dimmed until a brand exists. The Check button stays disabled until a model exists.
 */
package com.norvator.mint.fragments.activation.compatibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentOrderCompatibilityModelSelectionBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.activation.ActivationViewModel

/** The phone picked by brand, then model (each from a searchable list); Check runs the compatibility check. */
class CompatibilityModelSelectionFragment : MintBaseFragment() {

    /**
     * This is set in onCreateView and cleared in onDestroyView, so the fragment keeps no reference
     * to a destroyed view; code reads it into a local first.
     */
    private var binding: FragmentOrderCompatibilityModelSelectionBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentOrderCompatibilityModelSelectionBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ActivationActivity).setMainStatusBarColor()
        // The ViewModel is scoped to the activity, so every activation screen in this document
        // that asks for it gets the same instance and the same state.
        val model = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        // This is a null guard: binding was just set in onCreateView, so it is null here only if
        // the view is already gone.
        val b = binding ?: return
        b.collapsingToolbarLayout.title = getString(R.string.activation_compatibility_model_title)
        b.collapsingToolbarLayout.setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        b.collapsingToolbarLayout.setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        b.brandTitleText.text = getString(R.string.activation_compatibility_brand_label)
        b.modelTitleText.text = getString(R.string.activation_compatibility_model_label)
        b.buttonContinue.text = getString(R.string.activation_compatibility_intro_check)

        model.compatibilityBrand.observe(viewLifecycleOwner) { brand ->
            b.brandText.text = brand ?: getString(R.string.activation_compatibility_choose)
            // Without a brand there is no model list to search, so the row is disabled and drawn
            // at half opacity (0.5f) until a brand arrives.
            b.modelLayout.isEnabled = brand != null
            b.modelLayout.alpha = if (brand != null) 1f else 0.5f
        }
        model.compatibilityModel.observe(viewLifecycleOwner) { device ->
            b.modelText.text = device?.name ?: getString(R.string.activation_compatibility_choose)
            b.buttonContinue.isEnabled = device != null
            // The text is empty when no model is chosen. A chosen model whose name is null still
            // fills the sentence, using an empty string.
            b.confirmationText.text = device?.let { getString(R.string.activation_compatibility_model_confirm, it.name ?: "") } ?: ""
        }
        b.brandLayout.setUltraSafeOnClickListener {
            findNavController().navigateSafe(CompatibilityModelSelectionFragmentDirections.actionCompatibilityBrandSearchFragment())
        }
        b.modelLayout.setUltraSafeOnClickListener {
            // This repeats the brand check from the observer at the moment of the tap, so the
            // model search does not open without a brand even if a click gets through.
            if (model.compatibilityBrand.value != null) {
                findNavController().navigateSafe(CompatibilityModelSelectionFragmentDirections.actionCompatibilityModelSearchFragment())
            }
        }
        b.buttonContinue.setUltraSafeOnClickListener {
            // The button is enabled only while a model is set. The next screen calls
            // checkCompatibility on this same shared model.
            findNavController().navigateSafe(CompatibilityModelSelectionFragmentDirections.actionProcessCompatibilityFragment())
        }
        b.backButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
    }
}
