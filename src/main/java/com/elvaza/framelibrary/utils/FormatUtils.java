/*
 * Classifies a path as video or image by comparing its extension against the fixed VIDEO list.
 */
package com.elvaza.framelibrary.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FormatUtils {

    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "rmvb", "m4v", "mpg", "mpeg");

    /**
     * "video" for a video file name or address, otherwise "image".
     */
    public static String getFileType(String path) {
        // With no dot, lastIndexOf gives -1 and the whole path is compared; "clip.MP4" lowercases
        // to "mp4".
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return VIDEO.contains(ext) ? "video" : "image";
    }
}
