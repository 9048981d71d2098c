/*
 * Inserts a MediaStore image row named after the current time and writes the compressed bitmap
 * into it. On success it returns the row's Uri; on any failure after the insert it deletes the row
 * and returns null.
 */
package com.tellalin.motor.utlis;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.OutputStream;

/**
 * Saves a bitmap to the system picture album.
 */
public class ImageSaveUtil {

    /**
     * Returns the Uri of the saved picture, or null when saving failed.
     */
    public static Object saveAlbum(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality, boolean recycle) {
        if (context == null || bitmap == null) {
            return null;
        }
        // Only PNG gets its own extension and MIME type; every other format is labelled jpg and
        // image/jpeg.
        String ext = format == Bitmap.CompressFormat.PNG ? "png" : "jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + "." + ext);
        values.put(MediaStore.Images.Media.MIME_TYPE, "png".equals(ext) ? "image/png" : "image/jpeg");
        // RELATIVE_PATH is only set on API 29 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = null;
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null || !bitmap.compress(format, quality, out)) {
                    // The inserted row is removed when nothing could be written, so the album
                    // keeps no empty entry.
                    resolver.delete(uri, null, null);
                    return null;
                }
            }
            return uri;
        } catch (Exception e) {
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            return null;
        } finally {
            // Runs on every exit from the try, including the early returns, so recycle=true frees
            // the bitmap even after a failure; the null checks above return before this block.
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
