/*
 * Binds the views of the fragment_activation_zip layout to typed, final fields so callers can
 * reach them without repeated lookups. Either inflate overload inflates the layout and hands its
 * root to bind, which looks up ten required child views by id in a fixed order and passes them to
 * the constructor. The first view not found stops the lookups and raises a NullPointerException
 * naming that id, so bind never returns a partly filled binding. The binding holds only references
 * into the inflated tree and keeps no state of its own.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;

public final class FragmentActivationZipBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MintTitleCasingTextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextInputLayout zipCodeLayout;

  @NonNull
  public final TextInputEditText zipCodeText;

  public FragmentActivationZipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull LinearLayout contentView,
      @NonNull LinearLayout loaderButton, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView2, @NonNull TextView subtitleText,
      @NonNull MintTitleCasingTextView titleText, @NonNull TextView valueText,
      @NonNull TextInputLayout zipCodeLayout, @NonNull TextInputEditText zipCodeText) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.contentView = contentView;
    this.loaderButton = loaderButton;
    this.progressBar = progressBar;
    this.scrollView2 = scrollView2;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.zipCodeLayout = zipCodeLayout;
    this.zipCodeText = zipCodeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the narrower ConstraintLayout type, so callers need not cast the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentActivationZipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // false so that the inflater returns the layout root and not the parent, since bind needs the
    // root. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_activation_zip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivationZipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and falls through to the error lines,
    // with id still holding the failed lookup. Lookups run in this order, so if both progressBar
    // and valueText were missing, only progressBar would be reported.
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

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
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

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.zipCodeLayout;
      TextInputLayout zipCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeLayout == null) {
        break missingId;
      }

      id = R.id.zipCodeText;
      TextInputEditText zipCodeText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeText == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new FragmentActivationZipBinding((ConstraintLayout) rootView, buttonContinue,
          contentView, loaderButton, progressBar, scrollView2, subtitleText, titleText, valueText,
          zipCodeLayout, zipCodeText);
    }
    // getResourceName gives the full package:type/entry name, so a missing zipCodeText yields a
    // message ending in id/zipCodeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
