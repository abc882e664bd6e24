// Stand-in for Firebase Realtime Database: reads a JSON document (database.json beside this file, or one a test hands in).
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private static String document;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    /** Test-only: the document to read from now on; null restores the shipped one. */
    public static void useDocument(String json) {
        document = json;
    }

    /** The node at the path, parsed from the current document. */
    static JsonElement read(String path) throws IOException {
        JsonElement node = JsonParser.parseString(document != null ? document : shippedDocument());
        for (String key : path.split("/")) {
            if (key.isEmpty()) continue;
            if (!node.isJsonObject() || !node.getAsJsonObject().has(key)) {
                throw new IOException("No data at " + path);
            }
            node = node.getAsJsonObject().get(key);
        }
        return node;
    }

    private static String shippedDocument() throws IOException {
        try (InputStream in = FirebaseDatabase.class.getResourceAsStream("database.json")) {
            if (in == null) throw new IOException("database.json is not on the class path");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
