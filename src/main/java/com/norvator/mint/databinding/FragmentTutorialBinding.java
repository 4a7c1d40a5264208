/*
 * Binds the views of the fragment_tutorial layout, whose root is a ConstraintLayout, into nine
 * final fields. The inflate overloads inflate the layout and pass it to bind. bind looks up each
 * child id in field order and returns a binding only when all are present; the first absent id
 * ends in a NullPointerException carrying its resource name.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.SimpleBezierPagingIndicator;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView clickHereText;

  @NonNull
  public final AppCompatTextView faqText;

  @NonNull
  public final LinearLayout orderPhysicalLayout;

  @NonNull
  public final AppCompatImageButton trialBackButton;

  @NonNull
  public final AppCompatButton trialContinueButton;

  @NonNull
  public final AppCompatButton trialOptionButton;

  @NonNull
  public final AppCompatTextView trialSkipButton;

  @NonNull
  public final SimpleBezierPagingIndicator tutorialPagerIndicator;

  @NonNull
  public final ViewPager tutorialStepViewPager;

  /**
   * Assigns the references without checks. Only bind guarantees they are non-null, so direct
   * callers must pass real views in this exact positional order.
   */
  public FragmentTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clickHereText, @NonNull AppCompatTextView faqText,
      @NonNull LinearLayout orderPhysicalLayout,
      @NonNull AppCompatImageButton trialBackButton,
      @NonNull AppCompatButton trialContinueButton,
      @NonNull AppCompatButton trialOptionButton,
      @NonNull AppCompatTextView trialSkipButton,
      @NonNull SimpleBezierPagingIndicator tutorialPagerIndicator,
      @NonNull ViewPager tutorialStepViewPager) {
    this.rootView = rootView;
    this.clickHereText = clickHereText;
    this.faqText = faqText;
    this.orderPhysicalLayout = orderPhysicalLayout;
    this.trialBackButton = trialBackButton;
    this.trialContinueButton = trialContinueButton;
    this.trialOptionButton = trialOptionButton;
    this.trialSkipButton = trialSkipButton;
    this.tutorialPagerIndicator = tutorialPagerIndicator;
    this.tutorialStepViewPager = tutorialStepViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as attachToRoot so the returned view is the layout root, not the parent. A true
    // attachToParent with a null parent throws at the addView call below.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the missing view's id, so
    // later lookups and the constructor are skipped.
    missingId: {
      id = R.id.clickHereText;
      TextView clickHereText = ViewBindings.findChildViewById(rootView, id);
      if (clickHereText == null) {
        break missingId;
      }

      id = R.id.faqText;
      AppCompatTextView faqText = ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.orderPhysicalLayout;
      LinearLayout orderPhysicalLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPhysicalLayout == null) {
        break missingId;
      }

      id = R.id.trialBackButton;
      AppCompatImageButton trialBackButton = ViewBindings.findChildViewById(rootView, id);
      if (trialBackButton == null) {
        break missingId;
      }

      id = R.id.trialContinueButton;
      AppCompatButton trialContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (trialContinueButton == null) {
        break missingId;
      }

      id = R.id.trialOptionButton;
      AppCompatButton trialOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (trialOptionButton == null) {
        break missingId;
      }

      id = R.id.trialSkipButton;
      AppCompatTextView trialSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (trialSkipButton == null) {
        break missingId;
      }

      id = R.id.tutorialPagerIndicator;
      // Assigned to the custom SimpleBezierPagingIndicator type, so a view of another class under
      // this id fails with ClassCastException, not the missing-id error.
      SimpleBezierPagingIndicator tutorialPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPagerIndicator == null) {
        break missingId;
      }

      id = R.id.tutorialStepViewPager;
      // The pager and its indicator are only found here; this binding connects neither to an
      // adapter nor to each other.
      ViewPager tutorialStepViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStepViewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown after all nine lookups pass.
      return new FragmentTutorialBinding((ConstraintLayout) rootView, clickHereText, faqText,
          orderPhysicalLayout, trialBackButton, trialContinueButton, trialOptionButton,
          trialSkipButton, tutorialPagerIndicator, tutorialStepViewPager);
    }
    // If only tutorialStepViewPager were absent, the first eight lookups would succeed and the
    // message would end with :id/tutorialStepViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
