@file:JvmName("ProcessMultilineInvitationFragmentKt")

package com.norvator.mint.fragments.multiline.process

/**
 * A top-level constant. The file's JvmName exposes it to Java as
 * ProcessMultilineInvitationFragmentKt.TITLE_TEXT.
 */
const val TITLE_TEXT = "Please give us a minute to set up your service"
