/*
 * Binds the six required child views of the fragment_campus_welcome layout, rooted in a
 * ConstraintLayout, to final fields. Inflation and binding work as in the other bindings: inflate
 * creates the tree, optionally adds it to parent, and then bind finds each view in a fixed order
 * and throws on the first one that is absent.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;

public final class FragmentCampusWelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Three of the six views are AppCompatButton, so the fields, the constructor parameters and the
   * lookups in bind must line up exactly; a swap would compile.
   */
  @NonNull
  public final AppCompatButton campusWelcomeButton;

  @NonNull
  public final AppCompatImageView campusWelcomeImage;

  @NonNull
  public final AppCompatButton campusWelcomeNotUS;

  @NonNull
  public final AppCompatTextView campusWelcomeText;

  /**
   * Declared as the project's MintTitleCasingTextView, so a different view class at this id makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MintTitleCasingTextView campusWelcomeTitle;

  @NonNull
  public final AppCompatButton campusWelcomeUS;

  public FragmentCampusWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton campusWelcomeButton,
      @NonNull AppCompatImageView campusWelcomeImage, @NonNull AppCompatButton campusWelcomeNotUS,
      @NonNull AppCompatTextView campusWelcomeText,
      @NonNull MintTitleCasingTextView campusWelcomeTitle,
      @NonNull AppCompatButton campusWelcomeUS) {
    this.rootView = rootView;
    this.campusWelcomeButton = campusWelcomeButton;
    this.campusWelcomeImage = campusWelcomeImage;
    this.campusWelcomeNotUS = campusWelcomeNotUS;
    this.campusWelcomeText = campusWelcomeText;
    this.campusWelcomeTitle = campusWelcomeTitle;
    this.campusWelcomeUS = campusWelcomeUS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampusWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampusWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent by hand, so root remains this layout's top view. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_campus_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampusWelcomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      // If campusWelcomeButton is present but campusWelcomeImage is not, the second step breaks
      // with id set to R.id.campusWelcomeImage, and the remaining four views are never looked up.
      id = R.id.campusWelcomeButton;
      AppCompatButton campusWelcomeButton = ViewBindings.findChildViewById(rootView, id);
      if (campusWelcomeButton == null) {
        break missingId;
      }

      id = R.id.campusWelcomeImage;
      AppCompatImageView campusWelcomeImage = ViewBindings.findChildViewById(rootView, id);
      if (campusWelcomeImage == null) {
        break missingId;
      }

      id = R.id.campusWelcomeNotUS;
      AppCompatButton campusWelcomeNotUS = ViewBindings.findChildViewById(rootView, id);
      if (campusWelcomeNotUS == null) {
        break missingId;
      }

      id = R.id.campusWelcomeText;
      AppCompatTextView campusWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (campusWelcomeText == null) {
        break missingId;
      }

      id = R.id.campusWelcomeTitle;
      MintTitleCasingTextView campusWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (campusWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.campusWelcomeUS;
      AppCompatButton campusWelcomeUS = ViewBindings.findChildViewById(rootView, id);
      if (campusWelcomeUS == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded.
      return new FragmentCampusWelcomeBinding((ConstraintLayout) rootView, campusWelcomeButton,
          campusWelcomeImage, campusWelcomeNotUS, campusWelcomeText, campusWelcomeTitle,
          campusWelcomeUS);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
