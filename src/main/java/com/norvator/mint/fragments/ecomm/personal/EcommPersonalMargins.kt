package com.norvator.mint.fragments.ecomm.personal

import com.norvator.mint.R

/** End margin of the FAQ link while the live chat button is shown beside it. */
val ACTIVE_MARGIN_END = R.dimen.ecomm_faq_margin_end_live_chat

/** End margin of the FAQ link while live chat is off. */
val INACTIVE_MARGIN_END = R.dimen.user_details_faq_text_margin_end
