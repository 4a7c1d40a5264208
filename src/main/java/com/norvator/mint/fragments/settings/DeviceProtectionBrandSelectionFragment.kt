/*
 * A screen where the user picks a phone brand for device protection from a grid of square tiles
 * and then goes on to checkout. onViewCreated sets the window inset or keyboard mode, hides the
 * bottom navigation and styles the collapsing toolbar. It also sizes grid cells through a Flexbox
 * layout manager and attaches the adapter. The view models are activity-scoped. Device makes from
 * SettingsViewModel fill the grid, while the protection product and the chosen make each update
 * the selected add-on in CustomizePlanViewModel. Tapping a tile stores the make in
 * SettingsViewModel, which updates the add-on through that observer, and then navigates with the
 * top-up checkout type.
 */
package com.norvator.mint.fragments.settings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.appbar.AppBarLayout
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentDeviceProtectionBrandSearchBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.model.DeviceMakesDict
import com.norvator.mint.viewmodels.customize_plan.CustomizePlanViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType
import com.norvator.mint.viewmodels.settings.SettingsViewModel

class DeviceProtectionBrandSelectionFragment : MintBaseFragment() {
    private var binding: FragmentDeviceProtectionBrandSearchBinding? = null
    private lateinit var dataAdapter: DeviceProtectionBrandSelectionDataAdapter
    /**
     * Records the RecyclerView width at the first layout-params check; it is written only while it
     * is still zero.
     */
    var contentWidth = 0

    fun getBinding(): FragmentDeviceProtectionBrandSearchBinding {
        // getBinding throws, with the errorBinding message, if it is used before onCreateView
        // assigns the binding.
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as MainActivity).setMainStatusBarColor()
        binding = FragmentDeviceProtectionBrandSearchBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On API 30 and above the content is fitted inside the system bars; older versions resize
        // for the soft keyboard and start with it hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }

        (activity as MainActivity).navigation.visibility = View.GONE
        initCollapsingToolbarLayout()

        // Both models come from the activity, so their values are shared with other screens. This
        // variable holds CustomizePlanViewModel despite its name.
        val settingsModel = ViewModelProvider(requireActivity()).get(CustomizePlanViewModel::class.java)

        val settingsViewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)

        settingsViewModel.deviceProtection.value

        val linearLayoutManager = object: FlexboxLayoutManager(context) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                if (contentWidth == 0) contentWidth = width
                // Each cell is a third of the width left after two gutters, for example (1080 −
                // 2×24) / 3 = 344 px. The same value is used for height so the tiles are square,
                // and returning true accepts the adjusted params.
                lp?.width = ((width - (2 * resources.getDimension(R.dimen.common_gutter_size)).toInt()) / 3)
                lp?.height = ((width - (2 * resources.getDimension(R.dimen.common_gutter_size)).toInt()) / 3)
                return true
            }
        }.apply {
            // Rows that wrap from the start edge, together with the one-third cell size, give
            // three tiles per row.
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.FLEX_START
            justifyContent = JustifyContent.FLEX_START
        }

        getBinding().deviceProtectionBrandRecyclerView.layoutManager = linearLayoutManager
        dataAdapter = DeviceProtectionBrandSelectionDataAdapter(::onBrandSelected)
        getBinding().deviceProtectionBrandRecyclerView.adapter = dataAdapter
        dataAdapter.notifyDataSetChanged()


        settingsViewModel.deviceProtection.observe(viewLifecycleOwner) { deviceProtection ->
            deviceProtection?.productId?.also { productId ->
                val addOn = settingsModel.getDeviceProtectionAddOn(productId)
                // A selected add-on is set only when the protection data carries a product id.
                settingsModel.selectedAddOn.value = addOn
            }
        }

        settingsViewModel.userDeviceMake.observe(viewLifecycleOwner) { _ ->
            val addOn = settingsModel.getDeviceProtectionAddOn(settingsViewModel.userDeviceMake.value)
            settingsModel.selectedAddOn.value = addOn
        }

        settingsViewModel.deviceMakes.observe(viewLifecycleOwner) { deviceMakes ->
            deviceMakes?.let {
                // Null entries are removed before the adapter sees them; a null list is skipped,
                // so the grid keeps its previous data.
                dataAdapter.setData(deviceMakes.filterNotNull().toTypedArray())
            }
        }

        getBinding().backButton.setOnClickListener { navigateBack() }
    }

    private fun onBrandSelected(
        data: DeviceMakesDict
    ) = selectBrand(data)

    private fun initCollapsingToolbarLayout() {
        getBinding().collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)

        getBinding().collapsingToolbarLayout.expandedTitleTypeface =
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )

        getBinding().collapsingToolbarLayout.collapsedTitleTypeface =
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )

        // The title is reapplied on every toolbar offset change. The try swallows failures such as
        // requireActivity being called while the fragment is detached.
        getBinding().appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, _ ->
                try {
                    val settingsViewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
                    // A suspended account gets the suspended title from resources; otherwise a
                    // fixed English title is shown.
                    if (settingsViewModel.isSuspended.value == true) {
                        getBinding().collapsingToolbarLayout
                            .title = getString(R.string.allstate_plan_title_suspended)
                    } else {
                        getBinding().collapsingToolbarLayout
                            .title = "Select your Phone Brand"
                    }
                } catch (_: Exception) { }
            }
        )
    }

    private fun navigateBack() = findNavController().popBackStackSafe()

    override fun reloadData() {
        TODO("Not yet implemented")
    }

    fun selectBrand(brand: DeviceMakesDict) {
        // Setting the make first runs the userDeviceMake observer synchronously while this screen
        // is still active, so the selected add-on is updated before navigation.
        ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java).userDeviceMake.value = brand
        // The destination receives the TOP_UP checkout type as its value.
        val action = DeviceProtectionBrandSelectionFragmentDirections.actionConfirmTopUpFragment(CheckoutType.TOP_UP.value)
        findNavController().navigate(action)
    }
}
