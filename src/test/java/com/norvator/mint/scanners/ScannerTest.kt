package com.norvator.mint.scanners

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import com.camerakit.CameraKitView
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.norvator.mint.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** A photo from the camera stand-in, read by the text-recognition stand-in, matched by the scanners' rules. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScannerTest {

    @Before
    fun startMlKit() {
        // what ML Kit's start-up provider (MlKitInitProvider, in the manifest) does when the app starts on a device
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        // the progress circle spins without end: frames come only as the clock moves, so the looper can idle
        ShadowChoreographer.setPaused(true)
    }

    /** The camera's next photo: the lines printed black on white. */
    private fun photograph(vararg lines: String) {
        val paint = Paint().apply { color = Color.BLACK; textSize = 40f; typeface = Typeface.MONOSPACE; isAntiAlias = true }
        val bitmap = Bitmap.createBitmap(900, 80 * lines.size + 40, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            lines.forEachIndexed { i, line -> drawText(line, 30f, 70f + 80 * i, paint) }
        }
        val file = CameraKitView.captureFile(RuntimeEnvironment.getApplication())
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Takes the photo with the scanner's own button and returns the result it finishes with. */
    private fun scan(type: Class<out Activity>, vararg lines: String): Intent {
        photograph(*lines)
        val activity = Robolectric.buildActivity(type).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // the first frames: layout
        activity.findViewById<View>(R.id.fab_take_photo).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent
    }

    @Test
    fun scansAnActivationCode() {
        val result = scan(ActCodeScannerActivity::class.java, "ACTIVATION CODE", "1234 5678 901")
        assertEquals("12345678901", result.getStringExtra("actCode"))
    }

    @Test
    fun scansACardNumberAndExpiry() {
        val result = scan(CardScannerActivity::class.java, "4111 1111 1111 1111", "VALID THRU 09/27", "JOHN SMITH")
        assertEquals("4111111111111111", result.getStringExtra("card"))
        assertEquals("09", result.getStringExtra("month"))
        assertEquals("27", result.getStringExtra("year"))
    }

    @Test
    fun theActivationCodeIsTheLastLineEndingInFourFourThreeCharacters() {
        assertEquals("98765432109", scan(ActCodeScannerActivity::class.java, "CODE 1234 5678 901", "SIM 9876 5432 109").getStringExtra("actCode"))
        assertNull(scan(ActCodeScannerActivity::class.java, "1234 5678 90", "1234 5678 901 X").getStringExtra("actCode"))
    }

    @Test
    fun cardNumbersFollowTheVendorsPatterns() {
        val accepted = listOf("4222222222222", "5555 5555 5555 4444", "2221 0012 3412 3456", "3782 822463 10005",
            "6011 1111 1111 1117", "3056 930902 5904", "3530 1113 3330 0000")
        for (number in accepted) {
            assertEquals(number, number.replace(" ", ""), scan(CardScannerActivity::class.java, number).getStringExtra("card"))
        }
        for (number in listOf("1234 5678 9012 3456", "4111 1111 1111", "3782 822463 1000")) {
            assertNull(number, scan(CardScannerActivity::class.java, number).getStringExtra("card"))
        }
    }
}
