/*
 * Binds the views of the fragment_mhi_change_wifi_name layout to typed public fields. The inflate
 * overloads create the root and hand it to bind, and callers that already have a root call bind
 * themselves. bind checks 19 child views in a fixed order and builds the object only when all of
 * them exist, so no partial binding is ever returned. Besides the fields, the binding keeps no
 * state.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Each public field is final and set once by the constructor, so one instance always refers to one
 * inflated hierarchy for its whole lifetime.
 */
public final class FragmentMhiChangeWifiNameBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it, and bind obtains it by casting its argument.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AnimatedBorderView networkNameAnimatedBorder;

  /**
   * The wrapper view and the TextInputEditText below are bound under separate IDs, and bind fails
   * if either is missing even though the other is present.
   */
  @NonNull
  public final AnimatedBorderEditTextView networkNameAnimatedBorderEditText;

  @NonNull
  public final TextInputEditText networkNameEditText;

  @NonNull
  public final AppCompatTextView networkNameTitleText;

  @NonNull
  public final AnimatedBorderView newWifiNameAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView newWifiNameAnimatedBorderEditText;

  @NonNull
  public final AppCompatTextView newWifiNameDescriptionText;

  @NonNull
  public final AppCompatTextView newWifiNameEditButton;

  /**
   * Looked up independently of newWifiNameAnimatedBorderEditText, so this field always refers to
   * the view with ID newWifiNameEditText, whatever its position in the layout.
   */
  @NonNull
  public final TextInputEditText newWifiNameEditText;

  @NonNull
  public final AppCompatTextView newWifiNameErrorText;

  @NonNull
  public final AppCompatTextView newWifiNameTitleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView skipButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Copies each argument into its field without validation; only bind establishes that the views
   * are non-null, so a direct caller carries that duty.
   */
  public FragmentMhiChangeWifiNameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatButton buttonSave,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull AnimatedBorderView networkNameAnimatedBorder,
      @NonNull AnimatedBorderEditTextView networkNameAnimatedBorderEditText,
      @NonNull TextInputEditText networkNameEditText,
      @NonNull AppCompatTextView networkNameTitleText,
      @NonNull AnimatedBorderView newWifiNameAnimatedBorder,
      @NonNull AnimatedBorderEditTextView newWifiNameAnimatedBorderEditText,
      @NonNull AppCompatTextView newWifiNameDescriptionText,
      @NonNull AppCompatTextView newWifiNameEditButton,
      @NonNull TextInputEditText newWifiNameEditText,
      @NonNull AppCompatTextView newWifiNameErrorText,
      @NonNull AppCompatTextView newWifiNameTitleText, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView skipButton, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.buttonSave = buttonSave;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.networkNameAnimatedBorder = networkNameAnimatedBorder;
    this.networkNameAnimatedBorderEditText = networkNameAnimatedBorderEditText;
    this.networkNameEditText = networkNameEditText;
    this.networkNameTitleText = networkNameTitleText;
    this.newWifiNameAnimatedBorder = newWifiNameAnimatedBorder;
    this.newWifiNameAnimatedBorderEditText = newWifiNameAnimatedBorderEditText;
    this.newWifiNameDescriptionText = newWifiNameDescriptionText;
    this.newWifiNameEditButton = newWifiNameEditButton;
    this.newWifiNameEditText = newWifiNameEditText;
    this.newWifiNameErrorText = newWifiNameErrorText;
    this.newWifiNameTitleText = newWifiNameTitleText;
    this.scrollView = scrollView;
    this.skipButton = skipButton;
    this.subtitleText = subtitleText;
  }

  /**
   * Satisfies ViewBinding.getRoot with the CoordinatorLayout itself, so callers can use its
   * specific type without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root comes back standalone with no layout
   * params taken from a parent.
   */
  @NonNull
  public static FragmentMhiChangeWifiNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static FragmentMhiChangeWifiNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching; a non-null parent is used only to derive
    // layout params for the new root.
    View root = inflater.inflate(R.layout.fragment_mhi_change_wifi_name, parent, false);
    if (attachToParent) {
      // Attaches the root as the last child, and only after the layout params from the previous
      // step are in place.
      parent.addView(root);
    }
    // Both overloads end here, so inflation throws on a missing view exactly as a direct bind call
    // would.
    return bind(root);
  }

  /**
   * Produces either a complete binding or an exception, never null. If rootView is not a
   * CoordinatorLayout, the cast in the final constructor call raises ClassCastException after all
   * lookups have passed.
   */
  @NonNull
  public static FragmentMhiChangeWifiNameBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the first missing view can be reported.
    int id;
    // A failed lookup exits this labeled block, skipping the return and landing on the shared
    // error path.
    missingId: {
      // The checks run top to bottom and stop at the first absent view, so later views are not
      // examined once one is missing.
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

      id = R.id.buttonSave;
      AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // The generic lookup casts to the declared type, so a view of another class under this ID
      // fails with ClassCastException, not the missing-view message.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      // Here contentView is a LinearLayout, so the layout must give this ID a LinearLayout or a
      // subclass of it.
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.networkNameAnimatedBorder;
      AnimatedBorderView networkNameAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (networkNameAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.networkNameAnimatedBorderEditText;
      AnimatedBorderEditTextView networkNameAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (networkNameAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.networkNameEditText;
      TextInputEditText networkNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (networkNameEditText == null) {
        break missingId;
      }

      id = R.id.networkNameTitleText;
      AppCompatTextView networkNameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (networkNameTitleText == null) {
        break missingId;
      }

      id = R.id.newWifiNameAnimatedBorder;
      AnimatedBorderView newWifiNameAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (newWifiNameAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.newWifiNameAnimatedBorderEditText;
      AnimatedBorderEditTextView newWifiNameAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (newWifiNameAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.newWifiNameDescriptionText;
      AppCompatTextView newWifiNameDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (newWifiNameDescriptionText == null) {
        break missingId;
      }

      id = R.id.newWifiNameEditButton;
      AppCompatTextView newWifiNameEditButton = ViewBindings.findChildViewById(rootView, id);
      if (newWifiNameEditButton == null) {
        break missingId;
      }

      id = R.id.newWifiNameEditText;
      TextInputEditText newWifiNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (newWifiNameEditText == null) {
        break missingId;
      }

      id = R.id.newWifiNameErrorText;
      AppCompatTextView newWifiNameErrorText = ViewBindings.findChildViewById(rootView, id);
      if (newWifiNameErrorText == null) {
        break missingId;
      }

      id = R.id.newWifiNameTitleText;
      AppCompatTextView newWifiNameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (newWifiNameTitleText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skipButton;
      AppCompatTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Runs only when all 19 lookups succeeded, which is what keeps every field's @NonNull
      // annotation true.
      return new FragmentMhiChangeWifiNameBinding((CoordinatorLayout) rootView, appBarLayout,
          backButton, buttonSave, collapsingToolbarLayout, contentView, networkNameAnimatedBorder,
          networkNameAnimatedBorderEditText, networkNameEditText, networkNameTitleText,
          newWifiNameAnimatedBorder, newWifiNameAnimatedBorderEditText, newWifiNameDescriptionText,
          newWifiNameEditButton, newWifiNameEditText, newWifiNameErrorText, newWifiNameTitleText,
          scrollView, skipButton, subtitleText);
    }
    // id holds the last ID assigned before the break. For example, if skipButton is absent, the
    // lookups stop at R.id.skipButton, and that ID is turned into its package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException naming the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
