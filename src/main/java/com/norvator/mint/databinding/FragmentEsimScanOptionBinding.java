/*
 * Keeps direct references to the views of the scan-option layout
 * (R.layout.fragment_esim_scan_option) so screen code can reach them without repeated id lookups.
 * A caller gets an instance either from inflate, which builds the view tree and passes its root to
 * bind, or from bind on a tree that is already inflated. bind looks up thirteen child ids in a
 * fixed order. It either returns a binding with every field filled or throws, naming the first id
 * it could not find. All fields are final, so a binding never changes after it is built.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.NeedFoxHelpBarButton;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentEsimScanOptionBinding implements ViewBinding {
  /**
   * The layout root, as checked and cast by bind; getRoot returns this view for the fragment to
   * display.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatTextView emailDescriptionText;

  @NonNull
  public final AppCompatTextView emailIntroText;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final NeedFoxHelpBarButton icchat;

  @NonNull
  public final AppCompatTextView installationDescriptionText;

  @NonNull
  public final AppCompatButton openSettingsButton;

  @NonNull
  public final AppCompatTextView prepareCodeTitle;

  @NonNull
  public final AppCompatTextView scanCodeTitle;

  @NonNull
  public final RecyclerView stepsTable;

  /**
   * Stores the views exactly as given and checks nothing itself; the null checks live in bind, so
   * any direct caller must supply the matching views on its own.
   */
  public FragmentEsimScanOptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatButton buttonContinue,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatTextView emailDescriptionText,
      @NonNull AppCompatTextView emailIntroText, @NonNull AppCompatTextView emailText,
      @NonNull NeedFoxHelpBarButton icchat,
      @NonNull AppCompatTextView installationDescriptionText,
      @NonNull AppCompatButton openSettingsButton, @NonNull AppCompatTextView prepareCodeTitle,
      @NonNull AppCompatTextView scanCodeTitle, @NonNull RecyclerView stepsTable) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.emailDescriptionText = emailDescriptionText;
    this.emailIntroText = emailIntroText;
    this.emailText = emailText;
    this.icchat = icchat;
    this.installationDescriptionText = installationDescriptionText;
    this.openSettingsButton = openSettingsButton;
    this.prepareCodeTitle = prepareCodeTitle;
    this.scanCodeTitle = scanCodeTitle;
    this.stepsTable = stepsTable;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent, LayoutInflater has nothing to
   * build layout params for the root element, so its layout_ attributes are not applied.
   */
  @NonNull
  public static FragmentEsimScanOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsimScanOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so LayoutInflater returns the new layout root rather than
    // the parent and bind gets the right view; a non-null parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_esim_scan_option, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsimScanOptionBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so the throw below
    // runs only when some required view is absent.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView, skipping rootView itself, and yields
      // null when no descendant has the id.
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

      id = R.id.emailDescriptionText;
      AppCompatTextView emailDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (emailDescriptionText == null) {
        break missingId;
      }

      id = R.id.emailIntroText;
      AppCompatTextView emailIntroText = ViewBindings.findChildViewById(rootView, id);
      if (emailIntroText == null) {
        break missingId;
      }

      id = R.id.emailText;
      AppCompatTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.icchat;
      NeedFoxHelpBarButton icchat = ViewBindings.findChildViewById(rootView, id);
      if (icchat == null) {
        break missingId;
      }

      id = R.id.installationDescriptionText;
      AppCompatTextView installationDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (installationDescriptionText == null) {
        break missingId;
      }

      id = R.id.openSettingsButton;
      AppCompatButton openSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButton == null) {
        break missingId;
      }

      id = R.id.prepareCodeTitle;
      AppCompatTextView prepareCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (prepareCodeTitle == null) {
        break missingId;
      }

      id = R.id.scanCodeTitle;
      AppCompatTextView scanCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeTitle == null) {
        break missingId;
      }

      id = R.id.stepsTable;
      // Last of the thirteen lookups; getting past it means every required view was found.
      RecyclerView stepsTable = ViewBindings.findChildViewById(rootView, id);
      if (stepsTable == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout here, so a root of any other type throws
      // ClassCastException even after all children were found.
      return new FragmentEsimScanOptionBinding((CoordinatorLayout) rootView, appBarLayout,
          backButton, buttonContinue, collapsingToolbarLayout, emailDescriptionText, emailIntroText,
          emailText, icchat, installationDescriptionText, openSettingsButton, prepareCodeTitle,
          scanCodeTitle, stepsTable);
    }
    // Turns the integer id left by the failed step into its full resource name; if emailText were
    // the first view missing, the message would name that entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first gap, so a layout missing several views reports only the earliest
    // one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
