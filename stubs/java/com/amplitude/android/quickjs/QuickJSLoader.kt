// Stand-in for the QuickJS native-library loader of the engagement SDK's JavaScript engine. The engine here is
// Rhino (pure Java, see com.amplitude.quickjs.wrapper.QuickJSContext): there is no native library to load.
package com.amplitude.android.quickjs

object QuickJSLoader {
    fun init() {}
}
