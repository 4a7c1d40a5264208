package com.norvator.mint.fragments.popups

/** Which slides an info slider modal (InfoModalSliderFragment) shows. */
enum class InfoModalSliderType {
    INSTALL_OPTIONS, SWITCH_OPTIONS
}
