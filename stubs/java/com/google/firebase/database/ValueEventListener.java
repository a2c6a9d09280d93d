/* Stand-in for the Firebase Realtime Database: the database is a JSON tree in a local file. */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
