package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

/**
 * The type Fragment promo modal binding.
 */
public final class FragmentPromoModalBinding implements ViewBinding {

  /**
   * The root view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Close button.
   */
  @NonNull
  public final AppCompatTextView closeButton;
  /**
   * The Promo image.
   */
  @NonNull
  public final AppCompatImageView promoImage;

  /**
   * Stores the two views without checks. bind() is the path that ensures neither is null.
   */
  public FragmentPromoModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView closeButton, @NonNull AppCompatImageView promoImage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.promoImage = promoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment promo modal binding.
   *
   * @param inflater the inflater
   * @return the fragment promo modal binding
   */
  @NonNull
  public static FragmentPromoModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment promo modal binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment promo modal binding
   */
  @NonNull
  public static FragmentPromoModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with parent supplying layout params, then attaches manually. A null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_promo_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment promo modal binding.
   *
   * @param rootView the root view
   * @return the fragment promo modal binding
   */
  @NonNull
  public static FragmentPromoModalBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // closeButton is checked first, so when both views are absent only closeButton is reported.
    missingId: {
      id = R.id.closeButton;
      // closeButton is an AppCompatTextView rather than a button class, so the layout element
      // under this id must be that type or a subclass.
      AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.promoImage;
      AppCompatImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's outermost view is not a ConstraintLayout.
      return new FragmentPromoModalBinding((ConstraintLayout) rootView, closeButton, promoImage);
    }
    // E.g. "com.norvator.mint:id/promoImage" when the close button exists but the image does
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
