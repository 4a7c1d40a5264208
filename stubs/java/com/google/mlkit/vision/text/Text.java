// Stand-in for ML Kit's recognized Text (com.google.mlkit:text-recognition needs its native OCR pipeline, which has
// no build for a JVM): the recognized lines, joined with "\n".
package com.google.mlkit.vision.text;

public class Text {
    private final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
