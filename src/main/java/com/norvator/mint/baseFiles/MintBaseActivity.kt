package com.norvator.mint.baseFiles

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** Base of the app's activities. */
abstract class MintBaseActivity : AppCompatActivity() {

    /** The activity's bottom navigation, or null where it has none. */
    abstract fun getNavigation(): View?
}
