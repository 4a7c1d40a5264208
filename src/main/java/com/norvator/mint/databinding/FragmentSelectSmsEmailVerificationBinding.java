/*
 * Binds the views of the fragment_select_sms_email_verification layout to typed final fields, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds thirteen child views by id in a fixed order, then passes them
 * and the root, cast to ConstraintLayout, to the constructor. If any lookup returns null, bind
 * throws instead of returning a partly filled object, so a returned binding has every field set.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentSelectSmsEmailVerificationBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Found by id beneath the root, so it is a separate view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final RadioButton rbEmailVerification;

  @NonNull
  public final RadioButton rbSmsVerification;

  @NonNull
  public final RadioGroup rbgSmsEmailSelection;

  @NonNull
  public final LinearLayout toolTip;

  @NonNull
  public final ImageView toolTipImage;

  @NonNull
  public final TextView toolTipText;

  @NonNull
  public final TextView tvEmailNotSetWarning;

  @NonNull
  public final TextView verificationSelectionText;

  public FragmentSelectSmsEmailVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatButton buttonContinue,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout containerView, @NonNull RadioButton rbEmailVerification,
      @NonNull RadioButton rbSmsVerification, @NonNull RadioGroup rbgSmsEmailSelection,
      @NonNull LinearLayout toolTip, @NonNull ImageView toolTipImage,
      @NonNull TextView toolTipText, @NonNull TextView tvEmailNotSetWarning,
      @NonNull TextView verificationSelectionText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.containerView = containerView;
    this.rbEmailVerification = rbEmailVerification;
    this.rbSmsVerification = rbSmsVerification;
    this.rbgSmsEmailSelection = rbgSmsEmailSelection;
    this.toolTip = toolTip;
    this.toolTipImage = toolTipImage;
    this.toolTipText = toolTipText;
    this.tvEmailNotSetWarning = tvEmailNotSetWarning;
    this.verificationSelectionText = verificationSelectionText;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the caller must place the returned root in a
   * container itself.
   */
  @NonNull
  public static FragmentSelectSmsEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSmsEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root from it, but passes false
    // for attaching so the call returns the layout root rather than parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_select_sms_email_verification, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSmsEmailVerificationBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a break leaves the labeled block it still holds the id
    // of the view that was not found.
    int id;
    // A labeled block used as a single failure exit: every null lookup breaks out to the throw
    // below, and only the final return leaves it normally.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; if both appBarLayout and
      // toolTip were absent, the error would name appBarLayout only.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.containerView;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.rbEmailVerification;
      RadioButton rbEmailVerification = ViewBindings.findChildViewById(rootView, id);
      if (rbEmailVerification == null) {
        break missingId;
      }

      id = R.id.rbSmsVerification;
      RadioButton rbSmsVerification = ViewBindings.findChildViewById(rootView, id);
      if (rbSmsVerification == null) {
        break missingId;
      }

      id = R.id.rbgSmsEmailSelection;
      RadioGroup rbgSmsEmailSelection = ViewBindings.findChildViewById(rootView, id);
      if (rbgSmsEmailSelection == null) {
        break missingId;
      }

      id = R.id.toolTip;
      LinearLayout toolTip = ViewBindings.findChildViewById(rootView, id);
      if (toolTip == null) {
        break missingId;
      }

      id = R.id.toolTipImage;
      ImageView toolTipImage = ViewBindings.findChildViewById(rootView, id);
      if (toolTipImage == null) {
        break missingId;
      }

      id = R.id.toolTipText;
      TextView toolTipText = ViewBindings.findChildViewById(rootView, id);
      if (toolTipText == null) {
        break missingId;
      }

      id = R.id.tvEmailNotSetWarning;
      TextView tvEmailNotSetWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotSetWarning == null) {
        break missingId;
      }

      id = R.id.verificationSelectionText;
      TextView verificationSelectionText = ViewBindings.findChildViewById(rootView, id);
      if (verificationSelectionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and it
      // runs only after all thirteen lookups have succeeded.
      return new FragmentSelectSmsEmailVerificationBinding((ConstraintLayout) rootView, appBarLayout,
          backButton, buttonContinue, collapsingToolbarLayout, containerView, rbEmailVerification,
          rbSmsVerification, rbgSmsEmailSelection, toolTip, toolTipImage, toolTipText,
          tvEmailNotSetWarning, verificationSelectionText);
    }
    // Only reached through a break. getResourceName turns the numeric id into a readable name such
    // as "com.norvator.mint:id/backButton" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tvEmailNotSetWarning reaches here after eleven successful
    // lookups with id equal to R.id.tvEmailNotSetWarning, and the exception names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
