/*
 * Closes a dropdown when called by setting its shared expanded state to false.
 */
package com.amplitude.android.engagement.ui.formfactors.content.surveys

import androidx.compose.runtime.MutableState

class DismissStateLambda(private val dropdownExpanded: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() {
        dropdownExpanded.value = false
    }
}
