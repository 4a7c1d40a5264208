// Stand-in for ML Kit's TextRecognizer (com.google.mlkit:text-recognition needs its native OCR pipeline, which has no
// build for a JVM). A small optical reader for dark print in the system's monospaced font on a light ground: it cuts
// the image into lines and glyphs, and names each glyph after the closest of the font's own glyphs, drawn at the
// line's size; gaps of a whole character pitch or more are spaces. Lines are returned top to bottom.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ML Kit's recognizer runs a trained on-device model over many fonts and scripts. This one instead
 * compares each glyph with the 67 characters of CHARSET drawn in the system monospaced font, so
 * any other character reads as the nearest of those. Glyphs are cut only where a column has no
 * ink, so letters that touch read as a single glyph.
 */
public class TextRecognizer {
    private static final String CHARSET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz/-.:#";
    private static final int GRID_W = 8;
    private static final int GRID_H = 12;

    /** A glyph: its box in the image and its ink, as coverage per grid cell. */
    private static final class Glyph {
        int left, right, top, bottom;
        float[] grid;

        int width() {
            return right - left + 1;
        }

        int height() {
            return bottom - top + 1;
        }
    }

    /**
     * ML Kit's process takes bitmap, media-image and byte-buffer inputs and completes its Task
     * later, off the calling thread. Here only a bitmap is read and any other input gives a failed
     * Task. The reading runs on the calling thread, and the Task is already complete when it is
     * returned.
     */
    public Task<Text> process(InputImage image) {
        try {
            Bitmap bitmap = image.getBitmapInternal();
            if (bitmap == null) {
                throw new IllegalArgumentException("only bitmap images are read");
            }
            return Tasks.forResult(new Text(read(bitmap)));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Holds no model or native memory, so there is nothing to release. */
    public void close() {
    }

    private static boolean[][] ink(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boolean[][] ink = new boolean[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = pixels[y * w + x];
                int luminance = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                ink[y][x] = Color.alpha(p) > 127 && luminance < 128;
            }
        }
        return ink;
    }

    private static String read(Bitmap bitmap) {
        boolean[][] ink = ink(bitmap);
        int w = bitmap.getWidth();
        List<int[]> bands = runs(ink.length, y -> any(ink[y], 0, w));
        // glue marks above a line (the dots of i and j) to the line below them
        for (int i = 0; i + 1 < bands.size(); i++) {
            int[] a = bands.get(i), b = bands.get(i + 1);
            if (b[0] - a[1] <= Math.max(2, (b[1] - b[0]) / 4) && a[1] - a[0] < (b[1] - b[0]) / 2) {
                bands.set(i, new int[]{a[0], b[1]});
                bands.remove(i + 1);
                i--;
            }
        }
        StringBuilder text = new StringBuilder();
        for (int[] band : bands) {
            String line = readLine(ink, band[0], band[1], w);
            if (!line.isEmpty()) {
                text.append(text.length() > 0 ? "\n" : "").append(line);
            }
        }
        return text.toString();
    }

    private static String readLine(boolean[][] ink, int top, int bottom, int w) {
        List<Glyph> glyphs = new ArrayList<>();
        for (int[] cols : runs(w, x -> anyInColumn(ink, x, top, bottom))) {
            Glyph g = new Glyph();
            g.left = cols[0];
            g.right = cols[1];
            g.top = bottom;
            g.bottom = top;
            for (int y = top; y <= bottom; y++) {
                for (int x = g.left; x <= g.right; x++) {
                    if (ink[y][x]) {
                        g.top = Math.min(g.top, y);
                        g.bottom = Math.max(g.bottom, y);
                    }
                }
            }
            g.grid = grid(ink, g);
            glyphs.add(g);
        }
        if (glyphs.isEmpty()) {
            return "";
        }
        int[] heights = glyphs.stream().mapToInt(Glyph::height).sorted().toArray();
        int capHeight = heights[(heights.length * 3) / 4];
        List<Glyph> templates = templates(capHeight);
        float pitch = pitch(glyphs);
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < glyphs.size(); i++) {
            if (i > 0) {
                float distance = center(glyphs.get(i)) - center(glyphs.get(i - 1));
                for (int s = Math.round(distance / pitch) - 1; s > 0; s--) {
                    line.append(' ');
                }
            }
            line.append(closest(glyphs.get(i), capHeight, templates, capHeight));
        }
        return line.toString();
    }

    /** The character pitch: the smallest distance between neighbouring glyph centres that is common in the line. */
    private static float pitch(List<Glyph> glyphs) {
        if (glyphs.size() < 2) {
            return Float.MAX_VALUE;
        }
        float[] distances = new float[glyphs.size() - 1];
        for (int i = 1; i < glyphs.size(); i++) {
            distances[i - 1] = center(glyphs.get(i)) - center(glyphs.get(i - 1));
        }
        Arrays.sort(distances);
        return distances[distances.length / 3];
    }

    private static float center(Glyph g) {
        return (g.left + g.right) / 2f;
    }

    private static char closest(Glyph glyph, int capHeight, List<Glyph> templates, int templateCapHeight) {
        char best = '?';
        double bestScore = Double.MAX_VALUE;
        for (int i = 0; i < templates.size(); i++) {
            Glyph t = templates.get(i);
            double score = 0;
            for (int c = 0; c < glyph.grid.length; c++) {
                double d = glyph.grid[c] - t.grid[c];
                score += d * d;
            }
            double aspect = (double) glyph.width() / glyph.height() - (double) t.width() / t.height();
            double size = (double) glyph.height() / capHeight - (double) t.height() / templateCapHeight;
            score += 8 * aspect * aspect + 16 * size * size;
            if (score < bestScore) {
                bestScore = score;
                best = CHARSET.charAt(i);
            }
        }
        return best;
    }

    private static float[] grid(boolean[][] ink, Glyph g) {
        float[] grid = new float[GRID_W * GRID_H];
        int[] counts = new int[GRID_W * GRID_H];
        for (int y = g.top; y <= g.bottom; y++) {
            for (int x = g.left; x <= g.right; x++) {
                int cell = ((y - g.top) * GRID_H / g.height()) * GRID_W + (x - g.left) * GRID_W / g.width();
                counts[cell]++;
                if (ink[y][x]) {
                    grid[cell]++;
                }
            }
        }
        for (int c = 0; c < grid.length; c++) {
            grid[c] = counts[c] == 0 ? 0 : grid[c] / counts[c];
        }
        return grid;
    }

    /** The font's glyphs, drawn so that a capital is capHeight pixels high, in CHARSET order. */
    private static List<Glyph> templates(int capHeight) {
        Paint paint = new Paint();
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setTextSize(100);
        android.graphics.Rect bounds = new android.graphics.Rect();
        paint.getTextBounds("H", 0, 1, bounds);
        paint.setTextSize(100f * capHeight / Math.max(1, bounds.height()));
        int size = (int) (paint.getTextSize() * 2) + 4;
        List<Glyph> templates = new ArrayList<>();
        for (char c : CHARSET.toCharArray()) {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawText(String.valueOf(c), size / 4f, size * 0.7f, paint);
            boolean[][] ink = ink(bitmap);
            Glyph g = new Glyph();
            g.left = size;
            g.top = size;
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (ink[y][x]) {
                        g.left = Math.min(g.left, x);
                        g.right = Math.max(g.right, x);
                        g.top = Math.min(g.top, y);
                        g.bottom = Math.max(g.bottom, y);
                    }
                }
            }
            g.grid = grid(ink, g);
            templates.add(g);
        }
        return templates;
    }

    private interface Test {
        boolean has(int i);
    }

    /** Runs [first, last] of consecutive indexes that pass the test. */
    private static List<int[]> runs(int n, Test test) {
        List<int[]> runs = new ArrayList<>();
        int start = -1;
        for (int i = 0; i <= n; i++) {
            boolean in = i < n && test.has(i);
            if (in && start < 0) {
                start = i;
            } else if (!in && start >= 0) {
                runs.add(new int[]{start, i - 1});
                start = -1;
            }
        }
        return runs;
    }

    private static boolean any(boolean[] row, int from, int to) {
        for (int x = from; x < to; x++) {
            if (row[x]) {
                return true;
            }
        }
        return false;
    }

    private static boolean anyInColumn(boolean[][] ink, int x, int top, int bottom) {
        for (int y = top; y <= bottom; y++) {
            if (ink[y][x]) {
                return true;
            }
        }
        return false;
    }
}
