/* Stand-in for the Firebase Realtime Database SDK (not served here): a query is a path in FirebaseDatabase's tree. */
package com.google.firebase.database;

public class Query {

    final FirebaseDatabase database;
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Hears each child there is now, in key order, then each child written later. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.listen(listener, path);
        return listener;
    }

    /** Hears the node now and after each write under it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(listener, path);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        database.childListeners.remove(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.valueListeners.remove(listener);
    }
}
