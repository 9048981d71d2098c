package com.tellalin.mediapicker.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns picked Uris into local files.
 */
public class UriToFileUtils {

    /** A file path for uri: file Uris as they are, content Uris copied into the cache dir. */
    public static String getFilePath(Context context, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String mimeType = resolver.getType(uri);
        String extension = mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (extension == null) {
            extension = mimeType != null && mimeType.startsWith("video") ? "mp4" : "jpg";
        }
        File file = File.createTempFile("pick_", "." + extension, context.getCacheDir());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return file.getAbsolutePath();
    }

    /** path with tag put before the extension: /a/b.jpg + "_new" -> /a/b_new.jpg. */
    public static String addSuffix(String path, String tag) {
        int dot = path.lastIndexOf('.');
        if (dot <= path.lastIndexOf('/')) {
            return path + tag;
        }
        return path.substring(0, dot) + tag + path.substring(dot);
    }
}
