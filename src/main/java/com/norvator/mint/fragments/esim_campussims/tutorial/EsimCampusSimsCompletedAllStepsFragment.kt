/*
 * A tutorial screen shown once every step is complete, with a single continue button that leads to
 * step 5. The host must be OrderSimActivity, because onViewCreated casts to it to darken the
 * status bar. On creation, the keyboard is kept hidden and the window pans.
 */
package com.norvator.mint.fragments.esim_campussims.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentEsimCampussimsCompletedAllStepsBinding

class EsimCampusSimsCompletedAllStepsFragment : MintBaseFragment() {

    private var binding: FragmentEsimCampussimsCompletedAllStepsBinding? = null

    fun getBinding(): FragmentEsimCampussimsCompletedAllStepsBinding {
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        binding = FragmentEsimCampussimsCompletedAllStepsBinding.inflate(inflater, container, false)
        // The binding is stored before the root is returned; getBinding throws with the
        // errorBinding message while the binding is null.
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OrderSimActivity).setDarkStatusBarColor()

        getBinding().buttonContinue.setOnClickListener { v: View ->
            navigateToStep5(v)
        }
    }

    private fun navigateToStep5(v: View) {
        val directions = EsimCampusSimsCompletedAllStepsFragmentDirections
            .actionEsimCampusSimsCompletedAllStepsFragmentToEsimCampusSimsStep5Fragment()
        val navController = findNavController()
        // If the current destination has no such action, for example after a quick second tap has
        // already navigated away, it returns instead of calling navigate, which would throw
        // IllegalArgumentException.
        if (navController.currentDestination?.getAction(directions.actionId) == null) return
        navController.navigate(directions)
    }

    override fun reloadData() {

    }
}
