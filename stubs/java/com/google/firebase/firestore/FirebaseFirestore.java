// Stand-in for Cloud Firestore's FirebaseFirestore: the cloud database is not served here; documents come from the JSON
// file named by the system property "firestore.data" (default stubs/data/firestore.json): {collection: {document: {field: value}}}.
package com.google.firebase.firestore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        // No FirebaseApp is needed here; the library throws if the default app was not
        // initialised.
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    /** Reads the whole data file afresh, so edits to it show on the next get(). */
    static JsonObject readData() throws IOException {
        String path = System.getProperty("firestore.data", "stubs/data/firestore.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
