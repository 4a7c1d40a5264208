/*
 * Gives typed, direct access to the views of the layout fragment_login_help_verify_by_line_number,
 * so callers read fields instead of looking views up by id. Both inflate overloads build the view
 * tree from that layout and pass its root to bind. bind finds fifteen child views by id in a fixed
 * order and hands them, with the root, to the constructor. bind can also be called alone on a tree
 * inflated elsewhere, provided the root is a CoordinatorLayout containing every one of those ids.
 * A missing id ends binding with a NullPointerException naming that id, so an instance returned by
 * bind or inflate never holds a null view.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public final class FragmentLoginHelpVerifyByLineNumberBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to CoordinatorLayout; it is the top of the bound
   * tree and the view a caller adds to the screen.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AnimatedBorderView animatedBorder;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * A separate view from internetLineNumberEditText below; the two are bound by different ids and
   * may be used independently.
   */
  @NonNull
  public final AnimatedBorderEditTextView internetLineNumberAnimatedBorderEditText;

  @NonNull
  public final PlaceholderEditText internetLineNumberEditText;

  @NonNull
  public final LinearLayout internetLineNumberNoteContainer;

  @NonNull
  public final AppCompatTextView internetLineNumberTitleText;

  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView tvInternetLineNumberNote;

  @NonNull
  public final AppCompatImageButton verifyByLineNumBackButton;

  /**
   * Stores each argument exactly as given and checks nothing; the non-null guarantee comes from
   * bind, so calling this directly with null views leaves fields null despite their annotations.
   */
  public FragmentLoginHelpVerifyByLineNumberBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AnimatedBorderView animatedBorder, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatButton buttonContinue,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentContainer,
      @NonNull AnimatedBorderEditTextView internetLineNumberAnimatedBorderEditText,
      @NonNull PlaceholderEditText internetLineNumberEditText,
      @NonNull LinearLayout internetLineNumberNoteContainer,
      @NonNull AppCompatTextView internetLineNumberTitleText, @NonNull LinearLayout loaderButton,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView subtitleText, @NonNull TextView tvInternetLineNumberNote,
      @NonNull AppCompatImageButton verifyByLineNumBackButton) {
    this.rootView = rootView;
    this.animatedBorder = animatedBorder;
    this.appBarLayout = appBarLayout;
    this.buttonContinue = buttonContinue;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentContainer = contentContainer;
    this.internetLineNumberAnimatedBorderEditText = internetLineNumberAnimatedBorderEditText;
    this.internetLineNumberEditText = internetLineNumberEditText;
    this.internetLineNumberNoteContainer = internetLineNumberNoteContainer;
    this.internetLineNumberTitleText = internetLineNumberTitleText;
    this.loaderButton = loaderButton;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.tvInternetLineNumberNote = tvInternetLineNumberNote;
    this.verifyByLineNumBackButton = verifyByLineNumBackButton;
  }

  /**
   * Returns the root stored at construction, so repeated calls give the same view and never
   * inflate again.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent container; use the
   * three-argument form when the parent's params are needed.
   */
  @NonNull
  public static FragmentLoginHelpVerifyByLineNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a fresh tree on every call, so each returned binding owns views that no other binding
   * shares.
   */
  @NonNull
  public static FragmentLoginHelpVerifyByLineNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that the inflater returns the new root rather than
    // parent, while a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_login_help_verify_by_line_number, parent, false);
    // Attachment happens only here, after inflation; passing true with a null parent makes this
    // call fail.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root whether or not it was attached, so the lookups search only the
    // views just inflated.
    return bind(root);
  }

  /**
   * Looks the views up one by one in field order and stops at the first that is not found.
   * Example: if animatedBorder and appBarLayout exist but buttonContinue does not, the third
   * lookup returns null, the break leaves id equal to R.id.buttonContinue, and the exception names
   * that id; later ids are never checked.
   */
  @NonNull
  public static FragmentLoginHelpVerifyByLineNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // reaching the error path with id still set.
    missingId: {
      // id is assigned before each lookup so that, after a break, it holds exactly the id of the
      // view that was missing.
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

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.internetLineNumberAnimatedBorderEditText;
      AnimatedBorderEditTextView internetLineNumberAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (internetLineNumberAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.internetLineNumberEditText;
      PlaceholderEditText internetLineNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (internetLineNumberEditText == null) {
        break missingId;
      }

      id = R.id.internetLineNumberNoteContainer;
      LinearLayout internetLineNumberNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (internetLineNumberNoteContainer == null) {
        break missingId;
      }

      id = R.id.internetLineNumberTitleText;
      AppCompatTextView internetLineNumberTitleText = ViewBindings.findChildViewById(rootView, id);
      if (internetLineNumberTitleText == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvInternetLineNumberNote;
      TextView tvInternetLineNumberNote = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetLineNumberNote == null) {
        break missingId;
      }

      id = R.id.verifyByLineNumBackButton;
      AppCompatImageButton verifyByLineNumBackButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyByLineNumBackButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a CoordinatorLayout.
      return new FragmentLoginHelpVerifyByLineNumberBinding((CoordinatorLayout) rootView,
          animatedBorder, appBarLayout, buttonContinue, collapsingToolbarLayout, contentContainer,
          internetLineNumberAnimatedBorderEditText, internetLineNumberEditText,
          internetLineNumberNoteContainer, internetLineNumberTitleText, loaderButton, progressBar,
          scrollView, subtitleText, tvInternetLineNumberNote, verifyByLineNumBackButton);
    }
    // Turns the numeric id into its resource name so the message identifies the missing view
    // readably instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch a specific
    // view-binding error type will not see one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
