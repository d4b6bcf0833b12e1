/*
 * Ignores its scope and returns a new StateHandles on each call.
 */
package com.ralterel.sdk

object StateHandlesFactory : (InitializerScope) -> StateHandles {
  public override fun invoke(scope: InitializerScope): StateHandles {
    return StateHandles()
  }
}
