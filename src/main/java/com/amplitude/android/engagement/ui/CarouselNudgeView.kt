/*
 * Shows a multi-step nudge as a swipeable carousel over a dimmed full-screen backdrop. On narrow
 * screens it fills the screen; on wide ones it is a centered 480dp card with rounded corners. A
 * pager holds the visible step, and a separately remembered page index records the last page
 * already handled. When the pager's page moves away from that index, the change is reported
 * through goToStep and the index is updated. The close button and footer are built for the current
 * page, while each pager page builds its own components and lays them out with ClassicLayout.
 */
package com.amplitude.android.engagement.ui

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.types.ButtonMeta
import com.amplitude.android.engagement.types.GoToNudgeStepAction
import com.amplitude.android.engagement.types.ModalFormFactor
import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.ui.formfactors.layout.ClassicLayout
import com.amplitude.android.engagement.ui.formfactors.layout.NudgeLayoutComponents
import com.amplitude.android.engagement.ui.state.SurveyResponseState
import com.amplitude.android.engagement.ui.theme.NudgeTheme
import kotlinx.coroutines.launch

/**
 * The nudge needs at least one step, and initialPage must be a valid index, because steps is
 * indexed directly by the pager's current page.
 */
@Composable
internal fun CarouselNudgeView(
    nudge: Nudge,
    initialPage: Int = 0,
    controller: CarouselNavigationController? = null,
    onClose: () -> Unit,
) {
    val engagement = LocalEngagement.current
    val coroutineScope = rememberCoroutineScope()
    // Starting this at initialPage means the first composition finds no difference from the pager
    // and reports no navigation.
    val pageState = remember { mutableIntStateOf(initialPage) }
    // The pageCount lambda reads the step count from the nudge whenever the pager asks for it.
    val pagerState = rememberPagerState(initialPage = pageState.intValue, pageCount = { nudge.steps.size })

    // This step drives the close button, the footer and the click-outside rule, and it changes
    // whenever the pager's current page changes.
    val currentStepData = nudge.steps[pagerState.currentPage]

    // Determine viewport size for responsive sizing
    val configuration = LocalConfiguration.current
    // For example, a smallest width of 411dp gives the full-screen layout, with outside clicks
    // disabled; 600dp or more gives the centered card.
    val isWide = configuration.smallestScreenWidthDp >= 600

    SurveyResponseState(nudge = nudge, index = initialPage) {
        val componentBuilder = NudgeLayoutComponents(
            nudge = nudge,
            step = currentStepData,
            stepIndex = pagerState.currentPage,
            onClose = onClose,
        )

        // Keyed on the controller, so a different controller instance gets its own handler. The
        // handler animates the pager to the requested step and then records that step as the
        // handled page.
        LaunchedEffect(controller) {
            controller?.setNavigateHandler { stepIndex ->
                coroutineScope.launch {
                    pagerState.animateScrollToPage(stepIndex)
                    pageState.intValue = stepIndex
                }
            }
        }

        // Modal sizing rules: max height from theme or 95% of screen height, capped at 70% in portrait
        val theme = NudgeTheme.theme
        // For example, with no theme maximum and an 800dp-tall portrait screen, the height is the
        // smaller of 760 and 560, so 560dp. An 800dp landscape screen keeps 760dp.
        val modalHeight = remember(configuration, theme.modalMaxHeight) {
            val maxDp = theme.modalMaxHeight ?: (configuration.screenHeightDp.toFloat() * 0.95f)
            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                val portraitTarget = configuration.screenHeightDp.toFloat() * 0.70f
                minOf(maxDp, portraitTarget)
            } else {
                maxDp
            }
        }

        // Whether the current step's modal form factor allows closing by clicking outside
        val clickOutsideToClose = (currentStepData.formFactor as? ModalFormFactor)?.canClickOutsideToClose == true
        // Full screen container for backdrop and centering
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.4f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = isWide && clickOutsideToClose,
                ) { onClose() },
            contentAlignment = Alignment.TopStart,
        ) {
            // On narrow screens the container fills the screen. On wide screens it is fixed at
            // 480dp wide, given modalHeight, and centered in the backdrop.
            val containerBase = if (!isWide) {
                Modifier.fillMaxSize()
            } else {
                Modifier
                    .width(480.dp)
                    .height(modalHeight.dp)
                    .wrapContentHeight()
                    .align(Alignment.Center)
            }

            // Status and navigation bar padding follows the sizing, so content stays clear of the
            // system bars. Corners are clipped only in the wide card.
            val container = containerBase
                .statusBarsPadding()
                .navigationBarsPadding()
                .then(if (isWide) Modifier.clip(RoundedCornerShape(theme.cornerRadius.dp)) else Modifier)
                .background(theme.backgroundPrimaryColor)

            Column(
                modifier = container,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Header (close button) pinned to top-end
                componentBuilder.Close(
                    modifier = Modifier
                        .align(Alignment.End)
                        .zIndex(10f),
                )

                // Observe pager page changes and report them as step navigation
                LaunchedEffect(pagerState.currentPage) {
                    // Sends a step action only when the page differs from the last one recorded,
                    // so re-running the effect on an unchanged page does nothing.
                    if (pagerState.currentPage != pageState.intValue) {
                        goToStep(
                            impl = engagement,
                            nudge = nudge,
                            stepIndex = pagerState.currentPage,
                        )
                        // Recording the page afterwards keeps the guard above in step with what
                        // has already been reported.
                        pageState.intValue = pagerState.currentPage
                    }
                }

                // Body: Horizontal pager fills remaining space and handles swipe
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .weight(1f),
                ) { page ->
                    val stepData = nudge.steps[page]
                    // Each page builds components with its own index, separate from
                    // componentBuilder, which always follows the current page.
                    val builder = NudgeLayoutComponents(
                        nudge = nudge,
                        step = stepData,
                        stepIndex = page,
                        onClose = onClose,
                    )
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                        ClassicLayout(
                            step = stepData,
                            components = builder,
                        )
                    }
                }

                // Footer (navigation)
                componentBuilder.Footer()

                // Bottom space of theme padding plus 8dp
                Spacer(modifier = Modifier.height(theme.padding.dp + 8.dp))
            }
        }
    }
}

/**
 * Reports navigation by running a go-to-step action for the nudge's variant, carrying the target
 * index and a default ButtonMeta.
 */
private fun goToStep(
    impl: AmplitudeEngagementImpl,
    nudge: Nudge,
    stepIndex: Int,
) {
    impl.execNudgeAction(
        variantId = nudge.variantId,
        action = GoToNudgeStepAction(value = stepIndex),
        meta = ButtonMeta(),
    )
}
