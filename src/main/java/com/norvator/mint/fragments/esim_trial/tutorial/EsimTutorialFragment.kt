/*
 * Runs an eSIM trial tutorial: a ViewPager of one page (30-day promo) or four animated pages, with
 * back, continue, skip, option and FAQ controls. onViewCreated sets up the pager and buttons for
 * the promo state in the activity-scoped OrderSimViewModel, then wires the click handlers. Each
 * page's Lottie animation plays once and moves the pager forward when it ends. The exit paths
 * track analytics, then leave in one of two ways. Promo users in OrderSimActivity are queued, and
 * the isQueued observer does the navigation. Everyone else navigates or switches flow at once.
 */
package com.norvator.mint.fragments.esim_trial.tutorial

import android.animation.Animator
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.norvator.mint.ActivationActivity
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseActivity
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.customcomponents.SimpleBezierPagingIndicator
import com.norvator.mint.customcomponents.ViewPagerFadeTransformer
import com.norvator.mint.databinding.FragmentTutorialBinding
import com.norvator.mint.databinding.TutorialEsimAnimated1Binding
import com.norvator.mint.databinding.TutorialEsimAnimated2Binding
import com.norvator.mint.databinding.TutorialEsimAnimated3Binding
import com.norvator.mint.databinding.TutorialEsimAnimated4Binding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.ActivationFunnelTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.tracking.UserPropertyTrackingManager
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.data.LaunchDarklyManager

class EsimTutorialFragment : MintBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: FragmentTutorialBinding? = null
    /**
     * Every view accessor below goes through getBinding, so reading one before onCreateView or
     * after onDestroyView throws IllegalStateException.
     */
    private val faqText: AppCompatTextView
        get() = getBinding().faqText
    private val clickHereText: TextView
        get() = getBinding().clickHereText
    private val tutorialStepViewPager: ViewPager
        get() = getBinding().tutorialStepViewPager
    val orderPhysicalLayout: LinearLayout
        get() = getBinding().orderPhysicalLayout
    val trialBackButton: AppCompatImageButton
        get() = getBinding().trialBackButton
    val trialContinueButton: AppCompatButton
        get() = getBinding().trialContinueButton
    val trialOptionButton: AppCompatButton
        get() = getBinding().trialOptionButton
    val trialSkipButton: AppCompatTextView
        get() = getBinding().trialSkipButton
    val tutorialPagerIndicator: SimpleBezierPagingIndicator
        get() = getBinding().tutorialPagerIndicator

    /**
     * Nothing in this class assigns these page bindings. Every use is a safe call, so a null
     * binding just skips that page's animation.
     */
    var tutorialEsimAnimated1Binding: TutorialEsimAnimated1Binding? = null
    var tutorialEsimAnimated2Binding: TutorialEsimAnimated2Binding? = null
    var tutorialEsimAnimated3Binding: TutorialEsimAnimated3Binding? = null
    var tutorialEsimAnimated4Binding: TutorialEsimAnimated4Binding? = null
    /**
     * Becomes true the first time the last page is selected and is never reset here.
     */
    private var reachedLastPage: Boolean = false

    /**
     * For promo users in OrderSimActivity, the click does not switch flow directly. It sets
     * isSkippingToPhysical and queues the user, and onQueuedChanged later sees the flag and enters
     * the physical SIM flow. Other users enter the physical SIM flow at once.
     */
    fun onOptionButtonClick(
        model: OrderSimViewModel,
        fragment: EsimTutorialFragment,
        view: View
    ) {
        if (model.is30DayPromo.value == true && fragment.requireActivity() is OrderSimActivity) {
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.trialTutorialGetPSIMCTA,
                EventPropertyValue.trialTutorialGetPSIMDestination,
                EventPropertyValue.trialTutorialGetPSIMOrigin)
            UserPropertyTrackingManager.setTrial30UserProperties(false, true)
            model.isSkippingToPhysical.value = true
            if (fragment.requireActivity() is OrderSimActivity) {
                (fragment.requireActivity() as OrderSimActivity).queueUser()
            }
        } else {
            if (fragment.requireActivity() is OrderSimActivity) {
                (fragment.requireActivity() as OrderSimActivity).enterPhysicalSIMFlow(true)
            }
        }

        // Logged with false on this physical path and with true from finishTutorial, so the two
        // exits can be told apart.
        TrackingManager.getInstance().brazeBeginTrialOrder(false)
    }

    fun onContinueButtonClick(fragment: EsimTutorialFragment, view: View) {
        val vp = fragment.tutorialStepViewPager
        // childCount stands for the page count here. offscreenPageLimit equals the page count, so
        // every page stays attached. With four pages, a click on page 3 (3 == 4 - 1) completes the
        // tutorial.
        if (vp.currentItem == vp.childCount - 1) {
            ActivationFunnelTrackingManager.trackViewTrialOverview(
                EventPropertyValue.complete,
                true
            )

            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.trialTutorialGetStartedCTA,
                EventPropertyValue.trialTutorialGetStartedDestination,
                EventPropertyValue.trialTutorialGetStartedOrigin
            )

            UserPropertyTrackingManager.setTrial30UserProperties(true, true)
            fragment.finishTutorial()
        }
        vp.currentItem = vp.currentItem + 1
        vp.setCurrentItem(vp.currentItem, true)
    }

    fun onBackButtonClick(fragment: EsimTutorialFragment, view: View) {
        val vp = fragment.tutorialStepViewPager
        // On the first page, back closes the whole activity rather than staying in the pager.
        if (vp.currentItem == 0) {
            fragment.requireActivity().finish()
        }
        vp.currentItem = vp.currentItem - 1
        vp.setCurrentItem(vp.currentItem, true)
    }

    fun onSkipButtonClick(fragment: EsimTutorialFragment, view: View) {
        fragment.finishTutorial()
    }

    /**
     * Only a true value acts; null and false are ignored. The flag set by onOptionButtonClick
     * picks the physical SIM flow and is cleared, so a later queue event falls through to
     * navigation.
     */
    fun onQueuedChanged(model: OrderSimViewModel, fragment: EsimTutorialFragment, isQueued: Boolean?) {
        if (isQueued == true) {
            if (model.isSkippingToPhysical.value == true) {
                if (fragment.requireActivity() is OrderSimActivity) {
                    (fragment.requireActivity() as OrderSimActivity).enterPhysicalSIMFlow(true)
                }
                model.isSkippingToPhysical.value = false
                return

            }

            // Promo users leave through the skip-compatibility action. Others use the plain close
            // action.
            val directions = if (model.is30DayPromo.value == true) EsimTutorialFragmentDirections.actionCloseTutorialSkipCompatibility() else EsimTutorialFragmentDirections.actionCloseTutorial()
            navigateSafe(fragment.findNavController(), directions)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTutorialBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Restarts the current page's animation on every resume. Bindings that are still null are
        // skipped by the safe calls.
        playVideoForPage(tutorialStepViewPager.currentItem)
    }


    /**
     * The promo flag is read once here. A later change to is30DayPromo does not rebuild the pager
     * or relabel the buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity is ActivationActivity) {
            (activity as ActivationActivity).setMainStatusBarColor()
        }
        if (activity is OrderSimActivity) {
            (activity as OrderSimActivity).setMainStatusBarColor()
        }
        val model = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        // Computed the same way in setupViewPager, and the two must agree.
        val pages = if (model.is30DayPromo.value == true) 1 else 4
        setupViewPager()
        orderPhysicalLayout.visibility = View.VISIBLE
        // Example: a promo user with eSIMOnly true gets one page, no skip, a close icon, no option
        // button and the label "Get Started". A non-promo user gets four pages, "Continue" and a
        // back arrow.
        if (pages > 1) {
            trialSkipButton.visibility = View.VISIBLE
            trialBackButton.setImageResource(R.drawable.ic_arrow_back_light_gray_24dp)
            trialContinueButton.text = "Continue"
        } else {
            trialSkipButton.visibility = View.GONE
            trialBackButton.setImageResource(R.drawable.ic_close_gray_24dp)
            trialContinueButton.text = "Continue with eSIM"
        }
        if (model.is30DayPromo.value == true) {
            val promoDetails = LaunchDarklyManager.getInstance().sbPromoDetails.value
            // A missing promoDetails counts as not eSIM-only, so the physical SIM option stays
            // visible.
            if (promoDetails == null || promoDetails.eSIMOnly != true) {
                trialOptionButton.visibility = View.VISIBLE
            } else {
                trialOptionButton.visibility = View.GONE
                trialContinueButton.text = "Get Started"
            }

            faqText.visibility = View.VISIBLE
        } else {
            trialOptionButton.visibility = View.GONE
            faqText.visibility = View.GONE
        }
        val fragment = this

        faqText.setOnClickListener { this.onFaqClick(fragment, it) }

        trialOptionButton.setOnClickListener { onOptionButtonClick(model, fragment, it) }

        trialContinueButton.setOnClickListener { this.onContinueButtonClick(fragment, it) }

        trialBackButton.setOnClickListener { this.onBackButtonClick(fragment, it) }

        trialSkipButton.setOnClickListener { this.onSkipButtonClick(fragment, it) }

        // Queue results matter only in OrderSimActivity, where queueUser exists. Using
        // viewLifecycleOwner stops the observer when the view is destroyed.
        if (requireActivity() is OrderSimActivity) {
            model.isQueued.observe(viewLifecycleOwner) { isQueued ->
                this.onQueuedChanged(
                    model,
                    fragment,
                    isQueued
                )
            }
        }
        val ssb = SpannableStringBuilder("")
        val string = if (model.is30DayPromo.value == true) SpannableString(
            "Terms & Conditions"
        ) else SpannableString("Check out your SIM options")
        // The whole link text is one clickable, bold, green, underlined span. In promo mode it
        // opens the terms URL; otherwise it shows the eSIM info modal.
        val tcSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                if (model.is30DayPromo.value == true) {
                    // With no terms link, the click does nothing, including no tracking.
                    if (LaunchDarklyManager.getInstance().sbPromoDetails.value?.termsLink == null) {
                        return
                    }
                    AccountManagementTrackingManager.ctaInteraction(
                        EventPropertyValue.trialTutorialEsimTermsCTA,
                        EventPropertyValue.trialTutorialEsimTermsDestination,
                        EventPropertyValue.trialTutorialEsimTermsOrigin
                    )
                    if (requireActivity() is MintBaseActivity) {
                        (requireActivity() as MintBaseActivity).openURL(
                            LaunchDarklyManager.getInstance().sbPromoDetails.value?.termsLink!!
                        )
                    }
                } else {
                    val esimInfoDialog = EsimInfoModalFragment()
                    esimInfoDialog.show(childFragmentManager, "")
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
        string.setSpan(tcSpan, 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(StyleSpan(Typeface.BOLD), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val foregroundSpan = ForegroundColorSpan(resources.getColor(R.color.link_green, null))
        string.setSpan(foregroundSpan, 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The builder starts empty, so the text is just the link followed by a period.
        clickHereText.text = ssb.append(string).append(".")
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        clickHereText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Only positions 0 to 3 have an animation, and any other position does nothing. Each case
     * loads its asset, then plays it once and advances.
     */
    private fun playVideoForPage(position: Int) {
        when (position) {
            0 -> {
                tutorialEsimAnimated1Binding?.trialVideo1?.apply {
                    setAnimation("animated_tut_esim_01.json")
                    playAnimationThenAdvance(this, position)
                }
            }

            1 -> {
                tutorialEsimAnimated2Binding?.trialVideo2?.apply {
                    setAnimation("animated_tut_esim_02.json")
                    playAnimationThenAdvance(this, position)
                }
            }

            2 -> {
                tutorialEsimAnimated3Binding?.trialVideo3?.apply {
                    setAnimation("animated_tut_esim_03.json")
                    playAnimationThenAdvance(this, position)
                }
            }

            3 -> {
                tutorialEsimAnimated4Binding?.trialVideo4?.apply {
                    setAnimation("animated_tut_esim_04.json")
                    playAnimationThenAdvance(this, position)
                }
            }
        }
    }

    /**
     * Always starts page 0, whatever page is current.
     */
    fun setupInitialVideo() {
        playVideoForPage(0)
    }

    /**
     * Pauses only the animations that are running, so only the newly selected page plays after a
     * page change.
     */
    private fun pauseAllVideos() {
        tutorialEsimAnimated1Binding?.trialVideo1?.apply {
            if (isAnimating) pauseAnimation()
        }
        tutorialEsimAnimated2Binding?.trialVideo2?.apply {
            if (isAnimating) pauseAnimation()
        }
        tutorialEsimAnimated3Binding?.trialVideo3?.apply {
            if (isAnimating) pauseAnimation()
        }
        tutorialEsimAnimated4Binding?.trialVideo4?.apply {
            if (isAnimating) pauseAnimation()
        }
    }

    /**
     * Promo users in OrderSimActivity are queued, and navigation then comes from onQueuedChanged
     * with isSkippingToPhysical false. Everyone else navigates away here directly.
     */
    private fun finishTutorial(){
        val model = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        TrackingManager.getInstance().brazeBeginTrialOrder(true)
        if (model.is30DayPromo.value == true && requireActivity() is OrderSimActivity) {
            (requireActivity() as OrderSimActivity).queueUser()
        } else {
            val directions = EsimTutorialFragmentDirections.actionCloseTutorial()
            navigateSafe(findNavController(), directions)
        }
    }

    private fun setupViewPager() {
        val model = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        val pages = if (model.is30DayPromo.value == true) 1 else 4
        val vp = tutorialStepViewPager
        // Keeping every page offscreen keeps all page views attached, which the childCount checks
        // rely on.
        vp.offscreenPageLimit = pages
        vp.adapter = EsimAnimatedTutorialPagerAdapter(layoutInflater, true, this).also { pagerAdapter ->
            pagerAdapter.set30DayPromo(model.is30DayPromo.value == true)
        }
        vp.setPageTransformer(false, ViewPagerFadeTransformer())
        vp.addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Order matters: the old page is paused before the new one starts, so both
                    // never run together.
                    pauseAllVideos() // Pause Previous Video
                    playVideoForPage(position) // Start the next video

                    trialBackButton.visibility = View.VISIBLE
                    // On the last page, skip is hidden and the label changes to "Continue with
                    // eSIM". Going back to an earlier page restores "Continue" and the skip
                    // button.
                    if (position == vp.childCount - 1) { // last screen
                        trialSkipButton.visibility = View.GONE
                        trialContinueButton.text = "Continue with eSIM"
                    } else {
                        trialSkipButton.visibility = View.VISIBLE
                        trialContinueButton.text = "Continue"
                    }

                    if (position == vp.childCount - 1) {
                        if (!reachedLastPage) {
                            reachedLastPage = true
                        }
                    }
                }
            }
        )
        tutorialPagerIndicator.setViewPager(tutorialStepViewPager)
        // A single page hides the indicator but keeps its space, because INVISIBLE is used rather
        // than GONE.
        if (pages > 1) {
            tutorialPagerIndicator.visibility = View.VISIBLE
        } else {
            tutorialPagerIndicator.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the WHAT_IS_ESIM info modal in the child fragment manager, then logs the CTA.
     */
    fun onFaqClick(fragment: EsimTutorialFragment, view: View) {
        val infoModal = InfoModalFragment()
        infoModal.modalType = InfoModalType.WHAT_IS_ESIM

        infoModal.show(fragment.childFragmentManager, "")

        AccountManagementTrackingManager.ctaInteraction(
            EventPropertyValue.trialTutorialEsimCTA,
            EventPropertyValue.trialTutorialEsimDestination,
            EventPropertyValue.trialTutorialEsimOrigin
        )
    }

    /**
     * Turns each animation into a timed slide. repeatCount 0 plays it once. An animation that is
     * already running is not restarted.
     */
    fun playAnimationThenAdvance(videoView: LottieAnimationView, position: Int) {
        videoView.repeatCount = 0
        if (!videoView.isAnimating) {
            videoView.playAnimation()
        }
        // Old listeners are dropped first, so a page replayed on resume or reselect gets only one
        // advance listener rather than stacking several.
        videoView.removeAllAnimatorListeners()
        videoView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Any exception from moving the pager, such as one thrown after the view is gone,
                // is caught and ignored.
                try {
                    tutorialStepViewPager.setCurrentItem(
                        position + 1,
                        true
                    ) // advance to next page once animation is done
                } catch (e: Exception) {
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * The error message comes from the errorBinding string resource.
     */
    fun getBinding(): FragmentTutorialBinding {
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }
}
