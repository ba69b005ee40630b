/*
 * Shared no-argument function that returns false every time it is called.
 */
package app.fitness.ui

internal val AlwaysFalseLambda: () -> Boolean = { false }
