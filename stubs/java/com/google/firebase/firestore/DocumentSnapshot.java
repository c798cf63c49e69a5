// Stand-in for the Cloud Firestore SDK (com.google.firebase:firebase-firestore), not the real
// library. Written from this app's calls.
package com.google.firebase.firestore;

import java.util.Map;

/** One document as read at one moment; its data is a private copy. */
public class DocumentSnapshot {
    final String id;
    final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    /**
     * Builds an object of the class from the document's fields, matched to the class's field names
     * (the class needs a no-argument constructor). Null when the document does not exist.
     */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        return valueType.cast(Values.decode(data, valueType));
    }
}
