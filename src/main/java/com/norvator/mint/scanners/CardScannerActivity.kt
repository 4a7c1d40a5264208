/*
 * Photographs a payment card, reads it with on-device Latin text recognition and returns the card
 * number and the expiry month and year to the caller as intent extras. onClick shows the progress
 * circle and starts a capture. onCardImageCaptured decodes the bytes, starts recognition and shows
 * the still through the base class preview. The recognizer's complete listener closes it and
 * finishes the activity. Extraction runs only on success, so after a failure the activity finishes
 * without setting a result.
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

class CardScannerActivity : BaseCameraActivity() {
    /**
     * Scans every line for a card number and for month/year tokens. Each value found overwrites
     * one from an earlier line, and any value never found goes into the intent as null. An
     * exception skips setResult and shows a toast instead.
     */
    private fun extractCardDetails(visionText: Text) {
        try {
            val lines = visionText.text.split("\n")
            var card: String? = null
            var month: String? = null
            var year: String? = null

            // Card number pattern covering the common card vendors
            val patternCreditCard = Regex("^(?:4[0-9]{12}(?:[0-9]{3})?|[25][1-7][0-9]{14}|6(?:011|5[0-9][0-9])[0-9]{12}|3[47][0-9]{13}|3(?:0[0-5]|[68][0-9])[0-9]{11}|(?:2131|1800|35\\d{3})\\d{11})\$")

            lines.forEach { line ->
                val lineWithoutSpaces = line.replace(" ", "") // Remove spaces
                // The pattern must match the whole space-stripped line, so "4111 1111 1111 1111"
                // becomes "4111111111111111" and matches the 16-digit branch that starts with 4. A
                // line with any other text on it fails.
                val cardNumberRegex = patternCreditCard.matches(lineWithoutSpaces)
                if (cardNumberRegex) {
                    card = line.replace(" ", "")
                }

                // The expiry search does not depend on the card match, so one line can supply
                // both. Tokens are split on single spaces only, so "12 / 25" yields the lone token
                // "/". That token splits into two empty parts, neither parses, and nothing is set.
                if (line.contains("/")) {
                    line.split(" ").forEach {
                        if (it.contains("/")) {
                            // Only tokens with exactly one slash give two parts. "12/25" sets month
                            // to "12" and year to "25".
                            val dateParts = it.split("/")
                            if (dateParts.size == 2) {
                                // Each field is set only when its own part parses as an integer,
                                // so "AB/25" sets year alone. Later tokens overwrite earlier
                                // values.
                                if (dateParts[0].toIntOrNull() != null) {
                                    month = dateParts[0]
                                }
                                if (dateParts[1].toIntOrNull() != null) {
                                    year = dateParts[1]
                                }
                            }
                        }
                    }
                }
            }

            val returnIntent = Intent()
            returnIntent.putExtra("card", card)
            returnIntent.putExtra("year", year)
            returnIntent.putExtra("month", month)
            setResult(Activity.RESULT_OK, returnIntent)
        } catch (ex: Exception) {
            Toast.makeText(baseContext, "Sorry, something went wrong!", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showCardScanError(e: Exception) {
        Toast.makeText(baseContext, "Sorry, something went wrong!", Toast.LENGTH_SHORT).show()
    }

    private fun finishCardScan(task: Task<Text>) {
        findViewById<FABProgressCircle>(R.id.fabProgressCircle).hide()
        finish()
    }

    private fun onCardImageCaptured(view: CameraKitView, bytes: ByteArray?) {
        try {
            // A null byte array throws at the !! and lands in the catch, which shows a toast
            // instead of starting recognition.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes?.size!!)
            recognizeCardText(bitmap)
            runOnUiThread {
                showCardCapturedImage(bitmap)
            }
        } catch (ex: Exception) {
            Toast.makeText(baseContext, "Sorry, something went wrong!", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showCardCapturedImage(bitmap: Bitmap) {
        showPreview()
        findViewById<AppCompatImageView>(R.id.imagePreview).setImageBitmap(bitmap)
    }

    fun recognizeCardText(bitmap: Bitmap) {
        val image = InputImage.fromBitmap(bitmap, 0)
        val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

        // Success and failure are exclusive outcomes. The complete listener follows either one and
        // finishes with whatever result extraction set, if any.
        recognizer.process(image)
            .addOnSuccessListener { extractCardDetails(it) }
            .addOnFailureListener { showCardScanError(it) }
            .addOnCompleteListener {
                recognizer.close()
                finishCardScan(it)
            }
    }

    override fun onClick(v: View?) {
        findViewById<FABProgressCircle>(R.id.fabProgressCircle).show()
        findViewById<CameraKitView>(R.id.cameraView).captureImage { view, bytes ->
            onCardImageCaptured(view, bytes)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
