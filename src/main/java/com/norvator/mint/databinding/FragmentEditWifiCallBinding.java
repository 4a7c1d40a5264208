/*
 * Wraps the views of the R.layout.fragment_edit_wifi_call layout in one object of typed, final
 * fields, so callers reach each widget without making their own findViewById calls. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every listed child by its
 * ID, in a fixed order, and then either builds the binding through the constructor or throws an
 * exception naming the first ID it could not find. The binding holds no state beyond these
 * references, which are set once and never changed.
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
 * Implements the ViewBinding contract, whose single method getRoot exposes the top view. All
 * fields are public final, so an instance is a fixed set of references into one view tree, and a
 * new tree needs a new binding from bind or inflate. Holding the binding keeps the whole tree
 * reachable, because the root references every child.
 */
public final class FragmentEditWifiCallBinding implements ViewBinding {
  /**
   * The top view of the layout, which is the same object bind received, cast to CoordinatorLayout;
   * every other field is a descendant found beneath it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Each field from here on is annotated NonNull and is set from a lookup in bind that either
   * succeeded or aborted the whole binding, so no field is null on a binding built by bind; a
   * caller using the public constructor directly is held only to the annotations.
   */
  @NonNull
  public final TextView addonFutureText;

  @NonNull
  public final TextView addonFutureText2;

  @NonNull
  public final AnimatedBorderView animatedBorder;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final AppCompatButton buttonGoTo;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout confirmationLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView enableWiFiText;

  @NonNull
  public final AppCompatTextView howToActivate1Label;

  @NonNull
  public final AppCompatTextView howToActivate2Label;

  @NonNull
  public final AppCompatTextView howToActivate3Label;

  @NonNull
  public final AppCompatTextView howToActivate4Label;

  @NonNull
  public final TextView howToActivateTitle;

  @NonNull
  public final AppCompatButton learnMoreButton;

  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final LinearLayout offLayout;

  @NonNull
  public final LinearLayout onLayout;

  @NonNull
  public final TextView pleaseNoteLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout purchaseOptions;

  @NonNull
  public final NestedScrollView scrollView;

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

  @NonNull
  public final AnimatedBorderEditTextView shippingAddress2AnimatedBorderEditText;

  @NonNull
  public final TextInputEditText shippingAddress2EditText;

  @NonNull
  public final AppCompatTextView shippingAddress2ErrorText;

  @NonNull
  public final AppCompatTextView shippingAddress2TitleText;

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
   * Unlike the address and city inputs, the state input is typed as an AppCompatTextView rather
   * than an editable text field, and only this group also has a NumberPicker, shippingStatePicker.
   */
  @NonNull
  public final AppCompatTextView shippingStateEditText;

  @NonNull
  public final AppCompatTextView shippingStateErrorText;

  @NonNull
  public final NumberPicker shippingStatePicker;

  @NonNull
  public final AppCompatTextView shippingStateTitleText;

  @NonNull
  public final AnimatedBorderView shippingZipAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView shippingZipAnimatedBorderEditText;

  /**
   * The zip input is a PlaceholderEditText, not the TextInputEditText used by the address and city
   * groups, so code that treats every input as a TextInputEditText would not accept this field.
   */
  @NonNull
  public final PlaceholderEditText shippingZipEditText;

  @NonNull
  public final AppCompatTextView shippingZipErrorText;

  @NonNull
  public final AppCompatTextView shippingZipTitleText;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final TextView textView6;

  /**
   * Stores each view exactly as given and does not check it, so the NonNull annotations are not
   * enforced at runtime here. The parameter order matches the argument order in bind exactly. Many
   * neighbouring parameters share a type, such as AppCompatTextView or AnimatedBorderView, so
   * reordering either list still compiles but silently puts views into the wrong fields.
   */
  public FragmentEditWifiCallBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addonFutureText, @NonNull TextView addonFutureText2,
      @NonNull AnimatedBorderView animatedBorder, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatButton buttonContinue,
      @NonNull AppCompatButton buttonGoTo,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout confirmationLayout, @NonNull ConstraintLayout contentView,
      @NonNull TextView enableWiFiText, @NonNull AppCompatTextView howToActivate1Label,
      @NonNull AppCompatTextView howToActivate2Label,
      @NonNull AppCompatTextView howToActivate3Label,
      @NonNull AppCompatTextView howToActivate4Label, @NonNull TextView howToActivateTitle,
      @NonNull AppCompatButton learnMoreButton, @NonNull LinearLayout loaderButton,
      @NonNull LinearLayout offLayout, @NonNull LinearLayout onLayout,
      @NonNull TextView pleaseNoteLabel, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout purchaseOptions, @NonNull NestedScrollView scrollView,
      @NonNull AnimatedBorderView shippingAddress1AnimatedBorder,
      @NonNull AnimatedBorderEditTextView shippingAddress1AnimatedBorderEditText,
      @NonNull TextInputEditText shippingAddress1EditText,
      @NonNull AppCompatTextView shippingAddress1ErrorText,
      @NonNull AppCompatTextView shippingAddress1TitleText,
      @NonNull AnimatedBorderEditTextView shippingAddress2AnimatedBorderEditText,
      @NonNull TextInputEditText shippingAddress2EditText,
      @NonNull AppCompatTextView shippingAddress2ErrorText,
      @NonNull AppCompatTextView shippingAddress2TitleText,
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
      @NonNull AppCompatTextView shippingZipTitleText, @NonNull SwitchCompat switch1,
      @NonNull TextView textView6) {
    // Plain assignment of references; the binding does not copy or configure any view and attaches
    // no listeners, so the views stay exactly as the caller's tree holds them.
    this.rootView = rootView;
    this.addonFutureText = addonFutureText;
    this.addonFutureText2 = addonFutureText2;
    this.animatedBorder = animatedBorder;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.buttonGoTo = buttonGoTo;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.confirmationLayout = confirmationLayout;
    this.contentView = contentView;
    this.enableWiFiText = enableWiFiText;
    this.howToActivate1Label = howToActivate1Label;
    this.howToActivate2Label = howToActivate2Label;
    this.howToActivate3Label = howToActivate3Label;
    this.howToActivate4Label = howToActivate4Label;
    this.howToActivateTitle = howToActivateTitle;
    this.learnMoreButton = learnMoreButton;
    this.loaderButton = loaderButton;
    this.offLayout = offLayout;
    this.onLayout = onLayout;
    this.pleaseNoteLabel = pleaseNoteLabel;
    this.progressBar = progressBar;
    this.purchaseOptions = purchaseOptions;
    this.scrollView = scrollView;
    this.shippingAddress1AnimatedBorder = shippingAddress1AnimatedBorder;
    this.shippingAddress1AnimatedBorderEditText = shippingAddress1AnimatedBorderEditText;
    this.shippingAddress1EditText = shippingAddress1EditText;
    this.shippingAddress1ErrorText = shippingAddress1ErrorText;
    this.shippingAddress1TitleText = shippingAddress1TitleText;
    this.shippingAddress2AnimatedBorderEditText = shippingAddress2AnimatedBorderEditText;
    this.shippingAddress2EditText = shippingAddress2EditText;
    this.shippingAddress2ErrorText = shippingAddress2ErrorText;
    this.shippingAddress2TitleText = shippingAddress2TitleText;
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
    this.switch1 = switch1;
    this.textView6 = textView6;
  }

  /**
   * Returns the same root view that bind received, typed as CoordinatorLayout instead of the plain
   * View that the ViewBinding interface declares, which Java allows as a covariant return type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for inflating with no container: because parent is null, the layout's root gets no
   * layout parameters from a container, and nothing is attached.
   */
  @NonNull
  public static FragmentEditWifiCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because parent.addView is called on it; when false, parent may be null and is only handed to
   * the inflater.
   */
  @NonNull
  public static FragmentEditWifiCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to LayoutInflater is always false, so the inflater returns the
    // layout's own root rather than parent; with true it would return parent, and bind would then
    // search and cast the wrong view. Passing parent still lets the inflater build layout
    // parameters for the root from that container.
    View root = inflater.inflate(R.layout.fragment_edit_wifi_call, parent, false);
    // Attaching is done by hand after inflation so that root stays the layout's own top view;
    // addView keeps the layout parameters the inflater set on root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing, the root may already be
    // inside parent when bind throws.
    return bind(root);
  }

  /**
   * Finds each required child of rootView by resource ID, in the fixed order below, and builds the
   * binding only if all of them are present. rootView must be a CoordinatorLayout whose subtree
   * contains every ID, whether it came from inflate or was inflated elsewhere.
   */
  @NonNull
  public static FragmentEditWifiCallBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed and can be turned into a name for the error message.
    int id;
    // Labeled block used as a single exit for all failures: each missing view breaks out to the
    // error code after the block, while success returns from inside it, so the code after the
    // block runs only on failure.
    missingId: {
      // id is always set before its lookup, so it names the view being sought at the moment a
      // break happens. For example, if buttonGoTo is absent but the six views before it exist, the
      // break leaves id equal to R.id.buttonGoTo and the message names that ID.
      id = R.id.addonFutureText;
      // findChildViewById searches the descendants of rootView and returns null when nothing has
      // this ID. The result is assigned to the declared type without a check, so a view of another
      // class under this ID fails with ClassCastException instead of the missing-view error.
      TextView addonFutureText = ViewBindings.findChildViewById(rootView, id);
      if (addonFutureText == null) {
        // Stops at the first missing view and skips all later lookups, so one exception reports
        // one ID even if several views are absent.
        break missingId;
      }

      id = R.id.addonFutureText2;
      TextView addonFutureText2 = ViewBindings.findChildViewById(rootView, id);
      if (addonFutureText2 == null) {
        break missingId;
      }

      id = R.id.animatedBorder;
      AnimatedBorderView animatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (animatedBorder == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonGoTo;
      AppCompatButton buttonGoTo = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoTo == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // The view under this ID must be a TitleCasedCollapsingToolbarLayout, or this assignment
      // throws ClassCastException instead of reporting a missing view.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.confirmationLayout;
      LinearLayout confirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.enableWiFiText;
      TextView enableWiFiText = ViewBindings.findChildViewById(rootView, id);
      if (enableWiFiText == null) {
        break missingId;
      }

      id = R.id.howToActivate1Label;
      AppCompatTextView howToActivate1Label = ViewBindings.findChildViewById(rootView, id);
      if (howToActivate1Label == null) {
        break missingId;
      }

      id = R.id.howToActivate2Label;
      AppCompatTextView howToActivate2Label = ViewBindings.findChildViewById(rootView, id);
      if (howToActivate2Label == null) {
        break missingId;
      }

      id = R.id.howToActivate3Label;
      AppCompatTextView howToActivate3Label = ViewBindings.findChildViewById(rootView, id);
      if (howToActivate3Label == null) {
        break missingId;
      }

      id = R.id.howToActivate4Label;
      AppCompatTextView howToActivate4Label = ViewBindings.findChildViewById(rootView, id);
      if (howToActivate4Label == null) {
        break missingId;
      }

      id = R.id.howToActivateTitle;
      TextView howToActivateTitle = ViewBindings.findChildViewById(rootView, id);
      if (howToActivateTitle == null) {
        break missingId;
      }

      id = R.id.learnMoreButton;
      AppCompatButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = R.id.offLayout;
      LinearLayout offLayout = ViewBindings.findChildViewById(rootView, id);
      if (offLayout == null) {
        break missingId;
      }

      id = R.id.onLayout;
      LinearLayout onLayout = ViewBindings.findChildViewById(rootView, id);
      if (onLayout == null) {
        break missingId;
      }

      id = R.id.pleaseNoteLabel;
      TextView pleaseNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (pleaseNoteLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.purchaseOptions;
      LinearLayout purchaseOptions = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOptions == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // switch1 and textView6 keep the names of their resource IDs as they stand; they are looked
      // up last, so their absence is reported only when every earlier lookup has succeeded.
      id = R.id.switch1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast assumes the top of the layout is
      // a CoordinatorLayout, so a root of any other class throws ClassCastException here, after
      // all the child lookups have passed.
      return new FragmentEditWifiCallBinding((CoordinatorLayout) rootView, addonFutureText,
          addonFutureText2, animatedBorder, appBarLayout, backButton, buttonContinue, buttonGoTo,
          collapsingToolbarLayout, confirmationLayout, contentView, enableWiFiText,
          howToActivate1Label, howToActivate2Label, howToActivate3Label, howToActivate4Label,
          howToActivateTitle, learnMoreButton, loaderButton, offLayout, onLayout, pleaseNoteLabel,
          progressBar, purchaseOptions, scrollView, shippingAddress1AnimatedBorder,
          shippingAddress1AnimatedBorderEditText, shippingAddress1EditText,
          shippingAddress1ErrorText, shippingAddress1TitleText,
          shippingAddress2AnimatedBorderEditText, shippingAddress2EditText,
          shippingAddress2ErrorText, shippingAddress2TitleText, shippingCityAnimatedBorder,
          shippingCityAnimatedBorderEditText, shippingCityEditText, shippingCityErrorText,
          shippingCityTitleText, shippingStateAnimatedBorder,
          shippingStateAnimatedBorderEditText, shippingStateEditText, shippingStateErrorText,
          shippingStatePicker, shippingStateTitleText, shippingZipAnimatedBorder,
          shippingZipAnimatedBorderEditText, shippingZipEditText, shippingZipErrorText,
          shippingZipTitleText, switch1, textView6);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name, of the form
    // package:id/entry, so the message ends in, for instance, id/switch1 rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so inflate and bind never hand back a binding with an
    // absent view; callers that may face a layout lacking some of these IDs have to catch this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
