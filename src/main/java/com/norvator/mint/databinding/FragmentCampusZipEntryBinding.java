/*
 * Gives typed access to the views of the fragment_campus_zip_entry layout, so callers get fields
 * instead of repeated ID lookups. Both inflate overloads funnel into bind, which resolves eighteen
 * child views by ID below a CoordinatorLayout root and packs them with that root into one
 * immutable object. A binding exists only when every lookup succeeds; otherwise bind throws and
 * names the first absent ID. Callers create it once per inflated or existing view and then read
 * its final fields, with getRoot returning the top-level view to hand to the host.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.NeedFoxHelpBarButton;
import com.norvator.mint.customcomponents.PlaceholderEditText;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Holds nineteen final references, the root plus eighteen children, fixed at construction, so a
 * binding always reflects the one view tree it was built from.
 */
public final class FragmentCampusZipEntryBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind casts to CoordinatorLayout; it is also what getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppCompatTextView activationLocationErrorMessage;

  @NonNull
  public final AnimatedBorderView animatedBorder;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatTextView faqText;

  /**
   * Name kept as it stands; its type is NeedFoxHelpBarButton and bind fills it from R.id.icchat.
   */
  @NonNull
  public final NeedFoxHelpBarButton icchat;

  @NonNull
  public final AppCompatTextView locationConfirmationLabel;

  @NonNull
  public final AppCompatTextView locationRecognitionAllowLocationButton;

  @NonNull
  public final FrameLayout locationRecognitionAllowLocationContainer;

  @NonNull
  public final AnimatedBorderEditTextView locationRecognitionAnimatedBorderEditText;

  @NonNull
  public final AppCompatImageButton locationRecognitionBackButton;

  @NonNull
  public final AppCompatButton locationRecognitionContinueButton;

  @NonNull
  public final PlaceholderEditText locationRecognitionEditText;

  @NonNull
  public final AppCompatTextView locationRecognitionLabel;

  @NonNull
  public final ProgressBar locationRecognitionLoadingProgressBar;

  @NonNull
  public final AppCompatTextView locationRecognitionSubtitleText;

  @NonNull
  public final AppCompatTextView locationRecognitionZipCityText;

  @NonNull
  public final LinearLayout vwChat;

  /**
   * Stores each argument unchanged with no checks of its own; non-null values are guaranteed only
   * when the object comes from bind, which returns early on any missing child.
   */
  public FragmentCampusZipEntryBinding(@NonNull CoordinatorLayout root,
      @NonNull AppCompatTextView activationLocationErrorMessage,
      @NonNull AnimatedBorderView animatedBorder, @NonNull AppBarLayout appBarLayout,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatTextView faqText, @NonNull NeedFoxHelpBarButton icchat,
      @NonNull AppCompatTextView locationConfirmationLabel,
      @NonNull AppCompatTextView locationRecognitionAllowLocationButton,
      @NonNull FrameLayout locationRecognitionAllowLocationContainer,
      @NonNull AnimatedBorderEditTextView locationRecognitionAnimatedBorderEditText,
      @NonNull AppCompatImageButton locationRecognitionBackButton,
      @NonNull AppCompatButton locationRecognitionContinueButton,
      @NonNull PlaceholderEditText locationRecognitionEditText,
      @NonNull AppCompatTextView locationRecognitionLabel,
      @NonNull ProgressBar locationRecognitionLoadingProgressBar,
      @NonNull AppCompatTextView locationRecognitionSubtitleText,
      @NonNull AppCompatTextView locationRecognitionZipCityText, @NonNull LinearLayout vwChat) {
    this.root = root;
    this.activationLocationErrorMessage = activationLocationErrorMessage;
    this.animatedBorder = animatedBorder;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.faqText = faqText;
    this.icchat = icchat;
    this.locationConfirmationLabel = locationConfirmationLabel;
    this.locationRecognitionAllowLocationButton = locationRecognitionAllowLocationButton;
    this.locationRecognitionAllowLocationContainer = locationRecognitionAllowLocationContainer;
    this.locationRecognitionAnimatedBorderEditText = locationRecognitionAnimatedBorderEditText;
    this.locationRecognitionBackButton = locationRecognitionBackButton;
    this.locationRecognitionContinueButton = locationRecognitionContinueButton;
    this.locationRecognitionEditText = locationRecognitionEditText;
    this.locationRecognitionLabel = locationRecognitionLabel;
    this.locationRecognitionLoadingProgressBar = locationRecognitionLoadingProgressBar;
    this.locationRecognitionSubtitleText = locationRecognitionSubtitleText;
    this.locationRecognitionZipCityText = locationRecognitionZipCityText;
    this.vwChat = vwChat;
  }

  /**
   * Satisfies ViewBinding by returning the stored root field, so callers can pass it to a fragment
   * or add it to a container without knowing the layout's root type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Convenience form that inflates with no parent and no attachment; layout parameters declared on
   * the root in the XML therefore get no parent to resolve against, and the caller must add the
   * view itself.
   */
  @NonNull
  public static FragmentCampusZipEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; when attachToParent is true, parent must be non-null because
   * addView is called on it directly.
   */
  @NonNull
  public static FragmentCampusZipEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still using false lets LayoutInflater build layout parameters suited to
    // that parent without adding the view, leaving the attach decision to the flag check that
    // follows.
    View root = inflater.inflate(R.layout.fragment_campus_zip_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing child makes bind throw even though the
    // view may already sit inside parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one not found; the cast
   * of rootView requires the layout's root to be a CoordinatorLayout, or a ClassCastException is
   * raised instead of the missing-ID error.
   */
  @NonNull
  public static FragmentCampusZipEntryBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // just failed, which the error message needs.
    int id;
    // A failed lookup breaks out of this labelled block and skips the constructor call, so control
    // reaches the throw only when some child is absent.
    missingId: {
      // Each step sets id before searching, so if this view is missing, id equals
      // R.id.activationLocationErrorMessage when the block is left and that name is reported.
      id = R.id.activationLocationErrorMessage;
      AppCompatTextView activationLocationErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (activationLocationErrorMessage == null) {
        break missingId;
      }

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

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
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

      id = R.id.locationConfirmationLabel;
      AppCompatTextView locationConfirmationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationConfirmationLabel == null) {
        break missingId;
      }

      id = R.id.locationRecognitionAllowLocationButton;
      AppCompatTextView locationRecognitionAllowLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionAllowLocationButton == null) {
        break missingId;
      }

      id = R.id.locationRecognitionAllowLocationContainer;
      FrameLayout locationRecognitionAllowLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionAllowLocationContainer == null) {
        break missingId;
      }

      id = R.id.locationRecognitionAnimatedBorderEditText;
      AnimatedBorderEditTextView locationRecognitionAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.locationRecognitionBackButton;
      AppCompatImageButton locationRecognitionBackButton = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionBackButton == null) {
        break missingId;
      }

      id = R.id.locationRecognitionContinueButton;
      AppCompatButton locationRecognitionContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionContinueButton == null) {
        break missingId;
      }

      id = R.id.locationRecognitionEditText;
      PlaceholderEditText locationRecognitionEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionEditText == null) {
        break missingId;
      }

      id = R.id.locationRecognitionLabel;
      AppCompatTextView locationRecognitionLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionLabel == null) {
        break missingId;
      }

      id = R.id.locationRecognitionLoadingProgressBar;
      ProgressBar locationRecognitionLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.locationRecognitionSubtitleText;
      AppCompatTextView locationRecognitionSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionSubtitleText == null) {
        break missingId;
      }

      id = R.id.locationRecognitionZipCityText;
      AppCompatTextView locationRecognitionZipCityText = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionZipCityText == null) {
        break missingId;
      }

      id = R.id.vwChat;
      LinearLayout vwChat = ViewBindings.findChildViewById(rootView, id);
      if (vwChat == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null, which is what backs the
      // @NonNull annotations on the fields.
      return new FragmentCampusZipEntryBinding((CoordinatorLayout) rootView,
          activationLocationErrorMessage, animatedBorder, appBarLayout, collapsingToolbarLayout,
          faqText, icchat, locationConfirmationLabel, locationRecognitionAllowLocationButton,
          locationRecognitionAllowLocationContainer, locationRecognitionAnimatedBorderEditText,
          locationRecognitionBackButton, locationRecognitionContinueButton,
          locationRecognitionEditText, locationRecognitionLabel,
          locationRecognitionLoadingProgressBar, locationRecognitionSubtitleText,
          locationRecognitionZipCityText, vwChat);
    }
    // Turns the failing numeric ID into its resource name; for example, if only animatedBorder is
    // absent, the first lookup succeeds, the second breaks with id set to R.id.animatedBorder, and
    // its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order; views later in the sequence are never
    // checked once one lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
