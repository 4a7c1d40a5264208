/*
 * Gives typed access to the views of the bottom_sheet_zip_confirmation layout: an image, a
 * separator, a subtitle, a title and two buttons. The inflate overloads build the view tree and
 * pass it to bind, which looks up each required child by id in a fixed order. bind either returns
 * a fully populated binding or throws, naming the first child it could not find. Every field is
 * final and set once in the constructor, so a binding stays tied to the single view tree it was
 * made from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;

@SuppressWarnings("javadoc")
public final class BottomSheetZipConfirmationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView initActivationImage;

  /**
   * Declared as plain View, so a widget of any type carrying this id in the layout binds here
   * without a cast failure.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as the app's MintTitleCasingTextView, so the view with this id must be that class (or a
   * subclass), or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MintTitleCasingTextView titleText;

  @NonNull
  public final AppCompatButton zipConfirmationCancelButton;

  @NonNull
  public final AppCompatButton zipConfirmationSelectButton;

  public BottomSheetZipConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView initActivationImage, @NonNull View separatorView,
      @NonNull TextView subtitleText, @NonNull MintTitleCasingTextView titleText,
      @NonNull AppCompatButton zipConfirmationCancelButton,
      @NonNull AppCompatButton zipConfirmationSelectButton) {
    this.rootView = rootView;
    this.initActivationImage = initActivationImage;
    this.separatorView = separatorView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.zipConfirmationCancelButton = zipConfirmationCancelButton;
    this.zipConfirmationSelectButton = zipConfirmationSelectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetZipConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetZipConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, and the view is attached below only if asked. parent still supplies
    // layout params to the root. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_zip_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetZipConfirmationBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Each lookup breaks out of this block on null. The return is reached only when all six
    // children exist, and they are checked in alphabetical order of their ids.
    missingId: {
      id = R.id.initActivationImage;
      AppCompatImageView initActivationImage = ViewBindings.findChildViewById(rootView, id);
      if (initActivationImage == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MintTitleCasingTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.zipConfirmationCancelButton;
      AppCompatButton zipConfirmationCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (zipConfirmationCancelButton == null) {
        break missingId;
      }

      id = R.id.zipConfirmationSelectButton;
      AppCompatButton zipConfirmationSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (zipConfirmationSelectButton == null) {
        break missingId;
      }

      return new BottomSheetZipConfirmationBinding((LinearLayout) rootView, initActivationImage,
          separatorView, subtitleText, titleText, zipConfirmationCancelButton,
          zipConfirmationSelectButton);
    }
    // Example: if subtitleText is absent, the search stops with id = R.id.subtitleText, and
    // titleText and both buttons are never looked up. The message then ends with that id's full
    // resource name, of the form package:id/subtitleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
