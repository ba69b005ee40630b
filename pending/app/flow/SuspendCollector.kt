package app.flow

import coroutines.Continuation

import functions.BinaryFunction

import lambdas.SuspendLambda

import lang.UnitValue

import work.WorkInput

/**
 * Suspend lambda of arity 2 that forwards its captured input to the provider's processor, with
 * itself as the continuation.
 */
class SuspendCollector(
    val provider: WorkSource,
    val input: WorkInput,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), BinaryFunction {

    private var state = 0

    /**
     * Builds a fresh instance bound to the given completion; the first argument is ignored.
     */
    override fun create(o: Any?, completion: Continuation<*>): Continuation<*> {
        return SuspendCollector(provider, input, completion)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o, o1 as Continuation<*>) as SuspendCollector).invokeSuspend(
            UnitValue.INSTANCE
        )
    }

    override fun invokeSuspend(o: Any?): Any? {
        // The first call hands the input to the provider's processor; its result (or the suspend
        // marker) is returned as is. A resume after a suspension returns the result it brings.
        if (state == 1) {
            return o
        }
        state = 1
        return provider.processor.process(input, this)
    }
}
