/*
 * Gives Kotlin's function-adapter contract an always-false delegate, so equality and hashing
 * follow that delegate.
 */
package app.fitness.ui

import kotlin.jvm.internal.FunctionAdapter

/** Adapter whose function delegate is [AlwaysFalseLambda]. */
internal class FalseLambdaWrapper : FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = AlwaysFalseLambda

    /**
     * Every wrapper reports the same delegate, so any two wrappers are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is FalseLambdaWrapper && other is FunctionAdapter &&
            AlwaysFalseLambda == other.getFunctionDelegate()

    override fun hashCode(): Int = AlwaysFalseLambda.hashCode()
}
