/*
 * Binds the activity_sim layout, a CoordinatorLayout root holding four fragment containers, each
 * paired with a FrameLayout wrapper. inflate builds the view tree and hands its root to bind. bind
 * resolves the eight children by ID in a fixed order and builds the binding. If a child is
 * missing, bind stops at the first one and throws a NullPointerException naming that ID.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

/**
 * Every field is final and set once by the constructor; after bind returns, none are null.
 */
public final class ActivitySimBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Filled by bind with the root itself, so it is the same object as rootView and can never cause
   * a missing-ID error.
   */
  @NonNull
  public final CoordinatorLayout coordinateBottomSheet;

  @NonNull
  public final FragmentContainerView sectionCampussimsEsim;

  @NonNull
  public final FrameLayout sectionCampussimsEsimWrapper;

  @NonNull
  public final FragmentContainerView sectionOrderEsim;

  @NonNull
  public final FrameLayout sectionOrderEsimWrapper;

  @NonNull
  public final FragmentContainerView sectionOrderSim;

  @NonNull
  public final FrameLayout sectionOrderSimWrapper;

  @NonNull
  public final FragmentContainerView sectionTargetEsim;

  @NonNull
  public final FrameLayout sectionTargetEsimWrapper;

  public ActivitySimBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinateBottomSheet,
      @NonNull FragmentContainerView sectionCampussimsEsim,
      @NonNull FrameLayout sectionCampussimsEsimWrapper,
      @NonNull FragmentContainerView sectionOrderEsim,
      @NonNull FrameLayout sectionOrderEsimWrapper,
      @NonNull FragmentContainerView sectionOrderSim,
      @NonNull FrameLayout sectionOrderSimWrapper,
      @NonNull FragmentContainerView sectionTargetEsim,
      @NonNull FrameLayout sectionTargetEsimWrapper) {
    this.rootView = rootView;
    this.coordinateBottomSheet = coordinateBottomSheet;
    this.sectionCampussimsEsim = sectionCampussimsEsim;
    this.sectionCampussimsEsimWrapper = sectionCampussimsEsimWrapper;
    this.sectionOrderEsim = sectionOrderEsim;
    this.sectionOrderEsimWrapper = sectionOrderEsimWrapper;
    this.sectionOrderSim = sectionOrderSim;
    this.sectionOrderSimWrapper = sectionOrderSimWrapper;
    this.sectionTargetEsim = sectionTargetEsim;
    this.sectionTargetEsimWrapper = sectionTargetEsimWrapper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false, so inflate returns the inflated root rather than the parent; the parent only
    // provides layout params. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_sim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this block, which skips the return. The throw after it then
    // reports whatever ID was last stored in id.
    missingId: {
      // Runs before any lookup: a root that is not a CoordinatorLayout fails here with
      // ClassCastException before any ID is checked.
      CoordinatorLayout coordinateBottomSheet = (CoordinatorLayout) rootView;

      // Order matters for the error. For example, if both section_order_sim and
      // section_target_esim are missing, only section_order_sim is reported.
      id = R.id.section_campussims_esim;
      FragmentContainerView sectionCampussimsEsim = ViewBindings.findChildViewById(rootView, id);
      if (sectionCampussimsEsim == null) {
        break missingId;
      }

      id = R.id.section_campussims_esim_wrapper;
      FrameLayout sectionCampussimsEsimWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sectionCampussimsEsimWrapper == null) {
        break missingId;
      }

      id = R.id.section_order_esim;
      FragmentContainerView sectionOrderEsim = ViewBindings.findChildViewById(rootView, id);
      if (sectionOrderEsim == null) {
        break missingId;
      }

      id = R.id.section_order_esim_wrapper;
      FrameLayout sectionOrderEsimWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sectionOrderEsimWrapper == null) {
        break missingId;
      }

      id = R.id.section_order_sim;
      FragmentContainerView sectionOrderSim = ViewBindings.findChildViewById(rootView, id);
      if (sectionOrderSim == null) {
        break missingId;
      }

      id = R.id.section_order_sim_wrapper;
      FrameLayout sectionOrderSimWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sectionOrderSimWrapper == null) {
        break missingId;
      }

      id = R.id.section_target_esim;
      FragmentContainerView sectionTargetEsim = ViewBindings.findChildViewById(rootView, id);
      if (sectionTargetEsim == null) {
        break missingId;
      }

      id = R.id.section_target_esim_wrapper;
      FrameLayout sectionTargetEsimWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sectionTargetEsimWrapper == null) {
        break missingId;
      }

      // Casts the root a second time; rootView and coordinateBottomSheet end up as the same
      // object.
      return new ActivitySimBinding((CoordinatorLayout) rootView, coordinateBottomSheet,
          sectionCampussimsEsim, sectionCampussimsEsimWrapper, sectionOrderEsim,
          sectionOrderEsimWrapper, sectionOrderSim, sectionOrderSimWrapper, sectionTargetEsim,
          sectionTargetEsimWrapper);
    }
    // Turns the numeric ID into its package:type/entry name. A missing section_order_esim_wrapper,
    // for example, produces a message ending in ":id/section_order_esim_wrapper".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
