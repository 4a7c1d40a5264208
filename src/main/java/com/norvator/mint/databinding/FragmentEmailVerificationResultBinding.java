/*
 * Binds the fragment_email_verification_result layout, a ConstraintLayout root holding a continue
 * button, a back button, a Lottie animation view and a message text view. The inflate overloads
 * inflate without attaching, add the root to the parent only when asked, and defer to bind. bind
 * resolves the four ids in order and constructs the binding, or throws naming the first id it
 * could not find.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvator.mint.R;

/**
 * A ViewBinding whose getRoot returns the ConstraintLayout and whose four child fields are
 * non-null after bind.
 */
public final class FragmentEmailVerificationResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatImageButton emailVerificationBackButton;

  @NonNull
  public final LottieAnimationView resultAnimation;

  @NonNull
  public final AppCompatTextView resultMessage;

  public FragmentEmailVerificationResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueButton,
      @NonNull AppCompatImageButton emailVerificationBackButton,
      @NonNull LottieAnimationView resultAnimation, @NonNull AppCompatTextView resultMessage) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.emailVerificationBackButton = emailVerificationBackButton;
    this.resultAnimation = resultAnimation;
    this.resultMessage = resultMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailVerificationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailVerificationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The root is returned unattached unless
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_email_verification_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose subtree holds all four ids. The check order is continueButton,
   * emailVerificationBackButton, resultAnimation, then resultMessage.
   */
  @NonNull
  public static FragmentEmailVerificationResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.emailVerificationBackButton;
      AppCompatImageButton emailVerificationBackButton = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationBackButton == null) {
        break missingId;
      }

      // The lookup's generic type makes the assignment cast to LottieAnimationView, so a view of
      // another class with this id throws ClassCastException rather than reporting a missing view.
      id = R.id.resultAnimation;
      LottieAnimationView resultAnimation = ViewBindings.findChildViewById(rootView, id);
      if (resultAnimation == null) {
        break missingId;
      }

      id = R.id.resultMessage;
      AppCompatTextView resultMessage = ViewBindings.findChildViewById(rootView, id);
      if (resultMessage == null) {
        break missingId;
      }

      // Reached only after every child was found. A root that is not a ConstraintLayout fails at
      // this cast.
      return new FragmentEmailVerificationResultBinding((ConstraintLayout) rootView, continueButton,
          emailVerificationBackButton, resultAnimation, resultMessage);
    }
    // If, for example, resultMessage is the only absent view, id still holds R.id.resultMessage
    // here, and its package:id/resultMessage name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
