/*
 * Builds Photo Picker requests limited to either images or videos; createRequest only chooses
 * between the two, true meaning images and false meaning videos, so no mixed request is produced
 * here.
 */
package com.galroria.hiviswans.utils;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

public final class MediaPickerHelper {
    private MediaPickerHelper() {
    }

    public static PickVisualMediaRequest createImageOnlyRequest() {
        return new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build();
    }

    public static PickVisualMediaRequest createRequest(boolean imageOnly) {
        return imageOnly ? createImageOnlyRequest() : createVideoOnlyRequest();
    }

    public static PickVisualMediaRequest createVideoOnlyRequest() {
        return new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE)
                .build();
    }
}
