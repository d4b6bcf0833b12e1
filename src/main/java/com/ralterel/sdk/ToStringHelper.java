package com.ralterel.sdk;

public final class ToStringHelper {
    /**
     * Appends the value (null as "null") and the suffix, and returns the whole text.
     */
    public static String build(final StringBuilder sb, final Object value, final String suffix) {
        // The caller's builder is changed in place, so reusing it keeps this text.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
