/*
 * Walks a TransformingSequence's source and applies its transformer lazily. The transform runs
 * once per next call, never in hasNext, and removal is refused.
 */
package app.sequence;

public final class MappingIterator implements java.util.Iterator, y8.a
{
    public final TransformingSequence sequence;
    public final java.util.Iterator iterator;

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return ((x8.l_2)this.sequence.transformer).invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public MappingIterator(final TransformingSequence sequence) {
        this.sequence = sequence;
        this.iterator = sequence.source.iterator();
    }
}
