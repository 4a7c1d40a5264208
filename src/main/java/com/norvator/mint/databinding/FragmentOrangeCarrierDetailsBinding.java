/*
 * Gives typed, non-null references to the id-bearing views of
 * R.layout.fragment_orange_carrier_details, so callers need no findViewById calls or casts. Either
 * inflate overload loads the layout and passes its root to bind. bind looks up each required id in
 * a fixed order under that root. It builds the binding only when every lookup succeeds, and
 * otherwise throws on the first id it cannot find. The public fields are therefore usable only
 * after inflate or bind has returned, and each one keeps the view object found at binding time.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.PlaceholderEditText;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * A view binding class for the fragment_orange_carrier_details.xml layout file.
 */
public final class FragmentOrangeCarrierDetailsBinding implements ViewBinding {
    /**
     * Each view field is final and set once by the constructor; bind calls that constructor only
     * after all lookups returned non-null views, so through bind none of these fields is ever
     * null.
     */
    @NonNull
    public final AppCompatTextView accountEditErrorMessage;

    @NonNull
    public final TextInputEditText accountEditText;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatButton callButton;

    @NonNull
    public final TextView callButtonTitle;

    @NonNull
    public final LinearLayout carrierContentView;

    @NonNull
    public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final LinearLayout expandableCarrierContent;

    @NonNull
    public final AppCompatTextView faqText;

    @NonNull
    public final TextView generalTitle;

    @NonNull
    public final TextView importantText;

    @NonNull
    public final TextView importantTitle;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView infoTitle;

    /**
     * Three fields share the AnimatedBorderEditTextView type: account, pin and zip. Each is looked
     * up by its own id, independently of the edit text fields nearby, so renaming one id in the
     * layout breaks only that lookup.
     */
    @NonNull
    public final AnimatedBorderEditTextView orangeCarrierDetailsAccountAnimatedBorderEditText;

    @NonNull
    public final AppCompatTextView orangeCarrierDetailsAccountTitleText;

    @NonNull
    public final AppCompatImageButton orangeCarrierDetailsBackButton;

    @NonNull
    public final AnimatedBorderEditTextView orangeCarrierDetailsPinAnimatedBorderEditText;

    @NonNull
    public final TextInputEditText orangeCarrierDetailsPinEditText;

    @NonNull
    public final AppCompatTextView orangeCarrierDetailsPinErrorMessage;

    @NonNull
    public final AppCompatTextView orangeCarrierDetailsPinLabel;

    @NonNull
    public final AnimatedBorderEditTextView orangeCarrierDetailsZipAnimatedBorderEditText;

    @NonNull
    public final AppCompatButton orangeCarrierDetailsZipContinueButton;

    /**
     * This is the only field typed as PlaceholderEditText, so callers reach that class's own
     * methods on the zip input without casting.
     */
    @NonNull
    public final PlaceholderEditText orangeCarrierDetailsZipEditText;

    @NonNull
    public final AppCompatTextView orangeCarrierDetailsZipErrorMessage;

    @NonNull
    public final AppCompatTextView orangeCarrierDetailsZipLabel;

    /**
     * Three fields share the AnimatedBorderView type (pin, title and zip); like every field here,
     * each is resolved by its own id rather than by position in the layout.
     */
    @NonNull
    public final AnimatedBorderView pinAnimatedBorder;

    @NonNull
    public final AppCompatTextView pinInfoText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView secondTitle;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView thirdTitle;

    @NonNull
    public final AnimatedBorderView titleAnimatedBorder;

    @NonNull
    public final AppCompatTextView warningText;

    @NonNull
    public final AnimatedBorderView zipAnimatedBorder;

    @NonNull
    public final AppCompatTextView zipInfoText;

    public FragmentOrangeCarrierDetailsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatTextView accountEditErrorMessage,
            @NonNull TextInputEditText accountEditText, @NonNull AppBarLayout appBarLayout,
            @NonNull AppCompatButton callButton, @NonNull TextView callButtonTitle,
            @NonNull LinearLayout carrierContentView,
            @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull ConstraintLayout contentView,
            @NonNull LinearLayout expandableCarrierContent, @NonNull AppCompatTextView faqText,
            @NonNull TextView generalTitle, @NonNull TextView importantText,
            @NonNull TextView importantTitle, @NonNull TextView infoText, @NonNull TextView infoTitle,
            @NonNull AnimatedBorderEditTextView orangeCarrierDetailsAccountAnimatedBorderEditText,
            @NonNull AppCompatTextView orangeCarrierDetailsAccountTitleText,
            @NonNull AppCompatImageButton orangeCarrierDetailsBackButton,
            @NonNull AnimatedBorderEditTextView orangeCarrierDetailsPinAnimatedBorderEditText,
            @NonNull TextInputEditText orangeCarrierDetailsPinEditText,
            @NonNull AppCompatTextView orangeCarrierDetailsPinErrorMessage,
            @NonNull AppCompatTextView orangeCarrierDetailsPinLabel,
            @NonNull AnimatedBorderEditTextView orangeCarrierDetailsZipAnimatedBorderEditText,
            @NonNull AppCompatButton orangeCarrierDetailsZipContinueButton,
            @NonNull PlaceholderEditText orangeCarrierDetailsZipEditText,
            @NonNull AppCompatTextView orangeCarrierDetailsZipErrorMessage,
            @NonNull AppCompatTextView orangeCarrierDetailsZipLabel,
            @NonNull AnimatedBorderView pinAnimatedBorder, @NonNull AppCompatTextView pinInfoText,
            @NonNull TextView secondText, @NonNull TextView secondTitle, @NonNull TextView thirdText,
            @NonNull TextView thirdTitle, @NonNull AnimatedBorderView titleAnimatedBorder,
            @NonNull AppCompatTextView warningText,
            @NonNull AnimatedBorderView zipAnimatedBorder,
            @NonNull AppCompatTextView zipInfoText) {
        // The root is stored like any other view. The field itself is declared further down, which
        // makes no difference to Java initialization because all fields exist before the
        // constructor body runs.
        this.root = rootView;
        this.accountEditErrorMessage = accountEditErrorMessage;
        this.accountEditText = accountEditText;
        this.appBarLayout = appBarLayout;
        this.callButton = callButton;
        this.callButtonTitle = callButtonTitle;
        this.carrierContentView = carrierContentView;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.contentView = contentView;
        this.expandableCarrierContent = expandableCarrierContent;
        this.faqText = faqText;
        this.generalTitle = generalTitle;
        this.importantText = importantText;
        this.importantTitle = importantTitle;
        this.infoText = infoText;
        this.infoTitle = infoTitle;
        this.orangeCarrierDetailsAccountAnimatedBorderEditText = orangeCarrierDetailsAccountAnimatedBorderEditText;
        this.orangeCarrierDetailsAccountTitleText = orangeCarrierDetailsAccountTitleText;
        this.orangeCarrierDetailsBackButton = orangeCarrierDetailsBackButton;
        this.orangeCarrierDetailsPinAnimatedBorderEditText = orangeCarrierDetailsPinAnimatedBorderEditText;
        this.orangeCarrierDetailsPinEditText = orangeCarrierDetailsPinEditText;
        this.orangeCarrierDetailsPinErrorMessage = orangeCarrierDetailsPinErrorMessage;
        this.orangeCarrierDetailsPinLabel = orangeCarrierDetailsPinLabel;
        this.orangeCarrierDetailsZipAnimatedBorderEditText = orangeCarrierDetailsZipAnimatedBorderEditText;
        this.orangeCarrierDetailsZipContinueButton = orangeCarrierDetailsZipContinueButton;
        this.orangeCarrierDetailsZipEditText = orangeCarrierDetailsZipEditText;
        this.orangeCarrierDetailsZipErrorMessage = orangeCarrierDetailsZipErrorMessage;
        this.orangeCarrierDetailsZipLabel = orangeCarrierDetailsZipLabel;
        this.pinAnimatedBorder = pinAnimatedBorder;
        this.pinInfoText = pinInfoText;
        this.secondText = secondText;
        this.secondTitle = secondTitle;
        this.thirdText = thirdText;
        this.thirdTitle = thirdTitle;
        this.titleAnimatedBorder = titleAnimatedBorder;
        this.warningText = warningText;
        this.zipAnimatedBorder = zipAnimatedBorder;
        this.zipInfoText = zipInfoText;
    }

    /**
     * Satisfies ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers
     * that need coordinator-specific APIs on the root can use the result without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Holds the view that was passed to bind, after the cast at the end of bind. It is the top of
     * the inflated hierarchy that all the other fields were found under.
     */
    @NonNull
    public final CoordinatorLayout root;

    /**
     * Shorthand for inflating with no parent and no attachment. With a null parent the inflater
     * has no container to resolve the layout root's layout_* attributes against, so the caller
     * must supply layout params when adding the root to a container later.
     */
    @NonNull
    public static FragmentOrangeCarrierDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, or addView is called on
     * null and throws NullPointerException before any binding is made. When it is false, parent
     * may be null and is used only as the context for the root's layout params.
     */
    @NonNull
    public static FragmentOrangeCarrierDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. That makes it return the layout's own root
        // view rather than the parent, which is exactly what bind needs. Attachment, if requested,
        // happens in the next step instead.
        View root = inflater.inflate(R.layout.fragment_orange_carrier_details, parent, false);
        // Adding the root here rather than inside the inflater keeps the returned view the layout
        // root in both cases. The root is added to the parent before bind runs, so a missing id
        // still leaves the view attached to the parent when bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding after inflation means a layout missing any required id fails immediately in
        // inflate, not later when a field is first used.
        return FragmentOrangeCarrierDetailsBinding.bind(root);
    }

    /**
     * Accepts any view and assumes it is the root of this layout. The same method serves both
     * inflate paths and any caller that already holds an inflated view, for example a fragment's
     * existing view.
     */
    @NonNull
    public static FragmentOrangeCarrierDetailsBinding bind(@NonNull View rootView) {
        // The id variable is declared outside the labeled block so that, after a break, it still
        // holds the id of the lookup that failed. The error message after the block is built from
        // that value.
        int id;
        // The labeled block acts as a single failure exit. Every lookup breaks out of it on null,
        // and the only normal way out is the return just before its closing brace. Any code after
        // the block therefore runs only when some view was not found.
        missingId: {
            id = R.id.accountEditErrorMessage;
            // findChildViewById searches the views under rootView for the id and returns null when
            // nothing matches. Its generic return type is cast to the declared type at this
            // assignment, so a view of an incompatible class under that id throws
            // ClassCastException here rather than the missing-id exception.
            AppCompatTextView accountEditErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (accountEditErrorMessage == null) {
                break missingId;
            }

            // Lookups run in alphabetical order of id name and stop at the first miss. If both
            // callButton and faqText were absent, callButton is checked first (step 4 of 38), so
            // only it appears in the exception; faqText would show up only once callButton is
            // restored.
            id = R.id.accountEditText;
            TextInputEditText accountEditText = ViewBindings.findChildViewById(rootView, id);
            if (accountEditText == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.callButton;
            AppCompatButton callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            id = R.id.callButtonTitle;
            TextView callButtonTitle = ViewBindings.findChildViewById(rootView, id);
            if (callButtonTitle == null) {
                break missingId;
            }

            id = R.id.carrierContentView;
            LinearLayout carrierContentView = ViewBindings.findChildViewById(rootView, id);
            if (carrierContentView == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            // The declared type is the custom TitleCasedCollapsingToolbarLayout, so the layout
            // must use that class, or a subclass, under this id; a plain collapsing toolbar under
            // the same id would fail with ClassCastException at this assignment.
            TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.contentView;
            ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.expandableCarrierContent;
            LinearLayout expandableCarrierContent = ViewBindings.findChildViewById(rootView, id);
            if (expandableCarrierContent == null) {
                break missingId;
            }

            id = R.id.faqText;
            AppCompatTextView faqText = ViewBindings.findChildViewById(rootView, id);
            if (faqText == null) {
                break missingId;
            }

            id = R.id.generalTitle;
            TextView generalTitle = ViewBindings.findChildViewById(rootView, id);
            if (generalTitle == null) {
                break missingId;
            }

            id = R.id.importantText;
            TextView importantText = ViewBindings.findChildViewById(rootView, id);
            if (importantText == null) {
                break missingId;
            }

            id = R.id.importantTitle;
            TextView importantTitle = ViewBindings.findChildViewById(rootView, id);
            if (importantTitle == null) {
                break missingId;
            }

            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.infoTitle;
            TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoTitle == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDetailsAccountAnimatedBorderEditText;
            // This and the other custom-component lookups follow the same rule. The id must exist
            // under rootView and its view must be an instance of the declared class, or the cast
            // at assignment fails.
            AnimatedBorderEditTextView orangeCarrierDetailsAccountAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDetailsAccountAnimatedBorderEditText == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDetailsAccountTitleText;
            AppCompatTextView orangeCarrierDetailsAccountTitleText = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDetailsAccountTitleText == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDetailsBackButton;
            AppCompatImageButton orangeCarrierDetailsBackButton = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDetailsBackButton == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDetailsPinAnimatedBorderEditText;
            AnimatedBorderEditTextView orangeCarrierDetailsPinAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDetailsPinAnimatedBorderEditText == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDetailsPinEditText;
            TextInputEditText orangeCarrierDetailsPinEditText = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDetailsPinEditText == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDetailsPinErrorMessage;
            AppCompatTextView orangeCarrierDetailsPinErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDetailsPinErrorMessage == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDetailsPinLabel;
            AppCompatTextView orangeCarrierDetailsPinLabel = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDetailsPinLabel == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDetailsZipAnimatedBorderEditText;
            AnimatedBorderEditTextView orangeCarrierDetailsZipAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDetailsZipAnimatedBorderEditText == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDetailsZipContinueButton;
            AppCompatButton orangeCarrierDetailsZipContinueButton = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDetailsZipContinueButton == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDetailsZipEditText;
            // The declared type requires the zip input in the layout to be a PlaceholderEditText,
            // not just any EditText. This is the step that gives the matching field its narrower
            // type.
            PlaceholderEditText orangeCarrierDetailsZipEditText = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDetailsZipEditText == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDetailsZipErrorMessage;
            AppCompatTextView orangeCarrierDetailsZipErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDetailsZipErrorMessage == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDetailsZipLabel;
            AppCompatTextView orangeCarrierDetailsZipLabel = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDetailsZipLabel == null) {
                break missingId;
            }

            id = R.id.pinAnimatedBorder;
            AnimatedBorderView pinAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
            if (pinAnimatedBorder == null) {
                break missingId;
            }

            id = R.id.pinInfoText;
            AppCompatTextView pinInfoText = ViewBindings.findChildViewById(rootView, id);
            if (pinInfoText == null) {
                break missingId;
            }

            id = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.secondTitle;
            TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondTitle == null) {
                break missingId;
            }

            id = R.id.thirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.thirdTitle;
            TextView thirdTitle = ViewBindings.findChildViewById(rootView, id);
            if (thirdTitle == null) {
                break missingId;
            }

            id = R.id.titleAnimatedBorder;
            AnimatedBorderView titleAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
            if (titleAnimatedBorder == null) {
                break missingId;
            }

            id = R.id.warningText;
            AppCompatTextView warningText = ViewBindings.findChildViewById(rootView, id);
            if (warningText == null) {
                break missingId;
            }

            id = R.id.zipAnimatedBorder;
            AnimatedBorderView zipAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
            if (zipAnimatedBorder == null) {
                break missingId;
            }

            // This is the last of the 38 required lookups. Passing it means every constructor
            // argument is non-null, so control can only reach the return below with a complete
            // set.
            id = R.id.zipInfoText;
            AppCompatTextView zipInfoText = ViewBindings.findChildViewById(rootView, id);
            if (zipInfoText == null) {
                break missingId;
            }

            // The root cast to CoordinatorLayout happens only after all child lookups succeed. A
            // layout whose root is some other class therefore gets past every lookup and then
            // throws ClassCastException here. The argument order must match the constructor's
            // parameter list exactly.
            return new FragmentOrangeCarrierDetailsBinding((CoordinatorLayout) rootView, accountEditErrorMessage, accountEditText, appBarLayout, callButton, callButtonTitle, carrierContentView, collapsingToolbarLayout, contentView, expandableCarrierContent, faqText, generalTitle, importantText, importantTitle, infoText, infoTitle, orangeCarrierDetailsAccountAnimatedBorderEditText, orangeCarrierDetailsAccountTitleText, orangeCarrierDetailsBackButton, orangeCarrierDetailsPinAnimatedBorderEditText, orangeCarrierDetailsPinEditText, orangeCarrierDetailsPinErrorMessage, orangeCarrierDetailsPinLabel, orangeCarrierDetailsZipAnimatedBorderEditText, orangeCarrierDetailsZipContinueButton, orangeCarrierDetailsZipEditText, orangeCarrierDetailsZipErrorMessage, orangeCarrierDetailsZipLabel, pinAnimatedBorder, pinInfoText, secondText, secondTitle, thirdText, thirdTitle, titleAnimatedBorder, warningText, zipAnimatedBorder, zipInfoText);
        }
        // The id comes from R, so the lookup resolves to the full resource name in
        // package:type/entry form, such as com.norvator.mint:id/faqText when faqText was the first
        // missing view. That name is more readable in a crash report than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is an unchecked NullPointerException carrying the resource name. No partly
        // built binding is ever returned, so callers see either a complete binding or this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
