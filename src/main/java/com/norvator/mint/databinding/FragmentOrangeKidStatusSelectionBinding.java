/*
 * Binds the fragment_orange_kid_status_selection layout, whose root is a CoordinatorLayout holding
 * an app bar with a custom collapsing toolbar, a back button, an icchat view, a continue button
 * and two age choices. Each age choice is built as a ConstraintLayout with its own title text.
 * Inflate creates the tree and calls bind. Bind finds each of the nine children by ID and hands
 * them to the constructor. The fields are final, so a binding always refers to the one tree it was
 * built from.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.NeedFoxHelpBarButton;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentOrangeKidStatusSelectionBinding implements ViewBinding {
  /**
   * Unlike a ConstraintLayout-rooted binding, this root is a CoordinatorLayout; bind casts the
   * given view to that type and getRoot returns it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout adultAgeButton;

  @NonNull
  public final AppCompatTextView adultAgeTitle;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The view with this ID must be a TitleCasedCollapsingToolbarLayout. Bind assigns the lookup
   * result to this type, so any other class there throws ClassCastException. The same holds for
   * icchat and NeedFoxHelpBarButton.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final NeedFoxHelpBarButton icchat;

  @NonNull
  public final ConstraintLayout kidsAgeButton;

  @NonNull
  public final AppCompatTextView kidsAgeTitle;

  @NonNull
  public final AppCompatImageButton orangeNumberSelectionBackButton;

  /**
   * Takes the references as given; every argument is non-null only when called from bind.
   */
  public FragmentOrangeKidStatusSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout adultAgeButton, @NonNull AppCompatTextView adultAgeTitle,
      @NonNull AppBarLayout appBarLayout,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatButton continueButton, @NonNull NeedFoxHelpBarButton icchat,
      @NonNull ConstraintLayout kidsAgeButton, @NonNull AppCompatTextView kidsAgeTitle,
      @NonNull AppCompatImageButton orangeNumberSelectionBackButton) {
    this.rootView = rootView;
    this.adultAgeButton = adultAgeButton;
    this.adultAgeTitle = adultAgeTitle;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.continueButton = continueButton;
    this.icchat = icchat;
    this.kidsAgeButton = kidsAgeButton;
    this.kidsAgeTitle = kidsAgeTitle;
    this.orangeNumberSelectionBackButton = orangeNumberSelectionBackButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrangeKidStatusSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Omitting the parent returns a detached root with no container-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrangeKidStatusSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because with attachment on it returns the parent, and
    // bind must search the new CoordinatorLayout root.
    View root = inflater.inflate(R.layout.fragment_orange_kid_status_selection, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true is not supported, as addView is called on
      // parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrangeKidStatusSelectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Nine lookups run in alphabetical ID order: adultAgeButton first, then adultAgeTitle and
    // appBarLayout, through to orangeNumberSelectionBackButton last. If the app bar and the back
    // button are both absent, appBarLayout, the third check, is the one reported.
    missingId: {
      id = R.id.adultAgeButton;
      ConstraintLayout adultAgeButton = ViewBindings.findChildViewById(rootView, id);
      if (adultAgeButton == null) {
        break missingId;
      }

      id = R.id.adultAgeTitle;
      AppCompatTextView adultAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (adultAgeTitle == null) {
        break missingId;
      }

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

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.icchat;
      NeedFoxHelpBarButton icchat = ViewBindings.findChildViewById(rootView, id);
      if (icchat == null) {
        break missingId;
      }

      id = R.id.kidsAgeButton;
      ConstraintLayout kidsAgeButton = ViewBindings.findChildViewById(rootView, id);
      if (kidsAgeButton == null) {
        break missingId;
      }

      id = R.id.kidsAgeTitle;
      AppCompatTextView kidsAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (kidsAgeTitle == null) {
        break missingId;
      }

      id = R.id.orangeNumberSelectionBackButton;
      AppCompatImageButton orangeNumberSelectionBackButton = ViewBindings.findChildViewById(rootView, id);
      if (orangeNumberSelectionBackButton == null) {
        break missingId;
      }

      // Reached only after all nine children were found. The bound view itself must be a
      // CoordinatorLayout, or the cast throws before any binding is created.
      return new FragmentOrangeKidStatusSelectionBinding((CoordinatorLayout) rootView,
          adultAgeButton, adultAgeTitle, appBarLayout, collapsingToolbarLayout, continueButton,
          icchat, kidsAgeButton, kidsAgeTitle, orangeNumberSelectionBackButton);
    }
    // For a missing back button, this gives
    // com.norvator.mint:id/orangeNumberSelectionBackButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
