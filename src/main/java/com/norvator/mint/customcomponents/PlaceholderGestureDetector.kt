/*
 * Subclasses the platform GestureDetector with the same constructor, adding no behavior.
 */
package com.norvator.mint.customcomponents

import android.content.Context
import android.view.GestureDetector

class PlaceholderGestureDetector(context: Context, listener: GestureDetector.OnGestureListener) : GestureDetector(context, listener)
