/*
 * Stages of an auto-select request, each paired with its text form in value.
 */
package com.norvator.mint.model.mhi_device_mgmt

enum class AutoSelectStatus(val value: String) {
    NONE("None"),
    REQUESTED("Requested"),
    CANCELLED("Cancelled"),
    COMPLETED("Completed"),
    ERROR("Error")
}
