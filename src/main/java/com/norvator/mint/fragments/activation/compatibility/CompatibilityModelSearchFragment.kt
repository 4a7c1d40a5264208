/*
 * Shows a searchable list of device models held by the activity-scoped ActivationViewModel. Rows
 * first come from deviceList, and every query change replaces them with the result of
 * performDeviceSearch. Tapping a row posts that device to compatibilityModel on the same view
 * model and pops back, so the earlier screen can read the choice. The binding exists only between
 * onCreateView and onDestroyView, and the view accessors throw outside that window.
 */
package com.norvator.mint.fragments.activation.compatibility

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentOrderCompatibilityDeviceSearchBinding
import com.norvator.mint.model.compatibility.DeviceModel
import com.norvator.mint.viewmodels.activation.ActivationViewModel

class CompatibilityModelSearchFragment : MintBaseFragment() {
    /**
     * Non-null only while the view exists; onDestroyView clears it so the fragment does not hold a
     * destroyed view hierarchy.
     */
    private var _binding: FragmentOrderCompatibilityDeviceSearchBinding? = null

    /**
     * Read from the binding on every access instead of cached, so it never refers to a view
     * released in onDestroyView.
     */
    private val searchView: SearchView
        get() = requireBinding().deviceFullSearch
    private val cancelButton: AppCompatButton
        get() = requireBinding().deviceSearchCancelButton
    private val recyclerView: RecyclerView
        get() = requireBinding().deviceSearchRecyclerView

    lateinit var searchAdapter: CompatibilityModelSearchAdapter

    /**
     * checkNotNull throws IllegalStateException with the errorBinding message if called before
     * onCreateView or after onDestroyView.
     */
    private fun requireBinding(): FragmentOrderCompatibilityDeviceSearchBinding =
        checkNotNull(_binding) { getString(R.string.errorBinding) }

    override fun reloadData() {
        TODO("not implemented")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOrderCompatibilityDeviceSearchBinding.inflate(inflater, container, false)

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as ActivationActivity).setMainStatusBarColor()
        // API 30 and newer set the window to fit system windows; older versions use soft input
        // flags to resize for the keyboard and start with it hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }

        // Scoping to the activity gives this screen and the screen that receives the selection the
        // same instance.
        val viewModel = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]

        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        searchAdapter = CompatibilityModelSearchAdapter { device -> selectDevice(device) }
        recyclerView.adapter = searchAdapter
        val dividerItemDecoration = DividerItemDecoration(
            context,
            layoutManager.orientation
        )
        recyclerView.addItemDecoration(dividerItemDecoration)
        // The viewLifecycleOwner stops updates after onDestroyView, and a null list leaves the
        // current rows in place.
        viewModel.deviceList.observe(viewLifecycleOwner) { allDevices ->
            allDevices?.let {
                searchAdapter.setData(allDevices)
            }
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false
            // Returning true marks each change handled, and a null search result keeps the
            // previous rows; submit returns false so SearchView handles it itself.
            override fun onQueryTextChange(newText: String) : Boolean {
                viewModel.performDeviceSearch(newText)?.let {
                    searchAdapter.setData(it.toTypedArray())
                }

                return true
            }
        })
        cancelButton.setUltraSafeOnClickListener {
            findNavController().popBackStack()
        }

        // Expanding the SearchView and taking focus lets the keyboard open at once, and
        // showSoftInput runs only if focus was gained.
        searchView.isIconified = false
        if (searchView.requestFocusFromTouch()) {
            (requireContext().getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager)
                .showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * postValue queues the device for the main thread, so observers receive it after this call
     * returns, around the time the back stack is popped.
     */
    fun selectDevice(device: DeviceModel) {
        ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
            .compatibilityModel.postValue(device)
        findNavController().popBackStack()
    }
}
