/*
 * Transformer that returns its input payload unchanged, as the same reference.
 */
package com.ralterel.sdk;

public final class IdentityTransformer implements Transformer {
    @Override
    public final Payload transform(Payload payload) {
        return payload;
    }
}
