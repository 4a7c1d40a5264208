/*
 * Turns a dashboard call-to-action type and its DashboardDialogViewModel into a built
 * DashboardDialog. generateDialog first loads the fields that every type shares onto one
 * DashboardDialog.Builder: title, message, button headers and subtitles, and the three click
 * callbacks. It then passes that same builder to one apply function, chosen by the TypeCTA value,
 * and finally builds it. Each apply function adds type-specific button bodies, button types,
 * footer text, backgrounds or a header image on top of the shared settings. Several types share
 * one apply function, so editing a function changes every type routed to it.
 */
package com.norvator.mint.customcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import com.norvator.mint.baseFiles.ui_utils.StringUtils
import com.norvator.mint.fragments.dashboard.DashboardDialogViewModel
import com.norvator.mint.viewmodels.dashboard.TypeCTA

/**
 * Holds no fields: each function reads only its arguments, so nothing carries over between
 * dialogs.
 */
object DashboardDialogGenerator {

    /**
     * Builds one dialog for dialogType. The three lambdas are attached to the builder as given;
     * whether a dismiss button exists to call the dismiss lambda depends on the apply function
     * chosen below.
     */
    fun generateDialog(dialogType: TypeCTA,
                       context: Context,
                       dashboardDialogViewModel: DashboardDialogViewModel,
                       dashboardDialogOnLeftButtonClick: () -> Unit,
                       dashboardDialogOnRightButtonClick: () -> Unit,
                       dashboardDialogOnDismissButtonClick: () -> Unit): DashboardDialog {
        // The shared fields are set before the type switch, so the apply functions only add what
        // differs per type. Every type gets the right-side header and subtitle, even types whose
        // apply function never sets a right button body or type.
        val dashboardDialogBuilder = DashboardDialog.builder(context)
                .setTitleText(SpannableString(dashboardDialogViewModel.title))
                .setSubtitleText(SpannableString(dashboardDialogViewModel.message))
                .setLeftButtonHeaderText(dashboardDialogViewModel.leftPromo)
                .setRightButtonHeaderText(dashboardDialogViewModel.rightPromo)
                .setLeftButtonSubtitleText(dashboardDialogViewModel.leftSubtitle)
                .setRightButtonSubtitleText(dashboardDialogViewModel.rightSubtitle)
                .setOnLeftButtonClickListener(dashboardDialogOnLeftButtonClick)
                .setOnRightButtonClickListener(dashboardDialogOnRightButtonClick)
                .setOnDismissButtonClickListener(dashboardDialogOnDismissButtonClick)
        // Used as a statement, so a TypeCTA value not listed here falls through with only the
        // shared settings. The builders returned by the apply functions are discarded; build() is
        // called on the same dashboardDialogBuilder reference that was passed in.
        when(dialogType) {
            TypeCTA.PUSH_PROMO -> applyPushPromo(dashboardDialogBuilder, dashboardDialogViewModel)
            TypeCTA.PLAN_EXPIRE_DEFAULT -> applyPlanExpireDefault(context, dashboardDialogBuilder, dashboardDialogViewModel)
            TypeCTA.SUSPENDED_UPSELL -> applySuspendedUpsell(context, dashboardDialogBuilder, dashboardDialogViewModel)

            TypeCTA.PUSH_PROMO_UPSELL -> applyPushPromoUpsell(dashboardDialogBuilder, dashboardDialogViewModel)
            // The campus variant reuses the default plan-expiry layout unchanged.
            TypeCTA.PLAN_EXPIRE_DEFAULT_CAMPUS -> applyPlanExpireDefault(context, dashboardDialogBuilder, dashboardDialogViewModel)
            TypeCTA.PLAN_EXPIRE_UPSELL -> applyPlanExpireUpsell(context, dashboardDialogBuilder, dashboardDialogViewModel)
            TypeCTA.PLAN_EXPIRE_NEXT ->  applyPlanExpireNext(context, dashboardDialogBuilder, dashboardDialogViewModel)
            TypeCTA.SUSPENDED_NEXT -> applySuspendedNext(context, dashboardDialogBuilder, dashboardDialogViewModel)

            // All six low-data and no-data variants, including the hotspot and unlimited ones,
            // share the two-button layout in applyLowData.
            TypeCTA.LOW_DATA -> applyLowData(dashboardDialogBuilder, dashboardDialogViewModel)
            TypeCTA.LOW_HOTSPOT_DATA -> applyLowData(dashboardDialogBuilder, dashboardDialogViewModel)
            TypeCTA.LOW_UNLIMITED_DATA -> applyLowData(dashboardDialogBuilder, dashboardDialogViewModel)
            TypeCTA.NO_DATA -> applyLowData(dashboardDialogBuilder, dashboardDialogViewModel)
            TypeCTA.NO_HOTSPOT_DATA -> applyLowData(dashboardDialogBuilder, dashboardDialogViewModel)
            TypeCTA.NO_UNLIMITED_DATA -> applyLowData(dashboardDialogBuilder, dashboardDialogViewModel)

            // Both referral variants use the same special promotional layout.
            TypeCTA.RAF_PROMO -> applyRafPromo(dashboardDialogBuilder, dashboardDialogViewModel)
            TypeCTA.RAF_DASHBOARD -> applyRafPromo(dashboardDialogBuilder, dashboardDialogViewModel)

            // These five types get an identical single neutral left button.
            // applyPlanExpireNoAction and applyMultilineRequest apply the same two settings.
            TypeCTA.AUTO_RECHARGE -> applyNeutralLeftButton(dashboardDialogBuilder, dashboardDialogViewModel)
            TypeCTA.MHI_REPLACEMENT_AVAILABLE -> applyNeutralLeftButton(dashboardDialogBuilder, dashboardDialogViewModel)
            TypeCTA.MULTILINE_SECONDARY_REQUEST -> applyNeutralLeftButton(dashboardDialogBuilder, dashboardDialogViewModel)

            TypeCTA.MHI_ACCOUNT_NOT_ASSOCIATED -> applyNeutralLeftButton(dashboardDialogBuilder, dashboardDialogViewModel)
            TypeCTA.MHI_WIFI_NOT_CONNECTED -> applyNeutralLeftButton(dashboardDialogBuilder, dashboardDialogViewModel)

            // Every multiline request kind, including the multiple-request case, shares one
            // layout.
            TypeCTA.MULTILINE_DATA_REQUEST -> applyMultilineRequest(dashboardDialogBuilder, dashboardDialogViewModel)
            TypeCTA.MULTILINE_ROAM_PASS_REQUEST -> applyMultilineRequest(dashboardDialogBuilder, dashboardDialogViewModel)
            TypeCTA.MULTILINE_ROAM_REQUEST -> applyMultilineRequest(dashboardDialogBuilder, dashboardDialogViewModel)
            TypeCTA.MULTILINE_WALLET_REQUEST -> applyMultilineRequest(dashboardDialogBuilder, dashboardDialogViewModel)
            TypeCTA.MULTILINE_MULTIPLE_REQUEST -> applyMultilineRequest(dashboardDialogBuilder, dashboardDialogViewModel)

            // Plan expiry with no action, expiring card and auto-recharge expiry all render as one
            // neutral left button.
            TypeCTA.PLAN_EXPIRE_NO_ACTION -> applyPlanExpireNoAction(dashboardDialogBuilder, dashboardDialogViewModel)
            TypeCTA.EXPIRING_CC -> applyPlanExpireNoAction(dashboardDialogBuilder, dashboardDialogViewModel)
            TypeCTA.PLAN_EXPIRE_AR -> applyPlanExpireNoAction(dashboardDialogBuilder, dashboardDialogViewModel)
        }
        // Only this call produces the dialog. The apply functions return the builder but never
        // build it themselves.
        return dashboardDialogBuilder.build()
    }

    /**
     * Single-offer expiry layout: a negative-styled left button whose body is the left title
     * passed through StringUtils.parseMonthUppercaseText and then
     * StringUtils.parsePlanSelectionMonthOfferDurationTextSize. The context is needed only for its
     * resources in that second call. A fixed footer prompt and "See all plans >" action sit under
     * the buttons.
     */
    @SuppressLint("ResourceType")
    fun applyPlanExpireDefault(context: Context, dashboardDialogBuilder: DashboardDialog.Builder, dashboardDialogViewModel: DashboardDialogViewModel): DashboardDialog.Builder {
        return dashboardDialogBuilder
                .setLeftButtonType(DashboardDialog.Builder.ButtonType.NEGATIVE)
                .setLeftButtonBodyText(StringUtils.parsePlanSelectionMonthOfferDurationTextSize(context.resources,StringUtils.parseMonthUppercaseText(dashboardDialogViewModel.leftTitle)))
                .setLeftButtonDescriptionText(dashboardDialogViewModel.leftDescription)
                .setBottomSubtitleText("Need something different?")
                .setBottomActionText("See all plans >")
    }

    /**
     * Two-offer expiry layout. Both titles get the same month formatting as in
     * applyPlanExpireDefault. The left button is styled negative and the right positive, and each
     * side carries its own description, plus the fixed footer.
     */
    @SuppressLint("ResourceType")
    fun applyPlanExpireUpsell(context: Context, dashboardDialogBuilder: DashboardDialog.Builder, dashboardDialogViewModel: DashboardDialogViewModel): DashboardDialog.Builder {
        return dashboardDialogBuilder
                .setLeftButtonBodyText(StringUtils.parsePlanSelectionMonthOfferDurationTextSize(context.resources,StringUtils.parseMonthUppercaseText(dashboardDialogViewModel.leftTitle)))
                .setRightButtonBodyText(StringUtils.parsePlanSelectionMonthOfferDurationTextSize(context.resources,StringUtils.parseMonthUppercaseText(dashboardDialogViewModel.rightTitle)))
                .setRightButtonType(DashboardDialog.Builder.ButtonType.POSITIVE)
                .setLeftButtonType(DashboardDialog.Builder.ButtonType.NEGATIVE)
                .setLeftButtonDescriptionText(dashboardDialogViewModel.leftDescription)
                .setRightButtonDescriptionText(dashboardDialogViewModel.rightDescription)
                .setBottomSubtitleText("Need something different?")
                .setBottomActionText("See all plans >")
    }

    /**
     * Promotional layout: one neutral left button, the view model's headerTag shown as dates text,
     * and the promotional background.
     */
    fun applyPushPromo(dashboardDialogBuilder: DashboardDialog.Builder, dashboardDialogViewModel: DashboardDialogViewModel): DashboardDialog.Builder {
        // The title is set again here with the same view model value that generateDialog already
        // applied.
        dashboardDialogBuilder
                .setTitleText(SpannableString(dashboardDialogViewModel.title))
                .setLeftButtonBodyText(SpannableString(dashboardDialogViewModel.leftTitle))
                .setLeftButtonType(DashboardDialog.Builder.ButtonType.NEUTRAL)
                .setDatesText(dashboardDialogViewModel.headerTag)
                .setPromotionalBackground()
        // Only the three promo layouts add a dismiss button, and only when the view model allows
        // it. Other types never call setDismissButton here.
        if (dashboardDialogViewModel.isDismissible) {
            dashboardDialogBuilder.setDismissButton()
        }
        return dashboardDialogBuilder
    }

    /**
     * Plan-promotion upsell layout: the left body is the raw left title with no month formatting.
     * No button type is set here, unlike the other promo layouts.
     */
    fun applyPushPromoUpsell(dashboardDialogBuilder: DashboardDialog.Builder, dashboardDialogViewModel: DashboardDialogViewModel): DashboardDialog.Builder {
            // The chain's result is not needed because the same builder reference is returned
            // after the optional dismiss button.
            dashboardDialogBuilder
                .setLeftButtonBodyText(SpannableString(dashboardDialogViewModel.leftTitle))
                .setLeftButtonDescriptionText(dashboardDialogViewModel.leftDescription)
                .setBottomSubtitleText("Need something different?")
                .setBottomActionText("See all plans >")
                .setPushPlanPromotionalBackground()
        if (dashboardDialogViewModel.isDismissible) {
            dashboardDialogBuilder.setDismissButton()
        }
        return dashboardDialogBuilder
    }

    /**
     * Referral layout: like applyPushPromo but with the special promotional background, and
     * without setting the title a second time.
     */
    fun applyRafPromo(dashboardDialogBuilder: DashboardDialog.Builder, dashboardDialogViewModel: DashboardDialogViewModel): DashboardDialog.Builder {
        dashboardDialogBuilder
                .setLeftButtonBodyText(SpannableString(dashboardDialogViewModel.leftTitle))
                .setLeftButtonType(DashboardDialog.Builder.ButtonType.NEUTRAL)
                .setDatesText(dashboardDialogViewModel.headerTag)
                .setPromotionalSpecialBackground()
        if (dashboardDialogViewModel.isDismissible) {
            dashboardDialogBuilder.setDismissButton()
        }
        return dashboardDialogBuilder
    }

    /**
     * Same settings as applyPlanExpireDefault, applied in a different order. The two are kept as
     * separate functions and routed from different types.
     */
    @SuppressLint("ResourceType")
    fun applyPlanExpireNext(context: Context, dashboardDialogBuilder: DashboardDialog.Builder, dashboardDialogViewModel: DashboardDialogViewModel): DashboardDialog.Builder {
        return dashboardDialogBuilder
                .setLeftButtonBodyText(StringUtils.parsePlanSelectionMonthOfferDurationTextSize(context.resources,StringUtils.parseMonthUppercaseText(dashboardDialogViewModel.leftTitle)))
                .setLeftButtonType(DashboardDialog.Builder.ButtonType.NEGATIVE)
                .setLeftButtonDescriptionText(dashboardDialogViewModel.leftDescription)
                .setBottomSubtitleText("Need something different?")
                .setBottomActionText("See all plans >")
    }

    /**
     * Neutral single-button layout with the left title used as given. Nothing on the right side is
     * set beyond the shared header and subtitle.
     */
    @SuppressLint("ResourceType")
    fun applyPlanExpireNoAction(dashboardDialogBuilder: DashboardDialog.Builder, dashboardDialogViewModel: DashboardDialogViewModel): DashboardDialog.Builder {
        return dashboardDialogBuilder
                .setLeftButtonBodyText(SpannableString(dashboardDialogViewModel.leftTitle))
                .setLeftButtonType(DashboardDialog.Builder.ButtonType.NEUTRAL)
    }

    /**
     * Same two settings as applyPlanExpireNoAction, with a separate entry point for multiline
     * request types.
     */
    @SuppressLint("ResourceType")
    fun applyMultilineRequest(dashboardDialogBuilder: DashboardDialog.Builder, dashboardDialogViewModel: DashboardDialogViewModel): DashboardDialog.Builder {
        return dashboardDialogBuilder
                .setLeftButtonBodyText(SpannableString(dashboardDialogViewModel.leftTitle))
                .setLeftButtonType(DashboardDialog.Builder.ButtonType.NEUTRAL)
    }

    /**
     * Two-option layout where both buttons are styled negative. Titles are used as given, without
     * the month formatting that the expiry layouts apply.
     */
    @SuppressLint("ResourceType")
    fun applyLowData(dashboardDialogBuilder: DashboardDialog.Builder, dashboardDialogViewModel: DashboardDialogViewModel): DashboardDialog.Builder {
        return dashboardDialogBuilder
                .setLeftButtonType(DashboardDialog.Builder.ButtonType.NEGATIVE)
                .setRightButtonType(DashboardDialog.Builder.ButtonType.NEGATIVE)
                .setLeftButtonBodyText(SpannableString(dashboardDialogViewModel.leftTitle))
                .setRightButtonBodyText(SpannableString(dashboardDialogViewModel.rightTitle))
                .setLeftButtonDescriptionText(dashboardDialogViewModel.leftDescription)
                .setRightButtonDescriptionText(dashboardDialogViewModel.rightDescription)
    }

    /**
     * Generic neutral single-button layout for account, device and recharge prompts. It needs no
     * context because the title is not reformatted.
     */
    fun applyNeutralLeftButton(dashboardDialogBuilder: DashboardDialog.Builder, dashboardDialogViewModel: DashboardDialogViewModel): DashboardDialog.Builder {
        return dashboardDialogBuilder
                .setLeftButtonBodyText(SpannableString(dashboardDialogViewModel.leftTitle))
                .setLeftButtonType(DashboardDialog.Builder.ButtonType.NEUTRAL)
    }

    /**
     * Like applyPlanExpireNext, with the suspended header image added. The left title gets the
     * same two-step month formatting.
     */
    @SuppressLint("ResourceType")
    fun applySuspendedNext(context: Context, dashboardDialogBuilder: DashboardDialog.Builder, dashboardDialogViewModel: DashboardDialogViewModel) : DashboardDialog.Builder {
        return dashboardDialogBuilder
                .setLeftButtonBodyText(StringUtils.parsePlanSelectionMonthOfferDurationTextSize(context.resources,StringUtils.parseMonthUppercaseText(dashboardDialogViewModel.leftTitle)))
                .setBottomSubtitleText("Need something different?")
                .setBottomActionText("See all plans >")
                .setLeftButtonType(DashboardDialog.Builder.ButtonType.NEGATIVE)
                .setLeftButtonDescriptionText(dashboardDialogViewModel.leftDescription)
                .setSuspendedHeaderImage()
    }

    /**
     * Two-offer suspended layout: the applyPlanExpireUpsell settings plus the suspended header
     * image. It keeps the negative-left and positive-right button styling.
     */
    @SuppressLint("ResourceType")
    fun applySuspendedUpsell(context: Context, dashboardDialogBuilder: DashboardDialog.Builder, dashboardDialogViewModel: DashboardDialogViewModel) : DashboardDialog.Builder {
        return dashboardDialogBuilder
                .setLeftButtonBodyText(StringUtils.parsePlanSelectionMonthOfferDurationTextSize(context.resources,StringUtils.parseMonthUppercaseText(dashboardDialogViewModel.leftTitle)))
                .setRightButtonBodyText(StringUtils.parsePlanSelectionMonthOfferDurationTextSize(context.resources,StringUtils.parseMonthUppercaseText(dashboardDialogViewModel.rightTitle)))
                .setBottomSubtitleText("Need something different?")
                .setBottomActionText("See all plans >")
                .setRightButtonType(DashboardDialog.Builder.ButtonType.POSITIVE)
                .setLeftButtonType(DashboardDialog.Builder.ButtonType.NEGATIVE)
                .setLeftButtonDescriptionText(dashboardDialogViewModel.leftDescription)
                .setRightButtonDescriptionText(dashboardDialogViewModel.rightDescription)
                .setSuspendedHeaderImage()
    }

}
