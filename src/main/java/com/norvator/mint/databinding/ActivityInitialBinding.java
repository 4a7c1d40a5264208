/*
 * Turns the activity_initial layout into one object that holds a typed reference to each required
 * view, so activity code reaches views through fields instead of repeated lookups. The inflate
 * methods build the view tree from the layout and hand its root to bind. bind looks up every child
 * id in a fixed order, stops at the first one that is absent, and throws with that id's resource
 * name. When all are found, bind passes them to the constructor, which only stores them. The root
 * view fills two fields, root and motionLayout, and instances keep no other state.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.SimpleBezierPagingIndicator;

/**
 * Every field is final and set once in the constructor, so a binding always reflects the view tree
 * it was built from. Inflating again yields a new instance rather than updating this one.
 */
public final class ActivityInitialBinding implements ViewBinding {
    /**
     * The top of the view tree, returned by getRoot. bind stores the same ConstraintLayout object
     * here and in motionLayout, so both fields point at one view.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView initialScreenActivateSimButton;

    @NonNull
    public final CardView initialScreenActivationCard;

    @NonNull
    public final AppCompatButton initialScreenEcommButton;

    @NonNull
    public final LinearLayout initialScreenHypeCard;

    /**
     * Found separately from the indicator below. Nothing in this class connects the pager to the
     * indicator, so any link between them must be made by the code that uses this binding.
     */
    @NonNull
    public final ViewPager initialScreenHypePager;

    @NonNull
    public final SimpleBezierPagingIndicator initialScreenHypePagerIndicator;

    @NonNull
    public final AppCompatButton initialScreenOrderStarterKitButton;

    @NonNull
    public final ConstraintLayout initialScreenPromoBackground;

    @NonNull
    public final CardView initialScreenPromoCard;

    @NonNull
    public final LinearLayout initialScreenPromoTimer;

    /**
     * The days, hours and minutes text views are each found under their own id. bind requires all
     * three, so removing any one from the layout makes bind throw.
     */
    @NonNull
    public final TextView initialScreenPromoTimerDays;

    @NonNull
    public final TextView initialScreenPromoTimerHours;

    @NonNull
    public final TextView initialScreenPromoTimerMinutes;

    @NonNull
    public final AppCompatButton initialScreenPromoTrialButton;

    @NonNull
    public final CardView initialScreenPromoTrialCard;

    @NonNull
    public final TextView initialScreenPromoTrialCardText;

    @NonNull
    public final TextView initialScreenPromoTrialCardTitle;

    @NonNull
    public final TextView initialScreenSignInText;

    @NonNull
    public final CardView initialScreenTrialCard;

    @NonNull
    public final TextView initialScreenTrialCardText;

    @NonNull
    public final TextView initialScreenTrialCardTitle;

    @NonNull
    public final ImageView initialSelectionPromoAuxilaryImage;

    @NonNull
    public final AppCompatButton initialSelectionPromoButton;

    @NonNull
    public final ImageView initialSelectionPromoImage;

    @NonNull
    public final TextView initialSelectionPromoOutsideTerms;

    @NonNull
    public final TextView initialSelectionPromoTerms;

    @NonNull
    public final TextView initialSelectionPromoText;

    @NonNull
    public final TextView initialSelectionPromoTitle;

    /**
     * Typed as plain View, so only the presence of a view under this id matters, not its class.
     */
    @NonNull
    public final View initialSelectionPromoTopBackground;

    /**
     * Not found by id: bind casts the root view itself and stores it here, so this is the same
     * object as root.
     */
    @NonNull
    public final ConstraintLayout motionLayout;

    @NonNull
    public final LottieAnimationView openingAnimation;

    @NonNull
    public final LinearLayout openingAnimationLayout;

    @NonNull
    public final AppCompatImageView promoCloseButton;

    @NonNull
    public final ConstraintLayout promoPopup;

    @NonNull
    public final LinearLayout promoPopupLayout;

    @NonNull
    public final AppCompatButton promoSelectButton;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView standardFooter;

    @NonNull
    public final LinearLayout trialStarterPackLayout;

    @NonNull
    public final AppCompatTextView trialStarterPackSubtitleText;

    /**
     * Typed AppCompatImageView, so callers get image-view methods here, not text setters. The view
     * under this id must be an image view, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView trialStarterPackTitleText;

    @NonNull
    public final AppCompatTextView trialStarterTermsLink;

    public ActivityInitialBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView initialScreenActivateSimButton, @NonNull CardView initialScreenActivationCard,
            @NonNull AppCompatButton initialScreenEcommButton, @NonNull LinearLayout initialScreenHypeCard,
            @NonNull ViewPager initialScreenHypePager,
            @NonNull SimpleBezierPagingIndicator initialScreenHypePagerIndicator,
            @NonNull AppCompatButton initialScreenOrderStarterKitButton,
            @NonNull ConstraintLayout initialScreenPromoBackground, @NonNull CardView initialScreenPromoCard,
            @NonNull LinearLayout initialScreenPromoTimer, @NonNull TextView initialScreenPromoTimerDays,
            @NonNull TextView initialScreenPromoTimerHours, @NonNull TextView initialScreenPromoTimerMinutes,
            @NonNull AppCompatButton initialScreenPromoTrialButton, @NonNull CardView initialScreenPromoTrialCard,
            @NonNull TextView initialScreenPromoTrialCardText, @NonNull TextView initialScreenPromoTrialCardTitle,
            @NonNull TextView initialScreenSignInText, @NonNull CardView initialScreenTrialCard,
            @NonNull TextView initialScreenTrialCardText, @NonNull TextView initialScreenTrialCardTitle,
            @NonNull ImageView initialSelectionPromoAuxilaryImage,
            @NonNull AppCompatButton initialSelectionPromoButton, @NonNull ImageView initialSelectionPromoImage,
            @NonNull TextView initialSelectionPromoOutsideTerms, @NonNull TextView initialSelectionPromoTerms,
            @NonNull TextView initialSelectionPromoText, @NonNull TextView initialSelectionPromoTitle,
            @NonNull View initialSelectionPromoTopBackground, @NonNull ConstraintLayout motionLayout,
            @NonNull LottieAnimationView openingAnimation, @NonNull LinearLayout openingAnimationLayout,
            @NonNull AppCompatImageView promoCloseButton, @NonNull ConstraintLayout promoPopup,
            @NonNull LinearLayout promoPopupLayout, @NonNull AppCompatButton promoSelectButton,
            @NonNull ScrollView scrollView, @NonNull TextView standardFooter,
            @NonNull LinearLayout trialStarterPackLayout, @NonNull AppCompatTextView trialStarterPackSubtitleText,
            @NonNull AppCompatImageView trialStarterPackTitleText,
            @NonNull AppCompatTextView trialStarterTermsLink) {
        this.root = rootView;
        this.initialScreenActivateSimButton = initialScreenActivateSimButton;
        this.initialScreenActivationCard = initialScreenActivationCard;
        this.initialScreenEcommButton = initialScreenEcommButton;
        this.initialScreenHypeCard = initialScreenHypeCard;
        this.initialScreenHypePager = initialScreenHypePager;
        this.initialScreenHypePagerIndicator = initialScreenHypePagerIndicator;
        this.initialScreenOrderStarterKitButton = initialScreenOrderStarterKitButton;
        this.initialScreenPromoBackground = initialScreenPromoBackground;
        this.initialScreenPromoCard = initialScreenPromoCard;
        this.initialScreenPromoTimer = initialScreenPromoTimer;
        this.initialScreenPromoTimerDays = initialScreenPromoTimerDays;
        this.initialScreenPromoTimerHours = initialScreenPromoTimerHours;
        this.initialScreenPromoTimerMinutes = initialScreenPromoTimerMinutes;
        this.initialScreenPromoTrialButton = initialScreenPromoTrialButton;
        this.initialScreenPromoTrialCard = initialScreenPromoTrialCard;
        this.initialScreenPromoTrialCardText = initialScreenPromoTrialCardText;
        this.initialScreenPromoTrialCardTitle = initialScreenPromoTrialCardTitle;
        this.initialScreenSignInText = initialScreenSignInText;
        this.initialScreenTrialCard = initialScreenTrialCard;
        this.initialScreenTrialCardText = initialScreenTrialCardText;
        this.initialScreenTrialCardTitle = initialScreenTrialCardTitle;
        this.initialSelectionPromoAuxilaryImage = initialSelectionPromoAuxilaryImage;
        this.initialSelectionPromoButton = initialSelectionPromoButton;
        this.initialSelectionPromoImage = initialSelectionPromoImage;
        this.initialSelectionPromoOutsideTerms = initialSelectionPromoOutsideTerms;
        this.initialSelectionPromoTerms = initialSelectionPromoTerms;
        this.initialSelectionPromoText = initialSelectionPromoText;
        this.initialSelectionPromoTitle = initialSelectionPromoTitle;
        this.initialSelectionPromoTopBackground = initialSelectionPromoTopBackground;
        this.motionLayout = motionLayout;
        this.openingAnimation = openingAnimation;
        this.openingAnimationLayout = openingAnimationLayout;
        this.promoCloseButton = promoCloseButton;
        this.promoPopup = promoPopup;
        this.promoPopupLayout = promoPopupLayout;
        this.promoSelectButton = promoSelectButton;
        this.scrollView = scrollView;
        this.standardFooter = standardFooter;
        this.trialStarterPackLayout = trialStarterPackLayout;
        this.trialStarterPackSubtitleText = trialStarterPackSubtitleText;
        this.trialStarterPackTitleText = trialStarterPackTitleText;
        this.trialStarterTermsLink = trialStarterTermsLink;
    }

    /**
     * The ViewBinding interface declares getRoot as returning View. This override narrows the
     * return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root without searching again; it is the same object held in
        // motionLayout.
        return root;
    }

    @NonNull
    public static ActivityInitialBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no container to build layout params from, so the
        // root's own layout_ attributes take effect only once the caller places it in a container.
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, supplies the root's layout params. Whether the root is added to it is
     * decided by attachToParent below, not by the inflate call itself.
     */
    @NonNull
    public static ActivityInitialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false and calling addView separately still attaches the root when requested, but
        // keeps the returned view as the layout root. With true, LayoutInflater would return
        // parent instead, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_initial, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly; a null parent raises NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind is the only place views are looked up. A layout missing any required id makes both
        // inflate methods throw rather than return a partial binding.
        return bind(root);
    }

    /**
     * Accepts a root built from activity_initial by any means. rootView must be a
     * ConstraintLayout, because both the cast for motionLayout and the first constructor argument
     * cast it. A missing id is reported before a wrong root class, since those casts come after
     * every lookup.
     */
    @NonNull
    public static ActivityInitialBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Each step sets it before searching, so after a
        // break it names exactly the view that was not found, and the code after the block turns
        // it into the exception message.
        int id;
        // Labeled block used as an early exit. Any failed lookup breaks out, skipping the
        // constructor and falling through to the throw. A full pass returns from inside the block,
        // so the throw is reached only on failure.
        missingId: {
            id = R.id.initialScreenActivateSimButton;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when none carries the id. The result is assigned to the declared type,
            // so a view found under this id but of another class throws ClassCastException instead
            // of being reported as missing.
            TextView initialScreenActivateSimButton = ViewBindings.findChildViewById(rootView, id);
            if (initialScreenActivateSimButton == null) {
                break missingId;
            }

            id = R.id.initialScreenActivationCard;
            // When two descendants share an id, the lookup keeps the first one it reaches in child
            // order, so the position of views in the layout decides which one is bound.
            CardView initialScreenActivationCard = ViewBindings.findChildViewById(rootView, id);
            if (initialScreenActivationCard == null) {
                break missingId;
            }

            id = R.id.initialScreenEcommButton;
            AppCompatButton initialScreenEcommButton = ViewBindings.findChildViewById(rootView, id);
            if (initialScreenEcommButton == null) {
                break missingId;
            }

            id = R.id.initialScreenHypeCard;
            LinearLayout initialScreenHypeCard = ViewBindings.findChildViewById(rootView, id);
            if (initialScreenHypeCard == null) {
                break missingId;
            }

            id = R.id.initialScreenHypePager;
            ViewPager initialScreenHypePager = ViewBindings.findChildViewById(rootView, id);
            if (initialScreenHypePager == null) {
                break missingId;
            }

            id = R.id.initialScreenHypePagerIndicator;
            // The declared type is the project's SimpleBezierPagingIndicator, so the layout must
            // place that class under this id, not a base view.
            SimpleBezierPagingIndicator initialScreenHypePagerIndicator =
                    ViewBindings.findChildViewById(rootView, id);
            if (initialScreenHypePagerIndicator == null) {
                break missingId;
            }

            id = R.id.initialScreenOrderStarterKitButton;
            AppCompatButton initialScreenOrderStarterKitButton = ViewBindings.findChildViewById(rootView, id);
            if (initialScreenOrderStarterKitButton == null) {
                break missingId;
            }

            id = R.id.initialScreenPromoBackground;
            ConstraintLayout initialScreenPromoBackground = ViewBindings.findChildViewById(rootView, id);
            if (initialScreenPromoBackground == null) {
                break missingId;
            }

            id = R.id.initialScreenPromoCard;
            CardView initialScreenPromoCard = ViewBindings.findChildViewById(rootView, id);
            if (initialScreenPromoCard == null) {
                break missingId;
            }

            id = R.id.initialScreenPromoTimer;
            LinearLayout initialScreenPromoTimer = ViewBindings.findChildViewById(rootView, id);
            if (initialScreenPromoTimer == null) {
                break missingId;
            }

            // The three timer lookups run days, hours, minutes in that order. If both the hours
            // and the minutes views were absent, the break happens at hours and only that id is
            // reported.
            id = R.id.initialScreenPromoTimerDays;
            TextView initialScreenPromoTimerDays = ViewBindings.findChildViewById(rootView, id);
            if (initialScreenPromoTimerDays == null) {
                break missingId;
            }

            id = R.id.initialScreenPromoTimerHours;
            TextView initialScreenPromoTimerHours = ViewBindings.findChildViewById(rootView, id);
            if (initialScreenPromoTimerHours == null) {
                break missingId;
            }

            id = R.id.initialScreenPromoTimerMinutes;
            TextView initialScreenPromoTimerMinutes = ViewBindings.findChildViewById(rootView, id);
            if (initialScreenPromoTimerMinutes == null) {
                break missingId;
            }

            id = R.id.initialScreenPromoTrialButton;
            AppCompatButton initialScreenPromoTrialButton = ViewBindings.findChildViewById(rootView, id);
            if (initialScreenPromoTrialButton == null) {
                break missingId;
            }

            id = R.id.initialScreenPromoTrialCard;
            CardView initialScreenPromoTrialCard = ViewBindings.findChildViewById(rootView, id);
            if (initialScreenPromoTrialCard == null) {
                break missingId;
            }

            id = R.id.initialScreenPromoTrialCardText;
            TextView initialScreenPromoTrialCardText = ViewBindings.findChildViewById(rootView, id);
            if (initialScreenPromoTrialCardText == null) {
                break missingId;
            }

            id = R.id.initialScreenPromoTrialCardTitle;
            TextView initialScreenPromoTrialCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (initialScreenPromoTrialCardTitle == null) {
                break missingId;
            }

            id = R.id.initialScreenSignInText;
            TextView initialScreenSignInText = ViewBindings.findChildViewById(rootView, id);
            if (initialScreenSignInText == null) {
                break missingId;
            }

            id = R.id.initialScreenTrialCard;
            CardView initialScreenTrialCard = ViewBindings.findChildViewById(rootView, id);
            if (initialScreenTrialCard == null) {
                break missingId;
            }

            id = R.id.initialScreenTrialCardText;
            TextView initialScreenTrialCardText = ViewBindings.findChildViewById(rootView, id);
            if (initialScreenTrialCardText == null) {
                break missingId;
            }

            id = R.id.initialScreenTrialCardTitle;
            TextView initialScreenTrialCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (initialScreenTrialCardTitle == null) {
                break missingId;
            }

            id = R.id.initialSelectionPromoAuxilaryImage;
            ImageView initialSelectionPromoAuxilaryImage = ViewBindings.findChildViewById(rootView, id);
            if (initialSelectionPromoAuxilaryImage == null) {
                break missingId;
            }

            id = R.id.initialSelectionPromoButton;
            AppCompatButton initialSelectionPromoButton = ViewBindings.findChildViewById(rootView, id);
            if (initialSelectionPromoButton == null) {
                break missingId;
            }

            id = R.id.initialSelectionPromoImage;
            ImageView initialSelectionPromoImage = ViewBindings.findChildViewById(rootView, id);
            if (initialSelectionPromoImage == null) {
                break missingId;
            }

            id = R.id.initialSelectionPromoOutsideTerms;
            TextView initialSelectionPromoOutsideTerms = ViewBindings.findChildViewById(rootView, id);
            if (initialSelectionPromoOutsideTerms == null) {
                break missingId;
            }

            id = R.id.initialSelectionPromoTerms;
            TextView initialSelectionPromoTerms = ViewBindings.findChildViewById(rootView, id);
            if (initialSelectionPromoTerms == null) {
                break missingId;
            }

            id = R.id.initialSelectionPromoText;
            TextView initialSelectionPromoText = ViewBindings.findChildViewById(rootView, id);
            if (initialSelectionPromoText == null) {
                break missingId;
            }

            id = R.id.initialSelectionPromoTitle;
            TextView initialSelectionPromoTitle = ViewBindings.findChildViewById(rootView, id);
            if (initialSelectionPromoTitle == null) {
                break missingId;
            }

            // Accepts a view of any class, so this check can fail only when the id is absent from
            // the tree.
            id = R.id.initialSelectionPromoTopBackground;
            View initialSelectionPromoTopBackground = ViewBindings.findChildViewById(rootView, id);
            if (initialSelectionPromoTopBackground == null) {
                break missingId;
            }

            // No lookup and no null check here: the root is cast and stored, so this step cannot
            // break out. A root that is not a ConstraintLayout throws ClassCastException at this
            // line, after every earlier id was found.
            ConstraintLayout motionLayout = (ConstraintLayout) rootView;

            id = R.id.openingAnimation;
            LottieAnimationView openingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (openingAnimation == null) {
                break missingId;
            }

            id = R.id.openingAnimationLayout;
            LinearLayout openingAnimationLayout = ViewBindings.findChildViewById(rootView, id);
            if (openingAnimationLayout == null) {
                break missingId;
            }

            id = R.id.promoCloseButton;
            AppCompatImageView promoCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (promoCloseButton == null) {
                break missingId;
            }

            // Example of the fixed order: if both promoPopup and scrollView were missing, id would
            // equal R.id.promoPopup when the break happens, and the scrollView lookup would never
            // run.
            id = R.id.promoPopup;
            ConstraintLayout promoPopup = ViewBindings.findChildViewById(rootView, id);
            if (promoPopup == null) {
                break missingId;
            }

            id = R.id.promoPopupLayout;
            LinearLayout promoPopupLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoPopupLayout == null) {
                break missingId;
            }

            id = R.id.promoSelectButton;
            AppCompatButton promoSelectButton = ViewBindings.findChildViewById(rootView, id);
            if (promoSelectButton == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.standardFooter;
            TextView standardFooter = ViewBindings.findChildViewById(rootView, id);
            if (standardFooter == null) {
                break missingId;
            }

            id = R.id.trialStarterPackLayout;
            LinearLayout trialStarterPackLayout = ViewBindings.findChildViewById(rootView, id);
            if (trialStarterPackLayout == null) {
                break missingId;
            }

            id = R.id.trialStarterPackSubtitleText;
            AppCompatTextView trialStarterPackSubtitleText = ViewBindings.findChildViewById(rootView, id);
            if (trialStarterPackSubtitleText == null) {
                break missingId;
            }

            id = R.id.trialStarterPackTitleText;
            AppCompatImageView trialStarterPackTitleText = ViewBindings.findChildViewById(rootView, id);
            if (trialStarterPackTitleText == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below proves that every required id matched a view
            // of the right class.
            id = R.id.trialStarterTermsLink;
            AppCompatTextView trialStarterTermsLink = ViewBindings.findChildViewById(rootView, id);
            if (trialStarterTermsLink == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The argument order must match the
            // constructor's parameter order exactly. Many parameters share a type (TextView,
            // CardView, AppCompatButton), so swapping two of them would still compile but would
            // put views in the wrong fields.
            return new ActivityInitialBinding((ConstraintLayout) rootView, initialScreenActivateSimButton,
                    initialScreenActivationCard, initialScreenEcommButton, initialScreenHypeCard,
                    initialScreenHypePager, initialScreenHypePagerIndicator, initialScreenOrderStarterKitButton,
                    initialScreenPromoBackground, initialScreenPromoCard, initialScreenPromoTimer,
                    initialScreenPromoTimerDays, initialScreenPromoTimerHours, initialScreenPromoTimerMinutes,
                    initialScreenPromoTrialButton, initialScreenPromoTrialCard, initialScreenPromoTrialCardText,
                    initialScreenPromoTrialCardTitle, initialScreenSignInText, initialScreenTrialCard,
                    initialScreenTrialCardText, initialScreenTrialCardTitle, initialSelectionPromoAuxilaryImage,
                    initialSelectionPromoButton, initialSelectionPromoImage, initialSelectionPromoOutsideTerms,
                    initialSelectionPromoTerms, initialSelectionPromoText, initialSelectionPromoTitle,
                    initialSelectionPromoTopBackground, motionLayout, openingAnimation, openingAnimationLayout,
                    promoCloseButton, promoPopup, promoPopupLayout, promoSelectButton, scrollView, standardFooter,
                    trialStarterPackLayout, trialStarterPackSubtitleText, trialStarterPackTitleText,
                    trialStarterTermsLink);
        }
        // Reached only after a break. getResourceName turns the numeric id into its full resource
        // name, so a failure on the days timer reports the name of
        // R.id.initialScreenPromoTimerDays rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with that name. Because checks stop at the first
        // failure, only one missing view is reported per call, even when several are absent; a
        // caller fixing the layout may need several runs to find them all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
