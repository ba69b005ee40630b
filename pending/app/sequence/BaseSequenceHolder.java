/*
 * Declares no members of its own; everything comes from extending T8.n_2.
 */
package app.sequence;

public abstract class BaseSequenceHolder extends T8.n_2 {}
