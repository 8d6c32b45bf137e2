/*
 * Copies picked media from a content Uri into a new, uniquely named file in app-specific storage,
 * and exposes files through this app's FileProvider. Every copy and create path ends in
 * createOutputFile, which chooses the external files directory for the type (falling back to
 * internal files), cleans the prefix and builds the suffix before File.createTempFile adds a
 * random middle. copyUriToAppCache first derives an extension from the Uri's MIME type or path,
 * creates the empty target, then streams the bytes across in 8 KiB chunks.
 */
package com.galroria.hiviswans.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class MediaPickerFileHelper {
    private static final int BUFFER_SIZE = 8 * 1024;
    private static final String DEFAULT_IMAGE_EXTENSION = "jpg";
    private static final String DEFAULT_VIDEO_EXTENSION = "mp4";

    private MediaPickerFileHelper() {
    }

    public static File copyImageToAppCache(
            Context context,
            Uri sourceUri,
            String fileNamePrefix
    ) throws IOException {
        return copyUriToAppCache(context, sourceUri, Environment.DIRECTORY_PICTURES, fileNamePrefix, DEFAULT_IMAGE_EXTENSION);
    }

    public static File copyVideoToAppCache(
            Context context,
            Uri sourceUri,
            String fileNamePrefix
    ) throws IOException {
        return copyUriToAppCache(context, sourceUri, Environment.DIRECTORY_MOVIES, fileNamePrefix, DEFAULT_VIDEO_EXTENSION);
    }

    public static File createImageOutputFile(Context context, String fileNamePrefix) throws IOException {
        return createOutputFile(context, Environment.DIRECTORY_PICTURES, fileNamePrefix, DEFAULT_IMAGE_EXTENSION);
    }

    public static File createVideoOutputFile(Context context, String fileNamePrefix) throws IOException {
        return createOutputFile(context, Environment.DIRECTORY_MOVIES, fileNamePrefix, DEFAULT_VIDEO_EXTENSION);
    }

    /**
     * The authority is the package name plus ".fileprovider" and must match a declared provider;
     * FileProvider throws IllegalArgumentException for a file outside its configured paths.
     */
    public static Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            throw new NullPointerException("context or file is null");
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static File copyUriToAppCache(
            Context context,
            Uri sourceUri,
            String directoryType,
            String fileNamePrefix,
            @Nullable String defaultExtension
    ) throws IOException {
        ContentResolver contentResolver = context.getContentResolver();
        // The extension is resolved before the file exists because createTempFile needs the suffix
        // up front; the empty target is created before any byte is read.
        File targetFile = createOutputFile(
                context,
                directoryType,
                fileNamePrefix,
                resolveExtension(contentResolver, sourceUri, defaultExtension)
        );

        try (InputStream inputStream = contentResolver.openInputStream(sourceUri);
             OutputStream outputStream = new FileOutputStream(targetFile)) {
            // The target already exists here; the exception propagates to the caller and this
            // method does not delete the file.
            if (inputStream == null) {
                throw new FileNotFoundException("Unable to open input stream for uri: " + sourceUri);
            }

            byte[] buffer = new byte[BUFFER_SIZE];
            int readCount;
            while ((readCount = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, readCount);
            }
            outputStream.flush();
        }

        return targetFile;
    }

    private static File createOutputFile(
            Context context,
            String directoryType,
            String fileNamePrefix,
            String extension
    ) throws IOException {
        File pickerDirectory = context.getExternalFilesDir(directoryType);
        // getExternalFilesDir returns null when external storage is unavailable.
        if (pickerDirectory == null) {
            pickerDirectory = context.getFilesDir();
        }
        if (!pickerDirectory.exists() && !pickerDirectory.mkdirs()) {
            throw new IOException("Unable to create directory: " + pickerDirectory.getAbsolutePath());
        }

        String safePrefix = sanitizePrefix(fileNamePrefix);
        // createTempFile inserts random digits between prefix and suffix, so repeated picks never
        // collide, and rejects prefixes shorter than 3 characters.
        return File.createTempFile(safePrefix, normalizeExtension(extension), pickerDirectory);
    }

    /**
     * "jpg" becomes ".jpg", ".png" stays, and null or empty becomes ".tmp".
     */
    private static String normalizeExtension(String extension) {
        if (TextUtils.isEmpty(extension)) {
            return ".tmp";
        }
        return extension.startsWith(".") ? extension : "." + extension;
    }

    /**
     * Guarantees the 3-character minimum createTempFile needs: "a-b" becomes "a_b", "x" is padded
     * to "x__", and null or empty gives "media_".
     */
    private static String sanitizePrefix(String fileNamePrefix) {
        if (TextUtils.isEmpty(fileNamePrefix)) {
            return "media_";
        }

        String safePrefix = fileNamePrefix.replaceAll("[^A-Za-z0-9_]", "_");
        if (safePrefix.length() >= 3) {
            return safePrefix;
        }

        String paddedPrefix = safePrefix + "___";
        return paddedPrefix.substring(0, 3);
    }

    private static String resolveExtension(
            ContentResolver contentResolver,
            Uri sourceUri,
            @Nullable String defaultExtension
    ) {
        // Order of preference: MimeTypeMap's extension for the MIME type, then jpg or mp4 for an
        // unmapped image or video type, then an extension in the Uri text, then the caller's
        // default, finally "tmp".
        String mimeType = contentResolver.getType(sourceUri);
        if (!TextUtils.isEmpty(mimeType)) {
            String mappedExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (!TextUtils.isEmpty(mappedExtension)) {
                return mappedExtension;
            }
            if (mimeType.startsWith("image/")) {
                return DEFAULT_IMAGE_EXTENSION;
            }
            if (mimeType.startsWith("video/")) {
                return DEFAULT_VIDEO_EXTENSION;
            }
        }

        String pathExtension = MimeTypeMap.getFileExtensionFromUrl(sourceUri.toString());
        if (!TextUtils.isEmpty(pathExtension)) {
            return pathExtension;
        }

        return TextUtils.isEmpty(defaultExtension) ? "tmp" : defaultExtension;
    }
}
