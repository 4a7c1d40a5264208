/*
 * Shows the success screen after an eSIM install in the campus flow: it fills fixed texts, a
 * horizontal steps list and the new phone number, then lets the user share that number or continue
 * to step 3. The number comes from the activity-scoped OrderSimViewModel, whose
 * esimActivationMsisdn LiveData feeds both the display and the share intent. The companion
 * functions hold the observer and click logic and take the fragment as an argument, reaching its
 * views through binding, so they may only run while the view exists. Continuing records the campus
 * eSIM install in the keychain manager before navigating.
 */
package com.norvator.mint.fragments.esim_campussims.process

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentEsimInstallSuccessfulBinding
import com.norvator.mint.fragments.esim_trial.process.EsimSuccessAdapter
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.viewmodels.OrderSimViewModel

class EsimCampusSimsSuccessFragment : MintBaseFragment() {
    companion object {
        /**
         * Key listener for the root view: it returns true, consuming the event, only for the
         * release of the back key; the press and every other key return false and pass on.
         */
        private fun isBackKeyUp(v: View, keyCode: Int, event: KeyEvent?): Boolean =
            event?.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK

        fun showMsisdn(fragment: EsimCampusSimsSuccessFragment, it: String?) {
            // A null number leaves the displayed text unchanged; its label shows with the number.
            it?.let {
                // The raw number goes through MintHelper.formatPhoneNumber before display, the
                // same formatting the share texts use.
                fragment.binding.msisdnText.text = MintHelper.formatPhoneNumber(it)
                fragment.binding.productTitleTextView.visibility = View.VISIBLE
            }
        }

        fun shareNumber(
            model: OrderSimViewModel,
            fragment: EsimCampusSimsSuccessFragment,
            it: View,
        ) {
            // Reads the LiveData's current value at click time, so if no number has arrived yet
            // the click does nothing.
            model.esimActivationMsisdn.value?.let { msisdn ->
                val formattedMsisdn = MintHelper.formatPhoneNumber(msisdn)
                // Builds a plain-text ACTION_SEND intent with the formatted number in the title
                // and body; wrapping it in createChooser asks the user to pick a target app each
                // time.
                val shareIntent =
                    Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(
                            Intent.EXTRA_TITLE,
                            "Share your new Acme number: $formattedMsisdn",
                        )
                        putExtra(Intent.EXTRA_SUBJECT, "Here's my new Acme number")
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "Hey there! I'm just activated my Acme Wireless plan. Check out my new Acme Wireless phone number: $formattedMsisdn",
                        )
                        type = "text/plain"
                    }
                fragment.startActivity(Intent.createChooser(shareIntent, "Share To:"))
            }
        }

        fun navigateToStep3(
            fragment: EsimCampusSimsSuccessFragment,
            it: View?,
        ) {
            // The flag is stored before navigating, so it is set even if navigateSafe does not
            // move on.
            UltraKeychainManager.getInstance().setIsCampusESimInstalled(true)
            val action =
                EsimCampusSimsSuccessFragmentDirections
                    .actionEsimCampusSimsSuccessFragmentToEsimCampusSimsStep3Fragment()
            fragment.findNavController().navigateSafe(action)
        }
    }

    private var _binding: FragmentEsimInstallSuccessfulBinding? = null
    /**
     * Throws IllegalStateException with the errorBinding message when read before onCreateView
     * assigns _binding.
     */
    val binding get() = _binding ?: error(getString(R.string.errorBinding))
    lateinit var dataAdapter: EsimSuccessAdapter
    lateinit var dataLayoutManager: LinearLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Pans the window instead of resizing it for the keyboard, and keeps the keyboard hidden
        // when the screen opens.
        this.requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        _binding = FragmentEsimInstallSuccessfulBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun reloadData() {
    }

    override fun onResume() {
        super.onResume()
        (activity as OrderSimActivity).setDarkStatusBarColor()

        // The root view must be focusable and focused to receive key events, otherwise the back
        // key listener set below is never called; the line above requires the host activity to be
        // an OrderSimActivity or the cast throws.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener(::isBackKeyUp)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OrderSimActivity).setDarkStatusBarColor()

        // Scoped to the activity, so this fragment shares one OrderSimViewModel instance, and its
        // esimActivationMsisdn, with the other fragments of the host activity.
        val model = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)

        // Set text views
        binding.titleText.text = "Your eSIM was installed successfully"
        binding.subtitleText.text = "Simply finish activating your plan once you arrive in the U.S."
        binding.continueButton.text = "I’m in the U.S."
        binding.shareButton.setImageResource(R.drawable.share_24px)

        // Recycler view
        dataLayoutManager = LinearLayoutManager(context)
        // Steps are laid out side by side and scroll horizontally.
        dataLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.stepsTable.layoutManager = dataLayoutManager
        dataAdapter = EsimSuccessAdapter()
        binding.stepsTable.adapter = dataAdapter
        dataAdapter.notifyDataSetChanged()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and a value
        // that is already set is delivered right away, so the number shows as soon as the view
        // exists.
        model.esimActivationMsisdn.observe(viewLifecycleOwner, Observer { showMsisdn(this, it) })
        binding.shareButton.setOnClickListener { shareNumber(model, this, it) }
        binding.continueButton.setOnClickListener { navigateToStep3(this, it) }
    }
}
