/*
 * Holds typed references to the views of the fragment_activation_location layout so callers can
 * reach them without findViewById. Both inflate overloads inflate the layout and hand its root to
 * bind. Callers that already have the inflated view can call bind directly. bind looks up ten
 * required child views by ID and passes them, with the root, to the constructor. A missing child
 * makes bind throw instead of returning a partly filled binding, so every field of an existing
 * instance is non-null.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;
import com.norvator.mint.customcomponents.NeedFoxHelpBarButton;

public final class FragmentActivationLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so the layout's top
   * element must be one or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton automaticZipRecognitionButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView faqText;

  @NonNull
  public final NeedFoxHelpBarButton icchat;

  @NonNull
  public final AppCompatImageView locationImage;

  @NonNull
  public final LinearLayout locationWarning;

  @NonNull
  public final AppCompatButton manualZipButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final MintTitleCasingTextView titleText;

  @NonNull
  public final LinearLayout vwChat;

  /**
   * Stores the references as given, with no lookups or checks. bind is the path that ensures they
   * all come from one inflated root.
   */
  public FragmentActivationLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton automaticZipRecognitionButton,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatTextView faqText,
      @NonNull NeedFoxHelpBarButton icchat, @NonNull AppCompatImageView locationImage,
      @NonNull LinearLayout locationWarning, @NonNull AppCompatButton manualZipButton,
      @NonNull AppCompatTextView subtitleText, @NonNull MintTitleCasingTextView titleText,
      @NonNull LinearLayout vwChat) {
    this.rootView = rootView;
    this.automaticZipRecognitionButton = automaticZipRecognitionButton;
    this.closeButton = closeButton;
    this.faqText = faqText;
    this.icchat = icchat;
    this.locationImage = locationImage;
    this.locationWarning = locationWarning;
    this.manualZipButton = manualZipButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.vwChat = vwChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivationLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container. Passing false makes
    // inflate return the layout's own root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_activation_location, parent, false);
    // When attachToParent is true, parent is used directly, so it must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivationLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block. The break skips the return and lands on
    // the throw below, with id still holding the ID that was not found.
    missingId: {
      id = R.id.automaticZipRecognitionButton;
      AppCompatButton automaticZipRecognitionButton = ViewBindings.findChildViewById(rootView, id);
      if (automaticZipRecognitionButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.faqText;
      AppCompatTextView faqText = ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.icchat;
      NeedFoxHelpBarButton icchat = ViewBindings.findChildViewById(rootView, id);
      if (icchat == null) {
        break missingId;
      }

      id = R.id.locationImage;
      AppCompatImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.locationWarning;
      LinearLayout locationWarning = ViewBindings.findChildViewById(rootView, id);
      if (locationWarning == null) {
        break missingId;
      }

      id = R.id.manualZipButton;
      AppCompatButton manualZipButton = ViewBindings.findChildViewById(rootView, id);
      if (manualZipButton == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MintTitleCasingTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vwChat;
      LinearLayout vwChat = ViewBindings.findChildViewById(rootView, id);
      if (vwChat == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded, so every argument passed here is
      // non-null.
      return new FragmentActivationLocationBinding((ConstraintLayout) rootView,
          automaticZipRecognitionButton, closeButton, faqText, icchat, locationImage,
          locationWarning, manualZipButton, subtitleText, titleText, vwChat);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name. For example,
    // if closeButton is absent, the break happens with id set to R.id.closeButton and the message
    // ends with :id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is fatal rather than yielding null, so callers never hold a binding with
    // absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
