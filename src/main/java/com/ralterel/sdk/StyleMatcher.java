package com.ralterel.sdk;

public final class StyleMatcher {
    /**
     * Reads the count and the flag of a sample.
     */
    public interface Accessor {
        /**
         * Takes Object, so each implementation casts to the sample type it knows.
         */
        int getCount(Object obj);

        boolean isFlagged(Object obj);
    }
}
