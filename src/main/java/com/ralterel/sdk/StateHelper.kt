package com.ralterel.sdk

/**
 * Takes the registry's four maps when built, so the registry must build them first.
 */
public class StateHelper(registry: StateRegistry) {
    /**
     * Each map is read once here; a map the registry replaces later is not seen by this helper.
     */
    val values: MutableMap<String, Any?> = registry.values
    val liveDatas: MutableMap<String, Any?> = registry.liveDatas
    val savedStateProviders: MutableMap<String, Any?> = registry.savedStateProviders
    val hooks: MutableMap<String, Any?> = registry.hooks
}
