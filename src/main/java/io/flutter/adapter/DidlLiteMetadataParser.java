/*
 * Pulls media fields out of DIDL-Lite style XML by case-insensitive text search instead of an XML
 * parser. parse asks the varargs lookup for each field with a prefixed and a bare tag name. That
 * lookup runs the single-tag search for each name, which cuts the first matching element's text
 * and passes it to decodeXmlText. The values go into an immutable Result, and any field that is
 * not found stays null.
 */
package io.flutter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public final class DidlLiteMetadataParser {
    private DidlLiteMetadataParser() {
    }

    @NonNull
    private static String decodeXmlText(@Nullable String raw) {
        if (isEmpty(raw)) return "";
        String value = raw;
        // A CDATA wrapper is removed only when both its opener and its closer are present, so
        // "<![CDATA[Song]]>" becomes "Song" before normalizing.
        if (value.startsWith("<![CDATA[") && value.endsWith("]]>")) {
            value = value.substring("<![CDATA[".length(), value.length() - "]]>".length());
        }
        return MetadataTextNormalizer.normalize(value);
    }

    @Nullable
    private static String extractTagContent(@NonNull String xml, String... tagNames) {
        // Names are tried in the given order and the first non-empty match wins, so a "dc:title"
        // element is preferred over a bare "title".
        for (String tag : tagNames) {
            String val = extractTagContent(xml, tag);
            if (!isEmpty(val)) return val;
        }
        return null;
    }

    private static boolean isEmpty(@Nullable String value) {
        return value == null || value.length() == 0;
    }

    @NonNull
    public static Result parse(@Nullable String rawMetadata) {
        // Empty input returns the shared EMPTY instance.
        if (isEmpty(rawMetadata)) return Result.EMPTY;

        String raw = rawMetadata;
        String title = extractTagContent(raw, "dc:title", "title");
        String artist = extractTagContent(raw, "upnp:artist", "artist");
        String creator = extractTagContent(raw, "dc:creator", "creator");
        // When no artist tag is found, the creator value stands in as the artist, while creator is
        // still reported on its own.
        if (isEmpty(artist)) {
            artist = creator;
        }
        String album = extractTagContent(raw, "upnp:album", "album");
        String albumArtUri = extractTagContent(raw, "upnp:albumArtURI", "albumArtURI");
        String playUri = extractTagContent(raw, "res");

        return new Result(title, artist, album, creator, albumArtUri, playUri);
    }

    @Nullable
    private static String extractTagContent(@NonNull String xml, @NonNull String tagName) {
        try {
            // The search runs on a lowercased copy so tag names match in any case, but the content
            // is cut from the original text so it keeps its case.
            String lowerXml = xml.toLowerCase(Locale.US);
            String openTagPrefix = "<" + tagName.toLowerCase(Locale.US);
            String closeTag = "</" + tagName.toLowerCase(Locale.US) + ">";

            int searchFrom = 0;
            while (searchFrom < lowerXml.length()) {
                int openIdx = lowerXml.indexOf(openTagPrefix, searchFrom);
                if (openIdx < 0) return null;

                int openEnd = lowerXml.indexOf(">", openIdx);
                if (openEnd < 0) return null;

                // The tag name must be followed by '>' or whitespace, otherwise it is a longer tag name
                char nextChar = openIdx + openTagPrefix.length() < lowerXml.length()
                        ? lowerXml.charAt(openIdx + openTagPrefix.length())
                        : '>';
                // For example, searching "<res" inside "<resource>" gives a next character of 'o',
                // so that match is skipped and the search resumes after that tag's '>'.
                if (nextChar != '>' && !Character.isWhitespace(nextChar)) {
                    searchFrom = openEnd + 1;
                    continue;
                }

                int contentStart = openEnd + 1;
                int closeIdx = lowerXml.indexOf(closeTag, contentStart);
                // A missing closing tag gives -1, and an empty element gives closeIdx equal to
                // contentStart; both end the search with null rather than looking for a later
                // occurrence.
                if (closeIdx <= contentStart) return null;

                return decodeXmlText(xml.substring(contentStart, closeIdx).trim());
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Only parse and EMPTY create instances, since the constructor is private.
     */
    public static final class Result {
        public static final Result EMPTY = new Result(null, null, null, null, null, null);

        @Nullable
        public final String title;

        @Nullable
        public final String artist;

        @Nullable
        public final String album;

        @Nullable
        public final String creator;

        @Nullable
        public final String albumArtUri;

        @Nullable
        public final String playUri;

        private Result(
                @Nullable String title,
                @Nullable String artist,
                @Nullable String album,
                @Nullable String creator,
                @Nullable String albumArtUri,
                @Nullable String playUri) {
            this.title = title;
            this.artist = artist;
            this.album = album;
            this.creator = creator;
            this.albumArtUri = albumArtUri;
            this.playUri = playUri;
        }
    }
}
