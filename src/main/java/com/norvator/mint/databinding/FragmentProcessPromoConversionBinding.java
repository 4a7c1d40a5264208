package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

/**
 * The type Fragment process promo conversion binding.
 */
public final class FragmentProcessPromoConversionBinding implements ViewBinding {

  /**
   * The root view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Button continue.
   */
  @NonNull
  public final AppCompatButton buttonContinue;
  /**
   * The Confirmed msisdn value.
   */
  @NonNull
  public final TextView confirmedMsisdnValue;
  /**
   * The Content view.
   */
  @NonNull
  public final LinearLayout contentView;
  /**
   * The Headline text.
   */
  @NonNull
  public final TextView headlineText;
  /**
   * The Image view 4.
   */
  @NonNull
  public final AppCompatImageView imageView4;
  /**
   * The Title text.
   */
  @NonNull
  public final AppCompatTextView titleText;
  /**
   * The Unique text.
   */
  @NonNull
  public final TextView uniqueText;

  /**
   * Stores the views without checks. Only bind() guarantees each field is non-null, so direct
   * callers must pass real views.
   */
  public FragmentProcessPromoConversionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull TextView confirmedMsisdnValue,
      @NonNull LinearLayout contentView, @NonNull TextView headlineText,
      @NonNull AppCompatImageView imageView4, @NonNull AppCompatTextView titleText,
      @NonNull TextView uniqueText) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.confirmedMsisdnValue = confirmedMsisdnValue;
    this.contentView = contentView;
    this.headlineText = headlineText;
    this.imageView4 = imageView4;
    this.titleText = titleText;
    this.uniqueText = uniqueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment process promo conversion binding.
   *
   * @param inflater the inflater
   * @return the fragment process promo conversion binding
   */
  @NonNull
  public static FragmentProcessPromoConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment process promo conversion binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment process promo conversion binding
   */
  @NonNull
  public static FragmentProcessPromoConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and uses parent only for layout params, then adds the root manually.
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_process_promo_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment process promo conversion binding.
   *
   * @param rootView the root view
   * @return the fragment process promo conversion binding
   */
  @NonNull
  public static FragmentProcessPromoConversionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // Exits the block on the first null, leaving id pointing at the missing view. Views after it
    // in this order are never looked up, so they go unreported.
    missingId: {
      id = R.id.buttonContinue;
      // The declared type of each local is the type the lookup casts to. A view with the right id
      // but an unrelated class throws ClassCastException here instead of a missing-view error.
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.confirmedMsisdnValue;
      TextView confirmedMsisdnValue = ViewBindings.findChildViewById(rootView, id);
      if (confirmedMsisdnValue == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.headlineText;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.imageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.titleText;
      // titleText is typed AppCompatTextView, while the other text fields are TextView. The layout
      // must hold that class or a subclass under this id.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.uniqueText;
      TextView uniqueText = ViewBindings.findChildViewById(rootView, id);
      if (uniqueText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's outermost view is not a ConstraintLayout.
      return new FragmentProcessPromoConversionBinding((ConstraintLayout) rootView, buttonContinue,
          confirmedMsisdnValue, contentView, headlineText, imageView4, titleText, uniqueText);
    }
    // E.g. "com.norvator.mint:id/uniqueText" if only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
