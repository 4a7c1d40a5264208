/*
 * Ties the fragment_email_verification layout to a CoordinatorLayout root plus ten required child
 * views held as final fields. The inflate overloads create the tree and hand the root to bind.
 * bind finds each child by id, in field order, and builds the instance only when all of them
 * exist. Otherwise it throws, naming the first missing one.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * A ViewBinding whose fields are all guaranteed non-null once bind returns.
 */
public final class FragmentEmailVerificationBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextView editEmail;

  @NonNull
  public final CardView emailLayout;

  @NonNull
  public final TextView emailValue;

  @NonNull
  public final AppCompatImageButton emailVerificationBackButton;

  @NonNull
  public final AppCompatButton resendButton;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Assigns the given views without checks; bind is the path that guarantees they are present and
   * correctly typed.
   */
  public FragmentEmailVerificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull AppCompatButton continueButton,
      @NonNull TextView editEmail, @NonNull CardView emailLayout, @NonNull TextView emailValue,
      @NonNull AppCompatImageButton emailVerificationBackButton,
      @NonNull AppCompatButton resendButton, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.continueButton = continueButton;
    this.editEmail = editEmail;
    this.emailLayout = emailLayout;
    this.emailValue = emailValue;
    this.emailVerificationBackButton = emailVerificationBackButton;
    this.resendButton = resendButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, since attaching calls
   * parent.addView.
   */
  @NonNull
  public static FragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own CoordinatorLayout. Passing parent
    // still lets it produce matching layout params.
    View root = inflater.inflate(R.layout.fragment_email_verification, parent, false);
    // Adds the root by hand when asked, after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView. A type mismatch on any child throws ClassCastException at its
   * assignment, and a non-CoordinatorLayout root fails at the final cast.
   */
  @NonNull
  public static FragmentEmailVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out of this block leaves the unresolved id available
    // for the error text.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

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

      id = R.id.editEmail;
      TextView editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      CardView emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailValue;
      TextView emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.emailVerificationBackButton;
      AppCompatImageButton emailVerificationBackButton = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationBackButton == null) {
        break missingId;
      }

      id = R.id.resendButton;
      AppCompatButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned views. For example, a layout lacking
      // resendButton never gets here and instead reports resendButton.
      return new FragmentEmailVerificationBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, contentView, continueButton, editEmail, emailLayout, emailValue,
          emailVerificationBackButton, resendButton, scrollView);
    }
    // getResourceName turns the numeric id back into its package:id/name form, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
