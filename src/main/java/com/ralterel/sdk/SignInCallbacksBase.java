/*
 * An abstract layer over SignInCallbacksStub that adds no members.
 */
package com.ralterel.sdk;

public abstract class SignInCallbacksBase extends SignInCallbacksStub {
}
