/*
 * Filters a sequence lazily, one element ahead. state is -1 before a lookahead, 1 while current
 * holds the next element, and 0 once iteration has ended. hasNext and next advance only from -1,
 * so repeated hasNext calls consume nothing. Variant 0, built from a ComposedSequence, maps the
 * source and keeps the elements the predicate rejects. Variant 1, built from a
 * TransformingSequence, yields elements while transformer returns true and stops at the first
 * false.
 */
package app.sequence;

import java.util.NoSuchElementException;

public final class FilterIterator implements java.util.Iterator, y8.a {

    public final int variant;
    public final Sequence source;
    public int state;
    public final java.util.Iterator iterator;
    public Object current;

    @Override
    public final Object next() {
        switch (variant) {
            case 0:
                if (this.state == -1) {
                    this.advanceRejecting();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                // Clearing current and resetting state to -1 makes the next call fetch a fresh
                // element. For example, mapped elements 1,2,3 with a predicate true only for 2
                // give 1, then 3.
                final Object current = this.current;
                this.current = null;
                this.state = -1;
                return current;
            default:
                if (this.state == -1) {
                    this.advanceAccepting();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                final Object current2 = this.current;
                this.current = null;
                this.state = -1;
                return current2;
        }
    }
    
    @Override
    public final void remove() {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }


    // skips elements until one fails the predicate
    public final void advanceRejecting() {
        while (true) {
            final java.util.Iterator iterator = this.iterator;
            if (!iterator.hasNext()) {
                break;
            }
            final Object next = iterator.next();
            if (!(boolean)((PredicateFunction)((ComposedSequence) this.source).transform).invoke(next)) {
                this.current = next;
                this.state = 1;
                return;
            }
        }
        // The source ran out with no rejected element, so hasNext turns false and next throws.
        this.state = 0;
    }

    // takes the next element only while it passes the predicate
    public final void advanceAccepting() {
        final java.util.Iterator iterator = this.iterator;
        if (!iterator.hasNext()) {
            this.state = 0;
            return;
        }
        final Object next = iterator.next();
        if ((boolean)((x8.l_2)((TransformingSequence) this.source).transformer).invoke(next)) {
            this.current = next;
            this.state = 1;
            return;
        }
        // state stays 0 from here on, because every call advances only from -1, so later elements
        // are never read. For example, 2,4,5,6 with an even test yields 2 and 4.
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (variant) {
            default: {
                if (this.state == -1) {
                    this.advanceAccepting();
                }
                return this.state == 1;
            }
            case 0: {
                if (this.state == -1) {
                    this.advanceRejecting();
                }
                return this.state == 1;
            }
        }
    }

    public FilterIterator(final TransformingSequence sequence) {
        this.variant = 1;

        this.source = sequence;
        this.iterator = sequence.source.iterator();
        this.state = -1;
    }

    public FilterIterator(final ComposedSequence sequence) {
        this.variant = 0;

        this.source = sequence;
        this.iterator = new MappingIterator((TransformingSequence)sequence.source);
        this.state = -1;
    }
}
