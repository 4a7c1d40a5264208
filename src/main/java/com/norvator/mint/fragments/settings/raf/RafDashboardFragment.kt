/*
 * Shows the referral dashboard and a history view, switched by two buttons. Each update of the
 * activity-scoped SettingsViewModel's getReferrals LiveData refills the card scroller and the
 * yearly rewarded count. The same update rebuilds an expandable list of the years that have
 * referrals, with every group expanded. A card tap asks the scroller adapter for that card's title
 * and description and shows them in MainActivity's alert dialog.
 */
package com.norvator.mint.fragments.settings.raf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.databinding.FragmentRafDashboardBinding
import com.norvator.mint.databinding.ItemReferralGrouphistoryBinding
import com.norvator.mint.databinding.ItemReferralHistoryBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.model.YearlyReferrals
import com.norvator.mint.viewmodels.settings.SettingsViewModel

/**
 * The referral dashboard: the four referral cards (a tap tells what a card counts) and, under History, the
 * referrals by year.
 */
class RafDashboardFragment : Fragment() {

    private var _binding: FragmentRafDashboardBinding? = null
    private val binding get() = _binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRafDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // lateinit lets the click lambda refer to the adapter it is passed to; the lambda runs
        // only on a tap, after the assignment.
        lateinit var scrollerAdapter: RafScrollerAdapter
        scrollerAdapter = RafScrollerAdapter(resources) { _, position, _ ->
            val (title, desc) = scrollerAdapter.getWhatIsTitleAndDesc(position)
            (activity as MainActivity).showSimpleAlertDialog(title ?: "", desc ?: "", getString(R.string.Got_it))
        }
        binding.dashboardScroller.adapter = scrollerAdapter
        binding.buttonDashboard.setOnClickListener { showDashboard(true) }
        binding.buttonHistory.setOnClickListener { showDashboard(false) }
        binding.backButton.setOnClickListener { findNavController().popBackStackSafe() }
        // The dashboard view is shown each time the view is created, even if history was showing
        // before.
        showDashboard(true)

        ViewModelProvider(requireActivity())[SettingsViewModel::class.java].getReferrals().observe(viewLifecycleOwner) { referrals ->
            scrollerAdapter.setData(referrals)
            // Null referrals or a null summary show 0.
            binding.referredYearValue.text = (referrals?.yearSummary?.rewarded ?: 0).toString()
            // Years whose list is null or empty are dropped, so every group has at least one
            // child.
            val years = referrals?.referralList.orEmpty().filter { !it.referrals.isNullOrEmpty() }
            binding.emptyReferralsView.visibility = if (years.isEmpty()) View.VISIBLE else View.GONE
            binding.groupedReferrals.visibility = if (years.isEmpty()) View.GONE else View.VISIBLE
            // A new adapter on each update starts with collapsed groups, so the next line expands
            // each one.
            binding.groupedReferrals.setAdapter(ReferralHistoryAdapter(years))
            years.indices.forEach { binding.groupedReferrals.expandGroup(it) }
        }
    }

    /**
     * The two views are always opposite: exactly one of them is visible.
     */
    private fun showDashboard(dashboard: Boolean) {
        binding.dashboardView.visibility = if (dashboard) View.VISIBLE else View.GONE
        binding.historyView.visibility = if (dashboard) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** One group a year, one row a referral: the friend, the credit (or pending) and its date. */
    private class ReferralHistoryAdapter(private val years: List<YearlyReferrals>) : BaseExpandableListAdapter() {
        override fun getGroupCount() = years.size
        override fun getChildrenCount(groupPosition: Int) = years[groupPosition].referrals?.size ?: 0
        override fun getGroup(groupPosition: Int) = years[groupPosition]
        /**
         * The !! holds because the fragment passes only years with non-empty lists.
         */
        override fun getChild(groupPosition: Int, childPosition: Int) = years[groupPosition].referrals!![childPosition]
        override fun getGroupId(groupPosition: Int) = groupPosition.toLong()
        /**
         * Ids are plain positions, matching hasStableIds returning false.
         */
        override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()
        override fun hasStableIds() = false
        override fun isChildSelectable(groupPosition: Int, childPosition: Int) = false

        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
            // convertView is ignored, so a new row is inflated on every call.
            val row = ItemReferralGrouphistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            row.tfName.text = years[groupPosition].year
            return row.root
        }

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
            val referral = getChild(groupPosition, childPosition)
            val row = ItemReferralHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val res = parent.resources
            row.rafHistoryActivity.text = referral.friendFirstName
            // Amounts are divided by 100.0 before formatting; for example, 2500 becomes 25.0 in
            // raf_history_credit, and a null amount shows the pending text.
            row.rafHistoryCredit.text = referral.creditAmt?.let { res.getString(R.string.raf_history_credit, it / 100.0) }
                ?: res.getString(R.string.raf_history_pending)
            // When there is no credit date, the friend's activation date shows instead.
            row.rafHistoryDate.text = referral.creditDt ?: referral.friendActivationDt
            return row.root
        }
    }
}
