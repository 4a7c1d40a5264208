// Stand-in for ML Kit's TextRecognition (com.google.mlkit:text-recognition needs its native OCR pipeline, which has no
// build for a JVM): hands out the small recognizer in TextRecognizer.java.
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return new TextRecognizer();
    }
}
