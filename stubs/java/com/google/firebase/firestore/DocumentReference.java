// Stand-in for Cloud Firestore's DocumentReference: get() reads the document from the local data file; a missing document
// gives a snapshot with exists() == false, an unreadable file a failed Task. Listeners run on the main looper.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DocumentReference {
    private final String collection;
    private final String id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        // The file is read on the calling thread before get() returns; the library reads off that
        // thread.
        try {
            JsonObject fields = null;
            JsonElement documents = FirebaseFirestore.readData().get(collection);
            if (documents != null && documents.isJsonObject()) {
                JsonElement document = documents.getAsJsonObject().get(id);
                if (document != null && document.isJsonObject()) {
                    fields = document.getAsJsonObject();
                }
            }
            source.setResult(new DocumentSnapshot(id, fields));
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
