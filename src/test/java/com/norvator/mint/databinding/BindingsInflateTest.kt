/*
 * Inflates every generated view binding class under the app theme and checks that each gives a
 * root view. It finds the classes by listing the compiled binding directory, calls each class's
 * static inflate method by reflection, and uses its own inflater factory for
 * FragmentContainerView. The plain Application in the config replaces the app's own application
 * class.
 */
package com.norvator.mint.databinding

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.norvator.mint.R
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {
    /** Every binding class in the build inflates its own layout under the app theme and finds all its views. */
    @Test
    fun everyBindingInflatesAndBinds() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // A nav host in a layout is a fragment that only a running activity can add: here its container stands alone.
        val inflater = LayoutInflater.from(context).cloneInContext(context).apply {
            // Returning null for every other tag lets the inflater build those views as usual.
            factory2 = object : LayoutInflater.Factory2 {
                // For FragmentContainerView a bare container is built with the layout's
                // android:id, so the binding still finds it by id.
                override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                    if (name != FragmentContainerView::class.java.name) null
                    else FragmentContainerView(context).apply { id = attrs.getAttributeResourceValue(ANDROID, "id", View.NO_ID) }

                override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? = onCreateView(null, name, context, attrs)
            }
        }
        // Finding the directory through one known binding class works only while the classes sit
        // as files on disk.
        val dir = File(ActivityPaypalBinding::class.java.getResource("ActivityPaypalBinding.class")!!.toURI()).parentFile
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // More than one name means the scan found more than the class used to locate the
        // directory.
        assertTrue(names.size > 1)
        for (name in names) {
            val inflate = Class.forName("com.norvator.mint.databinding.$name")
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            // The FrameLayout only supplies layout parameters; with false the root is not attached
            // to it.
            val binding = inflate.invoke(null, inflater, FrameLayout(context), false) as ViewBinding
            assertNotNull(name, binding.root)
        }
    }

    private companion object {
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
