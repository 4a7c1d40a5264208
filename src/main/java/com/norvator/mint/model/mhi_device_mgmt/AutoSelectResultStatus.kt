/*
 * Maps each auto-select result case to the text held in value.
 */
package com.norvator.mint.model.mhi_device_mgmt

enum class AutoSelectResultStatus(val value: String) {
    NONE("None"),
    INTERNAL("Internal"),
    EXTERNAL("External")
}
