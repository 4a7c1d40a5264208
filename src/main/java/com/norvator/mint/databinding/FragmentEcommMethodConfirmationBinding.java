/*
 * Gives callers typed references to the eight child views of the
 * fragment_ecomm_method_confirmation layout and to its ConstraintLayout root. Inflation goes
 * through inflate, which always ends in bind, while bind on its own serves roots inflated
 * elsewhere. bind looks the views up by ID in declaration order. It then either builds the binding
 * with final fields or throws a NullPointerException naming the first view it could not find.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentEcommMethodConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageView backgroundSphere;

  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * Typed as a plain TextView, so the lookup accepts any TextView subclass under this ID. A view
   * of an unrelated type fails with ClassCastException at the lookup.
   */
  @NonNull
  public final TextView buttonOptions;

  /**
   * Unlike the webview binding's contentView, this one is found by ID among the root's
   * descendants, so it is a separate LinearLayout and not the root.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatImageView mainImage;

  @NonNull
  public final TextView subtitleMessage;

  @NonNull
  public final TextView titleMessage;

  /**
   * Only assigns fields. Every argument is expected to be non-null, which bind guarantees by
   * constructing only after all eight lookups succeed.
   */
  public FragmentEcommMethodConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageView backgroundSphere,
      @NonNull AppCompatButton buttonContinue, @NonNull TextView buttonOptions,
      @NonNull LinearLayout contentView, @NonNull AppCompatImageView mainImage,
      @NonNull TextView subtitleMessage, @NonNull TextView titleMessage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backgroundSphere = backgroundSphere;
    this.buttonContinue = buttonContinue;
    this.buttonOptions = buttonOptions;
    this.contentView = contentView;
    this.mainImage = mainImage;
    this.subtitleMessage = subtitleMessage;
    this.titleMessage = titleMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcommMethodConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcommMethodConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater generate the root's layout params,
    // and the manual addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.fragment_ecomm_method_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcommMethodConfirmationBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // A failed lookup jumps out of this labeled block to the error path, so no partial binding is
    // ever returned.
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backgroundSphere;
      AppCompatImageView backgroundSphere = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSphere == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonOptions;
      TextView buttonOptions = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptions == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.mainImage;
      AppCompatImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.subtitleMessage;
      TextView subtitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (subtitleMessage == null) {
        break missingId;
      }

      id = R.id.titleMessage;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentEcommMethodConfirmationBinding((ConstraintLayout) rootView, backButton,
          backgroundSphere, buttonContinue, buttonOptions, contentView, mainImage, subtitleMessage,
          titleMessage);
    }
    // For example, if backButton through buttonOptions were found but contentView was not, id
    // holds R.id.contentView and the message ends in id/contentView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
