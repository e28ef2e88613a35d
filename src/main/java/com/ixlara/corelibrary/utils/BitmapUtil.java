/*
 * Blocking download-and-decode helper that turns any I/O failure into null.
 */
package com.ixlara.corelibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class BitmapUtil {
    /**
     * Downloads and decodes a picture; call it off the main thread.
     *
     * @return the bitmap, or null when it cannot be had
     */
    public static Bitmap returnBitmap(String url) {
        try (InputStream in = new URL(url).openStream()) {
            // decodeStream itself returns null for data it cannot decode, so null covers both
            // kinds of failure.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
