/*
 * Subclasses androidx FileProvider without adding anything, so it inherits all its behaviour.
 */
package com.tellalin.motor;

import androidx.core.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
}
