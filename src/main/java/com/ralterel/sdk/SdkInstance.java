/*
 * Lazily creates one shared instance with double-checked locking; volatile makes the constructed
 * instance, Registry included, visible to threads that skip the lock.
 */
package com.ralterel.sdk;

public final class SdkInstance extends SdkUtils {
    public static volatile SdkInstance instance;
    public Registry registry;

    public SdkInstance() {
        this.registry = new Registry();
    }

    public static SdkInstance getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (SdkInstance.class) {
            if (instance == null) {
                instance = new SdkInstance();
            }
        }

        return instance;
    }
}
