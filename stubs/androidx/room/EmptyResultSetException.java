package androidx.room;

/**
 * Stand-in for room-rxjava3's EmptyResultSetException (that artifact is not served here): thrown
 * when a query that must return a row returns none.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
