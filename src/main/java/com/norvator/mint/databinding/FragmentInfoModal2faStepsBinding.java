/*
 * Binds the two-factor steps layout to typed fields: a content container, a continue button, a
 * title, body text and a request counter. inflate builds the view tree and hands its root to bind.
 * bind looks up the five children in order and throws on the first one that is missing.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentInfoModal2faStepsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final AppCompatTextView newRequestCounter;

  /**
   * Stores the views as given; bind checks each one for null before calling this.
   */
  public FragmentInfoModal2faStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentView, @NonNull AppCompatButton continueButton,
      @NonNull TextView infoText, @NonNull TextView infoTitle,
      @NonNull AppCompatTextView newRequestCounter) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.continueButton = continueButton;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
    this.newRequestCounter = newRequestCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoModal2faStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoModal2faStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root, which bind needs. The parent is
    // still passed so the root's layout params are built for it, and the root is added to the
    // parent by hand below.
    View root = inflater.inflate(R.layout.fragment_info_modal_2fa_steps, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoModal2faStepsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after the block can report exactly which view
    // was absent.
    int id;
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.newRequestCounter;
      // The counter is typed AppCompatTextView, so a view with this id must be that class or a
      // subclass of it.
      AppCompatTextView newRequestCounter = ViewBindings.findChildViewById(rootView, id);
      if (newRequestCounter == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast requires the layout's root
      // to be a ConstraintLayout.
      return new FragmentInfoModal2faStepsBinding((ConstraintLayout) rootView, contentView,
          continueButton, infoText, infoTitle, newRequestCounter);
    }
    // Example: if infoText is missing, contentView and continueButton succeed and id holds
    // R.id.infoText, whose resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
