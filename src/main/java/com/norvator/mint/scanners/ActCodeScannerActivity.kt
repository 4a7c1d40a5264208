/*
 * Photographs an activation code, reads the picture with on-device Latin text recognition and
 * hands the code back to the caller in a result intent. onClick shows the progress circle and
 * starts a capture. onImageCaptured decodes the bytes, starts recognition and swaps in the still
 * through the base class preview. When recognition ends, the recognizer is closed and the activity
 * finishes.
 */
package com.norvator.mint.scanners

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.camerakit.CameraKitView
import com.github.jorgecastilloprz.FABProgressCircle
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.norvator.mint.R

class ActCodeScannerActivity : BaseCameraActivity() {
    private fun extractActCode(visionText: Text) {
        try {
            val lines = visionText.text.split("\n")
            var actCode: String? = null

            for (line in lines) {
                // A line counts when it ends in groups of 4, 4 and 3 letters or digits separated
                // by single spaces. Group 1 is the text before them; it is empty but non-null when
                // the code fills the whole line.
                val actCodeMatcher = Regex("^(.*)([A-Za-z0-9]{4} [A-Za-z0-9]{4} [A-Za-z0-9]{3})\$").find(line)
                val actCodeLine = actCodeMatcher?.groups?.get(1)?.value

                if (actCodeLine != null) {
                    // The kept code is every digit of the whole matched line, prefix included,
                    // with letters dropped: "ID AB12 3456 789" gives "123456789". A later matching
                    // line overwrites it, and with no match the extra is null.
                    actCode = line.filter { it.isDigit() }
                }
            }

            val returnIntent = Intent()
            returnIntent.putExtra("actCode", actCode)
            setResult(Activity.RESULT_OK, returnIntent)
        } catch (ex: Exception) {
            Toast.makeText(baseContext, "Sorry, something went wrong!", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showActCodeError(e: Exception) {
        Toast.makeText(baseContext, "Sorry, something went wrong!", Toast.LENGTH_SHORT).show()
    }

    private fun finishActCodeScan(task: Task<Text>) {
        findViewById<FABProgressCircle>(R.id.fabProgressCircle).hide()
        finish()
    }

    private fun onImageCaptured(view: CameraKitView, bytes: ByteArray?) {
        try {
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes?.size!!)
            recognizeText(bitmap)
            runOnUiThread {
                showCapturedImage(bitmap)
            }
        } catch (ex: Exception) {
            Toast.makeText(baseContext, "Sorry, something went wrong!", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showCapturedImage(bitmap: Bitmap) {
        showPreview()
        findViewById<AppCompatImageView>(R.id.imagePreview).setImageBitmap(bitmap)
    }

    fun recognizeText(bitmap: Bitmap) {
        val image = InputImage.fromBitmap(bitmap, 0)
        val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

        // The complete listener runs after success or failure, so the activity finishes either
        // way. Only a successful extraction sets a result; otherwise the caller gets the default
        // canceled result.
        recognizer.process(image)
            .addOnSuccessListener { extractActCode(it) }
            .addOnFailureListener { showActCodeError(it) }
            .addOnCompleteListener {
                recognizer.close()
                finishActCodeScan(it)
            }
    }

    override fun onClick(v: View?) {
        findViewById<FABProgressCircle>(R.id.fabProgressCircle).show()
        findViewById<CameraKitView>(R.id.cameraView).captureImage { view, bytes ->
            onImageCaptured(view, bytes)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
