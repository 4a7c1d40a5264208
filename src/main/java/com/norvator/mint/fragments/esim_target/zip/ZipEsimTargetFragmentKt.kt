package com.norvator.mint.fragments.esim_target.zip

import com.norvator.mint.R

/**
 * The message the ZIP screens show under a ZIP that is not covered or not found.
 */
val ERROR_TEXT_RES = R.string.activation_location_error_message_text
