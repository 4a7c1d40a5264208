package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

/**
 * Binding for refer_a_friend_layout.xml
 * This binding class has all the information needed to reference the views.
 */
public final class ReferAFriendLayoutBinding implements ViewBinding {
    /**
     * The root view of this binding
     */
    public final ConstraintLayout root;

    /**
     * Use BindId to reference the specific bottomTermsTextView View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatTextView bottomTermsTextView;

    /**
     * Use BindId to reference the specific bottomTextView View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatTextView bottomTextView;

    /**
     * Use BindId to reference the specific headerTextView View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatTextView headerTextView;

    /**
     * Use BindId to reference the specific rafBills View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatImageView rafBills;

    /**
     * Use BindId to reference the specific rafFriends View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatImageView rafFriends;

    /**
     * Use BindId to reference the specific rafGrass View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatImageView rafGrass;

    /**
     * Use BindId to reference the specific rafSkyline View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatImageView rafSkyline;

    /**
     * Use BindId to reference the specific referAFriendButton View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatImageView referAFriendButton;

    /**
     * Use BindId to reference the specific referAFriendImage View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatImageView referAFriendImage;

    /**
     * Use BindId to reference the specific referAFriendLabel View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatTextView referAFriendLabel;

    /**
     * Use BindId to reference the specific referAFriendMintTechPromoImage View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatImageView referAFriendMintTechPromoImage;

    /**
     * Use BindId to reference the specific referAFriendPromoImage View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatImageView referAFriendPromoImage;

    /**
     * Use BindId to reference the specific referAFriendPromoLayout View defined in {@link #getRoot()}
     */
    @NonNull
    public final ConstraintLayout referAFriendPromoLayout;

    /**
     * Use BindId to reference the specific referAFriendPromoTextImage View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatImageView referAFriendPromoTextImage;

    /**
     * Use BindId to reference the specific referAFriendWrapper View defined in {@link #getRoot()}
     */
    @NonNull
    public final ConstraintLayout referAFriendWrapper;

    /**
     * Use BindId to reference the specific scrollIndicator View defined in {@link #getRoot()}
     */
    @NonNull
    public final TextView scrollIndicator;

    /**
     * Use BindId to reference the specific subtitleTextView View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatTextView subtitleTextView;

    /**
     * Use BindId to reference the specific termsTextView View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatTextView termsTextView;

    /**
     * Use BindId to reference the specific topTextView View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatTextView topTextView;

    /**
     * Constructor of this binding
     */
    public ReferAFriendLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatTextView bottomTermsTextView,
            @NonNull AppCompatTextView bottomTextView,
            @NonNull AppCompatTextView headerTextView,
            @NonNull AppCompatImageView rafBills,
            @NonNull AppCompatImageView rafFriends,
            @NonNull AppCompatImageView rafGrass,
            @NonNull AppCompatImageView rafSkyline,
            @NonNull AppCompatImageView referAFriendButton,
            @NonNull AppCompatImageView referAFriendImage,
            @NonNull AppCompatTextView referAFriendLabel,
            @NonNull AppCompatImageView referAFriendMintTechPromoImage,
            @NonNull AppCompatImageView referAFriendPromoImage,
            @NonNull ConstraintLayout referAFriendPromoLayout,
            @NonNull AppCompatImageView referAFriendPromoTextImage,
            @NonNull ConstraintLayout referAFriendWrapper, @NonNull TextView scrollIndicator,
            @NonNull AppCompatTextView subtitleTextView, @NonNull AppCompatTextView termsTextView,
            @NonNull AppCompatTextView topTextView) {
        // The constructor only stores the references it is given and checks none of them. The
        // @NonNull markers are hints for static analysis, so the fields are guaranteed non-null
        // only when the instance comes from bind.
        this.root = root;
        this.bottomTermsTextView = bottomTermsTextView;
        this.bottomTextView = bottomTextView;
        this.headerTextView = headerTextView;
        this.rafBills = rafBills;
        this.rafFriends = rafFriends;
        this.rafGrass = rafGrass;
        this.rafSkyline = rafSkyline;
        this.referAFriendButton = referAFriendButton;
        this.referAFriendImage = referAFriendImage;
        this.referAFriendLabel = referAFriendLabel;
        this.referAFriendMintTechPromoImage = referAFriendMintTechPromoImage;
        this.referAFriendPromoImage = referAFriendPromoImage;
        this.referAFriendPromoLayout = referAFriendPromoLayout;
        this.referAFriendPromoTextImage = referAFriendPromoTextImage;
        this.referAFriendWrapper = referAFriendWrapper;
        this.scrollIndicator = scrollIndicator;
        this.subtitleTextView = subtitleTextView;
        this.termsTextView = termsTextView;
        this.topTextView = topTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind cast to ConstraintLayout. That is the top view of
        // refer_a_friend_layout, not any parent it was later added to.
        return root;
    }

    /**
     * Inflates the layout of this binding, creating a new instance of binding.
     *
     * @param inflater The inflater to apply to the layout.
     * @return A new instance of the binding.
     */
    @NonNull
    public static ReferAFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container; whoever
        // adds it to one later must supply them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout of this binding and attaches it to the parent view.
     *
     * @param inflater The inflater to apply to the layout.
     * @param parent The parent to inflate this layout to.
     * @param attachToParent Whether the inflater should attach the newly-inflated layout to the parent.
     * @return A new instance of the binding.
     */
    @NonNull
    public static ReferAFriendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to addView below, so the returned view is always the inflated root and
        // never the parent.
        View root = inflater.inflate(R.layout.refer_a_friend_layout, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, because parent is dereferenced here
            // without a check.
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the exception is thrown with the root
        // already added to the parent.
        return bind(root);
    }

    /**
     * Binds the given root, without inflating a new view.
     *
     * @param rootView The root view to bind to.
     * @return A new instance of the binding.
     */
    @NonNull
    public static ReferAFriendLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Every required view must be found before a binding is built. The first failed lookup
        // breaks out of this labeled block to the throw below and skips the remaining lookups, so
        // with several views missing only the earliest in this order is reported.
        missingId: {
            id = R.id.bottomTermsTextView;
            // findChildViewById searches the descendants of rootView and does not match rootView
            // itself. The result is cast to the declared type on assignment, so a view with this
            // ID but an unrelated class throws ClassCastException here instead of breaking out.
            AppCompatTextView bottomTermsTextView = ViewBindings.findChildViewById(rootView, id);
            if (bottomTermsTextView == null) {
                break missingId;
            }

            id = R.id.bottomTextView;
            AppCompatTextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
            if (bottomTextView == null) {
                break missingId;
            }

            id = R.id.headerTextView;
            AppCompatTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
            if (headerTextView == null) {
                break missingId;
            }

            id = R.id.rafBills;
            AppCompatImageView rafBills = ViewBindings.findChildViewById(rootView, id);
            if (rafBills == null) {
                break missingId;
            }

            id = R.id.rafFriends;
            AppCompatImageView rafFriends = ViewBindings.findChildViewById(rootView, id);
            if (rafFriends == null) {
                break missingId;
            }

            id = R.id.rafGrass;
            AppCompatImageView rafGrass = ViewBindings.findChildViewById(rootView, id);
            if (rafGrass == null) {
                break missingId;
            }

            id = R.id.rafSkyline;
            AppCompatImageView rafSkyline = ViewBindings.findChildViewById(rootView, id);
            if (rafSkyline == null) {
                break missingId;
            }

            id = R.id.referAFriendButton;
            AppCompatImageView referAFriendButton = ViewBindings.findChildViewById(rootView, id);
            if (referAFriendButton == null) {
                break missingId;
            }

            id = R.id.referAFriendImage;
            AppCompatImageView referAFriendImage = ViewBindings.findChildViewById(rootView, id);
            if (referAFriendImage == null) {
                break missingId;
            }

            id = R.id.referAFriendLabel;
            AppCompatTextView referAFriendLabel = ViewBindings.findChildViewById(rootView, id);
            if (referAFriendLabel == null) {
                break missingId;
            }

            id = R.id.referAFriendMintTechPromoImage;
            AppCompatImageView referAFriendMintTechPromoImage = ViewBindings.findChildViewById(rootView, id);
            if (referAFriendMintTechPromoImage == null) {
                break missingId;
            }

            id = R.id.referAFriendPromoImage;
            AppCompatImageView referAFriendPromoImage = ViewBindings.findChildViewById(rootView, id);
            if (referAFriendPromoImage == null) {
                break missingId;
            }

            id = R.id.referAFriendPromoLayout;
            // Nested containers are looked up like any other view. Children placed inside them are
            // still found, because the search covers all descendants of rootView, not only its
            // direct children.
            ConstraintLayout referAFriendPromoLayout = ViewBindings.findChildViewById(rootView, id);
            if (referAFriendPromoLayout == null) {
                break missingId;
            }

            id = R.id.referAFriendPromoTextImage;
            AppCompatImageView referAFriendPromoTextImage = ViewBindings.findChildViewById(rootView, id);
            if (referAFriendPromoTextImage == null) {
                break missingId;
            }

            id = R.id.referAFriendWrapper;
            ConstraintLayout referAFriendWrapper = ViewBindings.findChildViewById(rootView, id);
            if (referAFriendWrapper == null) {
                break missingId;
            }

            // Declared as a plain TextView, unlike the AppCompatTextView fields, so any TextView
            // subclass with this ID is accepted.
            id = R.id.scrollIndicator;
            TextView scrollIndicator = ViewBindings.findChildViewById(rootView, id);
            if (scrollIndicator == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.termsTextView;
            AppCompatTextView termsTextView = ViewBindings.findChildViewById(rootView, id);
            if (termsTextView == null) {
                break missingId;
            }

            id = R.id.topTextView;
            AppCompatTextView topTextView = ViewBindings.findChildViewById(rootView, id);
            if (topTextView == null) {
                break missingId;
            }

            // The cast requires the root of refer_a_friend_layout to be a ConstraintLayout.
            // Binding any other root type throws ClassCastException even when all twenty child IDs
            // are present.
            return new ReferAFriendLayoutBinding((ConstraintLayout) rootView, bottomTermsTextView,
                    bottomTextView, headerTextView, rafBills, rafFriends, rafGrass, rafSkyline,
                    referAFriendButton, referAFriendImage, referAFriendLabel,
                    referAFriendMintTechPromoImage, referAFriendPromoImage,
                    referAFriendPromoLayout, referAFriendPromoTextImage, referAFriendWrapper,
                    scrollIndicator, subtitleTextView, termsTextView, topTextView);
        }
        // Resolves the numeric ID to its full resource name, in the form package:id/name, so the
        // message names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException rather than a null return, so
        // callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
