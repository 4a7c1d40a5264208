/*
 * Wraps the inflated communication preferences layout in one object that holds a typed, final
 * reference to each view the layout must contain. The inflate overloads load the layout and pass
 * its root to bind. bind looks up every required id below that root in a fixed order, and it stops
 * at the first lookup that returns null. When all lookups succeed, bind passes the views to the
 * constructor, which stores them, so callers can use the public fields with no further lookups or
 * null checks. When a lookup fails, bind throws a NullPointerException that names the missing id
 * instead of returning a partly filled binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Instances are normally made through inflate or bind, which guarantee that every field refers to
 * a view found under the same root. The class is final and every field is final, so the set of
 * views is fixed once the binding exists.
 */
public final class FragmentCommunicationPreferencesBinding implements ViewBinding {
  /**
   * Like every view field below, this is filled from the view whose id has the same name, and it
   * is never null once bind has returned.
   */
  @NonNull
  public final AppCompatButton addEmailButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  /**
   * The email, push, sms and voicemail groups each expose a Carret image, a Checkmark image, an
   * ExpandedLayout and a row Layout. Code that treats the channels alike can rely on that shared
   * shape.
   */
  @NonNull
  public final AppCompatImageView emailCarret;

  @NonNull
  public final AppCompatImageView emailCheckmark;

  @NonNull
  public final LinearLayout emailExpandedLayout;

  @NonNull
  public final AppCompatTextView emailExpandedLayoutText;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout emailMissingLayout;

  @NonNull
  public final AppCompatTextView emailMissingLayoutText;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final TextView emailTitleText;

  @NonNull
  public final LinearLayout emailUnsubscribed;

  @NonNull
  public final LinearLayout emailUnsubscribedLayout;

  @NonNull
  public final AppCompatTextView emailUnsubscribedText;

  @NonNull
  public final LinearLayout emailUpdateLayout;

  @NonNull
  public final AppCompatTextView emailUpdateText;

  @NonNull
  public final AppCompatImageView emailWarning;

  @NonNull
  public final AppCompatTextView legalDisclaimer;

  /**
   * The push group has no ExpandedLayoutText field, unlike the email, sms and voicemail groups.
   * Shared code that reaches for that member must handle push on its own.
   */
  @NonNull
  public final AppCompatImageView pushCarret;

  @NonNull
  public final AppCompatImageView pushCheckmark;

  @NonNull
  public final LinearLayout pushExpandedLayout;

  @NonNull
  public final LinearLayout pushLayout;

  @NonNull
  public final AppCompatTextView pushNotificationsInfo;

  @NonNull
  public final TextView pushNotificationsTitleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView smsCarret;

  @NonNull
  public final AppCompatImageView smsCheckmark;

  @NonNull
  public final LinearLayout smsExpandedLayout;

  @NonNull
  public final AppCompatTextView smsExpandedLayoutText;

  @NonNull
  public final LinearLayout smsLayout;

  @NonNull
  public final AppCompatTextView smsText;

  @NonNull
  public final TextView smsTitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton updateEmailButton;

  @NonNull
  public final AppCompatImageView voicemailCarret;

  @NonNull
  public final AppCompatImageView voicemailCheckmark;

  @NonNull
  public final LinearLayout voicemailExpandedLayout;

  @NonNull
  public final AppCompatTextView voicemailExpandedLayoutText;

  @NonNull
  public final LinearLayout voicemailLayout;

  @NonNull
  public final TextView voicemailTitleText;

  /**
   * This is the layout's top view, typed as CoordinatorLayout because bind casts its argument to
   * that class. getRoot returns it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  public FragmentCommunicationPreferencesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton addEmailButton, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatImageButton backButton,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull AppCompatImageView emailCarret,
      @NonNull AppCompatImageView emailCheckmark, @NonNull LinearLayout emailExpandedLayout,
      @NonNull AppCompatTextView emailExpandedLayoutText, @NonNull LinearLayout emailLayout,
      @NonNull LinearLayout emailMissingLayout, @NonNull AppCompatTextView emailMissingLayoutText,
      @NonNull AppCompatTextView emailText, @NonNull TextView emailTitleText,
      @NonNull LinearLayout emailUnsubscribed, @NonNull LinearLayout emailUnsubscribedLayout,
      @NonNull AppCompatTextView emailUnsubscribedText, @NonNull LinearLayout emailUpdateLayout,
      @NonNull AppCompatTextView emailUpdateText, @NonNull AppCompatImageView emailWarning,
      @NonNull AppCompatTextView legalDisclaimer, @NonNull AppCompatImageView pushCarret,
      @NonNull AppCompatImageView pushCheckmark, @NonNull LinearLayout pushExpandedLayout,
      @NonNull LinearLayout pushLayout, @NonNull AppCompatTextView pushNotificationsInfo,
      @NonNull TextView pushNotificationsTitleText, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatImageView smsCarret, @NonNull AppCompatImageView smsCheckmark,
      @NonNull LinearLayout smsExpandedLayout, @NonNull AppCompatTextView smsExpandedLayoutText,
      @NonNull LinearLayout smsLayout, @NonNull AppCompatTextView smsText,
      @NonNull TextView smsTitleText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatButton updateEmailButton, @NonNull AppCompatImageView voicemailCarret,
      @NonNull AppCompatImageView voicemailCheckmark,
      @NonNull LinearLayout voicemailExpandedLayout,
      @NonNull AppCompatTextView voicemailExpandedLayoutText,
      @NonNull LinearLayout voicemailLayout, @NonNull TextView voicemailTitleText) {
    // These are plain field copies with no side effects, so their order does not matter.
    this.rootView = rootView;
    this.addEmailButton = addEmailButton;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.emailCarret = emailCarret;
    this.emailCheckmark = emailCheckmark;
    this.emailExpandedLayout = emailExpandedLayout;
    this.emailExpandedLayoutText = emailExpandedLayoutText;
    this.emailLayout = emailLayout;
    this.emailMissingLayout = emailMissingLayout;
    this.emailMissingLayoutText = emailMissingLayoutText;
    this.emailText = emailText;
    this.emailTitleText = emailTitleText;
    this.emailUnsubscribed = emailUnsubscribed;
    this.emailUnsubscribedLayout = emailUnsubscribedLayout;
    this.emailUnsubscribedText = emailUnsubscribedText;
    this.emailUpdateLayout = emailUpdateLayout;
    this.emailUpdateText = emailUpdateText;
    this.emailWarning = emailWarning;
    this.legalDisclaimer = legalDisclaimer;
    this.pushCarret = pushCarret;
    this.pushCheckmark = pushCheckmark;
    this.pushExpandedLayout = pushExpandedLayout;
    this.pushLayout = pushLayout;
    this.pushNotificationsInfo = pushNotificationsInfo;
    this.pushNotificationsTitleText = pushNotificationsTitleText;
    this.scrollView = scrollView;
    this.smsCarret = smsCarret;
    this.smsCheckmark = smsCheckmark;
    this.smsExpandedLayout = smsExpandedLayout;
    this.smsExpandedLayoutText = smsExpandedLayoutText;
    this.smsLayout = smsLayout;
    this.smsText = smsText;
    this.smsTitleText = smsTitleText;
    this.titleText = titleText;
    this.updateEmailButton = updateEmailButton;
    this.voicemailCarret = voicemailCarret;
    this.voicemailCheckmark = voicemailCheckmark;
    this.voicemailExpandedLayout = voicemailExpandedLayout;
    this.voicemailExpandedLayoutText = voicemailExpandedLayoutText;
    this.voicemailLayout = voicemailLayout;
    this.voicemailTitleText = voicemailTitleText;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, so callers can use
   * coordinator features without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. LayoutInflater then has no parent to build
   * LayoutParams from, so the root layout's own layout_ attributes are dropped until the view is
   * added to a container.
   */
  @NonNull
  public static FragmentCommunicationPreferencesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView runs without a
   * check. If attachToParent is false, parent may be null, or it may be given only so that the
   * root gets matching LayoutParams.
   */
  @NonNull
  public static FragmentCommunicationPreferencesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate from attaching the view, so it returns the layout root
    // itself rather than the parent. bind needs that root, and attachment is done by hand just
    // below.
    View root = inflater.inflate(R.layout.fragment_communication_preferences, parent, false);
    // Attachment happens before bind, so if bind throws for a missing view, the root stays added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the view must be the root of this layout or of a tree with the same ids.
   * Each id is searched for below rootView with ViewBindings.findChildViewById. On success the
   * result is a binding over that tree. On failure bind throws and returns nothing.
   */
  @NonNull
  public static FragmentCommunicationPreferencesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, and the error path after the block reads it.
    int id;
    // The only way to leave this labeled block normally is the return at its end. Every break
    // skips that return and falls through to the error path.
    missingId: {
      // The lookup order sets which id is reported. For example, if both addEmailButton and
      // backButton are missing, the message names addEmailButton, because it is checked first and
      // the block exits there.
      id = R.id.addEmailButton;
      // findChildViewById is generic and its result type comes from the variable. A view that has
      // this id but is of another class causes a ClassCastException here, not the missing-id
      // exception below.
      AppCompatButton addEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (addEmailButton == null) {
        break missingId;
      }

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

      id = R.id.collapsingToolbarLayout;
      // The declared type is the app's own toolbar subclass, so the layout must use that exact
      // class or a subclass at this id. A plain collapsing toolbar would fail the cast here.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emailCarret;
      AppCompatImageView emailCarret = ViewBindings.findChildViewById(rootView, id);
      if (emailCarret == null) {
        break missingId;
      }

      id = R.id.emailCheckmark;
      AppCompatImageView emailCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (emailCheckmark == null) {
        break missingId;
      }

      // Each ExpandedLayout is required even while it is hidden. A view set to gone still exists
      // in the tree and is found, but one left out of the layout makes bind fail.
      id = R.id.emailExpandedLayout;
      LinearLayout emailExpandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailExpandedLayout == null) {
        break missingId;
      }

      id = R.id.emailExpandedLayoutText;
      AppCompatTextView emailExpandedLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (emailExpandedLayoutText == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailMissingLayout;
      LinearLayout emailMissingLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailMissingLayout == null) {
        break missingId;
      }

      id = R.id.emailMissingLayoutText;
      AppCompatTextView emailMissingLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (emailMissingLayoutText == null) {
        break missingId;
      }

      id = R.id.emailText;
      AppCompatTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.emailTitleText;
      TextView emailTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emailTitleText == null) {
        break missingId;
      }

      // The email group has more required views than the other channels: the missing,
      // unsubscribed, update and warning views must all be present. A layout variant that drops
      // any of them cannot be bound.
      id = R.id.emailUnsubscribed;
      LinearLayout emailUnsubscribed = ViewBindings.findChildViewById(rootView, id);
      if (emailUnsubscribed == null) {
        break missingId;
      }

      id = R.id.emailUnsubscribedLayout;
      LinearLayout emailUnsubscribedLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailUnsubscribedLayout == null) {
        break missingId;
      }

      id = R.id.emailUnsubscribedText;
      AppCompatTextView emailUnsubscribedText = ViewBindings.findChildViewById(rootView, id);
      if (emailUnsubscribedText == null) {
        break missingId;
      }

      id = R.id.emailUpdateLayout;
      LinearLayout emailUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailUpdateLayout == null) {
        break missingId;
      }

      id = R.id.emailUpdateText;
      AppCompatTextView emailUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (emailUpdateText == null) {
        break missingId;
      }

      id = R.id.emailWarning;
      AppCompatImageView emailWarning = ViewBindings.findChildViewById(rootView, id);
      if (emailWarning == null) {
        break missingId;
      }

      id = R.id.legalDisclaimer;
      AppCompatTextView legalDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (legalDisclaimer == null) {
        break missingId;
      }

      id = R.id.pushCarret;
      AppCompatImageView pushCarret = ViewBindings.findChildViewById(rootView, id);
      if (pushCarret == null) {
        break missingId;
      }

      id = R.id.pushCheckmark;
      AppCompatImageView pushCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (pushCheckmark == null) {
        break missingId;
      }

      id = R.id.pushExpandedLayout;
      LinearLayout pushExpandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushExpandedLayout == null) {
        break missingId;
      }

      id = R.id.pushLayout;
      LinearLayout pushLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushLayout == null) {
        break missingId;
      }

      id = R.id.pushNotificationsInfo;
      AppCompatTextView pushNotificationsInfo = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsInfo == null) {
        break missingId;
      }

      id = R.id.pushNotificationsTitleText;
      TextView pushNotificationsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsTitleText == null) {
        break missingId;
      }

      // The scroll container is looked up by id like any other view. The order of lookups follows
      // the field order, not the nesting of the views in the layout.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smsCarret;
      AppCompatImageView smsCarret = ViewBindings.findChildViewById(rootView, id);
      if (smsCarret == null) {
        break missingId;
      }

      id = R.id.smsCheckmark;
      AppCompatImageView smsCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (smsCheckmark == null) {
        break missingId;
      }

      id = R.id.smsExpandedLayout;
      LinearLayout smsExpandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsExpandedLayout == null) {
        break missingId;
      }

      id = R.id.smsExpandedLayoutText;
      AppCompatTextView smsExpandedLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (smsExpandedLayoutText == null) {
        break missingId;
      }

      id = R.id.smsLayout;
      LinearLayout smsLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsLayout == null) {
        break missingId;
      }

      id = R.id.smsText;
      AppCompatTextView smsText = ViewBindings.findChildViewById(rootView, id);
      if (smsText == null) {
        break missingId;
      }

      id = R.id.smsTitleText;
      TextView smsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (smsTitleText == null) {
        break missingId;
      }

      // This text view is separate from collapsingToolbarLayout. Code that changes one title does
      // not update the other.
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.updateEmailButton;
      AppCompatButton updateEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (updateEmailButton == null) {
        break missingId;
      }

      id = R.id.voicemailCarret;
      AppCompatImageView voicemailCarret = ViewBindings.findChildViewById(rootView, id);
      if (voicemailCarret == null) {
        break missingId;
      }

      id = R.id.voicemailCheckmark;
      AppCompatImageView voicemailCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (voicemailCheckmark == null) {
        break missingId;
      }

      id = R.id.voicemailExpandedLayout;
      LinearLayout voicemailExpandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (voicemailExpandedLayout == null) {
        break missingId;
      }

      id = R.id.voicemailExpandedLayoutText;
      AppCompatTextView voicemailExpandedLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (voicemailExpandedLayoutText == null) {
        break missingId;
      }

      id = R.id.voicemailLayout;
      LinearLayout voicemailLayout = ViewBindings.findChildViewById(rootView, id);
      if (voicemailLayout == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local is non-null, and the constructor call
      // needs no further checks.
      id = R.id.voicemailTitleText;
      TextView voicemailTitleText = ViewBindings.findChildViewById(rootView, id);
      if (voicemailTitleText == null) {
        break missingId;
      }

      // All child lookups have passed at this point, but the cast can still fail. A root that is
      // not a CoordinatorLayout throws ClassCastException here. Arguments follow the constructor's
      // parameter order one for one.
      return new FragmentCommunicationPreferencesBinding((CoordinatorLayout) rootView,
          addEmailButton, appBarLayout, backButton, collapsingToolbarLayout, contentView,
          emailCarret, emailCheckmark, emailExpandedLayout, emailExpandedLayoutText, emailLayout,
          emailMissingLayout, emailMissingLayoutText, emailText, emailTitleText, emailUnsubscribed,
          emailUnsubscribedLayout, emailUnsubscribedText, emailUpdateLayout, emailUpdateText,
          emailWarning, legalDisclaimer, pushCarret, pushCheckmark, pushExpandedLayout, pushLayout,
          pushNotificationsInfo, pushNotificationsTitleText, scrollView, smsCarret, smsCheckmark,
          smsExpandedLayout, smsExpandedLayoutText, smsLayout, smsText, smsTitleText, titleText,
          updateEmailButton, voicemailCarret, voicemailCheckmark, voicemailExpandedLayout,
          voicemailExpandedLayoutText, voicemailLayout, voicemailTitleText);
    }
    // Turns the numeric id into its full resource name for the message. With emailWarning missing,
    // for example, the message ends in a name of the form package:id/emailWarning, which is easier
    // to trace than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it goes straight through both inflate overloads to the
    // caller. No binding object exists for a tree that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
