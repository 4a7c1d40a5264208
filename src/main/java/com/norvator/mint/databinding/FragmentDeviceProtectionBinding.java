/*
 * Binds the views of the device protection fragment layout to typed fields so callers need no
 * lookups of their own. The inflate overloads inflate R.layout.fragment_device_protection, attach
 * it to a parent only on request, and pass the root to bind. bind looks up each of the 28 required
 * children by id and hands them to the constructor, with the root cast to CoordinatorLayout. If a
 * child is missing, bind throws a NullPointerException naming the first absent id, so a binding
 * returned by bind has every field set. Instances hold only view references and no other state.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentDeviceProtectionBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, which bind casts to CoordinatorLayout; getRoot returns
   * it as the view the caller displays or attaches.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final NumberPicker brandPicker;

  @NonNull
  public final ConstraintLayout brandSelectorContainer;

  @NonNull
  public final TextView brandSelectorTitle;

  @NonNull
  public final AppCompatButton btnFileClaim;

  @NonNull
  public final LinearLayout btnFileClaimLayout;

  @NonNull
  public final AppCompatButton btnSelectBrand;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout2;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatTextView lbCancelCoverage;

  @NonNull
  public final TextView lbDescription;

  @NonNull
  public final LinearLayout lbDpContainer;

  @NonNull
  public final TextView lbDpInfoTitle;

  @NonNull
  public final AppCompatTextView lbDpStatus;

  @NonNull
  public final TextView lbGoodThru;

  @NonNull
  public final TextView lbGoodThruDate;

  @NonNull
  public final TextView lbLearnMore;

  @NonNull
  public final ConstraintLayout phoneProtectionContainer;

  @NonNull
  public final LinearLayout planExpiry;

  @NonNull
  public final LinearLayout planIntro;

  @NonNull
  public final LinearLayout planIntroPrice;

  @NonNull
  public final TextView planIntroPriceTextLabel;

  @NonNull
  public final TextView protInfoButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout vwItem1;

  @NonNull
  public final LinearLayout vwItem2;

  @NonNull
  public final TextView vwText2;

  public FragmentDeviceProtectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull AppCompatImageButton backButton,
      @NonNull NumberPicker brandPicker, @NonNull ConstraintLayout brandSelectorContainer,
      @NonNull TextView brandSelectorTitle, @NonNull AppCompatButton btnFileClaim,
      @NonNull LinearLayout btnFileClaimLayout, @NonNull AppCompatButton btnSelectBrand,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout2,
      @NonNull LinearLayout contentView, @NonNull AppCompatTextView lbCancelCoverage,
      @NonNull TextView lbDescription, @NonNull LinearLayout lbDpContainer,
      @NonNull TextView lbDpInfoTitle, @NonNull AppCompatTextView lbDpStatus,
      @NonNull TextView lbGoodThru, @NonNull TextView lbGoodThruDate, @NonNull TextView lbLearnMore,
      @NonNull ConstraintLayout phoneProtectionContainer, @NonNull LinearLayout planExpiry,
      @NonNull LinearLayout planIntro, @NonNull LinearLayout planIntroPrice,
      @NonNull TextView planIntroPriceTextLabel, @NonNull TextView protInfoButton,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout vwItem1,
      @NonNull LinearLayout vwItem2, @NonNull TextView vwText2) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.backButton = backButton;
    this.brandPicker = brandPicker;
    this.brandSelectorContainer = brandSelectorContainer;
    this.brandSelectorTitle = brandSelectorTitle;
    this.btnFileClaim = btnFileClaim;
    this.btnFileClaimLayout = btnFileClaimLayout;
    this.btnSelectBrand = btnSelectBrand;
    this.collapsingToolbarLayout2 = collapsingToolbarLayout2;
    this.contentView = contentView;
    this.lbCancelCoverage = lbCancelCoverage;
    this.lbDescription = lbDescription;
    this.lbDpContainer = lbDpContainer;
    this.lbDpInfoTitle = lbDpInfoTitle;
    this.lbDpStatus = lbDpStatus;
    this.lbGoodThru = lbGoodThru;
    this.lbGoodThruDate = lbGoodThruDate;
    this.lbLearnMore = lbLearnMore;
    this.phoneProtectionContainer = phoneProtectionContainer;
    this.planExpiry = planExpiry;
    this.planIntro = planIntro;
    this.planIntroPrice = planIntroPrice;
    this.planIntroPriceTextLabel = planIntroPriceTextLabel;
    this.protInfoButton = protInfoButton;
    this.scrollView = scrollView;
    this.vwItem1 = vwItem1;
    this.vwItem2 = vwItem2;
    this.vwText2 = vwText2;
  }

  /**
   * Implements ViewBinding by returning the stored root; no lookup happens here.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. Root layout attributes that need a parent's LayoutParams are not
   * applied, and the view is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentDeviceProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent then only supplies
    // the root's LayoutParams, and attaching is done separately below, so the returned root is the
    // inflated view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_device_protection, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation happen only in bind, so views inflated here and views inflated
    // elsewhere go through the same checks.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as long as it is a CoordinatorLayout holding every required
   * id. A wrong root type fails with ClassCastException, and a missing child fails with
   * NullPointerException.
   */
  @NonNull
  public static FragmentDeviceProtectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // The labeled block gives every failed lookup one exit. A break skips the remaining lookups
    // and the return, leaving id at the failing lookup, while passing all 28 checks reaches the
    // constructor call. For example, if btnFileClaim is absent, the five earlier lookups succeed,
    // id equals R.id.btnFileClaim at the break, and the lookups from btnFileClaimLayout onward
    // never run.
    missingId: {
      id = R.id.appBarLayout2;
      // findChildViewById searches the children beneath rootView, not rootView itself; the root is
      // taken separately as the method's argument.
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.brandPicker;
      NumberPicker brandPicker = ViewBindings.findChildViewById(rootView, id);
      if (brandPicker == null) {
        break missingId;
      }

      id = R.id.brandSelectorContainer;
      ConstraintLayout brandSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandSelectorContainer == null) {
        break missingId;
      }

      id = R.id.brandSelectorTitle;
      TextView brandSelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandSelectorTitle == null) {
        break missingId;
      }

      id = R.id.btnFileClaim;
      AppCompatButton btnFileClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnFileClaim == null) {
        break missingId;
      }

      id = R.id.btnFileClaimLayout;
      LinearLayout btnFileClaimLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnFileClaimLayout == null) {
        break missingId;
      }

      id = R.id.btnSelectBrand;
      AppCompatButton btnSelectBrand = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBrand == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout2;
      // The lookup's generic result is cast to the declared local type. A layout view of another
      // class therefore fails here with ClassCastException, not with the missing-view error below.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout2 == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.lbCancelCoverage;
      AppCompatTextView lbCancelCoverage = ViewBindings.findChildViewById(rootView, id);
      if (lbCancelCoverage == null) {
        break missingId;
      }

      id = R.id.lbDescription;
      TextView lbDescription = ViewBindings.findChildViewById(rootView, id);
      if (lbDescription == null) {
        break missingId;
      }

      id = R.id.lbDpContainer;
      LinearLayout lbDpContainer = ViewBindings.findChildViewById(rootView, id);
      if (lbDpContainer == null) {
        break missingId;
      }

      id = R.id.lbDpInfoTitle;
      TextView lbDpInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (lbDpInfoTitle == null) {
        break missingId;
      }

      id = R.id.lbDpStatus;
      AppCompatTextView lbDpStatus = ViewBindings.findChildViewById(rootView, id);
      if (lbDpStatus == null) {
        break missingId;
      }

      id = R.id.lbGoodThru;
      TextView lbGoodThru = ViewBindings.findChildViewById(rootView, id);
      if (lbGoodThru == null) {
        break missingId;
      }

      id = R.id.lbGoodThruDate;
      TextView lbGoodThruDate = ViewBindings.findChildViewById(rootView, id);
      if (lbGoodThruDate == null) {
        break missingId;
      }

      id = R.id.lbLearnMore;
      TextView lbLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (lbLearnMore == null) {
        break missingId;
      }

      id = R.id.phoneProtectionContainer;
      ConstraintLayout phoneProtectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneProtectionContainer == null) {
        break missingId;
      }

      id = R.id.planExpiry;
      LinearLayout planExpiry = ViewBindings.findChildViewById(rootView, id);
      if (planExpiry == null) {
        break missingId;
      }

      id = R.id.planIntro;
      LinearLayout planIntro = ViewBindings.findChildViewById(rootView, id);
      if (planIntro == null) {
        break missingId;
      }

      id = R.id.planIntroPrice;
      LinearLayout planIntroPrice = ViewBindings.findChildViewById(rootView, id);
      if (planIntroPrice == null) {
        break missingId;
      }

      id = R.id.planIntroPriceTextLabel;
      TextView planIntroPriceTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (planIntroPriceTextLabel == null) {
        break missingId;
      }

      id = R.id.protInfoButton;
      TextView protInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (protInfoButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.vwItem1;
      LinearLayout vwItem1 = ViewBindings.findChildViewById(rootView, id);
      if (vwItem1 == null) {
        break missingId;
      }

      id = R.id.vwItem2;
      LinearLayout vwItem2 = ViewBindings.findChildViewById(rootView, id);
      if (vwItem2 == null) {
        break missingId;
      }

      id = R.id.vwText2;
      TextView vwText2 = ViewBindings.findChildViewById(rootView, id);
      if (vwText2 == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast assumes the layout's root element is a
      // CoordinatorLayout and throws ClassCastException otherwise, after the child lookups have
      // already run.
      return new FragmentDeviceProtectionBinding((CoordinatorLayout) rootView, appBarLayout2,
          backButton, brandPicker, brandSelectorContainer, brandSelectorTitle, btnFileClaim,
          btnFileClaimLayout, btnSelectBrand, collapsingToolbarLayout2, contentView, lbCancelCoverage,
          lbDescription, lbDpContainer, lbDpInfoTitle, lbDpStatus, lbGoodThru, lbGoodThruDate,
          lbLearnMore, phoneProtectionContainer, planExpiry, planIntro, planIntroPrice,
          planIntroPriceTextLabel, protInfoButton, scrollView, vwItem1, vwItem2, vwText2);
    }
    // Converts the numeric id of the failed lookup into its full resource name, so the error
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate or bind see it without declaring
    // it; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
