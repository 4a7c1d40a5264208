/*
 * Holds typed references to the twenty-six views that this binding names in the
 * fragment_raf_interstitial layout, plus that layout's root, so a fragment can reach its toolbar,
 * buttons, step rows and plan text lines without its own lookups. A caller either inflates the
 * layout through one of the inflate methods or hands an already inflated tree to bind. Both paths
 * end in bind, which resolves each ID in turn and builds the object only once every view is found.
 * getRoot then returns the ConstraintLayout at the top of that tree. The object keeps no state
 * beyond these final references, which the constructor sets once.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;

public final class FragmentRafInterstitialBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the very View it was given and stores it here, so
   * getRoot hands back that same object rather than the result of a lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar appBarLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final LinearLayout creditsListContainer;

  @NonNull
  public final AppCompatImageButton exitButton;

  @NonNull
  public final AppCompatTextView howItWorksTitle;

  @NonNull
  public final AppCompatTextView infoPlanLine1;

  @NonNull
  public final AppCompatTextView infoPlanLine2;

  @NonNull
  public final AppCompatTextView infoPlanLine3;

  @NonNull
  public final AppCompatTextView infoPlanLine4;

  @NonNull
  public final AppCompatTextView infoPlanLineDisclaimer;

  @NonNull
  public final LinearLayout infoPlanLineLayout;

  @NonNull
  public final AppCompatTextView infoPlanLineTitle;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final AppCompatButton rafDashButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView step1Additional;

  @NonNull
  public final AppCompatTextView step1Details;

  @NonNull
  public final AppCompatImageView step1Icon;

  @NonNull
  public final AppCompatTextView step2Additional;

  @NonNull
  public final AppCompatTextView step2Details;

  @NonNull
  public final AppCompatImageView step2Icon;

  @NonNull
  public final AppCompatTextView step3Additional;

  @NonNull
  public final AppCompatTextView step3Details;

  @NonNull
  public final AppCompatImageView step3Icon;

  @NonNull
  public final MintTitleCasingTextView titleText;

  public FragmentRafInterstitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar appBarLayout, @NonNull LinearLayout contentView,
      @NonNull AppCompatButton continueButton, @NonNull LinearLayout creditsListContainer,
      @NonNull AppCompatImageButton exitButton, @NonNull AppCompatTextView howItWorksTitle,
      @NonNull AppCompatTextView infoPlanLine1, @NonNull AppCompatTextView infoPlanLine2,
      @NonNull AppCompatTextView infoPlanLine3, @NonNull AppCompatTextView infoPlanLine4,
      @NonNull AppCompatTextView infoPlanLineDisclaimer, @NonNull LinearLayout infoPlanLineLayout,
      @NonNull AppCompatTextView infoPlanLineTitle, @NonNull TextView infoText,
      @NonNull AppCompatButton rafDashButton, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView step1Additional, @NonNull AppCompatTextView step1Details,
      @NonNull AppCompatImageView step1Icon, @NonNull AppCompatTextView step2Additional,
      @NonNull AppCompatTextView step2Details, @NonNull AppCompatImageView step2Icon,
      @NonNull AppCompatTextView step3Additional, @NonNull AppCompatTextView step3Details,
      @NonNull AppCompatImageView step3Icon, @NonNull MintTitleCasingTextView titleText) {
    // Each argument goes unchanged into the field of the same name. bind passes them positionally
    // in declaration order, so its argument list must stay in step with this signature whenever a
    // view is added or removed.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentView = contentView;
    this.continueButton = continueButton;
    this.creditsListContainer = creditsListContainer;
    this.exitButton = exitButton;
    this.howItWorksTitle = howItWorksTitle;
    this.infoPlanLine1 = infoPlanLine1;
    this.infoPlanLine2 = infoPlanLine2;
    this.infoPlanLine3 = infoPlanLine3;
    this.infoPlanLine4 = infoPlanLine4;
    this.infoPlanLineDisclaimer = infoPlanLineDisclaimer;
    this.infoPlanLineLayout = infoPlanLineLayout;
    this.infoPlanLineTitle = infoPlanLineTitle;
    this.infoText = infoText;
    this.rafDashButton = rafDashButton;
    this.scrollView = scrollView;
    this.step1Additional = step1Additional;
    this.step1Details = step1Details;
    this.step1Icon = step1Icon;
    this.step2Additional = step2Additional;
    this.step2Details = step2Details;
    this.step2Icon = step2Icon;
    this.step3Additional = step3Additional;
    this.step3Details = step3Details;
    this.step3Icon = step3Icon;
    this.titleText = titleText;
  }

  /**
   * Narrows the return type to ConstraintLayout so callers need no cast, while still meeting the
   * ViewBinding contract, whose method returns View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached. Use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentRafInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters that suit it, even though the
   * inflater itself never attaches the view.
   */
  @NonNull
  public static FragmentRafInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return parent
    // instead of this layout's root, and bind must receive the root to cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_raf_interstitial, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. When it is false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required ID under rootView in a fixed order and returns a binding only when all
   * of them are present. rootView must be this layout's ConstraintLayout root, because the final
   * cast throws ClassCastException for any other class.
   */
  @NonNull
  public static FragmentRafInterstitialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that yields null breaks out past the return to the error lines after this block.
    // id is written before each lookup, so at that point it names the missing view. For example,
    // if the tree lacks contentView, id holds R.id.contentView when the break runs, and the
    // appBarLayout already found is simply dropped.
    missingId: {
      id = R.id.appBarLayout;
      // The target type comes from the assignment, so a view with this ID but of an unrelated
      // class fails the implicit cast with ClassCastException rather than producing the missing-ID
      // error.
      Toolbar appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.creditsListContainer;
      LinearLayout creditsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditsListContainer == null) {
        break missingId;
      }

      id = R.id.exitButton;
      AppCompatImageButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.howItWorksTitle;
      AppCompatTextView howItWorksTitle = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksTitle == null) {
        break missingId;
      }

      id = R.id.infoPlanLine1;
      AppCompatTextView infoPlanLine1 = ViewBindings.findChildViewById(rootView, id);
      if (infoPlanLine1 == null) {
        break missingId;
      }

      id = R.id.infoPlanLine2;
      AppCompatTextView infoPlanLine2 = ViewBindings.findChildViewById(rootView, id);
      if (infoPlanLine2 == null) {
        break missingId;
      }

      id = R.id.infoPlanLine3;
      AppCompatTextView infoPlanLine3 = ViewBindings.findChildViewById(rootView, id);
      if (infoPlanLine3 == null) {
        break missingId;
      }

      id = R.id.infoPlanLine4;
      AppCompatTextView infoPlanLine4 = ViewBindings.findChildViewById(rootView, id);
      if (infoPlanLine4 == null) {
        break missingId;
      }

      id = R.id.infoPlanLineDisclaimer;
      AppCompatTextView infoPlanLineDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (infoPlanLineDisclaimer == null) {
        break missingId;
      }

      id = R.id.infoPlanLineLayout;
      LinearLayout infoPlanLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoPlanLineLayout == null) {
        break missingId;
      }

      id = R.id.infoPlanLineTitle;
      AppCompatTextView infoPlanLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoPlanLineTitle == null) {
        break missingId;
      }

      id = R.id.infoText;
      // Declared as plain TextView, so any TextView subclass placed under this ID passes the cast.
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.rafDashButton;
      AppCompatButton rafDashButton = ViewBindings.findChildViewById(rootView, id);
      if (rafDashButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.step1Additional;
      AppCompatTextView step1Additional = ViewBindings.findChildViewById(rootView, id);
      if (step1Additional == null) {
        break missingId;
      }

      id = R.id.step1Details;
      AppCompatTextView step1Details = ViewBindings.findChildViewById(rootView, id);
      if (step1Details == null) {
        break missingId;
      }

      id = R.id.step1Icon;
      AppCompatImageView step1Icon = ViewBindings.findChildViewById(rootView, id);
      if (step1Icon == null) {
        break missingId;
      }

      id = R.id.step2Additional;
      AppCompatTextView step2Additional = ViewBindings.findChildViewById(rootView, id);
      if (step2Additional == null) {
        break missingId;
      }

      id = R.id.step2Details;
      AppCompatTextView step2Details = ViewBindings.findChildViewById(rootView, id);
      if (step2Details == null) {
        break missingId;
      }

      id = R.id.step2Icon;
      AppCompatImageView step2Icon = ViewBindings.findChildViewById(rootView, id);
      if (step2Icon == null) {
        break missingId;
      }

      id = R.id.step3Additional;
      AppCompatTextView step3Additional = ViewBindings.findChildViewById(rootView, id);
      if (step3Additional == null) {
        break missingId;
      }

      id = R.id.step3Details;
      AppCompatTextView step3Details = ViewBindings.findChildViewById(rootView, id);
      if (step3Details == null) {
        break missingId;
      }

      id = R.id.step3Icon;
      AppCompatImageView step3Icon = ViewBindings.findChildViewById(rootView, id);
      if (step3Icon == null) {
        break missingId;
      }

      id = R.id.titleText;
      // The layout must hold a MintTitleCasingTextView or a subclass under this ID for the
      // assignment cast to succeed.
      MintTitleCasingTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups returned non-null. The cast on rootView is the
      // one check that no lookup performs.
      return new FragmentRafInterstitialBinding((ConstraintLayout) rootView, appBarLayout,
          contentView, continueButton, creditsListContainer, exitButton, howItWorksTitle,
          infoPlanLine1, infoPlanLine2, infoPlanLine3, infoPlanLine4, infoPlanLineDisclaimer,
          infoPlanLineLayout, infoPlanLineTitle, infoText, rafDashButton, scrollView,
          step1Additional, step1Details, step1Icon, step2Additional, step2Details, step2Icon,
          step3Additional, step3Details, step3Icon, titleText);
    }
    // Turns the numeric ID into its full resource name of the form package:id/entry, so the
    // message for the earlier case ends in id/contentView. Only the first missing view is
    // reported, even when several are absent, because the block stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a view this binding requires, not a null argument from the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
