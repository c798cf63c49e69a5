// Stand-in for the Cloud Firestore SDK (com.google.firebase:firebase-firestore), not the real
// library. Written from this app's calls.
package com.google.firebase.firestore;

/** A collection of the in-process store; as a query it matches all its documents. */
public class CollectionReference extends Query {
    CollectionReference(DocumentStore store, String collection) {
        super(store, collection);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(store, collection, documentPath);
    }
}
