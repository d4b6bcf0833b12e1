/*
 * Reads a sample's count and flagged fields; every argument must be a SampleGroup.Sample instance.
 */
package com.ralterel.sdk;

public final class ValueAccessor implements StyleMatcher.Accessor {
    @Override
    public final int getCount(Object obj) {
        return ((SampleGroup.Sample) obj).count;
    }

    @Override
    public final boolean isFlagged(Object obj) {
        return ((SampleGroup.Sample) obj).flagged;
    }
}
