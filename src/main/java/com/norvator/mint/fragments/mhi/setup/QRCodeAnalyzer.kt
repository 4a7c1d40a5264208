/*
 * Passes each CameraX frame to an ML Kit barcode scanner and reports every decoded raw value
 * through onCodeScanned. Each frame must be closed so CameraX can deliver the next one. A frame
 * with no image is closed at once; otherwise it is closed in the complete listener, after either
 * success or failure.
 */
package com.norvator.mint.fragments.mhi.setup

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

class QRCodeAnalyzer(val onCodeScanned: (barcode: String) -> Unit): ImageAnalysis.Analyzer {

    private val scanner: BarcodeScanner = BarcodeScanning.getClient()

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image

        if (mediaImage == null) {
            imageProxy.close()
            return
        }

        // Passing the frame's rotation lets ML Kit read the image upright whatever the sensor
        // orientation.
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

        scanner.process(image)
            .addOnSuccessListener { barcodes ->
                barcodes.forEach { barcode ->
                    barcode.rawValue?.let { value ->
                        onCodeScanned(value)
                    }
                }
            }
            .addOnCompleteListener {
                imageProxy.close()
            }
    }
}
