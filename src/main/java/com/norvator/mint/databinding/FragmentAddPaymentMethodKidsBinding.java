/*
 * Holds typed references to 42 views of the fragment_add_payment_method_kids layout plus its
 * CoordinatorLayout root, so callers can reach the first-name, last-name, card, CVV, expiration
 * and ZIP inputs with their labels, error texts and borders without calling findViewById
 * themselves. An instance comes either from inflate, which builds the view tree from the layout
 * and then hands it to bind, or from bind alone on a tree that already exists. bind looks up the
 * 42 child views by resource ID in one fixed order, and only when all are present does it call the
 * constructor, which stores them in final fields. If any lookup comes back empty, no instance is
 * made and a NullPointerException naming the first absent ID is thrown instead. An instance holds
 * nothing but these 43 references, and none of them changes after construction.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.NeedFoxHelpBarButton;
import com.norvator.mint.customcomponents.PlaceholderEditText;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the layout. All fields
 * are public and final and set once in the constructor; an instance made through bind never has a
 * null field, because bind checks each lookup before building it. The class is final and has no
 * setters, so pointing at a different view tree means making a new binding from that tree.
 */
public final class FragmentAddPaymentMethodKidsBinding implements ViewBinding {

    /**
     * Root of the bound tree and the value getRoot returns. bind casts the view it receives to
     * CoordinatorLayout, so a tree with any other root type fails with a ClassCastException, but
     * only after all 42 child lookups have run.
     */
    @NonNull
    public final CoordinatorLayout root;

    /**
     * First lookup in bind, by R.id.animatedBorder; if the layout lacks it, the exception names
     * this ID and no other view is searched. Unlike the other AnimatedBorderView fields, its name
     * carries no form-field prefix.
     */
    @NonNull
    public final AnimatedBorderView animatedBorder;

    /**
     * Material AppBarLayout found second. Like every child field it was matched below the root,
     * since findChildViewById searches only the root's children and never the root itself.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Third lookup. The field type is AppCompatButton, so if the layout declares another class
     * under R.id.buttonContinue, the cast in bind throws ClassCastException instead of returning a
     * binding.
     */
    @NonNull
    public final AppCompatButton buttonContinue;

    /**
     * Typed with TitleCasedCollapsingToolbarLayout rather than a library base class, so bind's
     * cast needs the layout to use that class, or a subclass of it, under
     * R.id.collapsingToolbarLayout.
     */
    @NonNull
    public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * ConstraintLayout found fifth. The binding keeps only this reference; it does not look at its
     * children or constraints.
     */
    @NonNull
    public final ConstraintLayout contentView;

    /**
     * Text view found sixth, by R.id.faqText. The binding itself sets no text and attaches no
     * listener to it.
     */
    @NonNull
    public final AppCompatTextView faqText;

    /**
     * Opens the first-name group, which bind resolves as five consecutive lookups: this border,
     * the AnimatedBorderEditTextView, the AppCompatEditText, the error text and the title text.
     * The last-name group that follows has four, with no AnimatedBorderView of its own.
     */
    @NonNull
    public final AnimatedBorderView firstNameAnimatedBorder;

    /**
     * Looked up and cast on its own, separately from firstNameEditText, so both IDs have to exist
     * in the layout for bind to succeed even if one of these views sits inside the other.
     */
    @NonNull
    public final AnimatedBorderEditTextView firstNameAnimatedBorderEditText;

    /**
     * Plain AppCompatEditText, whereas the card, CVV, expiration and ZIP inputs are
     * PlaceholderEditText. Changing the type of either in the layout means changing the field, the
     * constructor parameter and the cast in bind together, or bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatEditText firstNameEditText;

    /**
     * Error text for the first-name input. The binding does not touch its visibility or text, so
     * right after bind it is in whatever state the inflated layout gave it.
     */
    @NonNull
    public final AppCompatTextView firstNameErrorText;

    /**
     * Last view of the first-name group; once it is found, bind moves on to icchat.
     */
    @NonNull
    public final AppCompatTextView firstNameTitleText;

    /**
     * Twelfth lookup, by R.id.icchat, cast to NeedFoxHelpBarButton; a layout that declares this ID
     * with an unrelated class makes bind throw ClassCastException here.
     */
    @NonNull
    public final NeedFoxHelpBarButton icchat;

    /**
     * First of the four last-name views, resolved in the same relative order as their first-name
     * counterparts, from the AnimatedBorderEditTextView to the title text.
     */
    @NonNull
    public final AnimatedBorderEditTextView lastNameAnimatedBorderEditText;

    /**
     * Same AppCompatEditText type as firstNameEditText, so the two name inputs can be handled by
     * the same code without casts.
     */
    @NonNull
    public final AppCompatEditText lastNameEditText;

    /**
     * Error text paired with lastNameEditText; like the first-name error text it is held as found,
     * with no state set by the binding.
     */
    @NonNull
    public final AppCompatTextView lastNameErrorText;

    /**
     * Sixteenth lookup and the end of the name views; the next lookup leaves the name section for
     * paymentBackButton.
     */
    @NonNull
    public final AppCompatTextView lastNameTitleText;

    /**
     * AppCompatImageButton found seventeenth, after the name views and just before the card group.
     */
    @NonNull
    public final AppCompatImageButton paymentBackButton;

    /**
     * Opens the card group of six views: border, PlaceholderEditText input, container, icon text,
     * label and error text. The CVV, expiration and ZIP groups each have five, the same set
     * without the icon.
     */
    @NonNull
    public final AnimatedBorderView paymentCardAnimatedBorder;

    /**
     * Card input of type PlaceholderEditText. bind checks it before its container, so a layout
     * lacking both reports this ID, not the container's.
     */
    @NonNull
    public final PlaceholderEditText paymentCardEditText;

    /**
     * AnimatedBorderEditTextView holding the card input side, held separately from the
     * AnimatedBorderView above; both must be present.
     */
    @NonNull
    public final AnimatedBorderEditTextView paymentCardEditTextContainer;

    /**
     * An AppCompatTextView rather than an image view, and the only icon field in the binding; the
     * CVV, expiration and ZIP groups have no counterpart.
     */
    @NonNull
    public final AppCompatTextView paymentCardEditTextIcon;

    /**
     * Label text of the card group, looked up after the icon and before the error text.
     */
    @NonNull
    public final AppCompatTextView paymentCardEditTextLabel;

    /**
     * Twenty-third lookup and the last of the card group; the CVV group follows.
     */
    @NonNull
    public final AppCompatTextView paymentCardErrorText;

    /**
     * Opens the five-view CVV group: border, PlaceholderEditText, container, label, error text, in
     * that lookup order.
     */
    @NonNull
    public final AnimatedBorderView paymentCvvAnimatedBorder;

    /**
     * Twenty-fifth lookup. Example: in a layout without this view, bind passes the first 24
     * checks, fails here, and the exception names paymentCvvEditText.
     */
    @NonNull
    public final PlaceholderEditText paymentCvvEditText;

    /**
     * Container of the CVV input, of the same AnimatedBorderEditTextView type as the card,
     * expiration and ZIP containers.
     */
    @NonNull
    public final AnimatedBorderEditTextView paymentCvvEditTextContainer;

    /**
     * Label of the CVV group; held only as a reference, its text is not set by the binding.
     */
    @NonNull
    public final AppCompatTextView paymentCvvEditTextLabel;

    /**
     * Last view of the CVV group, looked up twenty-eighth.
     */
    @NonNull
    public final AppCompatTextView paymentCvvErrorText;

    /**
     * Opens the five-view expiration group, starting at the twenty-ninth lookup, with the same
     * shape as the CVV group.
     */
    @NonNull
    public final AnimatedBorderView paymentExpirationAnimatedBorder;

    /**
     * Expiration input, also a PlaceholderEditText, so the same handling as the card and CVV
     * inputs applies without casting.
     */
    @NonNull
    public final PlaceholderEditText paymentExpirationEditText;

    /**
     * Container of the expiration input, checked after the input itself.
     */
    @NonNull
    public final AnimatedBorderEditTextView paymentExpirationEditTextContainer;

    /**
     * Label of the expiration group.
     */
    @NonNull
    public final AppCompatTextView paymentExpirationEditTextLabel;

    /**
     * Thirty-third lookup, closing the expiration group before the product views.
     */
    @NonNull
    public final AppCompatTextView paymentExpirationErrorText;

    /**
     * LinearLayout found thirty-fourth. Only the container is held; code that needs views inside
     * it has to search within it, since the binding stores no children of it beyond its own
     * fields.
     */
    @NonNull
    public final LinearLayout paymentProductPriceLayout;

    /**
     * Text view found right after paymentProductPriceLayout, by R.id.paymentProductTitle.
     */
    @NonNull
    public final AppCompatTextView paymentProductTitle;

    /**
     * Thirty-sixth lookup, the last view before the ZIP group.
     */
    @NonNull
    public final AppCompatTextView paymentSubtitle;

    /**
     * Opens the five-view ZIP group, starting at the thirty-seventh lookup, with the same shape as
     * the CVV and expiration groups.
     */
    @NonNull
    public final AnimatedBorderView paymentZipAnimatedBorder;

    /**
     * ZIP input of type PlaceholderEditText, the fourth and last such field.
     */
    @NonNull
    public final PlaceholderEditText paymentZipEditText;

    /**
     * Container of the ZIP input, checked after the input.
     */
    @NonNull
    public final AnimatedBorderEditTextView paymentZipEditTextContainer;

    /**
     * Label of the ZIP group.
     */
    @NonNull
    public final AppCompatTextView paymentZipEditTextLabel;

    /**
     * Forty-first lookup and the last of the ZIP group.
     */
    @NonNull
    public final AppCompatTextView paymentZipErrorText;

    /**
     * NestedScrollView and the forty-second and final lookup; it is searched only after all 41
     * earlier views were found, and on success bind goes straight to the constructor.
     */
    @NonNull
    public final NestedScrollView scrollView;

    public FragmentAddPaymentMethodKidsBinding(
            @NonNull CoordinatorLayout root2,
            @NonNull AnimatedBorderView animatedBorder,
            @NonNull AppBarLayout appBarLayout,
            @NonNull AppCompatButton buttonContinue,
            @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull ConstraintLayout contentView,
            @NonNull AppCompatTextView faqText,
            @NonNull AnimatedBorderView firstNameAnimatedBorder,
            @NonNull AnimatedBorderEditTextView firstNameAnimatedBorderEditText,
            @NonNull AppCompatEditText firstNameEditText,
            @NonNull AppCompatTextView firstNameErrorText,
            @NonNull AppCompatTextView firstNameTitleText,
            @NonNull NeedFoxHelpBarButton icchat,
            @NonNull AnimatedBorderEditTextView lastNameAnimatedBorderEditText,
            @NonNull AppCompatEditText lastNameEditText,
            @NonNull AppCompatTextView lastNameErrorText,
            @NonNull AppCompatTextView lastNameTitleText,
            @NonNull AppCompatImageButton paymentBackButton,
            @NonNull AnimatedBorderView paymentCardAnimatedBorder,
            @NonNull PlaceholderEditText paymentCardEditText,
            @NonNull AnimatedBorderEditTextView paymentCardEditTextContainer,
            @NonNull AppCompatTextView paymentCardEditTextIcon,
            @NonNull AppCompatTextView paymentCardEditTextLabel,
            @NonNull AppCompatTextView paymentCardErrorText,
            @NonNull AnimatedBorderView paymentCvvAnimatedBorder,
            @NonNull PlaceholderEditText paymentCvvEditText,
            @NonNull AnimatedBorderEditTextView paymentCvvEditTextContainer,
            @NonNull AppCompatTextView paymentCvvEditTextLabel,
            @NonNull AppCompatTextView paymentCvvErrorText,
            @NonNull AnimatedBorderView paymentExpirationAnimatedBorder,
            @NonNull PlaceholderEditText paymentExpirationEditText,
            @NonNull AnimatedBorderEditTextView paymentExpirationEditTextContainer,
            @NonNull AppCompatTextView paymentExpirationEditTextLabel,
            @NonNull AppCompatTextView paymentExpirationErrorText,
            @NonNull LinearLayout paymentProductPriceLayout,
            @NonNull AppCompatTextView paymentProductTitle,
            @NonNull AppCompatTextView paymentSubtitle,
            @NonNull AnimatedBorderView paymentZipAnimatedBorder,
            @NonNull PlaceholderEditText paymentZipEditText,
            @NonNull AnimatedBorderEditTextView paymentZipEditTextContainer,
            @NonNull AppCompatTextView paymentZipEditTextLabel,
            @NonNull AppCompatTextView paymentZipErrorText,
            @NonNull NestedScrollView scrollView) {
        // root2 becomes root, the reference getRoot returns.
        this.root = root2;
        this.animatedBorder = animatedBorder;
        this.appBarLayout = appBarLayout;
        this.buttonContinue = buttonContinue;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.contentView = contentView;
        this.faqText = faqText;
        this.firstNameAnimatedBorder = firstNameAnimatedBorder;
        this.firstNameAnimatedBorderEditText = firstNameAnimatedBorderEditText;
        this.firstNameEditText = firstNameEditText;
        this.firstNameErrorText = firstNameErrorText;
        this.firstNameTitleText = firstNameTitleText;
        this.icchat = icchat;
        this.lastNameAnimatedBorderEditText = lastNameAnimatedBorderEditText;
        this.lastNameEditText = lastNameEditText;
        this.lastNameErrorText = lastNameErrorText;
        this.lastNameTitleText = lastNameTitleText;
        this.paymentBackButton = paymentBackButton;
        this.paymentCardAnimatedBorder = paymentCardAnimatedBorder;
        this.paymentCardEditText = paymentCardEditText;
        this.paymentCardEditTextContainer = paymentCardEditTextContainer;
        this.paymentCardEditTextIcon = paymentCardEditTextIcon;
        this.paymentCardEditTextLabel = paymentCardEditTextLabel;
        this.paymentCardErrorText = paymentCardErrorText;
        this.paymentCvvAnimatedBorder = paymentCvvAnimatedBorder;
        this.paymentCvvEditText = paymentCvvEditText;
        this.paymentCvvEditTextContainer = paymentCvvEditTextContainer;
        this.paymentCvvEditTextLabel = paymentCvvEditTextLabel;
        this.paymentCvvErrorText = paymentCvvErrorText;
        this.paymentExpirationAnimatedBorder = paymentExpirationAnimatedBorder;
        this.paymentExpirationEditText = paymentExpirationEditText;
        this.paymentExpirationEditTextContainer = paymentExpirationEditTextContainer;
        this.paymentExpirationEditTextLabel = paymentExpirationEditTextLabel;
        this.paymentExpirationErrorText = paymentExpirationErrorText;
        this.paymentProductPriceLayout = paymentProductPriceLayout;
        this.paymentProductTitle = paymentProductTitle;
        this.paymentSubtitle = paymentSubtitle;
        this.paymentZipAnimatedBorder = paymentZipAnimatedBorder;
        this.paymentZipEditText = paymentZipEditText;
        this.paymentZipEditTextContainer = paymentZipEditTextContainer;
        this.paymentZipEditTextLabel = paymentZipEditTextLabel;
        this.paymentZipErrorText = paymentZipErrorText;
        this.scrollView = scrollView;
    }

    /**
     * Returns the stored root without a cast, narrowing the View return type that ViewBinding
     * declares, so callers get CoordinatorLayout methods directly.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching. With no parent, the inflater builds no
     * LayoutParams for the root, so the layout's layout_ attributes on the root are not applied
     * until a caller adds it somewhere.
     */
    @NonNull
    public static FragmentAddPaymentMethodKidsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws NullPointerException after the tree has already been inflated.
     */
    @NonNull
    public static FragmentAddPaymentMethodKidsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, even when attachToParent is true. Passing the parent lets the
        // inflater build LayoutParams of the parent's type for the root, while not attaching makes
        // inflate return the layout's own root rather than the parent, which bind needs as its
        // CoordinatorLayout.
        View root2 = inflater.inflate(R.layout.fragment_add_payment_method_kids, parent, false);
        // Attaching is done by hand instead: addView with one argument appends the root as the
        // last child of parent, using the LayoutParams the inflater already set on it.
        if (attachToParent) {
            parent.addView(root2);
        }
        // Lookup happens after attaching, so if bind throws for an absent view, the root has
        // already been added to parent and stays there.
        return bind(root2);
    }

    /**
     * Works on any tree whose root is a CoordinatorLayout and which holds all 42 IDs below it,
     * whether inflated by this class or elsewhere. Each lookup uses
     * ViewBindings.findChildViewById, which searches the children of rootView in child order, each
     * depth first, so an ID on the root itself never matches, and with duplicate IDs the first
     * match in that order is the one bound.
     */
    @NonNull
    public static FragmentAddPaymentMethodKidsBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup and never after it, so when a check fails it
        // still holds the ID just searched; the throw at the end depends on this.
        int id = R.id.animatedBorder;
        // Each result is cast straight to the field type; a view found under the right ID but of
        // an unrelated class throws ClassCastException here, not the NullPointerException at the
        // end.
        AnimatedBorderView animatedBorder = (AnimatedBorderView) ViewBindings.findChildViewById(rootView, id);
        // Each null check wraps every later lookup, so the first absent view skips all remaining
        // searches and control falls out of each enclosing if to the code after the nest.
        if (animatedBorder != null) {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = R.id.buttonContinue;
                AppCompatButton buttonContinue = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (buttonContinue != null) {
                    id = R.id.collapsingToolbarLayout;
                    TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = (TitleCasedCollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
                    if (collapsingToolbarLayout != null) {
                        id = R.id.contentView;
                        ConstraintLayout contentView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (contentView != null) {
                            id = R.id.faqText;
                            AppCompatTextView faqText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (faqText != null) {
                                id = R.id.firstNameAnimatedBorder;
                                AnimatedBorderView firstNameAnimatedBorder = (AnimatedBorderView) ViewBindings.findChildViewById(rootView, id);
                                if (firstNameAnimatedBorder != null) {
                                    id = R.id.firstNameAnimatedBorderEditText;
                                    AnimatedBorderEditTextView firstNameAnimatedBorderEditText = (AnimatedBorderEditTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (firstNameAnimatedBorderEditText != null) {
                                        id = R.id.firstNameEditText;
                                        AppCompatEditText firstNameEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                                        if (firstNameEditText != null) {
                                            id = R.id.firstNameErrorText;
                                            AppCompatTextView firstNameErrorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (firstNameErrorText != null) {
                                                id = R.id.firstNameTitleText;
                                                AppCompatTextView firstNameTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (firstNameTitleText != null) {
                                                    id = R.id.icchat;
                                                    NeedFoxHelpBarButton icchat = (NeedFoxHelpBarButton) ViewBindings.findChildViewById(rootView, id);
                                                    if (icchat != null) {
                                                        // Thirteenth lookup, the start of the last-name
                                                        // views.
                                                        id = R.id.lastNameAnimatedBorderEditText;
                                                        AnimatedBorderEditTextView lastNameAnimatedBorderEditText = (AnimatedBorderEditTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (lastNameAnimatedBorderEditText != null) {
                                                            id = R.id.lastNameEditText;
                                                            AppCompatEditText lastNameEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                                                            if (lastNameEditText != null) {
                                                                id = R.id.lastNameErrorText;
                                                                AppCompatTextView lastNameErrorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (lastNameErrorText != null) {
                                                                    id = R.id.lastNameTitleText;
                                                                    AppCompatTextView lastNameTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (lastNameTitleText != null) {
                                                                        id = R.id.paymentBackButton;
                                                                        AppCompatImageButton paymentBackButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                                                                        if (paymentBackButton != null) {
                                                                            // Eighteenth lookup: the card group is resolved
                                                                            // next, six views in field order.
                                                                            id = R.id.paymentCardAnimatedBorder;
                                                                            AnimatedBorderView paymentCardAnimatedBorder = (AnimatedBorderView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (paymentCardAnimatedBorder != null) {
                                                                                id = R.id.paymentCardEditText;
                                                                                PlaceholderEditText paymentCardEditText = (PlaceholderEditText) ViewBindings.findChildViewById(rootView, id);
                                                                                if (paymentCardEditText != null) {
                                                                                    id = R.id.paymentCardEditTextContainer;
                                                                                    AnimatedBorderEditTextView paymentCardEditTextContainer = (AnimatedBorderEditTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (paymentCardEditTextContainer != null) {
                                                                                        id = R.id.paymentCardEditTextIcon;
                                                                                        AppCompatTextView paymentCardEditTextIcon = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (paymentCardEditTextIcon != null) {
                                                                                            id = R.id.paymentCardEditTextLabel;
                                                                                            AppCompatTextView paymentCardEditTextLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (paymentCardEditTextLabel != null) {
                                                                                                id = R.id.paymentCardErrorText;
                                                                                                AppCompatTextView paymentCardErrorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (paymentCardErrorText != null) {
                                                                                                    // Twenty-fourth lookup, starting the CVV group.
                                                                                                    id = R.id.paymentCvvAnimatedBorder;
                                                                                                    AnimatedBorderView paymentCvvAnimatedBorder = (AnimatedBorderView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (paymentCvvAnimatedBorder != null) {
                                                                                                        id = R.id.paymentCvvEditText;
                                                                                                        PlaceholderEditText paymentCvvEditText = (PlaceholderEditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (paymentCvvEditText != null) {
                                                                                                            id = R.id.paymentCvvEditTextContainer;
                                                                                                            AnimatedBorderEditTextView paymentCvvEditTextContainer = (AnimatedBorderEditTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (paymentCvvEditTextContainer != null) {
                                                                                                                id = R.id.paymentCvvEditTextLabel;
                                                                                                                AppCompatTextView paymentCvvEditTextLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (paymentCvvEditTextLabel != null) {
                                                                                                                    id = R.id.paymentCvvErrorText;
                                                                                                                    AppCompatTextView paymentCvvErrorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (paymentCvvErrorText != null) {
                                                                                                                        // Twenty-ninth lookup, starting the expiration
                                                                                                                        // group.
                                                                                                                        id = R.id.paymentExpirationAnimatedBorder;
                                                                                                                        AnimatedBorderView paymentExpirationAnimatedBorder = (AnimatedBorderView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (paymentExpirationAnimatedBorder != null) {
                                                                                                                            id = R.id.paymentExpirationEditText;
                                                                                                                            PlaceholderEditText paymentExpirationEditText = (PlaceholderEditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (paymentExpirationEditText != null) {
                                                                                                                                id = R.id.paymentExpirationEditTextContainer;
                                                                                                                                AnimatedBorderEditTextView paymentExpirationEditTextContainer = (AnimatedBorderEditTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (paymentExpirationEditTextContainer != null) {
                                                                                                                                    id = R.id.paymentExpirationEditTextLabel;
                                                                                                                                    AppCompatTextView paymentExpirationEditTextLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (paymentExpirationEditTextLabel != null) {
                                                                                                                                        id = R.id.paymentExpirationErrorText;
                                                                                                                                        AppCompatTextView paymentExpirationErrorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (paymentExpirationErrorText != null) {
                                                                                                                                            // Thirty-fourth lookup; the three product and
                                                                                                                                            // subtitle views come between the expiration and ZIP
                                                                                                                                            // groups.
                                                                                                                                            id = R.id.paymentProductPriceLayout;
                                                                                                                                            LinearLayout paymentProductPriceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (paymentProductPriceLayout != null) {
                                                                                                                                                id = R.id.paymentProductTitle;
                                                                                                                                                AppCompatTextView paymentProductTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (paymentProductTitle != null) {
                                                                                                                                                    id = R.id.paymentSubtitle;
                                                                                                                                                    AppCompatTextView paymentSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (paymentSubtitle != null) {
                                                                                                                                                        // Thirty-seventh lookup, starting the ZIP group.
                                                                                                                                                        id = R.id.paymentZipAnimatedBorder;
                                                                                                                                                        AnimatedBorderView paymentZipAnimatedBorder = (AnimatedBorderView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (paymentZipAnimatedBorder != null) {
                                                                                                                                                            id = R.id.paymentZipEditText;
                                                                                                                                                            PlaceholderEditText paymentZipEditText = (PlaceholderEditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (paymentZipEditText != null) {
                                                                                                                                                                id = R.id.paymentZipEditTextContainer;
                                                                                                                                                                AnimatedBorderEditTextView paymentZipEditTextContainer = (AnimatedBorderEditTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (paymentZipEditTextContainer != null) {
                                                                                                                                                                    id = R.id.paymentZipEditTextLabel;
                                                                                                                                                                    AppCompatTextView paymentZipEditTextLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (paymentZipEditTextLabel != null) {
                                                                                                                                                                        id = R.id.paymentZipErrorText;
                                                                                                                                                                        AppCompatTextView paymentZipErrorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (paymentZipErrorText != null) {
                                                                                                                                                                            // Forty-second and last lookup; only the scroll view
                                                                                                                                                                            // stands between here and a finished binding.
                                                                                                                                                                            id = R.id.scrollView;
                                                                                                                                                                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (scrollView != null) {
                                                                                                                                                                                // Reached only when all 42 lookups found a view. The
                                                                                                                                                                                // root is cast to CoordinatorLayout only here, so a
                                                                                                                                                                                // tree with another root type still runs every
                                                                                                                                                                                // lookup before failing with ClassCastException.
                                                                                                                                                                                return new FragmentAddPaymentMethodKidsBinding((CoordinatorLayout) rootView, animatedBorder, appBarLayout, buttonContinue, collapsingToolbarLayout, contentView, faqText, firstNameAnimatedBorder, firstNameAnimatedBorderEditText, firstNameEditText, firstNameErrorText, firstNameTitleText, icchat, lastNameAnimatedBorderEditText, lastNameEditText, lastNameErrorText, lastNameTitleText, paymentBackButton, paymentCardAnimatedBorder, paymentCardEditText, paymentCardEditTextContainer, paymentCardEditTextIcon, paymentCardEditTextLabel, paymentCardErrorText, paymentCvvAnimatedBorder, paymentCvvEditText, paymentCvvEditTextContainer, paymentCvvEditTextLabel, paymentCvvErrorText, paymentExpirationAnimatedBorder, paymentExpirationEditText, paymentExpirationEditTextContainer, paymentExpirationEditTextLabel, paymentExpirationErrorText, paymentProductPriceLayout, paymentProductTitle, paymentSubtitle, paymentZipAnimatedBorder, paymentZipEditText, paymentZipEditTextContainer, paymentZipEditTextLabel, paymentZipErrorText, scrollView);
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: a layout without paymentCvvEditText
        // passes the first 24 lookups, sets id to R.id.paymentCvvEditText, finds nothing and falls
        // through; getResourceName then gives the full name in package:type/entry form, here
        // ending in id/paymentCvvEditText.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException carrying the resource name built above; no partial
        // binding is returned, and views already found are simply dropped.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
