/*
 * Supplies Firebase component definitions for a given ComponentRegistrar.
 */
package com.ralterel.sdk;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentProvider {
    List<Component<?>> getComponents(ComponentRegistrar componentRegistrar);
}
