/*
 * One list serves two steps: the adapter first shows brands, a brand tap runs showModels, which
 * records the brand and swaps in its models, and a model tap runs selectModel, which stores the
 * device and navigates on. The brand source depends on the navigation graph hosting this screen:
 * nav_order_sim uses brandList, any other graph eSimCompatibleDevices. The toolbar back button and
 * the system back both go through goBack, which steps from models to brands before leaving.
 */
package com.norvator.mint.fragments.ordersim.compatibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentEsimCompatibilityDeviceSearchBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.model.compatibility.BrandModel
import com.norvator.mint.model.compatibility.DeviceModel
import com.norvator.mint.viewmodels.OrderSimViewModel

/**
 * Picks the phone when it can't be read from the device: first its brand, then its model. The
 * starter kit lists every phone the network knows, the eSIM flows only the eSIM-capable ones. The
 * chosen model's TAC is then checked with the coverage.
 */
class EsimCompatibilityDeviceSearchFragment : MintBaseFragment() {

    private var binding: FragmentEsimCompatibilityDeviceSearchBinding? = null
    /**
     * Created in onViewCreated before any listener that reads it is set.
     */
    private lateinit var adapter: EsimDeviceSearchAdapter

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentEsimCompatibilityDeviceSearchBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OrderSimActivity).setMainStatusBarColor()
        val model = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        val b = binding ?: return
        b.collapsingToolbarLayout.title = getString(R.string.ordersim_device_brand_title)
        // The brand callback fetches the view model itself, while the model callback uses the one
        // captured here; both get the same activity-scoped instance.
        adapter = EsimDeviceSearchAdapter({ showModels(it) }, { selectModel(model, it) })
        b.deviceSearchRecyclerView.layoutManager = LinearLayoutManager(context)
        b.deviceSearchRecyclerView.adapter = adapter
        val devices = if (findNavController().graph.id == R.id.nav_order_sim) model.brandList else model.eSimCompatibleDevices
        // A new brand list is applied only while brands show, so an update cannot throw the user
        // out of a model list; goBack later reads the latest value.
        devices.observe(viewLifecycleOwner) { brands ->
            if (!adapter.isShowingModels) adapter.setBrands(brands)
        }
        b.backButton.setOnClickListener { goBack(model) }
        // Tied to viewLifecycleOwner, the callback is removed with the view; while enabled it
        // takes every system back press, so goBack itself must pop at the brand level.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = goBack(model)
        })
    }

    /** From the models back to the brands; from the brands back to the screen before. */
    private fun goBack(model: OrderSimViewModel) {
        val b = binding ?: return
        if (adapter.isShowingModels) {
            val devices = if (findNavController().graph.id == R.id.nav_order_sim) model.brandList else model.eSimCompatibleDevices
            // devices.value may be null, which leaves the list empty.
            adapter.setBrands(devices.value)
            b.collapsingToolbarLayout.title = getString(R.string.ordersim_device_brand_title)
        } else {
            findNavController().popBackStackSafe()
        }
    }

    private fun showModels(brand: BrandModel) {
        val model = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        model.compatibilityBrand.value = brand.name
        // A brand with a null name gives an empty name in the model title.
        binding?.collapsingToolbarLayout?.title = getString(R.string.ordersim_device_model_title, brand.name ?: "")
        adapter.setModels(brand.models)
    }

    private fun selectModel(model: OrderSimViewModel, device: DeviceModel) {
        model.compatibilityModel.value = device
        // The fixed value "unsure" is stored as compatibilityImei, next to the chosen model,
        // before the compatibility check opens.
        model.compatibilityImei.value = "unsure"
        findNavController().navigateSafe(EsimCompatibilityDeviceSearchFragmentDirections.actionProcessCompatibilityFragment())
    }
}
