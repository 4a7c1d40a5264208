/*
 * Shows a Canada roaming warning as a bottom sheet with a title, message, image and two buttons,
 * and sends either tap into a top-up flow. onCreateView fills the shared layout and wires both
 * buttons. onResume gives the root view focus so its back-key listener receives events.
 * setupDialog hooks the sheet behavior so a drag snaps it back to expanded. The primary button
 * reads the activity-scoped FamilyViewModel to choose between a secondary-line request and top-up
 * confirmation, while the secondary button always opens the Canada top-up screen; each tap
 * dismisses the sheet, logs the element and navigates through navigateSafe.
 */
package com.norvator.mint.fragments.customize

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.customcomponents.MintTitleCasingTextView
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType

class MintCanadaPurchaseWarningBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Last dot-separated segment of the class name, e.g.
     * "com.norvator.mint.fragments.customize.MintCanadaPurchaseWarningBottomSheetFragment"
     * becomes "MintCanadaPurchaseWarningBottomSheetFragment". It is sent to tracking as the screen
     * name.
     */
    val fragmentName: String
        get() = MintCanadaPurchaseWarningBottomSheetFragment::class.java.name.split(".").last()
    lateinit var checkoutType: CheckoutType
    var errorMessage : String? = null

    /**
     * Builds the tracking event from the tapped view's text and from the id that
     * MintHelper.getElementId derives from the view's toString(). The default destination is
     * evaluated at call time from the current NavController destination label; with no current
     * destination, or no text, Kotlin's nullable toString() gives the string "null" instead of
     * failing.
     */
    fun logElementTapped(elementText: CharSequence?, elementId: View?, destination: String? = findNavController().currentDestination?.label.toString()) {
        val elementName = elementText.toString()
        val elementID = MintHelper.getElementId(elementId.toString())
        AccountManagementTrackingManager.elementTapped(elementName, elementID, destination,fragmentName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it is applied here in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.bottom_sheet_activation, container, false)

        val title = view.findViewById<MintTitleCasingTextView>(R.id.titleText)
        val subtitle = view.findViewById<TextView>(R.id.subtitleText)
        val primaryButton = view.findViewById<Button>(R.id.selectButton)
        val iv_canada_ic = view.findViewById<ImageView>(R.id.imageView)
        val secondaryButton = view.findViewById<TextView>(R.id.cancelButton)

        // Buttons and image are made visible explicitly, whatever their visibility is in the
        // shared layout.
        primaryButton.isVisible = true
        secondaryButton.isVisible = true
        iv_canada_ic.isVisible = true


        title.text = resources.getString(R.string.canada_roaming_bottom_sheet_title)
        subtitle.text = resources.getString(R.string.canada_roaming_bottom_sheet_text)
        primaryButton.text = resources.getString(R.string.canada_roaming_bottom_sheet_primary_button_text)
        secondaryButton.text = resources.getString(R.string.canada_roaming_bottom_sheet_cancel_button_text)
        iv_canada_ic.setImageResource(R.drawable.pondering_fox)
        iv_canada_ic.isVisible = true


        // Each listener passes this fragment and its own button, so the handler can dismiss, log
        // that button's text and navigate.
        primaryButton.setOnClickListener { onPrimaryButtonClick(this, primaryButton,  it) }
        secondaryButton.setOnClickListener { onSecondaryButtonClick(this, secondaryButton,  it) }

        return view
    }

    override fun onResume() {
        super.onResume()
        // The root view must be focusable in touch mode and hold focus, or the key listener set
        // below never receives key events.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { view, keyCode, event -> isBackKeyUp(view, keyCode, event) }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Inflates a content view only to reach its parent bottom sheet container, whose
     * CoordinatorLayout params carry the BottomSheetBehavior. The callback keeps the sheet from
     * being dragged away and dismisses the fragment if the sheet ever reaches the hidden state;
     * once the dialog is shown, the show listener detaches the behavior from the sheet.
     */
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val contentView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_activation, null)
        dialog.setContentView(contentView)

        dialog.setCancelable(true)

        dialog.setOnShowListener { di: DialogInterface ->
            removeBottomSheetBehavior(dialog, di)
        }

        val behavior = ((contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams).behavior
        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Forcing the expanded state as soon as a drag starts snaps the sheet back
                        // instead of letting it be pulled down.
                        BottomSheetBehavior.STATE_DRAGGING -> behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        BottomSheetBehavior.STATE_SETTLING -> {}
                        BottomSheetBehavior.STATE_COLLAPSED -> {}
                        BottomSheetBehavior.STATE_EXPANDED -> {}
                        BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

    }

    /**
     * The FamilyViewModel is scoped to the activity, so it carries the line state set by the
     * screens that opened this sheet.
     */
    private fun onPrimaryButtonClick(item: MintCanadaPurchaseWarningBottomSheetFragment, primaryButton: Button, view: View) {
        item.dismiss()
        item.logElementTapped(primaryButton.text, primaryButton)

        val vm: FamilyViewModel = requireActivity().run {
            ViewModelProvider(this)[FamilyViewModel::class.java]
        }
        // True only when isPrimary is false and isSecondary is true, e.g. isPrimary=false,
        // isSecondary=true goes to the secondary request; isPrimary=true, or either value still
        // null, falls to the top-up branch.
        val isSecondaryLine = vm.isPrimary.value == false && vm.isSecondary.value == true
        when {
            isSecondaryLine -> {
                // The flag is set before navigating, so the secondary-request sheet can read it
                // from the same activity-scoped view model.
                vm.secondaryRequestingMinternational.value = true
                val action = MinternationalRoamingPassesFragmentDirections.actionProcessMultilineFamilyCreateSecondaryRequestBottomSheetFragment()
                navigateSafe(item.findNavController(), action)
            }
            else -> {
                val action = MinternationalRoamingPassesFragmentDirections.actionConfirmTopUpFragment(CheckoutType.TOP_UP.value)
                navigateSafe(item.findNavController(), action)
            }
        }
    }

    /**
     * Always leads to the Canada top-up screen with the TOP_UP checkout type, whatever the line
     * state.
     */
    private fun onSecondaryButtonClick(item: MintCanadaPurchaseWarningBottomSheetFragment, secondaryButton: TextView,  view: View) {
        item.dismiss()
        item.logElementTapped(secondaryButton.text, secondaryButton)
        val action = MinternationalRoamingPassesFragmentDirections.actionAddTopUpCanadaFragment(CheckoutType.TOP_UP.value)
        navigateSafe(item.findNavController(), action)
    }

    /**
     * Returns true only when the back key is released, which marks that event as handled by the
     * view listener; every other key and the back key press are left unhandled.
     */
    private fun isBackKeyUp(view: View, keyCode: Int, event: KeyEvent): Boolean {
        return event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
    }

    /**
     * Clearing the behavior from the sheet's layout params stops BottomSheetBehavior from
     * controlling the sheet, so it can no longer be dragged or swiped.
     */
    private fun removeBottomSheetBehavior( dialog: Dialog, di:DialogInterface) {
        val bottomSheetDialog = dialog
        val bottomSheet = bottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        val lp = bottomSheet?.layoutParams as CoordinatorLayout.LayoutParams
        lp.behavior = null
    }



}
