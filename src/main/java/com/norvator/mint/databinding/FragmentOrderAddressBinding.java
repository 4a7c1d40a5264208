/*
 * Wraps an inflated order-address layout, whose root is a CoordinatorLayout, and holds typed
 * references to 68 of its descendant views so callers never call findViewById themselves. Control
 * flows from either inflate overload into bind. bind looks up every required child by resource ID
 * and either builds the binding through the constructor or throws on the first view it cannot
 * find. The resulting object is immutable: each reference is a public final field set once in the
 * constructor. getRoot returns the same root view that bind received.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.PlaceholderEditText;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * A binding exists only for a complete view tree. The constructor stores references without
 * checking them, so the guarantee that no field is null comes from bind verifying each lookup
 * before construction. Code that calls the public constructor directly takes on that obligation
 * itself.
 */
public final class FragmentOrderAddressBinding implements ViewBinding {
  /**
   * Holds the root of the inflated tree, kept as the exact view passed to bind after the cast to
   * CoordinatorLayout. getRoot hands back this same object, so hosts that attach or return the
   * root receive the instance whose children the other fields point into.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Holds a standalone AnimatedBorderView. It is separate from the per-field border views that
   * carry a billing or shipping prefix.
   */
  @NonNull
  public final AnimatedBorderView animatedBorder;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Opens the five-view group for the billing first address line: a border view, a border wrapper,
   * the text input, an error label and a title label. The city, state and zip groups repeat this
   * shape. Code that updates one field's validation state usually needs to touch the matching
   * error text and border from the same group.
   */
  @NonNull
  public final AnimatedBorderView billingAddress1AnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView billingAddress1AnimatedBorderEditText;

  @NonNull
  public final TextInputEditText billingAddress1EditText;

  @NonNull
  public final AppCompatTextView billingAddress1ErrorText;

  @NonNull
  public final AppCompatTextView billingAddress1TitleText;

  /**
   * The second billing address line has a border wrapper, input, error label and title label, but
   * no AnimatedBorderView of its own. A loop over all field groups cannot assume that every group
   * has a border view.
   */
  @NonNull
  public final AnimatedBorderEditTextView billingAddress2AnimatedBorderEditText;

  @NonNull
  public final TextInputEditText billingAddress2EditText;

  @NonNull
  public final AppCompatTextView billingAddress2ErrorText;

  @NonNull
  public final AppCompatTextView billingAddress2TitleText;

  /**
   * Holds a border view for the billing address as a whole, in addition to the per-field border
   * views listed around it.
   */
  @NonNull
  public final AnimatedBorderView billingAddressAnimatedBorder;

  /**
   * Holds a SwitchCompat. It sits alongside the billingAddressView container, so its checked state
   * is the value most likely tied to whether that container is shown. That link is not made in
   * this class.
   */
  @NonNull
  public final SwitchCompat billingAddressSwitch;

  /**
   * Holds the LinearLayout that contains the billing switch row. It is kept apart from the switch
   * so the whole row can be laid out or hidden as one unit.
   */
  @NonNull
  public final LinearLayout billingAddressSwitchLayout;

  /**
   * Holds the LinearLayout that groups the billing field views. Toggling its visibility affects
   * every billing input beneath it at once.
   */
  @NonNull
  public final LinearLayout billingAddressView;

  @NonNull
  public final AnimatedBorderView billingCityAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView billingCityAnimatedBorderEditText;

  @NonNull
  public final TextInputEditText billingCityEditText;

  @NonNull
  public final AppCompatTextView billingCityErrorText;

  @NonNull
  public final AppCompatTextView billingCityTitleText;

  @NonNull
  public final AnimatedBorderView billingStateAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView billingStateAnimatedBorderEditText;

  /**
   * Holds an AppCompatTextView, not an editable input, even though its name ends in EditText. Text
   * for the state field has to be set in code, and the NumberPicker declared a few fields below is
   * the only picker in the billing group.
   */
  @NonNull
  public final AppCompatTextView billingStateEditText;

  @NonNull
  public final AppCompatTextView billingStateErrorText;

  /**
   * Holds a NumberPicker for the billing state. It has the same type as shippingStatePicker, so
   * the two pickers can share setup code.
   */
  @NonNull
  public final NumberPicker billingStatePicker;

  @NonNull
  public final AppCompatTextView billingStateTitleText;

  @NonNull
  public final AnimatedBorderView billingZipAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView billingZipAnimatedBorderEditText;

  /**
   * Holds the billing zip input. Its type is the custom PlaceholderEditText rather than the
   * TextInputEditText used by the address and city inputs, so zip-specific behaviour comes from
   * that class.
   */
  @NonNull
  public final PlaceholderEditText billingZipEditText;

  @NonNull
  public final AppCompatTextView billingZipErrorText;

  @NonNull
  public final AppCompatTextView billingZipTitleText;

  /**
   * Holds a ConstraintLayout that is a sibling of the scroll and app bar views in the tree. It
   * contains whichever bottom controls the layout places inside it.
   */
  @NonNull
  public final ConstraintLayout bottomGroup;

  /**
   * Holds an AppCompatButton. A click listener or enabled state belongs on this field.
   */
  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * Holds a plain TextView. It is the only text label in this binding that is not an
   * AppCompatTextView.
   */
  @NonNull
  public final TextView cardInfoText;

  /**
   * Holds the custom collapsing toolbar layout that sits inside the app bar. The toolbar title is
   * set through this field.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Holds the LinearLayout that wraps the main form content, as distinct from the root
   * CoordinatorLayout.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Holds a LinearLayout, not a Button. Any click or state handling set on it uses the generic
   * View APIs.
   */
  @NonNull
  public final LinearLayout loaderButton;

  /**
   * Holds the NestedScrollView. Code that scrolls to a field with an error works through this
   * view, because the field views themselves do not scroll.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Holds the image button for the back action. No listener is attached here.
   */
  @NonNull
  public final AppCompatImageButton orderAddressBackButton;

  /**
   * Holds a ProgressBar. Its visibility is independent of the other views unless calling code
   * links them.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Opens the shipping group, which mirrors the billing fields one-for-one in type and role. A
   * change to one side's structure usually needs the same change on the other for shared handling
   * code to keep working.
   */
  @NonNull
  public final AnimatedBorderView shippingAddress1AnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView shippingAddress1AnimatedBorderEditText;

  @NonNull
  public final TextInputEditText shippingAddress1EditText;

  @NonNull
  public final AppCompatTextView shippingAddress1ErrorText;

  @NonNull
  public final AppCompatTextView shippingAddress1TitleText;

  /**
   * Like the billing side, the second shipping address line has no AnimatedBorderView, only the
   * border wrapper, input, error label and title label.
   */
  @NonNull
  public final AnimatedBorderEditTextView shippingAddress2AnimatedBorderEditText;

  @NonNull
  public final TextInputEditText shippingAddress2EditText;

  @NonNull
  public final AppCompatTextView shippingAddress2ErrorText;

  @NonNull
  public final AppCompatTextView shippingAddress2TitleText;

  /**
   * Holds the LinearLayout that groups the shipping fields. It is the counterpart of
   * billingAddressView, but there is no shipping switch, so only the billing block has a toggle in
   * this layout.
   */
  @NonNull
  public final LinearLayout shippingAddressView;

  @NonNull
  public final AnimatedBorderView shippingCityAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView shippingCityAnimatedBorderEditText;

  @NonNull
  public final TextInputEditText shippingCityEditText;

  @NonNull
  public final AppCompatTextView shippingCityErrorText;

  @NonNull
  public final AppCompatTextView shippingCityTitleText;

  @NonNull
  public final AnimatedBorderView shippingStateAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView shippingStateAnimatedBorderEditText;

  /**
   * Holds another AppCompatTextView named as an edit text. Like the billing state, the shipping
   * state is shown as text and paired with a NumberPicker.
   */
  @NonNull
  public final AppCompatTextView shippingStateEditText;

  @NonNull
  public final AppCompatTextView shippingStateErrorText;

  /**
   * Holds the shipping state NumberPicker. It is of the same type as the billing one, so one
   * configuration routine can serve both.
   */
  @NonNull
  public final NumberPicker shippingStatePicker;

  @NonNull
  public final AppCompatTextView shippingStateTitleText;

  @NonNull
  public final AnimatedBorderView shippingZipAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView shippingZipAnimatedBorderEditText;

  /**
   * Holds the shipping zip input, which uses the custom PlaceholderEditText type, matching the
   * billing zip.
   */
  @NonNull
  public final PlaceholderEditText shippingZipEditText;

  @NonNull
  public final AppCompatTextView shippingZipErrorText;

  @NonNull
  public final AppCompatTextView shippingZipTitleText;

  /**
   * Holds the last referenced view and the last field looked up in bind. It is an image button
   * separate from the back button.
   */
  @NonNull
  public final AppCompatImageButton termsButton;

  /**
   * Takes the root followed by the 68 children, in alphabetical order of their field names. That
   * is also the order bind looks them up and passes them. The constructor performs no validation
   * or copying. Adding a view means adding a field, a parameter, an assignment and a lookup, and
   * keeping the argument list in bind aligned with this parameter order.
   */
  public FragmentOrderAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AnimatedBorderView animatedBorder, @NonNull AppBarLayout appBarLayout,
      @NonNull AnimatedBorderView billingAddress1AnimatedBorder,
      @NonNull AnimatedBorderEditTextView billingAddress1AnimatedBorderEditText,
      @NonNull TextInputEditText billingAddress1EditText,
      @NonNull AppCompatTextView billingAddress1ErrorText,
      @NonNull AppCompatTextView billingAddress1TitleText,
      @NonNull AnimatedBorderEditTextView billingAddress2AnimatedBorderEditText,
      @NonNull TextInputEditText billingAddress2EditText,
      @NonNull AppCompatTextView billingAddress2ErrorText,
      @NonNull AppCompatTextView billingAddress2TitleText,
      @NonNull AnimatedBorderView billingAddressAnimatedBorder,
      @NonNull SwitchCompat billingAddressSwitch, @NonNull LinearLayout billingAddressSwitchLayout,
      @NonNull LinearLayout billingAddressView, @NonNull AnimatedBorderView billingCityAnimatedBorder,
      @NonNull AnimatedBorderEditTextView billingCityAnimatedBorderEditText,
      @NonNull TextInputEditText billingCityEditText,
      @NonNull AppCompatTextView billingCityErrorText,
      @NonNull AppCompatTextView billingCityTitleText,
      @NonNull AnimatedBorderView billingStateAnimatedBorder,
      @NonNull AnimatedBorderEditTextView billingStateAnimatedBorderEditText,
      @NonNull AppCompatTextView billingStateEditText,
      @NonNull AppCompatTextView billingStateErrorText, @NonNull NumberPicker billingStatePicker,
      @NonNull AppCompatTextView billingStateTitleText,
      @NonNull AnimatedBorderView billingZipAnimatedBorder,
      @NonNull AnimatedBorderEditTextView billingZipAnimatedBorderEditText,
      @NonNull PlaceholderEditText billingZipEditText, @NonNull AppCompatTextView billingZipErrorText,
      @NonNull AppCompatTextView billingZipTitleText, @NonNull ConstraintLayout bottomGroup,
      @NonNull AppCompatButton buttonContinue, @NonNull TextView cardInfoText,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull AppCompatTextView descriptionText,
      @NonNull LinearLayout loaderButton, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatImageButton orderAddressBackButton, @NonNull ProgressBar progressBar,
      @NonNull AnimatedBorderView shippingAddress1AnimatedBorder,
      @NonNull AnimatedBorderEditTextView shippingAddress1AnimatedBorderEditText,
      @NonNull TextInputEditText shippingAddress1EditText,
      @NonNull AppCompatTextView shippingAddress1ErrorText,
      @NonNull AppCompatTextView shippingAddress1TitleText,
      @NonNull AnimatedBorderEditTextView shippingAddress2AnimatedBorderEditText,
      @NonNull TextInputEditText shippingAddress2EditText,
      @NonNull AppCompatTextView shippingAddress2ErrorText,
      @NonNull AppCompatTextView shippingAddress2TitleText,
      @NonNull LinearLayout shippingAddressView,
      @NonNull AnimatedBorderView shippingCityAnimatedBorder,
      @NonNull AnimatedBorderEditTextView shippingCityAnimatedBorderEditText,
      @NonNull TextInputEditText shippingCityEditText,
      @NonNull AppCompatTextView shippingCityErrorText,
      @NonNull AppCompatTextView shippingCityTitleText,
      @NonNull AnimatedBorderView shippingStateAnimatedBorder,
      @NonNull AnimatedBorderEditTextView shippingStateAnimatedBorderEditText,
      @NonNull AppCompatTextView shippingStateEditText,
      @NonNull AppCompatTextView shippingStateErrorText, @NonNull NumberPicker shippingStatePicker,
      @NonNull AppCompatTextView shippingStateTitleText,
      @NonNull AnimatedBorderView shippingZipAnimatedBorder,
      @NonNull AnimatedBorderEditTextView shippingZipAnimatedBorderEditText,
      @NonNull PlaceholderEditText shippingZipEditText,
      @NonNull AppCompatTextView shippingZipErrorText,
      @NonNull AppCompatTextView shippingZipTitleText, @NonNull AppCompatImageButton termsButton) {
    // Each assignment stores the reference unchanged. The binding shares the views with the tree
    // rather than owning copies, so changes made through a field are visible on screen
    // immediately.
    this.rootView = rootView;
    this.animatedBorder = animatedBorder;
    this.appBarLayout = appBarLayout;
    this.billingAddress1AnimatedBorder = billingAddress1AnimatedBorder;
    this.billingAddress1AnimatedBorderEditText = billingAddress1AnimatedBorderEditText;
    this.billingAddress1EditText = billingAddress1EditText;
    this.billingAddress1ErrorText = billingAddress1ErrorText;
    this.billingAddress1TitleText = billingAddress1TitleText;
    this.billingAddress2AnimatedBorderEditText = billingAddress2AnimatedBorderEditText;
    this.billingAddress2EditText = billingAddress2EditText;
    this.billingAddress2ErrorText = billingAddress2ErrorText;
    this.billingAddress2TitleText = billingAddress2TitleText;
    this.billingAddressAnimatedBorder = billingAddressAnimatedBorder;
    this.billingAddressSwitch = billingAddressSwitch;
    this.billingAddressSwitchLayout = billingAddressSwitchLayout;
    this.billingAddressView = billingAddressView;
    this.billingCityAnimatedBorder = billingCityAnimatedBorder;
    this.billingCityAnimatedBorderEditText = billingCityAnimatedBorderEditText;
    this.billingCityEditText = billingCityEditText;
    this.billingCityErrorText = billingCityErrorText;
    this.billingCityTitleText = billingCityTitleText;
    this.billingStateAnimatedBorder = billingStateAnimatedBorder;
    this.billingStateAnimatedBorderEditText = billingStateAnimatedBorderEditText;
    this.billingStateEditText = billingStateEditText;
    this.billingStateErrorText = billingStateErrorText;
    this.billingStatePicker = billingStatePicker;
    this.billingStateTitleText = billingStateTitleText;
    this.billingZipAnimatedBorder = billingZipAnimatedBorder;
    this.billingZipAnimatedBorderEditText = billingZipAnimatedBorderEditText;
    this.billingZipEditText = billingZipEditText;
    this.billingZipErrorText = billingZipErrorText;
    this.billingZipTitleText = billingZipTitleText;
    this.bottomGroup = bottomGroup;
    this.buttonContinue = buttonContinue;
    // cardInfoText is declared as the general TextView type, so only TextView methods are
    // reachable through this field.
    this.cardInfoText = cardInfoText;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.descriptionText = descriptionText;
    this.loaderButton = loaderButton;
    this.nestedScrollView = nestedScrollView;
    this.orderAddressBackButton = orderAddressBackButton;
    this.progressBar = progressBar;
    this.shippingAddress1AnimatedBorder = shippingAddress1AnimatedBorder;
    this.shippingAddress1AnimatedBorderEditText = shippingAddress1AnimatedBorderEditText;
    this.shippingAddress1EditText = shippingAddress1EditText;
    this.shippingAddress1ErrorText = shippingAddress1ErrorText;
    this.shippingAddress1TitleText = shippingAddress1TitleText;
    this.shippingAddress2AnimatedBorderEditText = shippingAddress2AnimatedBorderEditText;
    this.shippingAddress2EditText = shippingAddress2EditText;
    this.shippingAddress2ErrorText = shippingAddress2ErrorText;
    this.shippingAddress2TitleText = shippingAddress2TitleText;
    this.shippingAddressView = shippingAddressView;
    this.shippingCityAnimatedBorder = shippingCityAnimatedBorder;
    this.shippingCityAnimatedBorderEditText = shippingCityAnimatedBorderEditText;
    this.shippingCityEditText = shippingCityEditText;
    this.shippingCityErrorText = shippingCityErrorText;
    this.shippingCityTitleText = shippingCityTitleText;
    this.shippingStateAnimatedBorder = shippingStateAnimatedBorder;
    this.shippingStateAnimatedBorderEditText = shippingStateAnimatedBorderEditText;
    this.shippingStateEditText = shippingStateEditText;
    this.shippingStateErrorText = shippingStateErrorText;
    this.shippingStatePicker = shippingStatePicker;
    this.shippingStateTitleText = shippingStateTitleText;
    this.shippingZipAnimatedBorder = shippingZipAnimatedBorder;
    this.shippingZipAnimatedBorderEditText = shippingZipAnimatedBorderEditText;
    this.shippingZipEditText = shippingZipEditText;
    this.shippingZipErrorText = shippingZipErrorText;
    this.shippingZipTitleText = shippingZipTitleText;
    // After this final assignment every field is set. Because the fields are final, none can be
    // rebound later; replacing the views requires building a new binding.
    this.termsButton = termsButton;
  }

  /**
   * Satisfies the ViewBinding contract with a narrower return type, so callers get a
   * CoordinatorLayout without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root, not a newly inflated view. Repeated calls yield the same object.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout parameters are not derived from
   * any container, and the caller is responsible for adding the returned root to a view hierarchy.
   */
  @NonNull
  public static FragmentOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload. A null parent with attachToParent false skips the
    // addView branch there.
    return inflate(inflater, null, false);
  }

  /**
   * Builds a new view tree from the layout resource and then binds it. Each call produces
   * independent views, so two bindings from the same inflater never share children.
   */
  @NonNull
  public static FragmentOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is fixed at false, even when the caller wants
    // attachment. The parent, if given, still supplies the layout parameters for the root.
    // Inflating unattached means the inflater returns the layout root itself rather than the
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_order_address, parent, false);
    // Attachment happens here, by hand, after inflation. A caller passing true must also pass a
    // non-null parent, because this branch dereferences it.
    if (attachToParent) {
      // The root joins the parent before binding. A missing required child would then make bind
      // throw with the root already added to the parent.
      parent.addView(root);
    }
    // The fresh tree goes through the same lookup path as any externally inflated view, so both
    // entry points enforce the same required-view checks.
    return bind(root);
  }

  /**
   * Accepts a view the caller already inflated, for example one handed to a fragment. The view
   * must be a CoordinatorLayout that contains every required ID among its descendants. The method
   * either returns a fully populated binding or throws; it does not return null.
   */
  @NonNull
  public static FragmentOrderAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID kept in "id" for the exception below.
    int id;
    // The labeled block runs once and has no loop. A break jumps to the code after the block,
    // while the return at its end leaves the method. Reaching the lines after the block therefore
    // means some lookup failed.
    missingId: {
      // Lookups run in the same alphabetical order as the fields. If both animatedBorder and
      // termsButton were missing, the error would name animatedBorder, because its check fails
      // first and the rest are skipped.
      id = R.id.animatedBorder;
      // The search covers rootView's descendants by ID, and the result is assigned to the declared
      // type without a runtime check here. An ID that resolves to a view of another type would
      // fail on a cast where the value is used, not as a missing view.
      AnimatedBorderView animatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (animatedBorder == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      // Worked trace: if the layout lacks appBarLayout, id has just been set to R.id.appBarLayout,
      // this lookup yields null, the break fires, and that ID reaches the message after the block.
      // Only animatedBorder has been resolved at that point, and it is discarded.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.billingAddress1AnimatedBorder;
      AnimatedBorderView billingAddress1AnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress1AnimatedBorder == null) {
        break missingId;
      }

      id = R.id.billingAddress1AnimatedBorderEditText;
      AnimatedBorderEditTextView billingAddress1AnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress1AnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.billingAddress1EditText;
      TextInputEditText billingAddress1EditText = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress1EditText == null) {
        break missingId;
      }

      id = R.id.billingAddress1ErrorText;
      AppCompatTextView billingAddress1ErrorText = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress1ErrorText == null) {
        break missingId;
      }

      id = R.id.billingAddress1TitleText;
      AppCompatTextView billingAddress1TitleText = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress1TitleText == null) {
        break missingId;
      }

      id = R.id.billingAddress2AnimatedBorderEditText;
      AnimatedBorderEditTextView billingAddress2AnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress2AnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.billingAddress2EditText;
      TextInputEditText billingAddress2EditText = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress2EditText == null) {
        break missingId;
      }

      id = R.id.billingAddress2ErrorText;
      AppCompatTextView billingAddress2ErrorText = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress2ErrorText == null) {
        break missingId;
      }

      id = R.id.billingAddress2TitleText;
      AppCompatTextView billingAddress2TitleText = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress2TitleText == null) {
        break missingId;
      }

      id = R.id.billingAddressAnimatedBorder;
      AnimatedBorderView billingAddressAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.billingAddressSwitch;
      // The switch is required like the input fields. A layout variant without the billing toggle
      // cannot be bound by this class.
      SwitchCompat billingAddressSwitch = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressSwitch == null) {
        break missingId;
      }

      id = R.id.billingAddressSwitchLayout;
      LinearLayout billingAddressSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressSwitchLayout == null) {
        break missingId;
      }

      id = R.id.billingAddressView;
      LinearLayout billingAddressView = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressView == null) {
        break missingId;
      }

      id = R.id.billingCityAnimatedBorder;
      AnimatedBorderView billingCityAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (billingCityAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.billingCityAnimatedBorderEditText;
      AnimatedBorderEditTextView billingCityAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (billingCityAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.billingCityEditText;
      TextInputEditText billingCityEditText = ViewBindings.findChildViewById(rootView, id);
      if (billingCityEditText == null) {
        break missingId;
      }

      id = R.id.billingCityErrorText;
      AppCompatTextView billingCityErrorText = ViewBindings.findChildViewById(rootView, id);
      if (billingCityErrorText == null) {
        break missingId;
      }

      id = R.id.billingCityTitleText;
      AppCompatTextView billingCityTitleText = ViewBindings.findChildViewById(rootView, id);
      if (billingCityTitleText == null) {
        break missingId;
      }

      id = R.id.billingStateAnimatedBorder;
      AnimatedBorderView billingStateAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (billingStateAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.billingStateAnimatedBorderEditText;
      AnimatedBorderEditTextView billingStateAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (billingStateAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.billingStateEditText;
      AppCompatTextView billingStateEditText = ViewBindings.findChildViewById(rootView, id);
      if (billingStateEditText == null) {
        break missingId;
      }

      id = R.id.billingStateErrorText;
      AppCompatTextView billingStateErrorText = ViewBindings.findChildViewById(rootView, id);
      if (billingStateErrorText == null) {
        break missingId;
      }

      id = R.id.billingStatePicker;
      // The billing picker is looked up by its own ID. Renaming it in the layout without updating
      // the R.id reference here breaks the build at compile time rather than at bind time.
      NumberPicker billingStatePicker = ViewBindings.findChildViewById(rootView, id);
      if (billingStatePicker == null) {
        break missingId;
      }

      id = R.id.billingStateTitleText;
      AppCompatTextView billingStateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (billingStateTitleText == null) {
        break missingId;
      }

      id = R.id.billingZipAnimatedBorder;
      AnimatedBorderView billingZipAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (billingZipAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.billingZipAnimatedBorderEditText;
      AnimatedBorderEditTextView billingZipAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (billingZipAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.billingZipEditText;
      PlaceholderEditText billingZipEditText = ViewBindings.findChildViewById(rootView, id);
      if (billingZipEditText == null) {
        break missingId;
      }

      id = R.id.billingZipErrorText;
      AppCompatTextView billingZipErrorText = ViewBindings.findChildViewById(rootView, id);
      if (billingZipErrorText == null) {
        break missingId;
      }

      id = R.id.billingZipTitleText;
      AppCompatTextView billingZipTitleText = ViewBindings.findChildViewById(rootView, id);
      if (billingZipTitleText == null) {
        break missingId;
      }

      id = R.id.bottomGroup;
      ConstraintLayout bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.cardInfoText;
      TextView cardInfoText = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoText == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // The toolbar lookup uses the custom layout type. If the layout declares a standard
      // collapsing toolbar under this ID, the assignment into this type is where the mismatch
      // surfaces.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.orderAddressBackButton;
      AppCompatImageButton orderAddressBackButton = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressBackButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The progress bar is required even though it may be hidden. A view set to gone is still
      // found, because the search goes by ID and not by visibility.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shippingAddress1AnimatedBorder;
      AnimatedBorderView shippingAddress1AnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress1AnimatedBorder == null) {
        break missingId;
      }

      id = R.id.shippingAddress1AnimatedBorderEditText;
      AnimatedBorderEditTextView shippingAddress1AnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress1AnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.shippingAddress1EditText;
      TextInputEditText shippingAddress1EditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress1EditText == null) {
        break missingId;
      }

      id = R.id.shippingAddress1ErrorText;
      AppCompatTextView shippingAddress1ErrorText = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress1ErrorText == null) {
        break missingId;
      }

      id = R.id.shippingAddress1TitleText;
      AppCompatTextView shippingAddress1TitleText = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress1TitleText == null) {
        break missingId;
      }

      id = R.id.shippingAddress2AnimatedBorderEditText;
      AnimatedBorderEditTextView shippingAddress2AnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress2AnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.shippingAddress2EditText;
      TextInputEditText shippingAddress2EditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress2EditText == null) {
        break missingId;
      }

      id = R.id.shippingAddress2ErrorText;
      AppCompatTextView shippingAddress2ErrorText = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress2ErrorText == null) {
        break missingId;
      }

      id = R.id.shippingAddress2TitleText;
      AppCompatTextView shippingAddress2TitleText = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress2TitleText == null) {
        break missingId;
      }

      id = R.id.shippingAddressView;
      // The shipping container comes after all billing and shared views in the alphabetical order.
      // A missing shipping view is only reported if every view before it in that order was found.
      LinearLayout shippingAddressView = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressView == null) {
        break missingId;
      }

      id = R.id.shippingCityAnimatedBorder;
      AnimatedBorderView shippingCityAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (shippingCityAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.shippingCityAnimatedBorderEditText;
      AnimatedBorderEditTextView shippingCityAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingCityAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.shippingCityEditText;
      TextInputEditText shippingCityEditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingCityEditText == null) {
        break missingId;
      }

      id = R.id.shippingCityErrorText;
      AppCompatTextView shippingCityErrorText = ViewBindings.findChildViewById(rootView, id);
      if (shippingCityErrorText == null) {
        break missingId;
      }

      id = R.id.shippingCityTitleText;
      AppCompatTextView shippingCityTitleText = ViewBindings.findChildViewById(rootView, id);
      if (shippingCityTitleText == null) {
        break missingId;
      }

      id = R.id.shippingStateAnimatedBorder;
      AnimatedBorderView shippingStateAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (shippingStateAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.shippingStateAnimatedBorderEditText;
      AnimatedBorderEditTextView shippingStateAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingStateAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.shippingStateEditText;
      AppCompatTextView shippingStateEditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingStateEditText == null) {
        break missingId;
      }

      id = R.id.shippingStateErrorText;
      AppCompatTextView shippingStateErrorText = ViewBindings.findChildViewById(rootView, id);
      if (shippingStateErrorText == null) {
        break missingId;
      }

      id = R.id.shippingStatePicker;
      // The shipping picker is resolved independently of the billing picker. Each needs its own ID
      // in the layout, and one cannot stand in for the other.
      NumberPicker shippingStatePicker = ViewBindings.findChildViewById(rootView, id);
      if (shippingStatePicker == null) {
        break missingId;
      }

      id = R.id.shippingStateTitleText;
      AppCompatTextView shippingStateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (shippingStateTitleText == null) {
        break missingId;
      }

      id = R.id.shippingZipAnimatedBorder;
      AnimatedBorderView shippingZipAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (shippingZipAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.shippingZipAnimatedBorderEditText;
      AnimatedBorderEditTextView shippingZipAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingZipAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.shippingZipEditText;
      PlaceholderEditText shippingZipEditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingZipEditText == null) {
        break missingId;
      }

      id = R.id.shippingZipErrorText;
      AppCompatTextView shippingZipErrorText = ViewBindings.findChildViewById(rootView, id);
      if (shippingZipErrorText == null) {
        break missingId;
      }

      id = R.id.shippingZipTitleText;
      AppCompatTextView shippingZipTitleText = ViewBindings.findChildViewById(rootView, id);
      if (shippingZipTitleText == null) {
        break missingId;
      }

      id = R.id.termsButton;
      // termsButton is the last check. Passing it means all 68 children were found and
      // construction follows.
      AppCompatImageButton termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout. Binding a view of any other type throws
      // ClassCastException here, after all the child lookups have already succeeded.
      return new FragmentOrderAddressBinding((CoordinatorLayout) rootView, animatedBorder,
          appBarLayout, billingAddress1AnimatedBorder, billingAddress1AnimatedBorderEditText,
          billingAddress1EditText, billingAddress1ErrorText, billingAddress1TitleText,
          billingAddress2AnimatedBorderEditText, billingAddress2EditText, billingAddress2ErrorText,
          billingAddress2TitleText, billingAddressAnimatedBorder, billingAddressSwitch,
          billingAddressSwitchLayout, billingAddressView, billingCityAnimatedBorder,
          billingCityAnimatedBorderEditText, billingCityEditText, billingCityErrorText,
          billingCityTitleText, billingStateAnimatedBorder, billingStateAnimatedBorderEditText,
          billingStateEditText, billingStateErrorText, billingStatePicker, billingStateTitleText,
          billingZipAnimatedBorder, billingZipAnimatedBorderEditText, billingZipEditText,
          billingZipErrorText, billingZipTitleText, bottomGroup, buttonContinue, cardInfoText,
          collapsingToolbarLayout, contentView, descriptionText, loaderButton, nestedScrollView,
          orderAddressBackButton, progressBar, shippingAddress1AnimatedBorder,
          shippingAddress1AnimatedBorderEditText, shippingAddress1EditText, shippingAddress1ErrorText,
          shippingAddress1TitleText, shippingAddress2AnimatedBorderEditText, shippingAddress2EditText,
          shippingAddress2ErrorText, shippingAddress2TitleText, shippingAddressView,
          shippingCityAnimatedBorder, shippingCityAnimatedBorderEditText, shippingCityEditText,
          shippingCityErrorText, shippingCityTitleText, shippingStateAnimatedBorder,
          shippingStateAnimatedBorderEditText, shippingStateEditText, shippingStateErrorText,
          shippingStatePicker, shippingStateTitleText, shippingZipAnimatedBorder,
          shippingZipAnimatedBorderEditText, shippingZipEditText, shippingZipErrorText,
          shippingZipTitleText, termsButton);
    }
    // This turns the numeric ID into its full resource name, so the message names the view instead
    // of a raw integer. For example, a missing termsButton would be reported as
    // "com.norvator.mint:id/termsButton".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. A layout missing several views surfaces them one
    // run at a time, in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
