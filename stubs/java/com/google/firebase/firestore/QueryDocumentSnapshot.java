// Stand-in for the Cloud Firestore SDK (com.google.firebase:firebase-firestore), not the real
// library. Written from this app's calls.
package com.google.firebase.firestore;

import java.util.Map;

/** A document of a query result; it always exists. */
public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
