/*
 * Shows a searchable list of brand names from the activity-scoped ActivationViewModel and hands
 * the tapped brand back to it before popping this screen. onCreateView inflates the binding and
 * onDestroyView clears it, so the view getters work only between those two calls. onViewCreated
 * wires things in order: window insets, recycler and adapter, the full-list observer,
 * per-keystroke filtering, the cancel button, then focus and keyboard. The observer and the query
 * listener both feed the same adapter through setData, so whichever fires last decides the rows
 * shown.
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
import com.norvator.mint.viewmodels.activation.ActivationViewModel

class CompatibilityBrandSearchFragment : MintBaseFragment() {
    private var binding: FragmentOrderCompatibilityDeviceSearchBinding? = null
    private lateinit var searchAdapter: CompatibilityBrandSearchAdapter

    /**
     * The view model is scoped to the activity, so the selection outlives this fragment once it is
     * popped.
     */
    private fun selectBrand(brand: String) {
        val viewModel = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        viewModel.setSelectedBrand(brand)
        findNavController().popBackStack()
    }

    // Throws with the binding error message when the view is not created
    private fun requireBinding(): FragmentOrderCompatibilityDeviceSearchBinding =
        checkNotNull(binding) { getString(R.string.errorBinding) }

    /**
     * Each getter goes through requireBinding, so calling it after onDestroyView throws instead of
     * touching a stale view.
     */
    private val searchView: SearchView
        get() {
            return requireBinding().deviceFullSearch
        }

    private val cancelButton: AppCompatButton
        get() {
            return requireBinding().deviceSearchCancelButton
        }

    private val recyclerView: RecyclerView
        get() {
            return requireBinding().deviceSearchRecyclerView
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOrderCompatibilityDeviceSearchBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding destroyed views while the
        // fragment itself may stay in the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as ActivationActivity).setMainStatusBarColor()
        // Before API 30 the keyboard behaviour is set through the deprecated soft input mode; from
        // API 30 the window is told to fit system windows instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            @Suppress("DEPRECATION")
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        } else {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

        //shared activation view model
        val viewModel = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]

        //configure recycler view
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        // Row taps reach selectBrand through this callback.
        searchAdapter = CompatibilityBrandSearchAdapter { data -> selectBrand(data) }
        recyclerView.adapter = searchAdapter
        val itemDecoration = DividerItemDecoration(context, layoutManager.orientation)
        recyclerView.addItemDecoration(itemDecoration)

        //observe brand names list
        viewModel.brandNamesList.observe(viewLifecycleOwner) {
            // A null emission is skipped, leaving the current rows.
            if (it != null) {
                searchAdapter.setData(it)
            }
        }

        //configure search view
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happened on each text change.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Filters on every keystroke; a null result keeps the rows as they are, and true
                // marks the change as handled.
                val searchResults = viewModel.performBrandSearch(newText)
                if (searchResults != null) {
                    searchAdapter.setData(searchResults.toTypedArray())
                }
                return true
            }
        })

        //cancel button navigate back
        cancelButton.setUltraSafeOnClickListener {
            findNavController().popBackStack()
        }

        //auto show keyboard and focus on search view
        searchView.isIconified = false
        // Setting isIconified to false expands the field; the keyboard is requested only when the
        // view actually took focus.
        if (searchView.requestFocusFromTouch()) {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun reloadData() {
        TODO("not implemented")
    }
}
