package com.tellalin.motor.utlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Compresses a picture on a worker thread into the cache folder and hands the new file to the
 * listener on the main thread. Callers set the listener after compressImage, so delivery is
 * always later. A picture that cannot be read delivers nothing.
 */
public class ImgCompressImage {

    /** Longest side of the compressed picture in pixels. */
    private static final int MAX_SIDE = 1280;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnItemFile onItemFile;

    public ImgCompressImage(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnItemFile(OnItemFile onItemFile) {
        this.onItemFile = onItemFile;
    }

    public void compressImage(File file) {
        new Thread(() -> {
            File out = compress(file);
            if (out != null) {
                handler.post(() -> {
                    if (onItemFile != null) {
                        onItemFile.onItemFile(out);
                    }
                });
            }
        }).start();
    }

    private File compress(File file) {
        if (!file.isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + file.getName() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            return out;
        } catch (Exception e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    public interface OnItemFile {
        void onItemFile(File file);
    }
}
