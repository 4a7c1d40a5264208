package com.norvator.mint.fragments.activation.personal

import com.norvator.mint.R

/**
 * End margins of the FAQ text (dimension resource ids): the common edge margin while live chat is inactive, room
 * for the chat button otherwise.
 */
val faqMarginEndLiveChatInactive = R.dimen.common_edge_margin
val faqMarginEndLiveChatActive = R.dimen.user_details_faq_text_margin_end
