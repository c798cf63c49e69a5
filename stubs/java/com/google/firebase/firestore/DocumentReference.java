// Stand-in for the Cloud Firestore SDK (com.google.firebase:firebase-firestore), not the real
// library. Written from this app's calls. Every task is already complete when returned.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final DocumentStore store;
    private final String collection;
    private final String id;

    DocumentReference(DocumentStore store, String collection, String id) {
        this.store = store;
        this.collection = collection;
        this.id = id;
    }

    /** Replaces the document with the object's fields (or the map's entries); creates it if needed. */
    public Task<Void> set(Object data) {
        store.set(collection, id, Values.encodeDocument(data));
        return Tasks.forResult(null);
    }

    /** Sets one field (a dotted path reaches into maps); fails if the document does not exist. */
    public Task<Void> update(String field, Object value) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        return update(data);
    }

    /** Sets each field path to its value; fails if the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        Map<String, Object> encoded = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            encoded.put(e.getKey(), Values.encode(e.getValue()));
        }
        if (!store.update(collection, id, encoded)) {
            return Tasks.forException(new FirebaseFirestoreException(
                    "NOT_FOUND: No document to update: " + collection + "/" + id));
        }
        return Tasks.forResult(null);
    }

    /** A snapshot whose toObject() is null when the document does not exist. */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(id, store.read(collection, id)));
    }
}
