/* Stand-in for the Firebase Realtime Database SDK (not served here); the in-memory tree makes no errors. */
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
