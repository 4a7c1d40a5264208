/*
 * Gives screen code typed, ready-made references to the views of the
 * fragment_mhi_device_management layout, so it never has to search the tree itself. inflate builds
 * the tree from that layout and hands its root to bind. bind looks up each of 33 child ids in turn
 * and passes the found views, plus the root cast to CoordinatorLayout, to the constructor. The
 * first id not found stops the search and raises a NullPointerException naming it, so bind returns
 * a binding only when all 33 are present. Every field is final and set once, so a binding mirrors
 * one tree for its whole life.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Each public field is one child view of the bound tree, in the alphabetical order of its id, and
 * callers read it directly. There are no setters, so binding a different tree means calling bind
 * or inflate again.
 */
public final class FragmentMhiDeviceManagementBinding implements ViewBinding {
  @NonNull
  public final TextView apnValue;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton authButton;

  @NonNull
  public final LinearLayout authButtonLayout;

  @NonNull
  public final LinearLayout authStatusLayout;

  @NonNull
  public final TextView authStatusValue;

  @NonNull
  public final TextView bridgeClientsValue;

  @NonNull
  public final TextView cellClientsValue;

  @NonNull
  public final LinearLayout clientsLayout;

  /**
   * Typed as the app's TitleCasedCollapsingToolbarLayout, so the view at this id must be that
   * class or a subclass; otherwise bind's typed local assignment fails with ClassCastException.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout configurationLayout;

  @NonNull
  public final TextView configurationNetworkValue;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView ethernetClientsValue;

  @NonNull
  public final LinearLayout expirationLayout;

  @NonNull
  public final TextView expirationValue;

  @NonNull
  public final TextView highBarsValue;

  /**
   * Distinct from highFreqClientsValue below: two separate ids and views whose names differ only
   * by the trailing s, and the constructor takes them in adjacent positions.
   */
  @NonNull
  public final TextView highFreqClientValue;

  @NonNull
  public final TextView highFreqClientsValue;

  @NonNull
  public final TextView highFreqNetworkValue;

  @NonNull
  public final TextView locationValue;

  @NonNull
  public final TextView lowBarsValue;

  @NonNull
  public final TextView lowFreqClientValue;

  @NonNull
  public final TextView lowFreqClientsValue;

  @NonNull
  public final TextView lowFreqNetworkValue;

  @NonNull
  public final AppCompatImageButton personalDetailsBackButton;

  @NonNull
  public final TextView refreshCountValue;

  @NonNull
  public final AppCompatButton resetPassButton;

  @NonNull
  public final LinearLayout resetPassLayout;

  @NonNull
  public final AppCompatButton resetWifiButton;

  @NonNull
  public final LinearLayout resetWifiLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout telemetryLayout;

  /**
   * Stores each reference exactly as given, with no checks. The 34 arguments must stay in the same
   * order as the call at the end of bind, since many neighbours share a type and a swap would
   * still compile.
   */
  public FragmentMhiDeviceManagementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView apnValue, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatButton authButton, @NonNull LinearLayout authButtonLayout,
      @NonNull LinearLayout authStatusLayout, @NonNull TextView authStatusValue,
      @NonNull TextView bridgeClientsValue, @NonNull TextView cellClientsValue,
      @NonNull LinearLayout clientsLayout, @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout configurationLayout, @NonNull TextView configurationNetworkValue,
      @NonNull LinearLayout contentView, @NonNull TextView ethernetClientsValue,
      @NonNull LinearLayout expirationLayout, @NonNull TextView expirationValue,
      @NonNull TextView highBarsValue, @NonNull TextView highFreqClientValue,
      @NonNull TextView highFreqClientsValue, @NonNull TextView highFreqNetworkValue,
      @NonNull TextView locationValue, @NonNull TextView lowBarsValue,
      @NonNull TextView lowFreqClientValue, @NonNull TextView lowFreqClientsValue,
      @NonNull TextView lowFreqNetworkValue,
      @NonNull AppCompatImageButton personalDetailsBackButton,
      @NonNull TextView refreshCountValue, @NonNull AppCompatButton resetPassButton,
      @NonNull LinearLayout resetPassLayout, @NonNull AppCompatButton resetWifiButton,
      @NonNull LinearLayout resetWifiLayout, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout telemetryLayout) {
    // rootView is assigned here although its field is declared after getRoot; declaration order
    // does not matter for Java fields.
    this.rootView = rootView;
    this.apnValue = apnValue;
    this.appBarLayout = appBarLayout;
    this.authButton = authButton;
    this.authButtonLayout = authButtonLayout;
    this.authStatusLayout = authStatusLayout;
    this.authStatusValue = authStatusValue;
    this.bridgeClientsValue = bridgeClientsValue;
    this.cellClientsValue = cellClientsValue;
    this.clientsLayout = clientsLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.configurationLayout = configurationLayout;
    this.configurationNetworkValue = configurationNetworkValue;
    this.contentView = contentView;
    this.ethernetClientsValue = ethernetClientsValue;
    this.expirationLayout = expirationLayout;
    this.expirationValue = expirationValue;
    this.highBarsValue = highBarsValue;
    this.highFreqClientValue = highFreqClientValue;
    this.highFreqClientsValue = highFreqClientsValue;
    this.highFreqNetworkValue = highFreqNetworkValue;
    this.locationValue = locationValue;
    this.lowBarsValue = lowBarsValue;
    this.lowFreqClientValue = lowFreqClientValue;
    this.lowFreqClientsValue = lowFreqClientsValue;
    this.lowFreqNetworkValue = lowFreqNetworkValue;
    this.personalDetailsBackButton = personalDetailsBackButton;
    this.refreshCountValue = refreshCountValue;
    this.resetPassButton = resetPassButton;
    this.resetPassLayout = resetPassLayout;
    this.resetWifiButton = resetWifiButton;
    this.resetWifiLayout = resetWifiLayout;
    this.scrollView = scrollView;
    this.telemetryLayout = telemetryLayout;
  }

  /**
   * Returns the CoordinatorLayout that bind received, the same object the public rootView field
   * holds.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Inflates with no parent and no attaching, so the root gets no container layout parameters and
   * stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentMhiDeviceManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout parameters suit that container. attach
   * is always false, so inflate returns the root itself rather than parent, and bind needs that
   * root. Attaching, when asked, is done afterwards by addView, so parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static FragmentMhiDeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mhi_device_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a layout missing an id throws here with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all 33 ids and whose root is a CoordinatorLayout, not only
   * one made by inflate; the root type is checked only by the cast at the final return.
   */
  @NonNull
  public static FragmentMhiDeviceManagementBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and the code after the block can name it.
    int id;
    // The block can only end by returning a binding or by a break. A break skips the return and
    // lands on the throw below, so 33 checks share one throw site.
    missingId: {
      // findChildViewById looks among the descendants of rootView for this id and yields null when
      // none has it, which each following check turns into a break.
      id = R.id.apnValue;
      TextView apnValue = ViewBindings.findChildViewById(rootView, id);
      if (apnValue == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.authButton;
      AppCompatButton authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.authButtonLayout;
      LinearLayout authButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (authButtonLayout == null) {
        break missingId;
      }

      id = R.id.authStatusLayout;
      LinearLayout authStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (authStatusLayout == null) {
        break missingId;
      }

      id = R.id.authStatusValue;
      TextView authStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (authStatusValue == null) {
        break missingId;
      }

      id = R.id.bridgeClientsValue;
      TextView bridgeClientsValue = ViewBindings.findChildViewById(rootView, id);
      if (bridgeClientsValue == null) {
        break missingId;
      }

      id = R.id.cellClientsValue;
      TextView cellClientsValue = ViewBindings.findChildViewById(rootView, id);
      if (cellClientsValue == null) {
        break missingId;
      }

      id = R.id.clientsLayout;
      LinearLayout clientsLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientsLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.configurationLayout;
      LinearLayout configurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (configurationLayout == null) {
        break missingId;
      }

      id = R.id.configurationNetworkValue;
      TextView configurationNetworkValue = ViewBindings.findChildViewById(rootView, id);
      if (configurationNetworkValue == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ethernetClientsValue;
      TextView ethernetClientsValue = ViewBindings.findChildViewById(rootView, id);
      if (ethernetClientsValue == null) {
        break missingId;
      }

      id = R.id.expirationLayout;
      LinearLayout expirationLayout = ViewBindings.findChildViewById(rootView, id);
      if (expirationLayout == null) {
        break missingId;
      }

      id = R.id.expirationValue;
      TextView expirationValue = ViewBindings.findChildViewById(rootView, id);
      if (expirationValue == null) {
        break missingId;
      }

      id = R.id.highBarsValue;
      TextView highBarsValue = ViewBindings.findChildViewById(rootView, id);
      if (highBarsValue == null) {
        break missingId;
      }

      id = R.id.highFreqClientValue;
      TextView highFreqClientValue = ViewBindings.findChildViewById(rootView, id);
      if (highFreqClientValue == null) {
        break missingId;
      }

      id = R.id.highFreqClientsValue;
      TextView highFreqClientsValue = ViewBindings.findChildViewById(rootView, id);
      if (highFreqClientsValue == null) {
        break missingId;
      }

      id = R.id.highFreqNetworkValue;
      TextView highFreqNetworkValue = ViewBindings.findChildViewById(rootView, id);
      if (highFreqNetworkValue == null) {
        break missingId;
      }

      id = R.id.locationValue;
      TextView locationValue = ViewBindings.findChildViewById(rootView, id);
      if (locationValue == null) {
        break missingId;
      }

      id = R.id.lowBarsValue;
      TextView lowBarsValue = ViewBindings.findChildViewById(rootView, id);
      if (lowBarsValue == null) {
        break missingId;
      }

      id = R.id.lowFreqClientValue;
      TextView lowFreqClientValue = ViewBindings.findChildViewById(rootView, id);
      if (lowFreqClientValue == null) {
        break missingId;
      }

      id = R.id.lowFreqClientsValue;
      TextView lowFreqClientsValue = ViewBindings.findChildViewById(rootView, id);
      if (lowFreqClientsValue == null) {
        break missingId;
      }

      id = R.id.lowFreqNetworkValue;
      TextView lowFreqNetworkValue = ViewBindings.findChildViewById(rootView, id);
      if (lowFreqNetworkValue == null) {
        break missingId;
      }

      id = R.id.personalDetailsBackButton;
      AppCompatImageButton personalDetailsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsBackButton == null) {
        break missingId;
      }

      id = R.id.refreshCountValue;
      TextView refreshCountValue = ViewBindings.findChildViewById(rootView, id);
      if (refreshCountValue == null) {
        break missingId;
      }

      id = R.id.resetPassButton;
      AppCompatButton resetPassButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPassButton == null) {
        break missingId;
      }

      id = R.id.resetPassLayout;
      LinearLayout resetPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPassLayout == null) {
        break missingId;
      }

      // Order example: if resetWifiButton and scrollView were both absent, the break happens here
      // with id set to R.id.resetWifiButton. The scrollView lookup never runs, and only
      // resetWifiButton is named in the error.
      id = R.id.resetWifiButton;
      AppCompatButton resetWifiButton = ViewBindings.findChildViewById(rootView, id);
      if (resetWifiButton == null) {
        break missingId;
      }

      id = R.id.resetWifiLayout;
      LinearLayout resetWifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetWifiLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Last of the 33 lookups; reaching the return below means every id was found.
      id = R.id.telemetryLayout;
      LinearLayout telemetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (telemetryLayout == null) {
        break missingId;
      }

      // The cast is the only check on the root's type; a root of another class throws
      // ClassCastException here even after all 33 lookups succeed.
      return new FragmentMhiDeviceManagementBinding((CoordinatorLayout) rootView, apnValue,
          appBarLayout, authButton, authButtonLayout, authStatusLayout, authStatusValue,
          bridgeClientsValue, cellClientsValue, clientsLayout, collapsingToolbarLayout,
          configurationLayout, configurationNetworkValue, contentView, ethernetClientsValue,
          expirationLayout, expirationValue, highBarsValue, highFreqClientValue,
          highFreqClientsValue, highFreqNetworkValue, locationValue, lowBarsValue,
          lowFreqClientValue, lowFreqClientsValue, lowFreqNetworkValue, personalDetailsBackButton,
          refreshCountValue, resetPassButton, resetPassLayout, resetWifiButton, resetWifiLayout,
          scrollView, telemetryLayout);
    }
    // getResourceName yields a full name such as "com.norvator.mint:id/telemetryLayout", so the
    // message identifies exactly which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException whose message joins the prefix and the resource
    // name, not as a checked or resource exception. A caller wanting to handle a layout that lacks
    // a view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
