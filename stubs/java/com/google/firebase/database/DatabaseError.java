/* Stand-in for the Firebase Realtime Database: the database is a JSON tree in a local file. */
package com.google.firebase.database;

public class DatabaseError {
}
