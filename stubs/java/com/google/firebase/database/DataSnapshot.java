/* Stand-in for the Firebase Realtime Database: the database is a JSON tree in a local file. */
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(path) : null);
    }

    /** The node's value: a JSONObject for an inner node, null where there is none. */
    public Object getValue() {
        return value;
    }
}
