/*
 * Shows a list of offer plans the user can switch to and handles choosing and accepting one, using
 * the activity-scoped DashboardViewModel as the shared state. The current plan, the offer's
 * product list, the feature-flag offer copy and the accept status each come from their own
 * LiveData observer, and each observer updates part of the screen. Tapping a plan stores it in the
 * view model and opens a confirmation bottom sheet. That sheet's outcome comes back through
 * offerAcceptingStatus, which drives the progress dialog and closes the screen on SUCCESS. The
 * hardware back key is swallowed, so leaving goes through the back button or the warning title.
 */
package com.norvator.mint.fragments.dashboard.offer

import android.animation.LayoutTransition
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentOfferPlanSelectionBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.model.MintOfferProduct
import com.norvator.mint.viewmodels.MainActivityViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import com.norvator.mint.viewmodels.family.FamilyViewModel

class OfferPlanSelectionFragment: MintBaseFragment() {
    private var _binding: FragmentOfferPlanSelectionBinding? = null
    /**
     * Throws with a string-resource message when used before onCreateView or after onDestroyView,
     * which includes every view getter below.
     */
    private val binding get() = _binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    private val contentView get() = binding.contentView
    private val managePlanBackButton get() = binding.managePlanBackButton
    private val offerTitle get() = binding.offerTitle
    private val offerSubtitle get() = binding.offerSubtitle
    private val warningTitle get() = binding.warningTitle
    private val warningText get() = binding.warningText
    private val recyclerView get() = binding.recyclerView

    lateinit var adapter: OfferPlanSelectionAdapter
    lateinit var linearLayoutManager: RecyclerView.LayoutManager

    /**
     * One dialog instance is reused for every LOADING, so the add and dismiss guards below track
     * this single object.
     */
    val loading = LoadingProgressFragment()
    var progressShowing: Boolean = false
    private fun hideProgress() {
        // dismiss() also removes a dialog whose show() transaction has not run yet. The flag is
        // cleared, so a later LOADING can show it again.
        if (progressShowing) {
            loading.dismiss()
        }
        progressShowing = false
    }

    private fun showProgress() {
        // The flag, isAdded and the tag lookup together stop a repeated LOADING from stacking a
        // second dialog, even while a show() transaction is still pending.
        if (!progressShowing && !loading.isAdded) {
            if (childFragmentManager.findFragmentByTag("progress_dialog") != null) return
            progressShowing = true
            // Not cancelable, so the user cannot dismiss the dialog while the accept request is
            // running; only a non-LOADING status closes it.
            loading.isCancelable = false
            loading.show(childFragmentManager, "progress_dialog")
        }
    }

    override fun reloadData() {
    }


    private fun initViews() {

    }

    /**
     * The plan goes into the activity-scoped view model so the bottom sheet, a separate fragment,
     * can read the same selection; the sheet is shown under an empty tag.
     */
    fun selectPlan(plan: MintOfferProduct) {
        requireActivity().let{
            val dashboardModel = ViewModelProvider(it)[DashboardViewModel::class.java]
            dashboardModel.selectedPlanOffer.value = plan
            (ConfirmOfferPlanChangeBottomSheetFragment().show(childFragmentManager, ""))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as MainActivity).setMainStatusBarColor()

        _binding = FragmentOfferPlanSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be collected; the getters throw from here on.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The view must be focusable and focused to get key events, and this is redone on every
        // resume because focus can move while paused.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { view, i, keyEvent->
            onBackKey(view,i,keyEvent)
        }
        (activity as MainActivity).navigation.isVisible = false
    }


    // Consumes the back key release so it does nothing on this screen
    private fun onBackKey(view: View?, i: Int, keyEvent: KeyEvent): Boolean {
        // Only the release of back is consumed; the press and every other key return false and
        // pass on.
        if (keyEvent.action == KeyEvent.ACTION_UP &&  i == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // This changes the activity's window, so the setting stays in effect after this screen
            // is left; the API exists only from Android R.
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
        val dashboardModel = ViewModelProvider(requireActivity())[DashboardViewModel::class.java]
        ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        val transition = LayoutTransition()
        // CHANGING is off by default; enabling it animates contentView's children when their size
        // changes, such as when a longer subtitle is set.
        transition.enableTransitionType(LayoutTransition.CHANGING)
        contentView.layoutTransition=transition
        // hide activity's navbar
        (activity as MainActivity).navigation.isVisible = false

        linearLayoutManager = LinearLayoutManager(view.context)
        recyclerView.layoutManager = linearLayoutManager
        adapter = OfferPlanSelectionAdapter(::onPlanClicked)
        recyclerView.adapter = adapter

        dashboardModel.currentPlan.observe(viewLifecycleOwner) {
            it?.apply {
                // Both capLTE and cost are required; otherwise the subtitle is left as it was.
                // With unlimitedLTE true and per 12, the text reads "Switch from a 12-month,
                // unlimited plan ...".
                if (data?.capLTE != null && cost != null) {
                    // The order of precedence is "Unnecessary", then "unlimited", then capLTE
                    // converted by MintHelper.mbsToGbs. Only the converted cap gets "GB" appended.
                    val usage = if (isUnnecessary != null && isUnnecessary == true) "Unnecessary" else if (data?.unlimitedLTE == true) "unlimited" else MintHelper.mbsToGbs(
                        data?.capLTE!!
                    ) + "GB"
                    // The ofsDetails observer also writes this field, so whichever emits last
                    // decides the subtitle.
                    offerSubtitle.text =
                        "Switch from a ${cost?.per}-month, ${usage} plan to a 12-month plan (5GB up to UNLTD) & enjoy the savings at checkout."
                }
            }
        }

        dashboardModel.offer.observe(viewLifecycleOwner){
            // A null offer, promo or product list leaves the adapter's current data unchanged.
            val productList = it?.promo?.products
            productList?.apply {
                for(item in productList) {
                    if (item.data.isUnlimited==true) {
                        break
                    }
                }
                // The adapter gets a new array sorted by cost in ascending order, so the cheapest
                // plan is listed first.
                adapter.setData(productList.sortedBy { item -> item.cost }.toTypedArray())
            }
        }
        LaunchDarklyManager.getInstance().ofsDetails.observe(viewLifecycleOwner) {
            // This observer does not watch offerID, so if the ID arrives later the copy stays
            // unchanged until ofsDetails emits again.
            if (dashboardModel.offerID.value == null) return@observe
            it?.run {
                // The first offer whose code equals offerID is used; with no match, the title,
                // subtitle and legal text keep their layout values.
                val promo = this.offers?.find { item -> item.code == dashboardModel.offerID.value }
                promo?.title?.apply { offerTitle.text = this }
                promo?.subtitle?.apply {
                    offerSubtitle.text = if (dashboardModel.currentPlan.value != null &&
                        dashboardModel.currentPlan.value?.data?.capLTE != null &&
                        dashboardModel.currentPlan.value?.cost != null
                    ) {
                        // Same precedence as above, but with a capitalised "Unlimited" and no "GB"
                        // appended.
                        val usage = if (dashboardModel.currentPlan.value?.isUnnecessary != null &&
                            dashboardModel.currentPlan.value?.isUnnecessary == true
                        ) "Unnecessary" else if( dashboardModel.currentPlan.value?.data?.unlimitedLTE == true) "Unlimited" else
                            MintHelper.mbsToGbs(dashboardModel.currentPlan.value?.data?.capLTE!!)
                        // The match is case-sensitive. With the template "Switch from a ##-month,
                        // @@ plan", per 3 and Unnecessary, the result is "Switch from a 3-month,
                        // Unnecessary plan".
                        this.replace("@@",usage, false)
                            .replace("##","${dashboardModel.currentPlan.value?.cost?.per}", false)
                    } else {
                        "Switch to a 12-month plan (5GB up to UNLTD) & enjoy the savings at checkout."
                    }
                }
                promo?.legal?.apply { warningText.text = this }
            }
        }
        dashboardModel.offerAcceptingStatus.observe(viewLifecycleOwner) {
            // Every status except LOADING hides the dialog.
            when (it) {
                LoadingStatus.LOADING -> {
                    showProgress()
                }

                LoadingStatus.ERROR -> hideProgress()
                LoadingStatus.SUCCESS -> {
                    hideProgress()
                    // Both statuses are reset before popping because the activity-scoped values
                    // outlive this screen; a kept SUCCESS would pop the next instance at once. The
                    // reset emits NOT_STARTED back into this observer, and its hideProgress call
                    // does nothing because the flag is already cleared.
                    dashboardModel.offerLoadingStatus.value = LoadingStatus.NOT_STARTED
                    dashboardModel.offerAcceptingStatus.value = LoadingStatus.NOT_STARTED
                    findNavController().popBackStackSafe()
                }

                else -> hideProgress()
            }
        }
        managePlanBackButton.setOnClickListener{
            // Only offerLoadingStatus is reset here; offerAcceptingStatus keeps its value.
            dashboardModel.offerLoadingStatus.value = LoadingStatus.NOT_STARTED
            findNavController().popBackStackSafe()
        }
        warningTitle.setOnClickListener{
            dashboardModel.offerLoadingStatus.value = LoadingStatus.NOT_STARTED
            findNavController().popBackStackSafe()
        }

    }

    private fun onPlanClicked(planItem: MintOfferProduct) {
        // Passed to the adapter as a function reference, so each row tap arrives here with that
        // row's product.
        selectPlan(planItem)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Only looks up the activity-scoped DashboardViewModel; nothing is read from the Bundle.
        super.onViewStateRestored(savedInstanceState)
        requireActivity().let {
            ViewModelProvider(it)[DashboardViewModel::class.java]
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only looks up the view model; nothing is written to outState here.
        super.onSaveInstanceState(outState)
        requireActivity().run {
            ViewModelProvider(this)[DashboardViewModel::class.java]
        }
    }




}
