// Stand-in for Cloud Firestore's CollectionReference: names a collection of the local data file.
package com.google.firebase.firestore;

public class CollectionReference {
    private final String id;

    CollectionReference(String id) {
        this.id = id;
    }

    public DocumentReference document(String documentPath) {
        // Slashes in the path are not split into subcollections.
        return new DocumentReference(id, documentPath);
    }
}
