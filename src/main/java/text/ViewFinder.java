package text;

import java.util.Locale;

/**
 * Turns a spoken phrase into the file name of its recording in a voice pack
 * ("Up next!" → "up_next").
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static String toFileName(String text) {
        // Runs of anything but letters and digits become one underscore: "  Rest 30 s " gives
        // "rest_30_s".
        return text.trim().toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", "_").replaceAll("^_|_$", "");
    }
}
