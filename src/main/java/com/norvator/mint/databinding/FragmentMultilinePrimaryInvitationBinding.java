/*
 * Binds the views of the fragment_multiline_primary_invitation layout to typed final fields. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up each of twenty
 * required children by id, stopping at the first one that is absent, and builds the binding only
 * when all are found. Nothing is shared or mutated after construction; the root comes back through
 * getRoot as a CoordinatorLayout.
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
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentMultilinePrimaryInvitationBinding implements ViewBinding {
  /**
   * Holds the view given to bind, after it has been cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final LinearLayout buttonContinueLayout;

  @NonNull
  public final AppCompatButton buttonDelete;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView confirmationText;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView expirationText;

  @NonNull
  public final AppCompatImageView invitationImage;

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

  @NonNull
  public final LinearLayout warningLayout;

  @NonNull
  public final TextView warningText;

  /**
   * Assigns the twenty references as given and performs no checks, so objects built here directly
   * rather than through bind carry no guarantee that the views belong to this layout.
   */
  public FragmentMultilinePrimaryInvitationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatButton buttonCancel, @NonNull AppCompatButton buttonContinue,
      @NonNull LinearLayout buttonContinueLayout, @NonNull AppCompatButton buttonDelete,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView confirmationText, @NonNull LinearLayout contentView,
      @NonNull TextView expirationText, @NonNull AppCompatImageView invitationImage,
      @NonNull LinearLayout loaderButton, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView2, @NonNull ImageButton termsButton,
      @NonNull LinearLayout termsLayout, @NonNull AppCompatTextView termsText,
      @NonNull LinearLayout warningLayout, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.buttonCancel = buttonCancel;
    this.buttonContinue = buttonContinue;
    this.buttonContinueLayout = buttonContinueLayout;
    this.buttonDelete = buttonDelete;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.confirmationText = confirmationText;
    this.contentView = contentView;
    this.expirationText = expirationText;
    this.invitationImage = invitationImage;
    this.loaderButton = loaderButton;
    this.progressBar = progressBar;
    this.scrollView2 = scrollView2;
    this.termsButton = termsButton;
    this.termsLayout = termsLayout;
    this.termsText = termsText;
    this.warningLayout = warningLayout;
    this.warningText = warningText;
  }

  /**
   * Returns the stored root unchanged.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form leaves the root unattached, with no container layout params.
   */
  @NonNull
  public static FragmentMultilinePrimaryInvitationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultilinePrimaryInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce layout params for the root; attachment
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_multiline_primary_invitation, parent, false);
    // A true flag with a null parent ends in NullPointerException from addView. If bind later
    // throws, the root stays added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a CoordinatorLayout. The cast happens only once all
   * twenty children are found.
   */
  @NonNull
  public static FragmentMultilinePrimaryInvitationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id in "id".
    int id;
    // Every failed lookup breaks out of this block to the shared error path, so the constructor
    // call is reached only when nothing is missing.
    missingId: {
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

      // Three children share the AppCompatButton type and are told apart only by id, so each id
      // must stay paired with its own local and argument position.
      id = R.id.buttonCancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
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

      id = R.id.buttonDelete;
      AppCompatButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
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

      id = R.id.expirationText;
      TextView expirationText = ViewBindings.findChildViewById(rootView, id);
      if (expirationText == null) {
        break missingId;
      }

      id = R.id.invitationImage;
      AppCompatImageView invitationImage = ViewBindings.findChildViewById(rootView, id);
      if (invitationImage == null) {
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
      // Declared as the framework ImageButton, so an AppCompatImageButton or any other subclass
      // with this id also passes.
      ImageButton termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.termsText;
      AppCompatTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The argument order mirrors the constructor; several LinearLayout and TextView arguments
      // share types, so a reordering would compile and silently bind the wrong views.
      return new FragmentMultilinePrimaryInvitationBinding((CoordinatorLayout) rootView,
          appBarLayout, backButton, buttonCancel, buttonContinue, buttonContinueLayout,
          buttonDelete, collapsingToolbarLayout, confirmationText, contentView, expirationText,
          invitationImage, loaderButton, progressBar, scrollView2, termsButton, termsLayout,
          termsText, warningLayout, warningText);
    }
    // For example, an absent termsText yields "com.norvator.mint:id/termsText".
    String missingId = rootView.getResources().getResourceName(id);
    // bind reports only the first missing child, so after one is restored another can still fail
    // on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
