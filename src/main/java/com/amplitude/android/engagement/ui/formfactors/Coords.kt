/*
 * Holds an x and y pair of any numeric type, each nullable.
 */
package com.amplitude.android.engagement.ui.formfactors

data class Coords(val x: Number?, val y: Number?)
