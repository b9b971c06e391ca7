/* Stand-in for the Firebase Realtime Database SDK (not served here): a reference is a path in FirebaseDatabase's tree. */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference extends Query {

    private static long lastPushId;

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** A new child whose key sorts after every key pushed before it. Nothing is written. */
    public DatabaseReference push() {
        synchronized (DatabaseReference.class) {
            lastPushId = Math.max(System.currentTimeMillis() * 1000, lastPushId + 1);
            return child(String.format("-%019d", lastPushId));
        }
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Stores value here, a Map's entries as children (null removes the node); the task succeeds once it is stored. */
    public Task<Void> setValue(Object value) {
        database.set(path, value);
        return Tasks.forResult(null);
    }
}
