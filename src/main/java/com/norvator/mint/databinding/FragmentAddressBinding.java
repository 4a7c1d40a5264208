/*
 * Holds typed references to the views of the R.layout.fragment_address layout: the address text
 * fields with their title, error and animated-border views, a state NumberPicker, the toolbar, the
 * update button and the loader. Callers start with one of the inflate methods, which inflate that
 * layout and pass its root to bind, or they call bind directly on a root that is already inflated.
 * bind looks up each child by id in a fixed order and, once all are found, hands them with the
 * root to the constructor, which only stores them in final fields. A missing id stops the lookups
 * at the first gap and throws a NullPointerException that names that id, so a binding is never
 * returned with an absent view.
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
 * All 38 fields are final and are set once in the constructor, and no method here reassigns them,
 * so a binding always points at the same view objects.
 */
public final class FragmentAddressBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  @NonNull
  public final AnimatedBorderView animatedBorder;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bottomGroup;

  @NonNull
  public final AppCompatButton buttonUpdate;

  /**
   * Typed as the custom TitleCasedCollapsingToolbarLayout, so the view carrying this id in the
   * layout must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatImageButton orderAddressBackButton;

  /**
   * Declared as a plain TextView, unlike the other text views here, which are AppCompatTextView.
   * Any TextView subclass with this id satisfies the lookup.
   */
  @NonNull
  public final TextView privacyDisclosure;

  @NonNull
  public final ProgressBar progressBar;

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
   * Despite its name this is an AppCompatTextView, so it offers only the TextView API and not the
   * editing API of the TextInputEditText fields.
   */
  @NonNull
  public final AppCompatTextView shippingStateEditText;

  @NonNull
  public final AppCompatTextView shippingStateErrorText;

  @NonNull
  public final AppCompatTextView shippingStateTitleText;

  @NonNull
  public final AnimatedBorderView shippingZipAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView shippingZipAnimatedBorderEditText;

  /**
   * The zip input is the custom PlaceholderEditText rather than a TextInputEditText, so the lookup
   * in bind requires that class or a subclass.
   */
  @NonNull
  public final PlaceholderEditText shippingZipEditText;

  @NonNull
  public final AppCompatTextView shippingZipErrorText;

  @NonNull
  public final AppCompatTextView shippingZipTitleText;

  /**
   * The NumberPicker is the last view bind looks up. It is therefore the id reported only when
   * every other view is present.
   */
  @NonNull
  public final NumberPicker statePicker;

  public FragmentAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AnimatedBorderView animatedBorder, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout bottomGroup, @NonNull AppCompatButton buttonUpdate,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull AppCompatTextView descriptionText,
      @NonNull LinearLayout loaderButton, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatImageButton orderAddressBackButton, @NonNull TextView privacyDisclosure,
      @NonNull ProgressBar progressBar, @NonNull AnimatedBorderView shippingAddress1AnimatedBorder,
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
      @NonNull AppCompatTextView shippingStateErrorText,
      @NonNull AppCompatTextView shippingStateTitleText,
      @NonNull AnimatedBorderView shippingZipAnimatedBorder,
      @NonNull AnimatedBorderEditTextView shippingZipAnimatedBorderEditText,
      @NonNull PlaceholderEditText shippingZipEditText,
      @NonNull AppCompatTextView shippingZipErrorText,
      @NonNull AppCompatTextView shippingZipTitleText, @NonNull NumberPicker statePicker) {
    this.rootView = rootView;
    this.animatedBorder = animatedBorder;
    this.appBarLayout = appBarLayout;
    this.bottomGroup = bottomGroup;
    this.buttonUpdate = buttonUpdate;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.descriptionText = descriptionText;
    this.loaderButton = loaderButton;
    this.nestedScrollView = nestedScrollView;
    this.orderAddressBackButton = orderAddressBackButton;
    this.privacyDisclosure = privacyDisclosure;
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
    this.shippingCityAnimatedBorder = shippingCityAnimatedBorder;
    this.shippingCityAnimatedBorderEditText = shippingCityAnimatedBorderEditText;
    this.shippingCityEditText = shippingCityEditText;
    this.shippingCityErrorText = shippingCityErrorText;
    this.shippingCityTitleText = shippingCityTitleText;
    this.shippingStateAnimatedBorder = shippingStateAnimatedBorder;
    this.shippingStateAnimatedBorderEditText = shippingStateAnimatedBorderEditText;
    this.shippingStateEditText = shippingStateEditText;
    this.shippingStateErrorText = shippingStateErrorText;
    this.shippingStateTitleText = shippingStateTitleText;
    this.shippingZipAnimatedBorder = shippingZipAnimatedBorder;
    this.shippingZipAnimatedBorderEditText = shippingZipAnimatedBorderEditText;
    this.shippingZipEditText = shippingZipEditText;
    this.shippingZipErrorText = shippingZipErrorText;
    this.shippingZipTitleText = shippingZipTitleText;
    this.statePicker = statePicker;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object that bind received and cast. It is the view a caller places on
    // screen, and every other field is a descendant of it.
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no layout params are generated for the root from a parent, so the
    // root's own layout_ attributes from the XML have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root itself instead of
    // the parent. When parent is non-null, it is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    // Attaching happens before bind, so the root is already in the parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that is already inflated, for example one created by a fragment. All 37 child
   * lookups must succeed before the root is cast and the binding is built.
   */
  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // The label shares the name missingId with the String declared after the block. This is legal
    // because Java keeps labels apart from variable names. Leaving the block by any break skips
    // the return and reaches the throw.
    missingId: {
      id = R.id.animatedBorder;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view that has this id but a different class throws ClassCastException here
      // rather than being treated as missing.
      AnimatedBorderView animatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (animatedBorder == null) {
        // Only null triggers the break, and id still holds the value set just before. If both
        // progressBar and statePicker were absent, progressBar is reported, because it is looked
        // up first.
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomGroup;
      ConstraintLayout bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.buttonUpdate;
      AppCompatButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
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

      id = R.id.privacyDisclosure;
      TextView privacyDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (privacyDisclosure == null) {
        break missingId;
      }

      id = R.id.progressBar;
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
      // The bordered wrapper and the TextInputEditText below it use separate ids and are checked
      // separately. The layout must therefore contain both, not one view standing in for the
      // other.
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
      // The state value is looked up as a text view. The lookup does not accept an EditText class
      // that is not an AppCompatTextView.
      AppCompatTextView shippingStateEditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingStateEditText == null) {
        break missingId;
      }

      id = R.id.shippingStateErrorText;
      AppCompatTextView shippingStateErrorText = ViewBindings.findChildViewById(rootView, id);
      if (shippingStateErrorText == null) {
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

      id = R.id.statePicker;
      // This is the last check. Passing it means all 37 lookups found a view of the declared type.
      NumberPicker statePicker = ViewBindings.findChildViewById(rootView, id);
      if (statePicker == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only here, after every child was found. A missing
      // child is therefore reported before a root of the wrong class is detected.
      return new FragmentAddressBinding((CoordinatorLayout) rootView, animatedBorder, appBarLayout,
          bottomGroup, buttonUpdate, collapsingToolbarLayout, contentView, descriptionText,
          loaderButton, nestedScrollView, orderAddressBackButton, privacyDisclosure, progressBar,
          shippingAddress1AnimatedBorder, shippingAddress1AnimatedBorderEditText,
          shippingAddress1EditText, shippingAddress1ErrorText, shippingAddress1TitleText,
          shippingAddress2AnimatedBorderEditText, shippingAddress2EditText,
          shippingAddress2ErrorText, shippingAddress2TitleText, shippingCityAnimatedBorder,
          shippingCityAnimatedBorderEditText, shippingCityEditText, shippingCityErrorText,
          shippingCityTitleText, shippingStateAnimatedBorder,
          shippingStateAnimatedBorderEditText, shippingStateEditText, shippingStateErrorText,
          shippingStateTitleText, shippingZipAnimatedBorder,
          shippingZipAnimatedBorderEditText, shippingZipEditText, shippingZipErrorText,
          shippingZipTitleText, statePicker);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.norvator.mint:id/statePicker" if statePicker were absent. An id unknown to these
    // resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised while binding and not on first use of a field. With shippingZipErrorText
    // missing, for example, the message would name the shippingZipErrorText id, because that is
    // the last value assigned to id before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
