/*
 * Gives typed, non-null access to twenty-one views of the fragment_my_personal_details layout,
 * among them title and value TextViews for username, first name, last name and email, a mailing
 * address block, a back button, and the scrolling app bar frame. Inflation goes through inflate,
 * which hands the root to bind. bind finds each child by R.id and passes all of them, with the
 * cast root, to the constructor. The object only keeps final references to those views and adds no
 * behaviour of its own.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

@SuppressWarnings("unused")
public final class FragmentMyPersonalDetailsBinding implements ViewBinding {
  /**
   * This is the view passed to bind itself, not found by ID; getRoot returns it, so it is the one
   * view to attach to a parent.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView emailValue;

  @NonNull
  public final TextView emailVerificationStatus;

  @NonNull
  public final LinearLayout firstNameLayout;

  @NonNull
  public final TextView firstNameTitle;

  @NonNull
  public final TextView firstNameValue;

  @NonNull
  public final LinearLayout lastNameLayout;

  @NonNull
  public final TextView lastNameTitle;

  @NonNull
  public final TextView lastNameValue;

  @NonNull
  public final TextView mailingAddressTitle;

  /**
   * Resolved through R.id.personalDetailsBackButton rather than R.id.backButton as in the other
   * bindings, so renaming the ID in the layout to backButton would make bind throw.
   */
  @NonNull
  public final AppCompatImageButton personalDetailsBackButton;

  /**
   * Bound from R.id.scrollView, a different ID from the scrollView2 used by the terms and
   * auto-recharge bindings.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final LinearLayout usernameLayout;

  @NonNull
  public final TextView usernameTitle;

  @NonNull
  public final TextView usernameValue;

  @NonNull
  public final LinearLayout vwMailingAddress;

  /**
   * Takes twenty-two parameters in field order, root first. bind calls this positionally, and
   * because many arguments are same-typed TextViews, a swapped pair still compiles; both sides
   * must therefore change together.
   */
  public FragmentMyPersonalDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull LinearLayout emailLayout,
      @NonNull TextView emailTitle, @NonNull TextView emailValue,
      @NonNull TextView emailVerificationStatus, @NonNull LinearLayout firstNameLayout,
      @NonNull TextView firstNameTitle, @NonNull TextView firstNameValue,
      @NonNull LinearLayout lastNameLayout, @NonNull TextView lastNameTitle,
      @NonNull TextView lastNameValue, @NonNull TextView mailingAddressTitle,
      @NonNull AppCompatImageButton personalDetailsBackButton, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAddress, @NonNull LinearLayout usernameLayout,
      @NonNull TextView usernameTitle, @NonNull TextView usernameValue,
      @NonNull LinearLayout vwMailingAddress) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.emailLayout = emailLayout;
    this.emailTitle = emailTitle;
    this.emailValue = emailValue;
    this.emailVerificationStatus = emailVerificationStatus;
    this.firstNameLayout = firstNameLayout;
    this.firstNameTitle = firstNameTitle;
    this.firstNameValue = firstNameValue;
    this.lastNameLayout = lastNameLayout;
    this.lastNameTitle = lastNameTitle;
    this.lastNameValue = lastNameValue;
    this.mailingAddressTitle = mailingAddressTitle;
    this.personalDetailsBackButton = personalDetailsBackButton;
    this.scrollView = scrollView;
    this.tvAddress = tvAddress;
    this.usernameLayout = usernameLayout;
    this.usernameTitle = usernameTitle;
    this.usernameValue = usernameValue;
    this.vwMailingAddress = vwMailingAddress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching; the root's
   * layout_* attributes are then not applied, because there is no parent to build parameters from.
   */
  @NonNull
  public static FragmentMyPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, which bind needs; the parent,
    // when given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_my_personal_details, parent, false);
    // Passing true with a null parent fails at addView, so callers passing true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null, so with both emailValue and tvAddress
   * absent only emailValue is reported. The root must be a CoordinatorLayout, or the cast below
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentMyPersonalDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    // Because id is set just before each lookup, breaking out leaves it holding exactly the ID
    // whose view was not found beneath rootView.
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

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.emailValue;
      TextView emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.emailVerificationStatus;
      TextView emailVerificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationStatus == null) {
        break missingId;
      }

      id = R.id.firstNameLayout;
      LinearLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.firstNameTitle;
      TextView firstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTitle == null) {
        break missingId;
      }

      id = R.id.firstNameValue;
      TextView firstNameValue = ViewBindings.findChildViewById(rootView, id);
      if (firstNameValue == null) {
        break missingId;
      }

      id = R.id.lastNameLayout;
      LinearLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.lastNameTitle;
      TextView lastNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTitle == null) {
        break missingId;
      }

      id = R.id.lastNameValue;
      TextView lastNameValue = ViewBindings.findChildViewById(rootView, id);
      if (lastNameValue == null) {
        break missingId;
      }

      id = R.id.mailingAddressTitle;
      TextView mailingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (mailingAddressTitle == null) {
        break missingId;
      }

      id = R.id.personalDetailsBackButton;
      AppCompatImageButton personalDetailsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsBackButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.usernameLayout;
      LinearLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.usernameTitle;
      TextView usernameTitle = ViewBindings.findChildViewById(rootView, id);
      if (usernameTitle == null) {
        break missingId;
      }

      id = R.id.usernameValue;
      TextView usernameValue = ViewBindings.findChildViewById(rootView, id);
      if (usernameValue == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all twenty-one children were found and the
      // binding can be built.
      id = R.id.vwMailingAddress;
      LinearLayout vwMailingAddress = ViewBindings.findChildViewById(rootView, id);
      if (vwMailingAddress == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing view is reported ahead
      // of a wrong root type.
      return new FragmentMyPersonalDetailsBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, contentView, emailLayout, emailTitle, emailValue,
          emailVerificationStatus, firstNameLayout, firstNameTitle, firstNameValue, lastNameLayout,
          lastNameTitle, lastNameValue, mailingAddressTitle, personalDetailsBackButton, scrollView,
          tvAddress, usernameLayout, usernameTitle, usernameValue, vwMailingAddress);
    }
    // getResourceName maps the int to its package:type/entry form; a missing usernameValue gives a
    // NullPointerException whose message ends in id/usernameValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
