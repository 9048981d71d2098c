/*
 * Decodes one frame with MediaMetadataRetriever and releases the retriever before any file work.
 * It then writes the frame as a JPEG at quality 90 to a new, uniquely named file in the cache dir
 * and returns its absolute path. Each call creates another file, and nothing here deletes them.
 */
package com.tellalin.mediapicker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves the first frame of a video as a JPEG in the cache dir (the upload cover).
 */
public class VideoFrameExtractor {

    public static String extractFirstFrame(Context context, String videoPath) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame;
        try {
            retriever.setDataSource(videoPath);
            // Time 0 is in microseconds. With no option given, the retriever returns the nearest
            // sync frame.
            frame = retriever.getFrameAtTime(0);
        } finally {
            // The finally block releases the retriever even when setDataSource throws on a bad
            // path. That exception then propagates as it is, not as an IOException.
            retriever.release();
        }
        // A null frame is turned into an IOException, so callers handle it like a write failure.
        if (frame == null) {
            throw new IOException("no frame in " + videoPath);
        }
        File file = File.createTempFile("frame_", ".jpg", context.getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }
}
