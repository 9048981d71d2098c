/*
 * Checks each needed permission. If any is missing, it requests the whole set at once and parks
 * the callback until the activity hands back the result. The parked callback is cleared before it
 * is called, so each request is answered once and later or repeated results are ignored. When
 * everything is already granted, the callback fires synchronously inside requestImagePermission.
 */
package com.tellalin.mediapicker.manager;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for the media read permissions (READ_MEDIA_IMAGES/VIDEO on API 33+, else
 * READ_EXTERNAL_STORAGE). The activity forwards onRequestPermissionsResult to
 * handlePermissionResult.
 */
public class MediaPermissionManager {
    private static final int REQUEST_CODE = 1021;
    private final Activity mActivity;
    private PermissionCallback mCallback;

    public MediaPermissionManager(Activity activity) {
        mActivity = activity;
    }

    public void requestImagePermission(PermissionCallback callback) {
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Stored only when a request goes out. A second request before the result arrives
                // replaces it, and the earlier callback then never gets an answer.
                mCallback = callback;
                ActivityCompat.requestPermissions(mActivity, permissions, REQUEST_CODE);
                return;
            }
        }
        callback.onPermissionGranted();
    }

    public void handlePermissionResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mCallback == null) {
            return;
        }
        PermissionCallback callback = mCallback;
        mCallback = null;
        // A single denial reports denied; for example, images granted but video denied.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionDenied();
                return;
            }
        }
        // An empty grantResults, as Android delivers for a cancelled request, counts as denied.
        if (grantResults.length > 0) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied();
        }
    }

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
