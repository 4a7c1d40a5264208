package com.norvator.mint.fragments.esim_campussims.personal

import com.norvator.mint.R

/**
 * These hold dimension resource IDs, not pixel values. Resolve them with getDimensionPixelSize
 * before use.
 */
val faqTextMarginEnd = R.dimen.user_details_faq_text_margin_end
