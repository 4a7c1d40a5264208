/*
 * Binds the process confirmation layout, which holds a view named confirmedMsisdnValue alongside
 * headline, title and unique text views, an image, a content LinearLayout and a continue button.
 * inflate creates the layout and passes its root to bind, which checks the seven children in field
 * order. bind returns a binding only once every child is found. The first one missing stops the
 * checks and raises a NullPointerException carrying that child's resource name, so all fields of a
 * returned binding are set.
 */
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

public final class FragmentProcessConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final TextView confirmedMsisdnValue;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView uniqueText;

  public FragmentProcessConfirmationBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static FragmentProcessConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which bind
    // needs; the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_process_confirmation, parent, false);
    // A true attachToParent with a null parent fails at addView, so the one-argument overload
    // always passes false with its null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessConfirmationBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the failure path can read it; each step overwrites it
    // just before its lookup, so after a break it holds the id of the view not found.
    int id;
    missingId: {
      id = R.id.buttonContinue;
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
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.uniqueText;
      TextView uniqueText = ViewBindings.findChildViewById(rootView, id);
      if (uniqueText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type ends bind with a
      // ClassCastException rather than the missing-id message.
      return new FragmentProcessConfirmationBinding((ConstraintLayout) rootView, buttonContinue,
          confirmedMsisdnValue, contentView, headlineText, imageView4, titleText, uniqueText);
    }
    // Reports the full resource name, e.g. "com.norvator.mint:id/uniqueText" when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
