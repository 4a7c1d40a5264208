/*
 * These tests run the widget configuration fetch against a local server and check the
 * supported-file test against the stored extension list. setUp clears the static instance of each
 * singleton involved, so every test builds them again from the current application context. fetch
 * turns the callback API into a blocking call by idling the main looper until a result arrives.
 */
package com.lannodex.core.ui.uikit.widget

import android.content.Context
import android.os.Looper
import android.webkit.MimeTypeMap
import com.lannodex.commons.data.KBMPrefSettings
import com.lannodex.core.LannoDex
import com.lannodex.core.api.account.user.LannoDexUserPreference
import com.lannodex.core.listeners.KBMGenericCallback
import com.norvator.stubs.widget.WidgetConfigServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetServiceTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: WidgetConfigServer

    @Before
    fun setUp() {
        // The singletons would otherwise keep the context and stored values from an earlier test
        // in the same JVM.
        WidgetLocalRepository.instance = null
        WidgetSharedPref.instance = null
        LannoDex.instance = null
        LannoDexUserPreference.instance = null
        KBMPrefSettings.instance = null
        // Port 0 lets the server pick a free port, which baseUrl reports.
        server = WidgetConfigServer.start(0)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Only onSuccess sets stored, so any other outcome ends in "no callback" after ten seconds.
     * The main looper is idled on each pass so that callbacks posted to it can run.
     */
    private fun fetch(registerUser: Boolean): Boolean {
        var stored: Boolean? = null
        WidgetService.getGeneralConfigurations(context, object : KBMGenericCallback<Boolean, Exception> {
            override fun onSuccess(response: Boolean) {
                stored = response
            }
        }, registerUser)
        val deadline = System.currentTimeMillis() + 10_000
        while (stored == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return stored ?: throw AssertionError("no callback")
    }

    /** The README's example fetches the configuration once, then finds the cached one current. */
    @Test
    fun fetchesAndStoresTheWidgetConfiguration() {
        // The published company key and widget id must match the ones set on the singletons below,
        // or the fetch finds no configuration.
        server.publish("acme", "w1", """{"appId":"app-7","enabled":true,"generalConfiguration":""" +
            """{"imageUploadEnabled":false,"fileUploadEnabled":true,"shareLocationEnabled":false,"supportedFileExtensions":"pdf,png"}}""")
        LannoDex.getInstance(context).setCompanyKey("acme")
        LannoDexUserPreference.getInstance(context).setConfigurationUrl(server.baseUrl())
        val repository = WidgetLocalRepository.getInstance(context)
        repository.setWidgetId("w1")

        assertTrue(fetch(registerUser = true))
        assertFalse(repository.imageUploadEnabled)
        assertFalse(repository.shareLocationEnabled)
        assertEquals(listOf("pdf", "png"), repository.supportedExtensionsAsList)
        // The appId from the response is stored under the application key in the shared preference
        // file.
        assertEquals("app-7", context.getSharedPreferences(KBMPrefSettings.PREF_FILE, Context.MODE_PRIVATE).getString(KBMPrefSettings.APPLICATION_KEY, null))
        assertTrue(WidgetService.getWidgetHash(context, repository.widgetHash).response.isEnabled)

        assertFalse(fetch(registerUser = false))
    }

    @Test
    fun supportedFileFormatsComeFromTheStoredList() {
        WidgetLocalRepository.getInstance(context).setSupportedExtensions("pdf,png")
        // This mapping lets the extensionless URI below be judged by its MIME type, "image/png",
        // which maps back to png.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")

        // Against the list "pdf,png": the pdf is read from the URI with no MIME type, mp4 is not
        // listed, the MIME type resolves "1234", and with no URI or type the file is refused.
        assertFalse(WidgetService.isFileExtensionNotSupported(context, "content://files/report.pdf", null))
        assertTrue(WidgetService.isFileExtensionNotSupported(context, "content://files/movie.mp4", "video/mp4"))
        assertFalse(WidgetService.isFileExtensionNotSupported(context, "content://files/1234", "image/png"))
        assertTrue(WidgetService.isFileExtensionNotSupported(context, null, null))
    }
}
