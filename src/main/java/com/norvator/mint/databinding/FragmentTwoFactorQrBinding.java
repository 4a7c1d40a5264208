/*
 * Inflates the fragment_two_factor_qr layout and exposes 22 of its views through typed public
 * final fields: 20 found by id under the root, plus the root CoordinatorLayout stored as both
 * rootView and mainView. The inflate overloads load the layout and hand the root to bind, whose
 * labeled block checks each lookup in turn and reaches the constructor only if none is null. On
 * the first miss, bind turns the remembered id into its resource name and throws, so a binding
 * either holds every view or is never created. The views are held only as references into that one
 * inflated tree, and the class keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentTwoFactorQrBinding implements ViewBinding {
  /**
   * Handed out unchanged by getRoot; bind supplies the view it was passed, cast to
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout authenticationAppLayout;

  @NonNull
  public final AppCompatTextView authenticationAppLayoutCopy;

  @NonNull
  public final AppCompatTextView authenticationAppLayoutDisclaimer;

  @NonNull
  public final LinearLayout authenticationAppLayoutSetUp;

  @NonNull
  public final AppCompatTextView authenticationAppLayoutSetUpCode;

  @NonNull
  public final AppCompatTextView authenticationAppLayoutSubtitle;

  @NonNull
  public final AppCompatTextView authenticationAppLayoutTitle;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LinearLayout loaderButton;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root instead of
   * searching for an id.
   */
  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final LinearLayout moreOptionsHeader;

  @NonNull
  public final AppCompatImageView moreOptionsHeaderImage;

  @NonNull
  public final LinearLayout moreOptionsLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageButton twoFactorBackButton;

  @NonNull
  public final AppCompatTextView twoFactorCodeDescription;

  /**
   * An image view that bind only checks for presence; nothing in this class sets its content.
   */
  @NonNull
  public final AppCompatImageView twoFactorQRCode;

  @NonNull
  public final AppCompatButton twoFactorQRContinueButton;

  /**
   * Assigns the 22 references without validation; only bind guarantees they are non-null, so code
   * that calls this constructor directly takes on that duty itself.
   */
  public FragmentTwoFactorQrBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout authenticationAppLayout,
      @NonNull AppCompatTextView authenticationAppLayoutCopy,
      @NonNull AppCompatTextView authenticationAppLayoutDisclaimer,
      @NonNull LinearLayout authenticationAppLayoutSetUp,
      @NonNull AppCompatTextView authenticationAppLayoutSetUpCode,
      @NonNull AppCompatTextView authenticationAppLayoutSubtitle,
      @NonNull AppCompatTextView authenticationAppLayoutTitle,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentView, @NonNull LinearLayout loaderButton,
      @NonNull CoordinatorLayout mainView, @NonNull LinearLayout moreOptionsHeader,
      @NonNull AppCompatImageView moreOptionsHeaderImage,
      @NonNull LinearLayout moreOptionsLayout, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatImageButton twoFactorBackButton,
      @NonNull AppCompatTextView twoFactorCodeDescription,
      @NonNull AppCompatImageView twoFactorQRCode,
      @NonNull AppCompatButton twoFactorQRContinueButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.authenticationAppLayout = authenticationAppLayout;
    this.authenticationAppLayoutCopy = authenticationAppLayoutCopy;
    this.authenticationAppLayoutDisclaimer = authenticationAppLayoutDisclaimer;
    this.authenticationAppLayoutSetUp = authenticationAppLayoutSetUp;
    this.authenticationAppLayoutSetUpCode = authenticationAppLayoutSetUpCode;
    this.authenticationAppLayoutSubtitle = authenticationAppLayoutSubtitle;
    this.authenticationAppLayoutTitle = authenticationAppLayoutTitle;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.loaderButton = loaderButton;
    this.mainView = mainView;
    this.moreOptionsHeader = moreOptionsHeader;
    this.moreOptionsHeaderImage = moreOptionsHeaderImage;
    this.moreOptionsLayout = moreOptionsLayout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.twoFactorBackButton = twoFactorBackButton;
    this.twoFactorCodeDescription = twoFactorCodeDescription;
    this.twoFactorQRCode = twoFactorQRCode;
    this.twoFactorQRContinueButton = twoFactorQRContinueButton;
  }

  /**
   * Does no work beyond returning the stored root, so every call yields the same view instance.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, leaving the returned root detached and
   * without parent-derived layout parameters.
   */
  @NonNull
  public static FragmentTwoFactorQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; when it is true, parent.addView is
   * called on it.
   */
  @NonNull
  public static FragmentTwoFactorQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because inflate would otherwise return parent instead of the
    // layout root, and bind needs the root. parent is still passed so the root's layout parameters
    // are generated for it.
    View root = inflater.inflate(R.layout.fragment_two_factor_qr, parent, false);
    // Attaching happens before bind, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout or the casts fail with ClassCastException. A child whose
   * id matches but whose class differs from the field's type also fails with ClassCastException on
   * assignment.
   */
  @NonNull
  public static FragmentTwoFactorQrBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    // Breaking out of this block skips the return and lands on the error path, with id left at the
    // value assigned just before the failed lookup.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For instance, if progressBar
      // and twoFactorQRCode were both absent, id would stay at R.id.progressBar, and
      // twoFactorQRCode would never be searched for.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.authenticationAppLayout;
      LinearLayout authenticationAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (authenticationAppLayout == null) {
        break missingId;
      }

      id = R.id.authenticationAppLayoutCopy;
      AppCompatTextView authenticationAppLayoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (authenticationAppLayoutCopy == null) {
        break missingId;
      }

      id = R.id.authenticationAppLayoutDisclaimer;
      AppCompatTextView authenticationAppLayoutDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (authenticationAppLayoutDisclaimer == null) {
        break missingId;
      }

      id = R.id.authenticationAppLayoutSetUp;
      LinearLayout authenticationAppLayoutSetUp = ViewBindings.findChildViewById(rootView, id);
      if (authenticationAppLayoutSetUp == null) {
        break missingId;
      }

      id = R.id.authenticationAppLayoutSetUpCode;
      AppCompatTextView authenticationAppLayoutSetUpCode = ViewBindings.findChildViewById(rootView, id);
      if (authenticationAppLayoutSetUpCode == null) {
        break missingId;
      }

      id = R.id.authenticationAppLayoutSubtitle;
      AppCompatTextView authenticationAppLayoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (authenticationAppLayoutSubtitle == null) {
        break missingId;
      }

      id = R.id.authenticationAppLayoutTitle;
      AppCompatTextView authenticationAppLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (authenticationAppLayoutTitle == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      // id is not changed here, so the root cannot be reported as a missing view; it can only fail
      // the cast with a ClassCastException.
      CoordinatorLayout mainView = (CoordinatorLayout) rootView;

      id = R.id.moreOptionsHeader;
      LinearLayout moreOptionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsHeader == null) {
        break missingId;
      }

      id = R.id.moreOptionsHeaderImage;
      AppCompatImageView moreOptionsHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsHeaderImage == null) {
        break missingId;
      }

      id = R.id.moreOptionsLayout;
      LinearLayout moreOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.twoFactorBackButton;
      AppCompatImageButton twoFactorBackButton = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorBackButton == null) {
        break missingId;
      }

      id = R.id.twoFactorCodeDescription;
      AppCompatTextView twoFactorCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorCodeDescription == null) {
        break missingId;
      }

      id = R.id.twoFactorQRCode;
      AppCompatImageView twoFactorQRCode = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorQRCode == null) {
        break missingId;
      }

      id = R.id.twoFactorQRContinueButton;
      AppCompatButton twoFactorQRContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorQRContinueButton == null) {
        break missingId;
      }

      // Reached only after all 20 lookups succeeded; the root is passed both as rootView and as
      // mainView.
      return new FragmentTwoFactorQrBinding((CoordinatorLayout) rootView, appBarLayout,
          authenticationAppLayout, authenticationAppLayoutCopy, authenticationAppLayoutDisclaimer,
          authenticationAppLayoutSetUp, authenticationAppLayoutSetUpCode,
          authenticationAppLayoutSubtitle, authenticationAppLayoutTitle, collapsingToolbarLayout,
          contentView, loaderButton, mainView, moreOptionsHeader, moreOptionsHeaderImage,
          moreOptionsLayout, progressBar, scrollView, twoFactorBackButton, twoFactorCodeDescription,
          twoFactorQRCode, twoFactorQRContinueButton);
    }
    // getResourceName yields "package:id/name", for example "com.norvator.mint:id/progressBar",
    // so the exception names the missing view rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, so after that view is added, another run may
    // report a later one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
