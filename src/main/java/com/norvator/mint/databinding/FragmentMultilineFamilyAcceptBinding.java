/*
 * Gives typed access to the views of the fragment_multiline_family_accept layout. Its root is a
 * CoordinatorLayout with an app bar, a collapsing toolbar and a scroll view. The scroll view holds
 * an invitation entry area made of an edit field with an animated border, a check image, an error
 * message, a title and a loading spinner, plus FAQ text, a terms row and a continue button. Both
 * inflate overloads build the hierarchy and pass its root to bind. bind fetches all twenty-one
 * required children by id in a fixed order and returns a binding only when every one is found.
 * Otherwise it throws, naming the first missing id. The result holds nothing but final view
 * references, and getRoot exposes the top view.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.PlaceholderEditText;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Fields are final and assigned only in the constructor; a binding obtained from bind never has a
 * null field, because every lookup is checked before construction.
 */
public final class FragmentMultilineFamilyAcceptBinding implements ViewBinding {
  /**
   * The layout's root view, which bind gets by casting its argument, so the layout must keep a
   * CoordinatorLayout at its top.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AnimatedBorderView animatedBorder;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final LinearLayout buttonContinueLayout;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView confirmationText;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatTextView faqText;

  @NonNull
  public final AnimatedBorderEditTextView invitationAnimatedBorderEditText;

  @NonNull
  public final AppCompatImageView invitationCorrectImage;

  @NonNull
  public final PlaceholderEditText invitationEditText;

  @NonNull
  public final AppCompatTextView invitationErrorMessage;

  @NonNull
  public final ProgressBar invitationLoadingProgressBar;

  @NonNull
  public final AppCompatTextView invitationTitleText;

  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final ImageButton termsButton;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final AppCompatTextView termsText;

  /**
   * Takes the views already found and only assigns them; it does no lookup or validation, so code
   * calling it directly must supply matching, non-null views itself.
   */
  public FragmentMultilineFamilyAcceptBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AnimatedBorderView animatedBorder, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatButton buttonContinue,
      @NonNull LinearLayout buttonContinueLayout,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView confirmationText, @NonNull LinearLayout contentView,
      @NonNull AppCompatTextView faqText,
      @NonNull AnimatedBorderEditTextView invitationAnimatedBorderEditText,
      @NonNull AppCompatImageView invitationCorrectImage,
      @NonNull PlaceholderEditText invitationEditText,
      @NonNull AppCompatTextView invitationErrorMessage,
      @NonNull ProgressBar invitationLoadingProgressBar,
      @NonNull AppCompatTextView invitationTitleText, @NonNull LinearLayout loaderButton,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView2,
      @NonNull ImageButton termsButton, @NonNull LinearLayout termsLayout,
      @NonNull AppCompatTextView termsText) {
    this.rootView = rootView;
    this.animatedBorder = animatedBorder;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.buttonContinueLayout = buttonContinueLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.confirmationText = confirmationText;
    this.contentView = contentView;
    this.faqText = faqText;
    this.invitationAnimatedBorderEditText = invitationAnimatedBorderEditText;
    this.invitationCorrectImage = invitationCorrectImage;
    this.invitationEditText = invitationEditText;
    this.invitationErrorMessage = invitationErrorMessage;
    this.invitationLoadingProgressBar = invitationLoadingProgressBar;
    this.invitationTitleText = invitationTitleText;
    this.loaderButton = loaderButton;
    this.progressBar = progressBar;
    this.scrollView2 = scrollView2;
    this.termsButton = termsButton;
    this.termsLayout = termsLayout;
    this.termsText = termsText;
  }

  /**
   * Returns the CoordinatorLayout stored at construction, meeting the ViewBinding contract so
   * generic code can reach the top view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no parent layout params and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentMultilineFamilyAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultilineFamilyAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root rather than the parent, which
    // is what would come back if the inflater attached it; the parent, when given, still shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_multiline_family_accept, parent, false);
    // Attaching by hand after inflation gives the same result as letting the inflater attach,
    // while root keeps pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches this layout. It fails at once on the first missing
   * child, rather than returning a binding with null fields that would fail later.
   */
  @NonNull
  public static FragmentMultilineFamilyAcceptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any break from this labelled block jumps past the constructor call to the error code after
    // it; id then holds whichever lookup failed.
    missingId: {
      // Lookups follow this fixed order and stop at the first miss; if termsText and faqText were
      // both absent, faqText would be reported because it is checked first.
      id = R.id.animatedBorder;
      AnimatedBorderView animatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (animatedBorder == null) {
        break missingId;
      }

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

      id = R.id.buttonContinueLayout;
      LinearLayout buttonContinueLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.confirmationText;
      TextView confirmationText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationText == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.faqText;
      AppCompatTextView faqText = ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      // The found view is cast to the declared type when assigned, so a view with this id but a
      // different class throws ClassCastException here instead of being reported as missing.
      id = R.id.invitationAnimatedBorderEditText;
      AnimatedBorderEditTextView invitationAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (invitationAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.invitationCorrectImage;
      AppCompatImageView invitationCorrectImage = ViewBindings.findChildViewById(rootView, id);
      if (invitationCorrectImage == null) {
        break missingId;
      }

      id = R.id.invitationEditText;
      PlaceholderEditText invitationEditText = ViewBindings.findChildViewById(rootView, id);
      if (invitationEditText == null) {
        break missingId;
      }

      id = R.id.invitationErrorMessage;
      AppCompatTextView invitationErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (invitationErrorMessage == null) {
        break missingId;
      }

      id = R.id.invitationLoadingProgressBar;
      ProgressBar invitationLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (invitationLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.invitationTitleText;
      AppCompatTextView invitationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (invitationTitleText == null) {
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
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.termsButton;
      ImageButton termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      // Last of the twenty-one checks; once it passes, every local holds a non-null view of the
      // expected type.
      id = R.id.termsText;
      AppCompatTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // The cast of rootView is the only unchecked step left; a root that is not a
      // CoordinatorLayout throws ClassCastException instead of the missing-view error.
      return new FragmentMultilineFamilyAcceptBinding((CoordinatorLayout) rootView, animatedBorder,
          appBarLayout, backButton, buttonContinue, buttonContinueLayout, collapsingToolbarLayout,
          confirmationText, contentView, faqText, invitationAnimatedBorderEditText,
          invitationCorrectImage, invitationEditText, invitationErrorMessage,
          invitationLoadingProgressBar, invitationTitleText, loaderButton, progressBar, scrollView2,
          termsButton, termsLayout, termsText);
    }
    // getResourceName maps the numeric id back to a readable package:type/entry name, for example
    // one ending in id/invitationEditText, so the error names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that no longer has a required view fails when bind is called,
    // instead of at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
