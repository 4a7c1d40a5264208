/*
 * Runs the SIM insertion tutorial in the activation flow as a swipeable pager with one animated
 * step per page. A Continue button and a Back button move through the pages, with Back on the
 * first page leaving the screen. Each page change pauses every animation, then starts the one for
 * the new page. The same page change relabels the button and records a completion event once. The
 * view is inflated in onCreateView, and the getters below only work until onDestroyView clears it.
 * On finish or skip, proceedAfterTutorial reads the activity-scoped ActivationViewModel and
 * navigates within the graph, or starts MainActivity and finishes this activity.
 */
package com.norvator.mint.fragments.activation.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.norvator.mint.ActivationActivity
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.customcomponents.ViewPagerFadeTransformer
import com.norvator.mint.databinding.FragmentActivationSimInsertionTutorialBinding
import com.norvator.mint.databinding.TutorialSimInsertLayoutBinding
import com.norvator.mint.databinding.TutorialSimLocateLayoutBinding
import com.norvator.mint.databinding.TutorialSimPunchLayoutBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.tracking.ActivationFunnelTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.activation.PortInStatus

class SimInsertionTutorialFragment : MintBaseFragment() {

  /**
   * Holds a value only between onCreateView and onDestroyView; every view getter below reads it
   * through viewBinding.
   */
  private var binding: FragmentActivationSimInsertionTutorialBinding? = null
  /**
   * Assigned in onViewCreated after setupViewPager has run, so trackSimTutorialView must not be
   * called before that point.
   */
  private lateinit var activationViewModel: ActivationViewModel
  /**
   * Caps the completion event at one per fragment instance; it is not reset in onDestroyView, so a
   * recreated view does not send it again.
   */
  private var hasTrackedCompletion = false

  // Bindings of the individual tutorial pages
  var tutorialSimInsertLayoutBinding: TutorialSimInsertLayoutBinding? = null
  /**
   * The animation helpers read these page bindings and skip any that are still null.
   */
  var tutorialSimLocateLayoutBinding: TutorialSimLocateLayoutBinding? = null
  var tutorialSimPunchLayoutBinding: TutorialSimPunchLayoutBinding? = null

  override fun reloadData() = TODO("Not yet implemented")

  /**
   * Throws IllegalStateException with the errorBinding message when used before onCreateView or
   * after onDestroyView.
   */
  private val viewBinding: FragmentActivationSimInsertionTutorialBinding
    get() = checkNotNull(binding) { getString(R.string.errorBinding) }

  private val tutorialContinueButton: AppCompatButton
    get() = viewBinding.tutorialContinueButton

  private val tutorialStepViewPager: ViewPager
    get() = viewBinding.tutorialStepViewPager

  private val tutorialBackButton: AppCompatImageButton
    get() = viewBinding.tutorialBackButton

  private val skipButton: AppCompatButton
    get() = viewBinding.skipButton

  private val tutorialNextLabelRes: Int
    @StringRes get() = R.string.next

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // attachToParent is false because the fragment framework adds the returned root to the
    // container itself.
    binding = FragmentActivationSimInsertionTutorialBinding.inflate(inflater, container, false)
    return viewBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (activity as ActivationActivity).setMainStatusBarColor()
    // Runs before activationViewModel is assigned, so setupViewPager fetches the view model on its
    // own.
    setupViewPager()

    // Scoped to the activity, so this is the same instance the other activation screens read and
    // write.
    activationViewModel = ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)
    // Skipping the tutorial is offered only when the view model reports the inserted SIM as Mint.
    if (activationViewModel.isInsertedSimMint(requireContext())) {
      skipButton.visibility = View.VISIBLE
    } else {
      skipButton.visibility = View.GONE
    }

    tutorialContinueButton.setOnClickListener {
      val pager = tutorialStepViewPager
      // Compares the index with the child count minus one; with three page views, index 2 is the
      // last page.
      if (pager.currentItem == pager.childCount - 1) {
        // On the last page Done button click - proceed to next screen
        proceedAfterTutorial()
      }
      pager.currentItem = pager.currentItem + 1
      pager.setCurrentItem(pager.currentItem, true)
    }

    tutorialBackButton.setOnClickListener {
      val pager = tutorialStepViewPager
      // On the first page, Back leaves the tutorial by popping the navigation back stack instead
      // of paging.
      if (pager.currentItem == 0) {
        findNavController().popBackStack()
      } else {
        pager.currentItem = pager.currentItem - 1
        pager.setCurrentItem(pager.currentItem, true)
      }
    }

    skipButton.setOnClickListener {
      proceedAfterTutorial()
    }

    // Track tutorial view
    trackSimTutorialView(false)
  }

  private fun setupViewPager() {
    // Keeps up to three pages on each side attached, so page views and their animation bindings
    // stay alive while swiping.
    tutorialStepViewPager.offscreenPageLimit = 3
    tutorialStepViewPager.adapter =
      SimInsertionTutorialPagerAdapter(layoutInflater, this@SimInsertionTutorialFragment)

    // Returns the same activity-scoped instance that onViewCreated later stores in
    // activationViewModel.
    val currentViewModel = ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)
    // Show Port-In tutorial only if it's Port-In flow AND NOT Orange
    val shouldShowPortInTutorial =
      currentViewModel.isPortInFlow().value!! &&
        (currentViewModel.isOrangeFlow().value != true)
    (tutorialStepViewPager.adapter as SimInsertionTutorialPagerAdapter).setPortInFlow(
      shouldShowPortInTutorial
    )

    // false keeps the normal child drawing order while the fade transformer runs.
    tutorialStepViewPager.setPageTransformer(false, ViewPagerFadeTransformer())
    tutorialStepViewPager.addOnPageChangeListener(
      object : ViewPager.SimpleOnPageChangeListener() {
        // For example, selecting position 2 with three page views pauses all animations and plays
        // the insert step. It also sets the label to Done and records completion the first time.
        override fun onPageSelected(position: Int) {
          // Pause all playing animations first
          pauseAnimations()
          // Play animation for the selected page
          playAnimationForPage(position)

          // Label the continue button "Done" on the last page
          tutorialContinueButton.text =
            if (position == tutorialStepViewPager.childCount - 1) {
              "Done"
            } else {
              getString(tutorialNextLabelRes)
            }

          // Track if user reached the last page
          if (position == tutorialStepViewPager.childCount - 1 && !hasTrackedCompletion) {
            trackSimTutorialView(true)
            hasTrackedCompletion = true
          }
        }
      }
    )
    // Bound after the adapter is set so the indicator reflects the pager's pages.
    viewBinding.simTutorialPagerIndicator.setViewPager(tutorialStepViewPager)
  }

  private fun proceedAfterTutorial() {
    // Determine next destination based on flow type
    val currentViewModel = ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)
    // A null value for either flag counts as false, which sends the user to data activation.
    val isOrangeSingleSIM =
      currentViewModel.isOrangeFlow().value == true &&
        currentViewModel.isOrangeSingleSIM().value == true

    if (isOrangeSingleSIM) {
      // Orange Single SIM: Check port-in status
      if (currentViewModel.processingPortInStatus.value == PortInStatus.SUCCESS) {
        // Port-in completed - check AutoRecharge
        if (currentViewModel.isOrangeFlow().value == true) {
          // A null autoRecharge value counts as not enabled and leads to the auto recharge screen.
          if (currentViewModel.autoRecharge.value != true) {
            navigateSafe(
              findNavController(),
              SimInsertionTutorialFragmentDirections.actionOrangeAutoRechargeFragment()
            )
          } else {
            // Clear activation data and go to home screen
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // These extras tell MainActivity that the account was created, plus the e-commerce
            // marker for Orange.
            intent.putExtra("account_created", true)
            if (currentViewModel.isOrangeFlow().value == true) {
              intent.putExtra("is_ecomm", true)
            }
            // Activation data is cleared before MainActivity starts and this activity finishes.
            currentViewModel.clearActivationsAfterSuccess()
            startActivity(intent)
            val activationActivity = activity as ActivationActivity
            // Finishing removes the activation screens, so Back from home does not return here.
            activationActivity.finish()
          }
        } else {
          // For all other cases clear the data and go to home screen
          val intent = Intent(context, MainActivity::class.java)
          intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
          intent.putExtra("account_created", true)
          if (currentViewModel.isOrangeFlow().value == true) {
            intent.putExtra("is_ecomm", true)
          }
          currentViewModel.clearActivationsAfterSuccess()
          startActivity(intent)
          val activationActivity = activity as ActivationActivity
          activationActivity.finish()
        }
      } else {
        // Port-in not completed - go to confirmation screen
        navigateSafe(
          findNavController(),
          SimInsertionTutorialFragmentDirections.actionPortStartedConfirmationFragment()
        )
      }
    } else {
      // Other flows: Set data activation
      navigateSafe(
        findNavController(),
        SimInsertionTutorialFragmentDirections.actionSetDataActivationFragment()
      )
    }
  }

  /**
   * Maps the page position to its step: 0 is locate, 1 is punch and 2 is insert; any other
   * position does nothing.
   */
  private fun playAnimationForPage(position: Int) {
    // Play the appropriate animation for the current page
    try {
      val insertAnim = tutorialSimInsertLayoutBinding?.simInsertVideo
      val locateAnim = tutorialSimLocateLayoutBinding?.simLocateVideo
      val punchAnim = tutorialSimPunchLayoutBinding?.simPunchVideo

      when (position) {
        0 -> {
          // Step 1: Find SIM tray
          if (locateAnim != null) {
            locateAnim.setAnimation("tutorial_find_sim_tray.json")
            locateAnim.repeatCount = 1
            // The isAnimating check keeps an animation that is already running from restarting
            // when its page is selected again.
            if (!locateAnim.isAnimating()) {
              locateAnim.playAnimation()
            }
          }
        }
        1 -> {
          // Step 2: Punch tray
          if (punchAnim != null) {
            punchAnim.setAnimation("tutorial_punch_sim_tray.json")
            punchAnim.repeatCount = 1
            if (!punchAnim.isAnimating()) {
              punchAnim.playAnimation()
            }
          }
        }
        2 -> {
          // Step 3: Insert SIM card (last page with Done button)
          if (insertAnim != null) {
            insertAnim.setAnimation("tutorial_insert_sim_tray.json")
            insertAnim.repeatCount = 1
            if (!insertAnim.isAnimating()) {
              insertAnim.playAnimation()
            }
          }
        }
      }
    } catch (e: Exception) {
      // Animation errors are printed instead of thrown, so a failed asset load does not stop
      // paging.
      e.printStackTrace()
    }
  }

  /**
   * Pauses every running page animation so that only the selected page's animation keeps running;
   * exceptions here are ignored.
   */
  private fun pauseAnimations() {
    try {
      val insertAnim = tutorialSimInsertLayoutBinding?.simInsertVideo
      val locateAnim = tutorialSimLocateLayoutBinding?.simLocateVideo
      val punchAnim = tutorialSimPunchLayoutBinding?.simPunchVideo

      if (locateAnim != null && locateAnim.isAnimating) {
        locateAnim.pauseAnimation()
      }
      if (punchAnim != null && punchAnim.isAnimating) {
        punchAnim.pauseAnimation()
      }
      if (insertAnim != null && insertAnim.isAnimating) {
        insertAnim.pauseAnimation()
      }
    } catch (e: Exception) {
    }
  }

  override fun onResume() {
    super.onResume()
    // Initialize first page animation when fragment resumes
    playAnimationForPage(0)
  }

  private fun trackSimTutorialView(isComplete: Boolean) {
    // Maps the flag to the complete or incomplete property value.
    val status = if (isComplete) EventPropertyValue.complete else EventPropertyValue.inComplete
    // Sends an empty plan name when type has no value, and treats a missing port-in value as
    // false.
    val planName = activationViewModel.type.value ?: ""
    val isPortInFlow = activationViewModel.isPortInFlow().value ?: false

    ActivationFunnelTrackingManager.trackViewSimTutorial(
      planName,
      isPortInFlow,
      true,
      status
    )
  }
}
