/*
 * Holds the nested Sample value type, an immutable pair of a count and a flag.
 */
package com.ralterel.sdk;

public final class SampleGroup {
    public static final class Sample {
        public final int count;
        public final boolean flagged;

        public Sample(final int count, final boolean flagged) {
            this.count = count;
            this.flagged = flagged;
        }
    }
}
