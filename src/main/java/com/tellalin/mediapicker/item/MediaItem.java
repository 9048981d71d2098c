package com.tellalin.mediapicker.item;

/**
 * A picked picture or video, held as a local file path.
 */
public class MediaItem {
    private final String path;

    public MediaItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
