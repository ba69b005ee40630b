/*
 * Stateless shared sequence; each iterator() call returns the same p_2.a object.
 */
package app.sequence;

import java.util.Iterator;

import m8.p_2;

public final class EmptySequence implements Sequence {
    public static final EmptySequence INSTANCE;
    
    static {
        INSTANCE = new EmptySequence();
    }
    
    @Override
    public final Iterator iterator() {
        return p_2.a;
    }
}
