/*
 * Shows the result of a coverage check held in the activity-scoped OrderSimViewModel and offers
 * three ways out: back, continue to plan selection, or change the location. onCreateView inflates
 * the binding. onViewCreated observes model.compatibility, maps its result text to a title, a
 * rating, an image and button visibility, and builds an address line from the detected city and
 * zip. The view model is shared through the activity, so the exits write to state that other
 * screens read. onResume adds a back-key listener that clears the location values in the same
 * model.
 */
package com.norvator.mint.fragments.esim_campussims.compatibility

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentEsimCampusSimsCompatibilityResultBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

class EsimCampusSimsCompatibilityResultFragment : MintBaseFragment() {

    /**
     * Starts false; this class never reads it except through the accessor pair below.
     */
    private var fullyCompatible = false

    private var binding: FragmentEsimCampusSimsCompatibilityResultBinding? = null
    fun isFullyCompatible() = fullyCompatible
    fun setFullyCompatible(fullyCompatible: Boolean) {
        this.fullyCompatible = fullyCompatible
    }
    /**
     * Throws IllegalStateException with the errorBinding text if called before onCreateView has
     * assigned the binding.
     */
    fun getBinding(): FragmentEsimCampusSimsCompatibilityResultBinding {
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as OrderSimActivity).setMainStatusBarColor()

        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = FragmentEsimCampusSimsCompatibilityResultBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * Has no body; the screen refreshes through the compatibility observer instead.
     */
    override fun reloadData() {}

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On API 30 and up the window fits system insets; older releases instead set soft-input
        // flags that hide the keyboard and resize the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
        // Fetched from the activity so compatibility, detectedCity and detectedZip are the same
        // instance that other fragments of OrderSimActivity use.
        val model: OrderSimViewModel = ViewModelProvider(requireActivity()).get(
            OrderSimViewModel::class.java
        )
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; a null result is
        // skipped.
        model.compatibility.observe(viewLifecycleOwner) { targetCompatibilityResult ->
            targetCompatibilityResult?.let {
                // result5G is nullable; null is treated like false and hides the 5G value.
                if (it.result5G == true) {
                    this.getBinding().result5GValue.visibility = View.VISIBLE
                } else {
                    this.getBinding().result5GValue.visibility = View.GONE
                }
                // The "3G" check is case-sensitive, but the rating checks below ignore case. A
                // null result also passes this check and then falls through to the no-coverage
                // branch. For "4G GOOD": no "3G", no "EXCELLENT", then "GOOD" matches, giving
                // "Pretty sweet" and image 3. The order matters, so text holding two ratings takes
                // the first one checked.
                if ((it.result?.contains("3G") != true)) {

                    if (it.result?.contains("EXCELLENT", true) == true) {
                        // 4G EXCELLENT
                        this.getBinding().result4GTitle.visibility = View.VISIBLE
                        this.getBinding().updateAddressResultButton.visibility = View.INVISIBLE
                        this.getBinding().locationResultTitleLabel.text = "Awesome"
                        this.getBinding().result4GValue.text = "EXCELLENT"
                        this.getBinding().targetCompImage.setImageResource(R.drawable.target_compatility_4)
                    } else if (it.result?.contains("GOOD", true) == true) {
                        // GOOD
                        this.getBinding().result4GTitle.visibility = View.VISIBLE
                        this.getBinding().updateAddressResultButton.visibility = View.INVISIBLE
                        this.getBinding().locationResultTitleLabel.text = "Pretty sweet"
                        this.getBinding().result4GValue.text = "GOOD"
                        this.getBinding().targetCompImage.setImageResource(R.drawable.target_compatility_3)
                    } else if (it.result?.contains("FAIR", true) == true) {
                        this.getBinding().result4GTitle.visibility = View.VISIBLE
                        this.getBinding().updateAddressResultButton.visibility = View.INVISIBLE
                        this.getBinding().locationResultTitleLabel.text = "Not too shabby"
                        this.getBinding().result4GValue.text = "FAIR"
                        this.getBinding().targetCompImage.setImageResource(R.drawable.target_compatility_2)
                    } else if (it.result?.contains("POOR", true) == true) {
                        this.getBinding().result4GTitle.visibility = View.VISIBLE
                        this.getBinding().updateAddressResultButton.visibility = View.INVISIBLE
                        this.getBinding().locationResultTitleLabel.text = "Hmm..."
                        this.getBinding().result4GValue.text = "POOR"
                        this.getBinding().targetCompImage.setImageResource(R.drawable.target_compatility_1)
                    } else {

                        // In the no-coverage state the 4G title is hidden, the update-address
                        // button is shown, and result4GValue carries the message instead of a
                        // rating.
                        this.getBinding().locationResultTitleLabel.text = "Hmm..."
                        this.getBinding().result4GTitle.visibility = View.GONE
                        this.getBinding().updateAddressResultButton.visibility = View.VISIBLE
                        this.getBinding().result4GValue.text =
                            "We don’t currently have coverage in this location, please try a different area code."
                        this.getBinding().targetCompImage.setImageResource(R.drawable.target_compatility_0)
                    }

                } else {

                    // Any result that mentions "3G" gets the same no-coverage layout.
                    this.getBinding().locationResultTitleLabel.text = "Hmm..."
                    this.getBinding().result4GTitle.visibility = View.GONE
                    this.getBinding().updateAddressResultButton.visibility = View.VISIBLE
                    this.getBinding().result4GValue.text =
                        "We don’t currently have coverage in this location, please try a different area code."
                    this.getBinding().targetCompImage.setImageResource(R.drawable.target_compatility_0)
                }

                // Set address
                val addressBuffer = StringBuffer()
                // These are read once per emission, not observed, so a later city or zip change
                // shows only when compatibility emits again.
                val city = model.detectedCity.value
                val zipCode = model.detectedZip.value
                if (city != null) {
                    if (addressBuffer.isNotEmpty()) {
                        addressBuffer.append(", ")
                    }
                    addressBuffer.append(city)
                }
                // A separator goes in only when something precedes it. City "Town" with zip
                // "12345" gives "Town, 12345"; zip alone gives "12345"; both null leaves the text
                // empty.
                if (zipCode != null) {
                    if (addressBuffer.isNotEmpty()) {
                        addressBuffer.append(", ")
                    }
                    addressBuffer.append(zipCode)
                }
                this.getBinding().locationAddressResultValue.text = addressBuffer

                // Track event for target compatibility
                AccountManagementTrackingManager.viewTargetCompatibilityResult(it, zipCode)
            }
        }
        // Clears the location values in the shared model before popping this screen.
        this.getBinding().locationResultBackButton.setOnClickListener {
            model.clearLocationValues()
            this.findNavController().popBackStack()

        }

        this.getBinding().compatibilityResultContinueButton.setOnClickListener {

            // Action generated from the navigation graph; it leads to the plan selection fragment.
            val action = EsimCampusSimsCompatibilityResultFragmentDirections.actionEsimCampusSimsCompatibilityResultFragmentToEsimCampusSimsPlanSelectionFragment()
            this.findNavController().navigateSafe(action)

        }

        this.getBinding().updateAddressResultButton.setOnClickListener {

            // postValue queues these updates for the main thread, so they land after this handler
            // returns and not at once. Together they reset zip loading, drop the predictions and
            // mark the address as being edited before the pop returns to the previous screen.
            model.loadingZipStatus.postValue(LoadingStatus.NOT_STARTED)
            model.compatibilityPredictionArray.postValue(null)
            model.setEditCompatibilityAddress(true)
            TrackingManager.getInstance().changeLocation()
            this.findNavController().popBackStack()

        }
    }

    /**
     * The view must be focusable and focused to get key events. The listener is set again on each
     * resume.
     */
    override fun onResume() {
        super.onResume()
        val model: OrderSimViewModel = ViewModelProvider(requireActivity()).get(
            OrderSimViewModel::class.java
        )

        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Clear the entered location when the back key is released
        requireView().setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                // It acts only on ACTION_UP, so each back press clears once. Returning false
                // leaves the key unconsumed, so normal back navigation still happens.
                model.clearLocationValues()
            }
            false
        }
    }
}
