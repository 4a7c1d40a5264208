/*
 * Runs a three-page ViewPager whose continue, skip and back buttons move through the pages or
 * leave for the address search. showPage sets the labels for whichever page is selected. When the
 * shared OrderSimViewModel's skipTutorial flag is true, it is cleared and the flow moves on at
 * once through the skip action. PAGES ties the adapter's page count to the last-page checks in
 * showPage and on the continue button.
 */
package com.norvator.mint.fragments.ordersim.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentTutorialBinding
import com.norvator.mint.databinding.OrderSimOnboardingFirstStepBinding
import com.norvator.mint.databinding.OrderSimOnboardingSecondStepBinding
import com.norvator.mint.databinding.OrderSimOnboardingThirdStepBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.viewmodels.OrderSimViewModel

/**
 * The starter kit's introduction, first screen of its section: what the free kit holds, and how
 * it arrives. It waits until the activity enters the starter kit flow; entered with skipTutorial
 * (from the eSIM trial's "get a SIM card instead") it goes straight on to the address search.
 */
class OrderSimTutorialFragment : MintBaseFragment() {

    private var binding: FragmentTutorialBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentTutorialBinding.inflate(inflater, container, false)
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
        val b = binding ?: return
        // These parts of the shared tutorial layout are not used by this flow and are hidden.
        b.orderPhysicalLayout.visibility = View.GONE
        b.trialOptionButton.visibility = View.GONE
        b.faqText.visibility = View.GONE
        b.clickHereText.visibility = View.GONE
        b.tutorialStepViewPager.adapter = PagesAdapter(layoutInflater)
        b.tutorialPagerIndicator.setViewPager(b.tutorialStepViewPager)
        b.trialBackButton.setImageResource(R.drawable.ic_arrow_back_light_gray_24dp)
        // ViewPager does not call onPageSelected for the page it starts on, so the first page's
        // labels are set here by hand.
        showPage(0)
        b.tutorialStepViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showPage(position)
        })
        b.trialContinueButton.setUltraSafeOnClickListener {
            val pager = b.tutorialStepViewPager
            // On the last page (index 2) continue starts the address search. On pages 0 and 1 it
            // scrolls one page forward, e.g. from 1 to 2.
            if (pager.currentItem == PAGES - 1) start() else pager.setCurrentItem(pager.currentItem + 1, true)
        }
        // Skip leaves from any page. showPage hides it on the last page, where continue does the
        // same thing.
        b.trialSkipButton.setUltraSafeOnClickListener { start() }
        b.trialBackButton.setUltraSafeOnClickListener {
            val pager = b.tutorialStepViewPager
            // On the first page, back is passed to the activity's back dispatcher, which runs
            // whatever back handling is registered. On any other page it moves one page back.
            if (pager.currentItem == 0) requireActivity().onBackPressedDispatcher.onBackPressed()
            else pager.setCurrentItem(pager.currentItem - 1, true)
        }
        model.skipTutorial.observe(viewLifecycleOwner) { skip ->
            if (skip == true) {
                // Cleared before navigating, so when this screen is shown again the flag does not
                // send it straight on a second time.
                model.skipTutorial.value = false
                findNavController().navigateSafe(OrderSimTutorialFragmentDirections.actionSkipTutorial())
            }
        }
    }

    private fun showPage(position: Int) {
        val b = binding ?: return
        // Only position PAGES - 1, which is 2, counts as last. There skip is hidden and continue
        // shows the start label.
        val last = position == PAGES - 1
        b.trialSkipButton.visibility = if (last) View.GONE else View.VISIBLE
        b.trialContinueButton.text = getString(if (last) R.string.ordersim_tutorial_start else R.string.ordersim_result_continue)
    }

    private fun start() {
        (activity as OrderSimActivity).hideSoftKeyboard(view)
        findNavController().navigateSafe(OrderSimTutorialFragmentDirections.actionCompatibilitySearchAddressFragment())
    }

    /** The three pages: the kit's free trial, the phone it works in, the delivery. */
    private class PagesAdapter(private val inflater: LayoutInflater) : PagerAdapter() {
        /**
         * instantiateItem has branches for positions 0 and 1 and builds the third layout for every
         * other position. Raising PAGES alone would therefore repeat the third page.
         */
        override fun getCount(): Int = PAGES

        /**
         * instantiateItem returns the page view itself as its key object, so identity is the
         * match.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val res = container.resources
            val page = when (position) {
                // Inflated without attaching so the texts can be set first. The view is added to
                // the container below and removed again in destroyItem.
                0 -> OrderSimOnboardingFirstStepBinding.inflate(inflater, container, false).also {
                    it.trialStarterPackTitleText.text = res.getString(R.string.ordersim_tutorial_kit_title)
                    it.trialStarterPackSubtitleText.text = res.getString(R.string.ordersim_tutorial_kit_text)
                    it.trialStarterPackDataLabel.text = res.getString(R.string.ordersim_trial_data_label)
                    it.trialStarterPackDataText.text = res.getString(R.string.ordersim_trial_data)
                    it.trialStarterPackMinutesLabel.text = res.getString(R.string.ordersim_trial_minutes_label)
                    it.trialStarterPackMinutesText.text = res.getString(R.string.ordersim_trial_minutes)
                    it.trialStarterPackSMSLabel.text = res.getString(R.string.ordersim_trial_sms_label)
                    it.trialStarterPackSMSText.text = res.getString(R.string.ordersim_trial_sms)
                }.root
                1 -> OrderSimOnboardingSecondStepBinding.inflate(inflater, container, false).also {
                    it.trialNewPhoneTitleText.text = res.getString(R.string.ordersim_tutorial_phone_title)
                    it.trialNewPhoneSubtitleText.text = res.getString(R.string.ordersim_tutorial_phone_text)
                }.root
                else -> OrderSimOnboardingThirdStepBinding.inflate(inflater, container, false).also {
                    // The third step's binding uses the same title and subtitle ids as the second
                    // step's, filled here with the delivery texts.
                    it.trialNewPhoneTitleText.text = res.getString(R.string.ordersim_tutorial_mail_title)
                    it.trialNewPhoneSubtitleText.text = res.getString(R.string.ordersim_tutorial_mail_text)
                }.root
            }
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    private companion object {
        const val PAGES = 3
    }
}
