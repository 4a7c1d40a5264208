/*
 * Shows one pending family invitation. The selected invitation, its code and the nickname are read
 * from the activity-scoped FamilyViewModel, where the caller stored them before navigating here.
 * Observers keep the code and the expiry line current and react to the remind and cancel request
 * statuses. A successful cancel pops back to the primary dashboard, and an error from either
 * request opens the same error bottom sheet. Both statuses are reset to NOT_STARTED before
 * observing, so a SUCCESS or ERROR left over from an earlier visit does not fire again.
 */
package com.norvator.mint.fragments.multiline

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentMultilineInvitedMemberBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.multiline.process.ProcessMultilinePrimaryInvitationBottomSheetFragment
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.tracking.MultiLineTrackingManager
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.family.FamilyViewModel
import java.util.Date

/**
 * An invitation the primary line sent: the code the invited line enters, when it expires, and the
 * ways to send it again, share it or withdraw it.
 */
class InvitedFamilyMemberFragment : FamilyBaseFragment() {

    private var _binding: FragmentMultilineInvitedMemberBinding? = null
    /**
     * The binding is valid only between onCreateView and onDestroyView. Outside that window it
     * throws with the errorBinding message instead of returning null.
     */
    private val binding get() = _binding ?: error(getString(R.string.errorBinding))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as MainActivity).setMainStatusBarColor()
        _binding = FragmentMultilineInvitedMemberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding because the fragment can outlive its view, so it keeps no destroyed
        // views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.navigation?.visibility = View.GONE
        // The model is scoped to the activity, so it holds the values the dashboard set before
        // navigating here.
        val model = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        model.processRemindInvitation.value = LoadingStatus.NOT_STARTED
        model.processCancelInvitation.value = LoadingStatus.NOT_STARTED

        val invitation = model.selectedInvitation.value
        // The nickname falls back from the selected invitation to inviteeNickname and then to a
        // fixed phrase, so the texts always show some name.
        val nickname = invitation?.nickName ?: model.inviteeNickname.value ?: "Your family member"
        binding.collapsingToolbarLayout.title = "$nickname is invited"
        binding.confirmationText.text =
            "Give $nickname this code. They enter it in the Mint app to join your Mint Family."
        binding.codeTitle.text = "INVITATION CODE"
        binding.resendText.text = "Resend invitation"
        binding.shareButton.text = "Share code"
        binding.buttonDelete.text = "Delete invitation"
        binding.buttonContinue.text = "Done"
        binding.autoRechargeWarning.visibility = View.GONE

        // A null code shows a six-dash placeholder.
        model.invitationCode.observe(viewLifecycleOwner) { code -> binding.codeValue.text = code ?: "------" }
        model.selectedInvitation.observe(viewLifecycleOwner) { selected ->
            binding.expirationText.text = selected?.takeIf { it.expirationDate > 0 }?.let {
                MintHelper.remainingInvitationTime(Date(it.expirationDate * 1000))?.let { left -> "Expires in $left" }
                    ?: "This invitation expired"
            } ?: ""
        }

        model.processRemindInvitation.observe(viewLifecycleOwner) { status ->
            when (status) {
                // The reminder message replaces the expiry line until selectedInvitation emits
                // again.
                LoadingStatus.SUCCESS -> binding.expirationText.text = "We sent the invitation again"
                LoadingStatus.ERROR -> showErrorSheet()
                else -> {}
            }
        }
        model.processCancelInvitation.observe(viewLifecycleOwner) { status ->
            when (status) {
                LoadingStatus.SUCCESS -> {
                    // The status is reset before popping so this SUCCESS is not handled a second
                    // time if the activity-scoped value is observed again.
                    model.processCancelInvitation.value = LoadingStatus.NOT_STARTED
                    findNavController().popBackStackSafe(R.id.primaryDashboardFragment, false)
                }
                LoadingStatus.ERROR -> showErrorSheet()
                else -> {}
            }
        }

        // Resend does not call the model here. It only shows the remind-type info modal.
        binding.resendText.setUltraSafeOnClickListener {
            InfoModalFragment().apply {
                setModalType(InfoModalType.MULTILINE_INVITATION_REMIND)
            }.show(childFragmentManager, "")
        }
        binding.shareButton.setUltraSafeOnClickListener {
            MultiLineTrackingManager.shareInviteCode()
            val share = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, "Join my Mint Family with the code ${model.invitationCode.value}")
            }
            startActivity(Intent.createChooser(share, "Share code"))
        }
        // The outcome arrives through the processCancelInvitation observer above.
        binding.buttonDelete.setUltraSafeOnClickListener { model.cancelInvitation() }
        binding.buttonContinue.setUltraSafeOnClickListener {
            // Returns to the primary dashboard if it is on the back stack, and otherwise pops one
            // screen. Back does the same.
            if (!findNavController().popBackStackSafe(R.id.primaryDashboardFragment, false)) {
                findNavController().popBackStackSafe()
            }
        }
        binding.backButton.setUltraSafeOnClickListener {
            if (!findNavController().popBackStackSafe(R.id.primaryDashboardFragment, false)) {
                findNavController().popBackStackSafe()
            }
        }
    }

    private fun showErrorSheet() {
        ProcessMultilinePrimaryInvitationBottomSheetFragment().show(childFragmentManager, "TAG")
    }

    override fun reloadData() {
    }
}
