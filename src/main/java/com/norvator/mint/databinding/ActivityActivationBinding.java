/*
 * Binds the activity_activation layout, whose root is a CoordinatorLayout, to final typed fields
 * for a CardView, two AppCompatTextViews, an AppCompatImageView, a FragmentContainerView and a
 * FrameLayout. Either inflate overload inflates the resource and passes the root to bind. bind
 * casts the root, looks up the six ids in order and builds the instance, or throws a
 * NullPointerException that names the first id it could not find. The root is exposed under two
 * fields.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class ActivityActivationBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Not a separate child: bind sets it to the root view itself, so it and rootView are the same
   * object.
   */
  @NonNull
  public final CoordinatorLayout coordinateBottomSheet;

  @NonNull
  public final CardView inAppMessage;

  @NonNull
  public final AppCompatTextView notificationBody;

  @NonNull
  public final AppCompatTextView notificationTitle;

  @NonNull
  public final AppCompatImageView notificationWarning;

  @NonNull
  public final FragmentContainerView sectionActivation;

  @NonNull
  public final FrameLayout sectionActivationWrapper;

  /**
   * Stores the arguments without checks; bind passes the same root for both CoordinatorLayout
   * parameters.
   */
  public ActivityActivationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinateBottomSheet, @NonNull CardView inAppMessage,
      @NonNull AppCompatTextView notificationBody, @NonNull AppCompatTextView notificationTitle,
      @NonNull AppCompatImageView notificationWarning,
      @NonNull FragmentContainerView sectionActivation,
      @NonNull FrameLayout sectionActivationWrapper) {
    this.rootView = rootView;
    this.coordinateBottomSheet = coordinateBottomSheet;
    this.inAppMessage = inAppMessage;
    this.notificationBody = notificationBody;
    this.notificationTitle = notificationTitle;
    this.notificationWarning = notificationWarning;
    this.sectionActivation = sectionActivation;
    this.sectionActivationWrapper = sectionActivationWrapper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and attaching is done by hand below, so the
    // returned view is always this layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Unlike the cast in the return, this one runs before any lookup. A root that is not a
      // CoordinatorLayout therefore throws a ClassCastException even when every id is present, and
      // before any missing id can be reported.
      CoordinatorLayout coordinateBottomSheet = (CoordinatorLayout) rootView;

      id = R.id.inAppMessage;
      CardView inAppMessage = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessage == null) {
        break missingId;
      }

      id = R.id.notificationBody;
      AppCompatTextView notificationBody = ViewBindings.findChildViewById(rootView, id);
      if (notificationBody == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      AppCompatTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.notificationWarning;
      AppCompatImageView notificationWarning = ViewBindings.findChildViewById(rootView, id);
      if (notificationWarning == null) {
        break missingId;
      }

      // Resource ids here use underscores while the fields are camel-cased, so renaming an id in
      // the layout means changing this R.id reference, not the field name.
      id = R.id.section_activation;
      FragmentContainerView sectionActivation = ViewBindings.findChildViewById(rootView, id);
      if (sectionActivation == null) {
        break missingId;
      }

      id = R.id.section_activation_wrapper;
      FrameLayout sectionActivationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sectionActivationWrapper == null) {
        break missingId;
      }

      return new ActivityActivationBinding((CoordinatorLayout) rootView, coordinateBottomSheet,
          inAppMessage, notificationBody, notificationTitle, notificationWarning,
          sectionActivation, sectionActivationWrapper);
    }
    // Only the first missing id in lookup order is reported: with notificationBody and
    // section_activation both absent, the message names notificationBody.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
