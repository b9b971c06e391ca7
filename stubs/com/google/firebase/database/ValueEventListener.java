/* Stand-in for the Firebase Realtime Database SDK (not served here). */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);
}
