/*
 * Builder collects options, and start() copies them into static fields before launching
 * ACTION_GET_CONTENT. The static getters read those fields when the caller passes the result
 * Intent back. That state always belongs to the most recent start(), so a result must be read
 * before another start() replaces it; sContext stays null until start() has run. Each picked Uri
 * is resolved or copied to a local path by UriToFileUtils. A Uri that fails is skipped, and the
 * rest are still processed.
 */
package com.tellalin.mediapicker.manager;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tellalin.mediapicker.item.MediaItem;
import com.tellalin.mediapicker.utils.UriToFileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system picker for pictures and/or videos and turns its result into local files.
 * The result holds the whole selection: the preselected items (multi-select with showLastSelected)
 * followed by the newly picked ones, at most maxSelectCount; a cancelled pick keeps the preselection.
 */
public class MediaPickerManager {
    // Settings of the last start(), read back when its result arrives.
    private static Context sContext;
    /**
     * A copy taken in start(), so later changes to the list given to preselected() do not reach
     * the result.
     */
    private static List<MediaItem> sPreselected = new ArrayList<>();
    private static int sMaxSelectCount = Integer.MAX_VALUE;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static ArrayList<MediaItem> getSelectedMediaItems(Intent data) {
        // Preselected items come first and count toward the limit. For example, 3 preselected with
        // a maximum of 5 leaves room for 2 new picks.
        ArrayList<MediaItem> items = new ArrayList<>(sPreselected);
        List<Uri> uris = new ArrayList<>();
        // A multiple selection arrives as ClipData, while a single pick may come only through
        // getData. ClipData wins when both are set.
        if (data != null && data.getClipData() != null) {
            ClipData clipData = data.getClipData();
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            // Checked before each copy, so picks beyond the limit are never copied into the cache.
            // If the preselection already fills the limit, nothing new is added.
            if (items.size() >= sMaxSelectCount) {
                break;
            }
            try {
                items.add(new MediaItem(UriToFileUtils.getFilePath(sContext, uri)));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return items;
    }

    /**
     * Same order and limit as getSelectedMediaItems, returning only the paths.
     */
    public static ArrayList<String> getSelectedPaths(Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        for (MediaItem item : getSelectedMediaItems(data)) {
            paths.add(item.getPath());
        }
        return paths;
    }

    public static class Builder {
        private final Activity activity;
        private boolean multiSelect;
        private boolean showImage = true;
        private boolean showVideo;
        /**
         * Applies only with multiSelect; start() caps a single selection at 1 whatever is set
         * here.
         */
        private int maxSelectCount = Integer.MAX_VALUE;
        private List<MediaItem> preselected = new ArrayList<>();
        private boolean showLastSelected = true;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder showImage(boolean showImage) {
            this.showImage = showImage;
            return this;
        }

        public Builder showVideo(boolean showVideo) {
            this.showVideo = showVideo;
            return this;
        }

        public Builder maxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public Builder preselected(List<MediaItem> preselected) {
            this.preselected = preselected;
            return this;
        }

        public Builder showLastSelected(boolean showLastSelected) {
            this.showLastSelected = showLastSelected;
            return this;
        }

        /**
         * The application context is stored so the static field does not hold the activity. The
         * preselection is kept only when both multiSelect and showLastSelected are true; otherwise
         * the result holds only new picks.
         */
        public void start(int requestCode) {
            sContext = activity.getApplicationContext();
            sPreselected = multiSelect && showLastSelected ? new ArrayList<>(preselected) : new ArrayList<>();
            sMaxSelectCount = multiSelect ? maxSelectCount : 1;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (showImage && showVideo) {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            } else {
                intent.setType(showVideo ? "video/*" : "image/*");
            }
            // Lets the picker allow several picks. getSelectedMediaItems still applies
            // sMaxSelectCount to whatever comes back.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
