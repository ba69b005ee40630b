/*
 * Variant 0 gives a FilterIterator, which needs source to be a TransformingSequence and transform
 * a PredicateFunction, or its casts throw. Any other variant gives a ComposedIterator.
 */
package app.sequence;

import java.util.Iterator;

public final class ComposedSequence implements Sequence
{
    public final int variant;
    public final Object source;
    public final x8.l_2 transform;
    
    public ComposedSequence(final int variant, final Object source, final x8.l_2 transform) {
        this.variant = variant;
        this.source = source;
        this.transform = transform;
    }
    
    @Override
    public final Iterator iterator() {
        switch (this.variant) {
            case 0:
                return new FilterIterator(this);
            default:
                return new ComposedIterator(this);
        }
    }
}
