/* Stand-in for Firebase Authentication (com.google.firebase:firebase-auth; not served).
 * No sign-in service here: nobody is signed in unless a test sets a user with updateCurrentUser. */
package com.google.firebase.auth;

import android.net.Uri;

/**
 * The SDK's FirebaseUser is abstract; this one is built directly.
 */
public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    public FirebaseUser(String uid, String displayName, String email, Uri photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getUid() { return uid; }
    public String getDisplayName() { return displayName; }
    public String getEmail() { return email; }
    public Uri getPhotoUrl() { return photoUrl; }
}
