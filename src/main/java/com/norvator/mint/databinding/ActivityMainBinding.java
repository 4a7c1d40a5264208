/*
 * Binds the activity_main layout to typed view references, so callers get views without repeated
 * ID lookups. Both inflate overloads inflate the layout and pass its root to bind. bind finds each
 * required child by ID and fills the constructor. If any child is missing, bind throws a
 * NullPointerException naming the first missing ID in lookup order. The resulting binding only
 * holds references that are fixed at construction, so it is valid for as long as that view tree
 * is.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norvator.mint.R;

/**
 * Has one final field per required view, plus the root. The fields are never null after bind
 * returns, because bind throws rather than passing a null lookup result on.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The top view of the layout, which getRoot hands back.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView celebrationAnimation;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not looked up: bind fills this with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinateBottomSheet;

  @NonNull
  public final ConstraintLayout holder;

  @NonNull
  public final CardView inAppMessage;

  @NonNull
  public final ConstraintLayout loginContainer;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final AppCompatTextView notificationBody;

  @NonNull
  public final AppCompatTextView notificationTitle;

  @NonNull
  public final AppCompatImageView notificationWarning;

  @NonNull
  public final ConstraintLayout portinContainer;

  /**
   * Bound from R.id.section_2fa. The snake_case section IDs map to these camelCase fields, so
   * search by the ID form when changing the layout.
   */
  @NonNull
  public final FragmentContainerView section2fa;

  @NonNull
  public final FrameLayout sectionCustomizeWrapper;

  @NonNull
  public final FragmentContainerView sectionDashboard;

  @NonNull
  public final FrameLayout sectionDashboardWrapper;

  @NonNull
  public final FragmentContainerView sectionLogin;

  @NonNull
  public final FragmentContainerView sectionManage;

  @NonNull
  public final FrameLayout sectionManageWrapper;

  @NonNull
  public final FragmentContainerView sectionPortin;

  @NonNull
  public final FragmentContainerView sectionSettings;

  @NonNull
  public final FrameLayout sectionSettingsWrapper;

  @NonNull
  public final FragmentContainerView sectionSupport;

  @NonNull
  public final ConstraintLayout twoFactorContainer;

  /**
   * Stores each argument as given with no checks. The NonNull annotations are not enforced at run
   * time, so callers other than bind must pass real views.
   */
  public ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView celebrationAnimation, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinateBottomSheet, @NonNull ConstraintLayout holder,
      @NonNull CardView inAppMessage, @NonNull ConstraintLayout loginContainer,
      @NonNull BottomNavigationView navigation, @NonNull AppCompatTextView notificationBody,
      @NonNull AppCompatTextView notificationTitle, @NonNull AppCompatImageView notificationWarning,
      @NonNull ConstraintLayout portinContainer, @NonNull FragmentContainerView section2fa,
      @NonNull FrameLayout sectionCustomizeWrapper,
      @NonNull FragmentContainerView sectionDashboard,
      @NonNull FrameLayout sectionDashboardWrapper, @NonNull FragmentContainerView sectionLogin,
      @NonNull FragmentContainerView sectionManage, @NonNull FrameLayout sectionManageWrapper,
      @NonNull FragmentContainerView sectionPortin, @NonNull FragmentContainerView sectionSettings,
      @NonNull FrameLayout sectionSettingsWrapper, @NonNull FragmentContainerView sectionSupport,
      @NonNull ConstraintLayout twoFactorContainer) {
    this.rootView = rootView;
    this.celebrationAnimation = celebrationAnimation;
    this.container = container;
    this.coordinateBottomSheet = coordinateBottomSheet;
    this.holder = holder;
    this.inAppMessage = inAppMessage;
    this.loginContainer = loginContainer;
    this.navigation = navigation;
    this.notificationBody = notificationBody;
    this.notificationTitle = notificationTitle;
    this.notificationWarning = notificationWarning;
    this.portinContainer = portinContainer;
    this.section2fa = section2fa;
    this.sectionCustomizeWrapper = sectionCustomizeWrapper;
    this.sectionDashboard = sectionDashboard;
    this.sectionDashboardWrapper = sectionDashboardWrapper;
    this.sectionLogin = sectionLogin;
    this.sectionManage = sectionManage;
    this.sectionManageWrapper = sectionManageWrapper;
    this.sectionPortin = sectionPortin;
    this.sectionSettings = sectionSettings;
    this.sectionSettingsWrapper = sectionSettingsWrapper;
    this.sectionSupport = sectionSupport;
    this.twoFactorContainer = twoFactorContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is built without layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when a parent is given. The parent only supplies layout
    // params for the root. With true, LayoutInflater would return the parent instead of the
    // inflated root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return. Control then
    // falls to the throw below, with id still holding the ID whose lookup just failed.
    missingId: {
      // Lookup order decides which ID is reported. For example, if both holder and navigation are
      // absent, the error names holder, because its lookup runs first.
      id = R.id.celebrationAnimation;
      LottieAnimationView celebrationAnimation = ViewBindings.findChildViewById(rootView, id);
      if (celebrationAnimation == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Cast from the root rather than searched for. If the root is not a CoordinatorLayout, this
      // throws ClassCastException, but only after the celebrationAnimation and container lookups
      // have passed.
      CoordinatorLayout coordinateBottomSheet = (CoordinatorLayout) rootView;

      id = R.id.holder;
      ConstraintLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.inAppMessage;
      CardView inAppMessage = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessage == null) {
        break missingId;
      }

      id = R.id.loginContainer;
      ConstraintLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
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

      id = R.id.portinContainer;
      ConstraintLayout portinContainer = ViewBindings.findChildViewById(rootView, id);
      if (portinContainer == null) {
        break missingId;
      }

      id = R.id.section_2fa;
      FragmentContainerView section2fa = ViewBindings.findChildViewById(rootView, id);
      if (section2fa == null) {
        break missingId;
      }

      id = R.id.section_customize_wrapper;
      FrameLayout sectionCustomizeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sectionCustomizeWrapper == null) {
        break missingId;
      }

      id = R.id.section_dashboard;
      FragmentContainerView sectionDashboard = ViewBindings.findChildViewById(rootView, id);
      if (sectionDashboard == null) {
        break missingId;
      }

      id = R.id.section_dashboard_wrapper;
      FrameLayout sectionDashboardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sectionDashboardWrapper == null) {
        break missingId;
      }

      id = R.id.section_login;
      FragmentContainerView sectionLogin = ViewBindings.findChildViewById(rootView, id);
      if (sectionLogin == null) {
        break missingId;
      }

      id = R.id.section_manage;
      FragmentContainerView sectionManage = ViewBindings.findChildViewById(rootView, id);
      if (sectionManage == null) {
        break missingId;
      }

      id = R.id.section_manage_wrapper;
      FrameLayout sectionManageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sectionManageWrapper == null) {
        break missingId;
      }

      id = R.id.section_portin;
      FragmentContainerView sectionPortin = ViewBindings.findChildViewById(rootView, id);
      if (sectionPortin == null) {
        break missingId;
      }

      id = R.id.section_settings;
      FragmentContainerView sectionSettings = ViewBindings.findChildViewById(rootView, id);
      if (sectionSettings == null) {
        break missingId;
      }

      id = R.id.section_settings_wrapper;
      FrameLayout sectionSettingsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sectionSettingsWrapper == null) {
        break missingId;
      }

      id = R.id.section_support;
      FragmentContainerView sectionSupport = ViewBindings.findChildViewById(rootView, id);
      if (sectionSupport == null) {
        break missingId;
      }

      id = R.id.twoFactorContainer;
      ConstraintLayout twoFactorContainer = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorContainer == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field; it is the same object already stored
      // in coordinateBottomSheet.
      return new ActivityMainBinding((CoordinatorLayout) rootView, celebrationAnimation, container,
          coordinateBottomSheet, holder, inAppMessage, loginContainer, navigation, notificationBody,
          notificationTitle, notificationWarning, portinContainer, section2fa,
          sectionCustomizeWrapper, sectionDashboard, sectionDashboardWrapper, sectionLogin,
          sectionManage, sectionManageWrapper, sectionPortin, sectionSettings,
          sectionSettingsWrapper, sectionSupport, twoFactorContainer);
    }
    // getResourceName gives the full name in package:type/entry form. A missing R.id.navigation,
    // for example, yields a message ending in ":id/navigation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
