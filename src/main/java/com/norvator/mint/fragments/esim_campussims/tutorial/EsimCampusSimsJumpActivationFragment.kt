package com.norvator.mint.fragments.esim_campussims.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentEsimCampussimsJumpBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

/**
 * The campus eSIM flow's entry: it sends the student to the step where an earlier visit stopped,
 * from what loadStoredCampusEsimStates restored. Nothing stored starts at step 1; an ordered eSIM
 * is installed next (step 2), an installed one waits for the U.S. (step 3), and an activated plan
 * only needs the account (step 5). Each jump leaves this screen off the back stack. It waits in the
 * other flows, whose sections start beside it.
 */
class EsimCampusSimsJumpActivationFragment : MintBaseFragment() {

    private var binding: FragmentEsimCampussimsJumpBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentEsimCampussimsJumpBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        // Every section of OrderSimActivity starts with the activity: only the campus flow jumps.
        if (model.isEsimCampusFlow.value != true) return
        (activity as OrderSimActivity).setDarkStatusBarColor()
        val keychain = UltraKeychainManager.getInstance()
        val directions: NavDirections = when {
            model.esimActivationStatus.value != LoadingStatus.SUCCESS -> EsimCampusSimsJumpActivationFragmentDirections.actionShowStep1()
            !model.esimActivationMsisdn.value.isNullOrEmpty() -> EsimCampusSimsJumpActivationFragmentDirections.actionShowStep5()
            keychain.isCampusESimInstalled == true -> EsimCampusSimsJumpActivationFragmentDirections.actionShowStep3()
            else -> EsimCampusSimsJumpActivationFragmentDirections.actionShowStep2()
        }
        // After the host has finished placing this start screen.
        view.post { if (isAdded) findNavController().navigateSafe(directions) }
    }
}
