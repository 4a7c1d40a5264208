/*
 * Binds a layout with a CoordinatorLayout root to its back button, custom collapsing toolbar,
 * loader container and RecyclerView. The inflate overloads inflate the layout and hand the view to
 * bind. bind checks the four ids in order and returns the holder. If one is absent, it throws
 * naming that id.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentActivationLightDashboardBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout trialDashboardLoader;

  @NonNull
  public final RecyclerView trialDashboardRecyclerView;

  /**
   * Keeps the four child references and the root; it performs no lookups itself.
   */
  public FragmentActivationLightDashboardBinding(@NonNull CoordinatorLayout root,
      @NonNull AppCompatImageButton backButton,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout trialDashboardLoader,
      @NonNull RecyclerView trialDashboardRecyclerView) {
    this.root = root;
    this.backButton = backButton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.trialDashboardLoader = trialDashboardLoader;
    this.trialDashboardRecyclerView = trialDashboardRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentActivationLightDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout root is returned; attaching to a non-null parent
   * happens only when attachToParent is true.
   */
  @NonNull
  public static FragmentActivationLightDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activation_light_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivationLightDashboardBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break reports exactly the id that returned null.
    missingId: {
      id = R.id.backButton;
      // Searches descendants of rootView; a view of another class under this id throws
      // ClassCastException rather than breaking.
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.trialDashboardLoader;
      LinearLayout trialDashboardLoader = ViewBindings.findChildViewById(rootView, id);
      if (trialDashboardLoader == null) {
        break missingId;
      }

      id = R.id.trialDashboardRecyclerView;
      RecyclerView trialDashboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trialDashboardRecyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a CoordinatorLayout for
      // this cast to pass.
      return new FragmentActivationLightDashboardBinding((CoordinatorLayout) rootView, backButton,
          collapsingToolbarLayout, trialDashboardLoader, trialDashboardRecyclerView);
    }
    // Example: if backButton and collapsingToolbarLayout are found but trialDashboardLoader is
    // not, the message names trialDashboardLoader and the RecyclerView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
