/* Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database; not served).
 * A small working replacement: one in-memory JSON-like tree per process; writes fire the value
 * listeners of the changed path, its parents and its children on the main thread. */
package com.google.firebase.database;

public class DatabaseError {
    private final int code;
    private final String message;

    public DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() { return message; }

    public DatabaseException toException() { return new DatabaseException(message); }
}
