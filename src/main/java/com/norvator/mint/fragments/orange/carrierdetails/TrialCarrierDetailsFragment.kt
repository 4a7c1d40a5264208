package com.norvator.mint.fragments.orange.carrierdetails

// Constants for field length limits

const val MIN_ACCOUNT_NUMBER = 3

const val MAX_ACCOUNT_NUMBER = 20

const val MAX_PIN = 20

/**
 * Five characters, the length of a basic US ZIP code.
 */
const val MAX_ZIP = 5

const val MIN_PIN = 3
