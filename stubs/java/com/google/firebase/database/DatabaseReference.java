/* Stand-in for the Firebase Realtime Database: the database is a JSON tree in a local file. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class DatabaseReference {
    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String[] child = Arrays.copyOf(path, path.length + 1);
        child[path.length] = pathString;
        return new DatabaseReference(child);
    }

    /**
     * Reads the file, stubs/database.json or the one that the system property
     * firebase.database.file names, and calls the listener once, on the main thread.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DataSnapshot snapshot;
                try {
                    String file = System.getProperty("firebase.database.file", "stubs/database.json");
                    snapshot = new DataSnapshot(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8")));
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError());
                    return;
                }
                for (String key : path) {
                    for (String part : key.split("/")) {
                        snapshot = snapshot.child(part);
                    }
                }
                listener.onDataChange(snapshot);
            }
        });
    }
}
