/*
 * Binds the layout resource fragment_login_help_username_email_complete to five typed view
 * references under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind
 * finds buttonContinue, contentView, image, mainLayout and titleText by id in that order and
 * throws on the first one absent, naming it by resource name; only a complete set reaches the
 * constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentLoginHelpUsernameEmailCompleteBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * contentView and mainLayout are both LinearLayout, so their order in the constructor and in
   * bind's argument list must match, or the two fields end up swapped without a compile error.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView titleText;

  public FragmentLoginHelpUsernameEmailCompleteBinding(ConstraintLayout rootView,
      AppCompatButton buttonContinue, LinearLayout contentView,
      AppCompatImageView image, LinearLayout mainLayout,
      TextView titleText) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.contentView = contentView;
    this.image = image;
    this.mainLayout = mainLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginHelpUsernameEmailCompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginHelpUsernameEmailCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind; attaching, when
    // asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_help_username_email_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginHelpUsernameEmailCompleteBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw after the labeled block names the failed id; for
    // instance, an absent titleText leaves id at titleText after four successful lookups.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown here.
      return new FragmentLoginHelpUsernameEmailCompleteBinding((ConstraintLayout) rootView,
          buttonContinue, contentView, image, mainLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
