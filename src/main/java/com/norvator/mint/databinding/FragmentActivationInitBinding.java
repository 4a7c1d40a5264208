/*
 * Binds the activation-start screen layout, whose root is a CoordinatorLayout, to typed references
 * for fifteen required child views. These include several app-specific widgets from the
 * customcomponents package. The inflate overloads inflate the layout and always finish in bind.
 * bind resolves every child by id in declaration order and returns an immutable holder. If a child
 * is absent, it throws with the resource name of the first id that was not found. Callers reach
 * views through the public final fields, and the root through getRoot.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.PlaceholderEditText;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Holds references only; it does not keep the inflater or parent, and every field is assigned
 * exactly once in the constructor.
 */
public final class FragmentActivationInitBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AnimatedBorderView animatedBorder;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatTextView eSimFaqText;

  @NonNull
  public final AppCompatImageButton initActivationBackButton;

  @NonNull
  public final AppCompatButton initActivationContinueButton;

  @NonNull
  public final PlaceholderEditText initActivationEditText;

  @NonNull
  public final AnimatedBorderEditTextView initActivationEditTextContainer;

  @NonNull
  public final AppCompatTextView initActivationEditTextHint;

  @NonNull
  public final AppCompatTextView initActivationEditTextIcon;

  @NonNull
  public final AppCompatTextView initActivationEditTextLabel;

  @NonNull
  public final AppCompatImageView initActivationImage;

  @NonNull
  public final ProgressBar initActivationLoadingProgressBar;

  @NonNull
  public final LinearLayout jumpLayout;

  @NonNull
  public final LinearLayout trialDashboardLoader;

  /**
   * The constructor trusts its arguments; only bind guarantees they were found in this layout and
   * have the declared types.
   */
  public FragmentActivationInitBinding(@NonNull CoordinatorLayout root,
      @NonNull AnimatedBorderView animatedBorder, @NonNull AppBarLayout appBarLayout,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatTextView eSimFaqText,
      @NonNull AppCompatImageButton initActivationBackButton,
      @NonNull AppCompatButton initActivationContinueButton,
      @NonNull PlaceholderEditText initActivationEditText,
      @NonNull AnimatedBorderEditTextView initActivationEditTextContainer,
      @NonNull AppCompatTextView initActivationEditTextHint,
      @NonNull AppCompatTextView initActivationEditTextIcon,
      @NonNull AppCompatTextView initActivationEditTextLabel,
      @NonNull AppCompatImageView initActivationImage,
      @NonNull ProgressBar initActivationLoadingProgressBar, @NonNull LinearLayout jumpLayout,
      @NonNull LinearLayout trialDashboardLoader) {
    this.root = root;
    this.animatedBorder = animatedBorder;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.eSimFaqText = eSimFaqText;
    this.initActivationBackButton = initActivationBackButton;
    this.initActivationContinueButton = initActivationContinueButton;
    this.initActivationEditText = initActivationEditText;
    this.initActivationEditTextContainer = initActivationEditTextContainer;
    this.initActivationEditTextHint = initActivationEditTextHint;
    this.initActivationEditTextIcon = initActivationEditTextIcon;
    this.initActivationEditTextLabel = initActivationEditTextLabel;
    this.initActivationImage = initActivationImage;
    this.initActivationLoadingProgressBar = initActivationLoadingProgressBar;
    this.jumpLayout = jumpLayout;
    this.trialDashboardLoader = trialDashboardLoader;
  }

  /**
   * Required by ViewBinding; returns the same CoordinatorLayout instance on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Same as inflate(inflater, null, false): the returned root is detached and carries no parent
   * layout params.
   */
  @NonNull
  public static FragmentActivationInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the return value is the layout root, not parent;
    // attachment, if requested, is done separately below. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_activation_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivationInitBinding bind(@NonNull View rootView) {
    // id records the id currently being looked up, so after a break it names the missing view for
    // the error message.
    int id;
    // Any lookup returning null breaks to the throw below; later lookups are skipped, so only the
    // first missing id in this order is reported.
    missingId: {
      id = R.id.animatedBorder;
      // findChildViewById searches the root's descendants; a match of a different class than the
      // declared one fails with ClassCastException instead of the missing-id error.
      AnimatedBorderView animatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (animatedBorder == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // The lookup result is cast to the custom toolbar type, so this id must be on that exact
      // class or a subclass in the layout.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.eSimFaqText;
      AppCompatTextView eSimFaqText = ViewBindings.findChildViewById(rootView, id);
      if (eSimFaqText == null) {
        break missingId;
      }

      id = R.id.initActivationBackButton;
      AppCompatImageButton initActivationBackButton = ViewBindings.findChildViewById(rootView, id);
      if (initActivationBackButton == null) {
        break missingId;
      }

      id = R.id.initActivationContinueButton;
      AppCompatButton initActivationContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (initActivationContinueButton == null) {
        break missingId;
      }

      id = R.id.initActivationEditText;
      // The edit text and its container are looked up as separate ids, so both must exist even
      // though one is presumably nested in the other.
      PlaceholderEditText initActivationEditText = ViewBindings.findChildViewById(rootView, id);
      if (initActivationEditText == null) {
        break missingId;
      }

      id = R.id.initActivationEditTextContainer;
      AnimatedBorderEditTextView initActivationEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (initActivationEditTextContainer == null) {
        break missingId;
      }

      id = R.id.initActivationEditTextHint;
      AppCompatTextView initActivationEditTextHint = ViewBindings.findChildViewById(rootView, id);
      if (initActivationEditTextHint == null) {
        break missingId;
      }

      id = R.id.initActivationEditTextIcon;
      AppCompatTextView initActivationEditTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (initActivationEditTextIcon == null) {
        break missingId;
      }

      id = R.id.initActivationEditTextLabel;
      AppCompatTextView initActivationEditTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (initActivationEditTextLabel == null) {
        break missingId;
      }

      id = R.id.initActivationImage;
      AppCompatImageView initActivationImage = ViewBindings.findChildViewById(rootView, id);
      if (initActivationImage == null) {
        break missingId;
      }

      id = R.id.initActivationLoadingProgressBar;
      ProgressBar initActivationLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (initActivationLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.jumpLayout;
      LinearLayout jumpLayout = ViewBindings.findChildViewById(rootView, id);
      if (jumpLayout == null) {
        break missingId;
      }

      // Last check; once it passes, every required child is known to be present.
      id = R.id.trialDashboardLoader;
      LinearLayout trialDashboardLoader = ViewBindings.findChildViewById(rootView, id);
      if (trialDashboardLoader == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a CoordinatorLayout
      // surfaces as ClassCastException only when every child was found.
      return new FragmentActivationInitBinding((CoordinatorLayout) rootView, animatedBorder,
          appBarLayout, collapsingToolbarLayout, eSimFaqText, initActivationBackButton,
          initActivationContinueButton, initActivationEditText, initActivationEditTextContainer,
          initActivationEditTextHint, initActivationEditTextIcon, initActivationEditTextLabel,
          initActivationImage, initActivationLoadingProgressBar, jumpLayout, trialDashboardLoader);
    }
    // Example: if the first seven lookups succeed and initActivationEditTextContainer is absent,
    // id holds R.id.initActivationEditTextContainer, and getResourceName turns it into the form
    // package:id/initActivationEditTextContainer for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
