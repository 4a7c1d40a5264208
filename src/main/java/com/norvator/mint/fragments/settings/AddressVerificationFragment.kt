/*
 * Compares two addresses taken from the editor's FragmentViewModel, which the sheet reaches
 * through its parent fragment. The sheet must therefore be shown as a child of that editor, or
 * requireParentFragment throws. onViewCreated copies the typed fields into a ShippingAddress,
 * reads the suggestion from validatedAddress, and fills both once. When no suggestion exists, it
 * hides the suggestion and its button.
 */
package com.norvator.mint.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentAddressVerificationBinding
import com.norvator.mint.model.ShippingAddress

/**
 * The mailing address editor's correction sheet: the typed address against the one the address
 * service suggests. Either choice goes to the editor's onAddressSelected, which saves it; the
 * edit image and close leave the typed address in the form.
 */
class AddressVerificationFragment : BottomSheetDialogFragment() {

    private var binding: FragmentAddressVerificationBinding? = null

    /**
     * Looked up on each read; it is scoped to the parent fragment, so the lookup returns the
     * editor's own instance rather than a new one.
     */
    private val model: AddressFragment.FragmentViewModel
        get() = ViewModelProvider(requireParentFragment())[AddressFragment.FragmentViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentAddressVerificationBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // Copied to a local so the getter's lookup runs once and the click listeners keep the same
        // instance.
        val model = model
        // Only the street, city, state and zip slots are filled from the form; the other six
        // constructor arguments are null.
        val typed = ShippingAddress(
            null, null, null, model.shippingAddress1.value, model.shippingAddress2.value, model.shippingCity.value,
            model.shippingState.value, model.shippingZip.value, null, null, null
        )
        val verified = model.validatedAddress.value
        b.titleText.text = getString(R.string.address_verification_title)
        b.verifiedAddressTitle.text = getString(R.string.address_verification_suggested)
        b.manualAddressButton.text = getString(R.string.address_verification_use_typed)
        b.verifiedAddressButton.text = getString(R.string.address_verification_use_suggested)
        b.shippingAddressOverviewStreet.text = typed.getStreetLine()
        b.shippingAddressOverviewCity.text = typed.getCityStateLine()
        if (verified != null) {
            // Example: address1 "10 Oak St" with address2 "Unit 2" gives "10 Oak St, Unit 2"; a
            // null or empty address2 gives "10 Oak St".
            val street = if (verified.address2.isNullOrEmpty()) verified.address1 else "${verified.address1}, ${verified.address2}"
            b.verifiedAddressStreet.text = street
            b.verifiedAddressCity.text = "${verified.city}, ${verified.state} ${verified.zip}"
        } else {
            b.verifiedAddressOverview.visibility = View.GONE
            b.verifiedAddressButton.visibility = View.GONE
        }
        b.manualAddressButton.setUltraSafeOnClickListener {
            model.onAddressSelected.value = typed
            dismiss()
        }
        b.verifiedAddressButton.setUltraSafeOnClickListener {
            // With no suggestion, nothing is posted and the sheet just closes; the button is
            // hidden in that case anyway.
            verified?.let {
                model.onAddressSelected.value =
                    ShippingAddress(null, null, null, it.address1, it.address2, it.city, it.state, it.zip, null, null, null)
            }
            dismiss()
        }
        b.shippingAddressOverviewEditImage.setUltraSafeOnClickListener { dismiss() }
        b.closeButton.setUltraSafeOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
