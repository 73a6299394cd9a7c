/*
 * Callers pass a filesystem path, and the crop result arrives later through the activity, not as a
 * return value of crop.
 */
package com.zallario.resize.photo.resizer.cropper;

/**
 * Opens the crop screen for an image file. The result comes back to the host activity under
 * request 203 as a file Uri.
 */
public interface CropperHelper {

    void crop(String path);
}
