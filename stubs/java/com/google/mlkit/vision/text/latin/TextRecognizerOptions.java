// Stand-in for ML Kit's Latin TextRecognizerOptions (com.google.mlkit:text-recognition needs its native OCR pipeline,
// which has no build for a JVM).
package com.google.mlkit.vision.text.latin;

public final class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
