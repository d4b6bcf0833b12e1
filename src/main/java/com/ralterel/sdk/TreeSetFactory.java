/*
 * Factory whose create call returns a new, empty TreeSet each time.
 */
package com.ralterel.sdk;

import java.util.TreeSet;

public final class TreeSetFactory implements Factory<Object> {
    @Override
    public final Object create() {
        return new TreeSet<>();
    }
}
