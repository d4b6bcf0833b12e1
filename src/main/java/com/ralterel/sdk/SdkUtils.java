package com.ralterel.sdk;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Logging and small text files in the app's private files directory.
 */
public class SdkUtils {
    public static void log(final String tag, final String msg) {
        Log.d(tag, msg);
    }

    /**
     * Returns the file's text, or null when the file is absent or cannot be read.
     */
    public static String readFile(final Context context, final String name) {
        try (InputStream in = context.openFileInput(name)) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks; a 10000-byte file takes three reads.
            final byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoded as UTF-8 to match writeFile.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing file throws FileNotFoundException, an IOException, so it returns null as
            // well.
            return null;
        }
    }

    /**
     * Replaces the file's text. A failure is logged, not thrown.
     */
    public static void writeFile(final Context context, final String name, final String text) {
        // MODE_PRIVATE truncates, so the old text is replaced, not appended to.
        try (OutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            log("SdkUtils", "writeFile " + name + " failed: " + e);
        }
    }
}
