package com.norvator.mint.viewmodels.settings

/**
 * Which field the personal details editor changes and where it returns afterwards; null edits
 * every field at once.
 */
enum class EditingPersonal {
    EDIT_FIRST_NAME,
    EDIT_LAST_NAME,
    EDIT_EMAIL,
    EDIT_EMAIL_2FA,
    EDIT_EMAIL_CP,
    EDIT_EMAIL_CP_UNDELIVERABLE,
    EDIT_EMAIL_AFTER_LOGIN,
}
