/*
 * Holds typed references to the fragment_order_esim_jump layout: a ConstraintLayout root and
 * eleven child views, one of them the NeedFoxHelpButton class from the app's customcomponents
 * package. Inflation goes through either inflate overload into bind. bind resolves each child id
 * in field order, casts the root and builds a binding whose fields are all final. The first id not
 * found ends the search and is thrown as a NullPointerException with its resource name.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.NeedFoxHelpButton;

public final class FragmentOrderEsimJumpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final NeedFoxHelpButton ctaHelp;

  @NonNull
  public final TextView installationText;

  /**
   * jumpOrderButton and jumpSignInButton are declared as plain TextView, so only TextView members
   * are available on them through this binding.
   */
  @NonNull
  public final TextView jumpOrderButton;

  @NonNull
  public final TextView jumpSignInButton;

  @NonNull
  public final TextView jumpTitleText;

  /**
   * scrollView2 is bound like any other child; bind does not check which views sit inside it.
   */
  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * titleText and subtitleText are AppCompatTextView, whereas codeText, installationText and
   * jumpTitleText are plain TextView. Changing either kind in XML needs the field, the constructor
   * parameter and the bind local changed to match.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Copies the twelve references into final fields in parameter order without validation.
   */
  public FragmentOrderEsimJumpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeText, @NonNull LinearLayout contentView,
      @NonNull AppCompatButton continueButton, @NonNull NeedFoxHelpButton ctaHelp,
      @NonNull TextView installationText, @NonNull TextView jumpOrderButton,
      @NonNull TextView jumpSignInButton, @NonNull TextView jumpTitleText,
      @NonNull ScrollView scrollView2, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.contentView = contentView;
    this.continueButton = continueButton;
    this.ctaHelp = ctaHelp;
    this.installationText = installationText;
    this.jumpOrderButton = jumpOrderButton;
    this.jumpSignInButton = jumpSignInButton;
    this.jumpTitleText = jumpTitleText;
    this.scrollView2 = scrollView2;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderEsimJumpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderEsimJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching yields parent-typed LayoutParams. A true
    // attachToParent then requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_order_esim_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderEsimJumpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Example: if ctaHelp is absent, codeText, contentView and continueButton are found first,
    // then the break skips the seven remaining lookups and ctaHelp's id is reported.
    missingId: {
      id = R.id.codeText;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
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

      id = R.id.ctaHelp;
      // Looked up the same way as the framework views; a view under this id that is not a
      // NeedFoxHelpButton fails the implicit cast here with ClassCastException.
      NeedFoxHelpButton ctaHelp = ViewBindings.findChildViewById(rootView, id);
      if (ctaHelp == null) {
        break missingId;
      }

      id = R.id.installationText;
      TextView installationText = ViewBindings.findChildViewById(rootView, id);
      if (installationText == null) {
        break missingId;
      }

      id = R.id.jumpOrderButton;
      TextView jumpOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpOrderButton == null) {
        break missingId;
      }

      id = R.id.jumpSignInButton;
      TextView jumpSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpSignInButton == null) {
        break missingId;
      }

      id = R.id.jumpTitleText;
      TextView jumpTitleText = ViewBindings.findChildViewById(rootView, id);
      if (jumpTitleText == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new FragmentOrderEsimJumpBinding((ConstraintLayout) rootView, codeText, contentView,
          continueButton, ctaHelp, installationText, jumpOrderButton, jumpSignInButton,
          jumpTitleText, scrollView2, subtitleText, titleText);
    }
    // Turns the failing id into a name such as com.norvator.mint:id/ctaHelp for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
