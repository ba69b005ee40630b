/*
 * Backs a sequence with one object whose role depends on variant. Variant 0 runs it as a block
 * through a GeneratorIterator. Variant 1 returns it as the same iterator on every call. Variant 2
 * passes it as a String to E8.d_2, and variant 3 treats it as an Iterable. Any other value goes to
 * v8.b_2.
 */
package app.sequence;

import G8.o0_2;

import java.util.Iterator;

public final class SourceSequence implements Sequence
{
    public final int variant;
    public final Object source;
    
    public SourceSequence(final Object source, final int variant) {
        this.variant = variant;
        this.source = source;
    }
    
    @Override
    public final Iterator iterator() {
        switch (this.variant) {
            default: {
                return new v8.b_2(this);
            }
            case 0: {
                final o0_2 block = (o0_2) this.source;
                final GeneratorIterator generatorIterator = new GeneratorIterator();
                generatorIterator.step = com.bumptech.glide.d_2.i(generatorIterator, generatorIterator, block);
                return generatorIterator;
            }
            case 1:
                return (Iterator) this.source;
            case 2:
                return new E8.d_2((String) this.source);
            case 3:
                return ((Iterable) this.source).iterator();
        }
    }
}
