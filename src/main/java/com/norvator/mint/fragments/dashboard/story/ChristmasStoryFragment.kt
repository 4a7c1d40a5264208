/*
 * Declares two package-level string constants: a wildcard URL pattern and an object name.
 */
package com.norvator.mint.fragments.dashboard.story

const val whiteListedUrl = "https://*.telecom.example"
const val jsObjectName = "audioPlayerAction"
