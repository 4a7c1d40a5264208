package com.norvator.mint.viewmodels.activation

/**
 * How far an activation has come; stored in the keychain between runs. NUMBER_ASSIGNED: the line has its number.
 * PASSWORD_SET: the account's password is the step that is due. DATA_SET: the mobile data (APN) step is due.
 */
enum class ActivationStatus {
    NOT_STARTED,
    NUMBER_ASSIGNED,
    PASSWORD_SET,
    DATA_SET
}
