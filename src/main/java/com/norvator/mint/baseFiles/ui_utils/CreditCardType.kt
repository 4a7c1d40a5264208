package com.norvator.mint.baseFiles.ui_utils

/** The card networks the app tells apart (MintHelper.checkCardType / checkCardBrand). */
enum class CreditCardType { VISA, AMEX, MASTERCARD, DISCOVER, OTHER }
