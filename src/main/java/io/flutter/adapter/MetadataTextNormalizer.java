package io.flutter.adapter;

/** Cleans track text reported by a renderer, where missing values come as blanks or placeholders. */
public final class MetadataTextNormalizer {
    private MetadataTextNormalizer() {
    }

    /** True for null, blank text and the placeholders "null", "unknown" and "NOT_IMPLEMENTED". */
    public static boolean isBlankOrPlaceholder(String value) {
        if (value == null) {
            return true;
        }
        String text = value.trim();
        return text.isEmpty() || text.equalsIgnoreCase("null") || text.equalsIgnoreCase("unknown")
                || text.equalsIgnoreCase("NOT_IMPLEMENTED");
    }

    /** The trimmed text, or "" when it is blank or a placeholder. */
    public static String normalize(String value) {
        return isBlankOrPlaceholder(value) ? "" : value.trim();
    }
}
