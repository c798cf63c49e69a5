// Stand-in for the Cloud Firestore SDK (com.google.firebase:firebase-firestore), not the real
// library. Written from this app's calls. The in-process document store behind
// FirebaseFirestore: collection name -> document id -> fields, plus the snapshot listeners.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps every collection as a sorted map from document id to field map, and runs reads, writes,
 * queries and listener setup under the store's lock. Reads and snapshots are built from copies of
 * the stored maps. Each write first resolves FieldValue sentinels against the old value. It then
 * reruns the query of every listener on that collection, compares the result with that listener's
 * last result, and posts any ADDED, MODIFIED or REMOVED changes to the main looper. A registration
 * removed before delivery gets nothing. Unlike the real SDK, there is no server, so every write
 * applies at once in this process.
 */
final class DocumentStore {
    /** Class-path resource loaded when the store starts: {"collection": {"docId": {fields}}}. */
    static final String SEED_RESOURCE = "firestore-seed.json";

    private final class Registration implements ListenerRegistration {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        Map<String, Map<String, Object>> last = new LinkedHashMap<>();
        volatile boolean removed;

        Registration(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        @Override
        public void remove() {
            removed = true;
            synchronized (DocumentStore.this) {
                registrations.remove(this);
            }
        }
    }

    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    DocumentStore() {
        loadSeed();
    }

    /** Empties the store, drops every listener and, if asked, loads the seed again. */
    synchronized void reset(boolean seed) {
        for (Registration r : registrations) {
            r.removed = true;
        }
        registrations.clear();
        collections.clear();
        if (seed) {
            loadSeed();
        }
    }

    synchronized Map<String, Object> read(String collection, String id) {
        Map<String, Object> data = documents(collection).get(id);
        return data == null ? null : copyDocument(data);
    }

    synchronized void set(String collection, String id, Map<String, Object> data) {
        Map<String, Object> previous = documents(collection).get(id);
        @SuppressWarnings("unchecked")
        Map<String, Object> resolved = (Map<String, Object>) Values.resolveSentinels(
                data, previous == null ? Values.MISSING : previous);
        documents(collection).put(id, resolved);
        notifyListeners(collection);
    }

    /** Applies field-path updates to an existing document; false if there is no such document. */
    synchronized boolean update(String collection, String id, Map<String, Object> fields) {
        Map<String, Object> previous = documents(collection).get(id);
        if (previous == null) {
            return false;
        }
        Map<String, Object> next = copyDocument(previous);
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            // A map value replaces the field as a whole: its sentinels see no old value.
            Object old = e.getValue() instanceof Map ? Values.MISSING : Values.getPath(previous, e.getKey());
            Values.setPath(next, e.getKey(), Values.resolveSentinels(e.getValue(), old));
        }
        documents(collection).put(id, next);
        notifyListeners(collection);
        return true;
    }

    synchronized List<QueryDocumentSnapshot> run(Query query) {
        return snapshots(query.apply(documents(query.collection)));
    }

    synchronized ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        Registration r = new Registration(query, listener);
        List<Map.Entry<String, Map<String, Object>>> matches = query.apply(documents(query.collection));
        List<QueryDocumentSnapshot> docs = snapshots(matches);
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot d : docs) {
            changes.add(new DocumentChange(DocumentChange.Type.ADDED, d));
        }
        r.last = toMap(matches);
        registrations.add(r);
        deliver(r, new QuerySnapshot(docs, changes));
        return r;
    }

    private void notifyListeners(String collection) {
        for (Registration r : new ArrayList<>(registrations)) {
            if (!r.query.collection.equals(collection)) {
                continue;
            }
            List<Map.Entry<String, Map<String, Object>>> matches = r.query.apply(documents(collection));
            Map<String, Map<String, Object>> now = toMap(matches);
            List<DocumentChange> changes = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> old : r.last.entrySet()) {
                if (!now.containsKey(old.getKey())) {
                    changes.add(new DocumentChange(DocumentChange.Type.REMOVED,
                            new QueryDocumentSnapshot(old.getKey(), copyDocument(old.getValue()))));
                }
            }
            for (Map.Entry<String, Map<String, Object>> doc : now.entrySet()) {
                Map<String, Object> before = r.last.get(doc.getKey());
                if (before == null) {
                    changes.add(new DocumentChange(DocumentChange.Type.ADDED,
                            new QueryDocumentSnapshot(doc.getKey(), copyDocument(doc.getValue()))));
                } else if (!Values.valueEquals(before, doc.getValue())) {
                    changes.add(new DocumentChange(DocumentChange.Type.MODIFIED,
                            new QueryDocumentSnapshot(doc.getKey(), copyDocument(doc.getValue()))));
                }
            }
            r.last = now;
            if (!changes.isEmpty()) {
                deliver(r, new QuerySnapshot(snapshots(matches), changes));
            }
        }
    }

    /** Snapshots reach the listener on the main thread, like the SDK's default. */
    private void deliver(final Registration r, final QuerySnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!r.removed) {
                    r.listener.onEvent(snapshot, null);
                }
            }
        });
    }

    private TreeMap<String, Map<String, Object>> documents(String collection) {
        TreeMap<String, Map<String, Object>> docs = collections.get(collection);
        if (docs == null) {
            docs = new TreeMap<>();
            collections.put(collection, docs);
        }
        return docs;
    }

    private static List<QueryDocumentSnapshot> snapshots(List<Map.Entry<String, Map<String, Object>>> matches) {
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : matches) {
            out.add(new QueryDocumentSnapshot(e.getKey(), copyDocument(e.getValue())));
        }
        return out;
    }

    private static Map<String, Map<String, Object>> toMap(List<Map.Entry<String, Map<String, Object>>> matches) {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> e : matches) {
            out.put(e.getKey(), copyDocument(e.getValue()));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> copyDocument(Map<String, Object> data) {
        return (Map<String, Object>) Values.copy(data);
    }

    // ---- seed ----

    private void loadSeed() {
        // The real SDK loads no documents from the class path; this store starts from the seed
        // resource when it is present, and starts empty when it is not.
        InputStream in = DocumentStore.class.getClassLoader().getResourceAsStream(SEED_RESOURCE);
        if (in == null) {
            return;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> collection : root.entrySet()) {
                for (Map.Entry<String, JsonElement> doc : collection.getValue().getAsJsonObject().entrySet()) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> data = (Map<String, Object>) fromJson(doc.getValue());
                    documents(collection.getKey()).put(doc.getKey(), data);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + SEED_RESOURCE, e);
        }
    }

    private static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonObject()) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                out.put(e.getKey(), fromJson(e.getValue()));
            }
            return out;
        }
        if (json.isJsonArray()) {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : (JsonArray) json) {
                out.add(fromJson(e));
            }
            return out;
        }
        JsonPrimitive p = json.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            String text = p.getAsString();
            if (text.contains(".") || text.contains("e") || text.contains("E")) {
                return p.getAsDouble();
            }
            return p.getAsLong();
        }
        return p.getAsString();
    }
}
