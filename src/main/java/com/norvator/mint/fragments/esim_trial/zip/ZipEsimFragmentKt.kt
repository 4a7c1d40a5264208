package com.norvator.mint.fragments.esim_trial.zip

import com.norvator.mint.R

/**
 * The message the eSIM ZIP screen shows under a ZIP that is not covered or not found.
 */
val zipErrorMessageRes = R.string.activation_location_error_message_text
