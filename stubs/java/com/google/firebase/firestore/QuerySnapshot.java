// Stand-in for the Cloud Firestore SDK (com.google.firebase:firebase-firestore), not the real
// library. Written from this app's calls.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The documents a query matched, in query order, and the changes since the previous snapshot. */
public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;
    private final List<DocumentChange> changes;

    QuerySnapshot(List<QueryDocumentSnapshot> documents, List<DocumentChange> changes) {
        this.documents = Collections.unmodifiableList(new ArrayList<DocumentSnapshot>(documents));
        this.changes = Collections.unmodifiableList(changes);
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }

    /** For get() and the first snapshot of a listener, every document is ADDED. */
    public List<DocumentChange> getDocumentChanges() {
        return changes;
    }
}
