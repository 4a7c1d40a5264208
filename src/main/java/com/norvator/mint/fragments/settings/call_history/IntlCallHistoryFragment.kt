/*
 * Shows the international call history held in the activity-scoped SettingsViewModel.
 * onViewCreated sets up the toolbar, list, adapter and divider, clears any old result, starts a
 * fetch, and then observes the callHistory, error and callHistoryLoading LiveData. While loading
 * is true, the list is hidden and a non-cancelable progress dialog is shown. When loading ends,
 * the swipe spinner stops, the list reappears, the load-more scroll listener is attached again and
 * the dialog is dismissed. Swipe refresh goes through reloadData, which clears state and fetches
 * again, and the back button pops the navigation stack.
 */
package com.norvator.mint.fragments.settings.call_history

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintItemDecorator
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentCallsHistoryBinding
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.model.CallsHistoryResult
import com.norvator.mint.viewmodels.settings.SettingsViewModel

class IntlCallHistoryFragment : MintBaseFragment() {

    lateinit var adapter: IntlCallHistoryAdapter
    lateinit var linearLayoutManager: RecyclerView.LayoutManager

    /**
     * Set in onCreateView, and read only through getBinding, which throws while this is null.
     */
    private var binding: FragmentCallsHistoryBinding? = null

    /**
     * One dialog instance is reused for every loading cycle, and loadingShown tracks whether it
     * has been asked to show.
     */
    private val loadingFragment: LoadingProgressFragment = LoadingProgressFragment()
    private var loadingShown: Boolean = false
    private var scrollListener: RecyclerView.OnScrollListener? = null

    private fun getBackButton(): AppCompatImageButton {
        return getBinding().backButton
    }

    private fun getCollapsingToolbarLayout(): TitleCasedCollapsingToolbarLayout {
        return getBinding().collapsingToolbarLayout
    }

    private fun initCollapsingToolbarLayout() {
        getCollapsingToolbarLayout().run {
            // Appearance
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setExpandedTitleTypeface(
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.proxima_nova_extrabold
                )
            )
            setCollapsedTitleTypeface(
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.proxima_nova_extrabold
                )
            )
        }

        getAppBarLayout().addOnOffsetChangedListener { appBarLayout, offset ->
            onAppBarOffsetChanged(appBarLayout, offset)
        }
    }

    private fun getAppBarLayout(): AppBarLayout {
        return getBinding().appBarLayout
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {

    }

    private fun getRecyclerView(): RecyclerView {
        return getBinding().recyclerView
    }

    private fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return getBinding().swiperefresh
    }

    /**
     * Three checks are needed because show() only commits a transaction. Right after the call,
     * isAdded and the tag lookup can both still miss the dialog, so the loadingShown flag covers
     * that gap and stops a second show of the same instance.
     */
    private fun showLoading() {
        if (!loadingShown && !loadingFragment.isAdded
            && childFragmentManager.findFragmentByTag("progress_dialog") == null
        ) {
            loadingShown = true
            this.loadingFragment.isCancelable = false
            this.loadingFragment.show(
                childFragmentManager,
                "progress_dialog"
            )
        }
    }

    private fun dismissLoading() {
        if (loadingShown) {
            this.loadingFragment.dismissAllowingStateLoss()
        }
        // dismiss also removes a dialog whose show() transaction has not run yet. Reset, so the
        // next showLoading is not blocked.
        loadingShown = false
    }

    val loading: LoadingProgressFragment
        get() = loadingFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCallsHistoryBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * A null result is ignored. The fragment sets callHistory to null before each fetch, so that
     * reset keeps the current rows on screen instead of clearing them.
     */
    private fun onHistoryResult(fragment: IntlCallHistoryFragment, it: CallsHistoryResult?) {
        if (it != null) {
            fragment.adapter.setData(it.history)

            // An empty history hides the list and shows the emptyResult view in its place. Any
            // non-empty history reverses this.
            if (it.history.isEmpty()) {
                fragment.getRecyclerView().visibility = View.GONE
                fragment.getEmptyResult().visibility = View.VISIBLE
            } else {
                fragment.getRecyclerView().visibility = View.VISIBLE
                fragment.getEmptyResult().visibility = View.GONE
            }
        }
    }

    private fun onErrorMessage(it: String?) {
    }

    /**
     * Any value other than true, including null, is treated as "finished loading".
     */
    private fun onLoadingStateChanged(fragment: IntlCallHistoryFragment, it: Boolean?) {
        if (it == true) {
            fragment.getRecyclerView().visibility = View.GONE
            fragment.showLoading()
        } else {
            fragment.getSwipeRefreshLayout().isRefreshing = false
            fragment.getRecyclerView().visibility = View.VISIBLE
            // This runs after every load, and addScrollListener removes the previous listener
            // first, so the list keeps just one load-more listener.
            fragment.addScrollListener()
            fragment.dismissLoading()
        }
    }

    private fun onRefreshRequested(fragment: IntlCallHistoryFragment) {
        fragment.reloadData()
    }

    private fun onBackClicked(fragment: IntlCallHistoryFragment, view: View) {
        fragment.findNavController().popBackStack()
        fragment.logElementTapped(
            fragment.resources.getString(R.string.arrow),
            fragment.getBackButton()
        )
    }

    /**
     * The new listener is stored in scrollListener so the next call can remove it before adding
     * another.
     */
    fun addScrollListener() {
        scrollListener?.let { getRecyclerView().removeOnScrollListener(it) }
        getRecyclerView().addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // ViewModelProvider(requireActivity()) returns the same activity-scoped instance
                // that onViewCreated observes, so the load-more request reaches the same LiveData.
                val settingsViewModel: SettingsViewModel =
                    ViewModelProvider(requireActivity())
                        .get(SettingsViewModel::class.java)
                val totalItem = recyclerView.layoutManager?.itemCount
                // The position is zero-based, so one is added to turn it into a count. For
                // example, with 20 items and index 19 as the last visible row, 19 + 1 = 20 equals
                // itemCount, and more history is requested.
                val lastVisibleItemNumber = findLastVisibleItemPosition() + 1
                // Load more history once the last item becomes visible
                if (totalItem != null && totalItem == lastVisibleItemNumber) {
                    settingsViewModel.updateIntlCallHistory()
                }
            }
        }.also { scrollListener = it })
    }

    fun findLastVisibleItemPosition(): Int {
        // Depends on the LinearLayoutManager set in onViewCreated. Any other layout manager would
        // fail this cast.
        return (getRecyclerView().layoutManager as LinearLayoutManager)
                .findLastVisibleItemPosition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCollapsingToolbarLayout()

        val model: SettingsViewModel =
            ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
        (activity as MainActivity).setMainStatusBarColor()
        (activity as MainActivity).getNavigation().visibility = View.GONE

        linearLayoutManager = LinearLayoutManager(view.context)
        getRecyclerView().layoutManager = linearLayoutManager
        adapter = IntlCallHistoryAdapter()
        getRecyclerView().adapter = adapter

        val space = 30

        val decorator: InsetDrawable =
            MintItemDecorator.getDecoratorDivider(getView(), space)

        getRecyclerView().addItemDecoration(
            MintItemDecorator(
                decorator,
                getRecyclerView().context, 0
            )
        )

        // LiveData hands its latest value to a new observer. Clearing it first means an earlier
        // screen's result reaches onHistoryResult as null and is skipped.
        model.callHistory.value = null
        model.getIntlCallHistory()

        model.callHistory.observe(viewLifecycleOwner, {
            onHistoryResult(this@IntlCallHistoryFragment, it)
        })

        model.error.observe(viewLifecycleOwner) {
            onErrorMessage(it)
        }
        // This observer drives both the progress dialog and the list visibility, and it adds the
        // load-more listener once the first fetch finishes.
        model.callHistoryLoading.observe(viewLifecycleOwner) {
            onLoadingStateChanged(this@IntlCallHistoryFragment, it)
        }

        //region Swipe Refresh
        getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_refresh_background_color)
        getSwipeRefreshLayout().setColorSchemeResources(R.color.colorAccent)
        // Refresh keeps the swipe spinner running until callHistoryLoading reports false, which
        // clears isRefreshing.
        getSwipeRefreshLayout().setOnRefreshListener {
            onRefreshRequested(this@IntlCallHistoryFragment)
        }

        //endregion

        getBackButton().setUltraSafeOnClickListener {
            onBackClicked(this@IntlCallHistoryFragment, it)
        }
    }

    /**
     * Also clears any earlier error before fetching again, so the next fetch starts from a clean
     * state.
     */
    override fun reloadData() {
        val model: SettingsViewModel =
            ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
        model.error.value = null
        model.callHistory.value = null
        model.getIntlCallHistory()
    }

    fun getBinding(): FragmentCallsHistoryBinding {
        // Only valid between onCreateView and the view's destruction. Calls outside that window
        // throw IllegalStateException.
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

    fun getEmptyResult(): LinearLayout {
        return getBinding().emptyResult
    }
}
