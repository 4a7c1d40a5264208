package com.norvator.mint.fragments.esim_campussims.personal

import com.norvator.mint.R

/**
 * End margins of the FAQ text, depending on the live chat state.
 */

val commonEdgeMargin = R.dimen.common_edge_margin

/**
 * Dimension resource IDs, converted to pixels by getDimensionPixelSize.
 */
val userDetailsFaqTextMarginEnd = R.dimen.user_details_faq_text_margin_end
