/*
 * Adapts E8.c_2 to Iterable; each iterator() call builds a new E8.b_2 over the same wrapped
 * object.
 */
package app.sequence;

import java.util.Iterator;

public final class IterableWrapper implements Iterable, y8.a
{
    public final E8.c_2 sequence;
    
    public IterableWrapper(final E8.c_2 sequence) {
        this.sequence = sequence;
    }
    
    @Override
    public final Iterator iterator() {
        return new E8.b_2(this.sequence);
    }
}
