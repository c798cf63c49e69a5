// Stand-in for the Cloud Firestore SDK (com.google.firebase:firebase-firestore), not the real
// library. Written from this app's calls. A query is an immutable description; get() and
// addSnapshotListener() run it against the in-process store (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private enum Operator {
        EQUAL,
        GREATER_THAN,
        LESS_THAN
    }

    private static final class Filter {
        final String field;
        final Operator operator;
        final Object value;

        Filter(String field, Operator operator, Object value) {
            this.field = field;
            this.operator = operator;
            this.value = value;
        }

        boolean matches(Map<String, Object> data) {
            Object stored = Values.getPath(data, field);
            if (stored == Values.MISSING) {
                return false;
            }
            if (operator == Operator.EQUAL) {
                return Values.valueEquals(stored, value);
            }
            // An inequality filter with a null operand silently matches nothing here. The Firebase
            // SDK rejects whereGreaterThan or whereLessThan with null when the query is built,
            // allowing null only in equality comparisons.
            if (stored == null || value == null || !Values.sameType(stored, value)) {
                return false;
            }
            int c = Values.compare(stored, value);
            return operator == Operator.GREATER_THAN ? c > 0 : c < 0;
        }
    }

    private static final class Order {
        final String field;
        final Direction direction;

        Order(String field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    final DocumentStore store;
    final String collection;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final List<Object> cursor;
    private final long limit;

    Query(DocumentStore store, String collection) {
        this(store, collection, Collections.<Filter>emptyList(), Collections.<Order>emptyList(), null, -1);
    }

    private Query(DocumentStore store, String collection, List<Filter> filters, List<Order> orders,
                  List<Object> cursor, long limit) {
        this.store = store;
        this.collection = collection;
        this.filters = filters;
        this.orders = orders;
        this.cursor = cursor;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        return withFilter(new Filter(field, Operator.EQUAL, Values.encode(value)));
    }

    public Query whereGreaterThan(String field, Object value) {
        return withFilter(new Filter(field, Operator.GREATER_THAN, Values.encode(value)));
    }

    public Query whereLessThan(String field, Object value) {
        return withFilter(new Filter(field, Operator.LESS_THAN, Values.encode(value)));
    }

    public Query orderBy(String field, Direction direction) {
        List<Order> more = new ArrayList<>(orders);
        more.add(new Order(field, direction));
        return new Query(store, collection, filters, Collections.unmodifiableList(more), cursor, limit);
    }

    /** Starts the results after the documents whose order-by fields equal these values, in order-by order. */
    public Query startAfter(Object... fieldValues) {
        List<Object> values = new ArrayList<>();
        for (Object v : fieldValues) {
            values.add(Values.encode(v));
        }
        return new Query(store, collection, filters, orders, Collections.unmodifiableList(values), limit);
    }

    /**
     * The value is not checked here: limit(0) gives an empty result, and a negative value means no
     * limit, the same as the -1 that the constructor stores. The Firebase SDK throws
     * IllegalArgumentException for any limit that is not positive.
     */
    public Query limit(long limit) {
        return new Query(store, collection, filters, orders, cursor, limit);
    }

    /** Runs the query on the stored documents; the task is already complete when returned. */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> docs = store.run(this);
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot d : docs) {
            changes.add(new DocumentChange(DocumentChange.Type.ADDED, d));
        }
        return Tasks.forResult(new QuerySnapshot(docs, changes));
    }

    /**
     * Delivers, on the main thread, a first snapshot (every match ADDED) and then one snapshot for
     * each later write that changes the query's results (ADDED, MODIFIED, REMOVED).
     */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return store.listen(this, listener);
    }

    private Query withFilter(Filter filter) {
        List<Filter> more = new ArrayList<>(filters);
        more.add(filter);
        return new Query(store, collection, Collections.unmodifiableList(more), orders, cursor, limit);
    }

    /**
     * Applies filters, order (explicit order-bys; with none, an inequality field ascending; then the
     * document id), the startAfter cursor and the limit to one collection's documents.
     */
    List<Map.Entry<String, Map<String, Object>>> apply(Map<String, Map<String, Object>> documents) {
        List<Order> effective = new ArrayList<>(orders);
        if (effective.isEmpty()) {
            for (Filter f : filters) {
                if (f.operator != Operator.EQUAL) {
                    effective.add(new Order(f.field, Direction.ASCENDING));
                    break;
                }
            }
        }
        List<Map.Entry<String, Map<String, Object>>> result = new ArrayList<>();
        candidates:
        for (Map.Entry<String, Map<String, Object>> doc : documents.entrySet()) {
            for (Filter f : filters) {
                if (!f.matches(doc.getValue())) {
                    continue candidates;
                }
            }
            for (Order o : effective) {
                if (Values.getPath(doc.getValue(), o.field) == Values.MISSING) {
                    continue candidates;
                }
            }
            result.add(doc);
        }
        final Direction idDirection = effective.isEmpty()
                ? Direction.ASCENDING : effective.get(effective.size() - 1).direction;
        Collections.sort(result, new Comparator<Map.Entry<String, Map<String, Object>>>() {
            @Override
            public int compare(Map.Entry<String, Map<String, Object>> a, Map.Entry<String, Map<String, Object>> b) {
                for (Order o : effective) {
                    int c = Values.compare(Values.getPath(a.getValue(), o.field), Values.getPath(b.getValue(), o.field));
                    if (c != 0) {
                        return o.direction == Direction.ASCENDING ? c : -c;
                    }
                }
                int c = a.getKey().compareTo(b.getKey());
                return idDirection == Direction.ASCENDING ? c : -c;
            }
        });
        if (cursor != null) {
            if (cursor.size() > effective.size()) {
                throw new IllegalArgumentException("Too many arguments provided to startAfter(): "
                        + Arrays.toString(cursor.toArray()) + " for " + effective.size() + " order-by field(s)");
            }
            List<Map.Entry<String, Map<String, Object>>> after = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> doc : result) {
                if (compareToCursor(doc.getValue(), effective) > 0) {
                    after.add(doc);
                }
            }
            result = after;
        }
        if (limit >= 0 && result.size() > limit) {
            result = new ArrayList<>(result.subList(0, (int) limit));
        }
        return result;
    }

    private int compareToCursor(Map<String, Object> data, List<Order> effective) {
        for (int i = 0; i < cursor.size(); i++) {
            Order o = effective.get(i);
            int c = Values.compare(Values.getPath(data, o.field), cursor.get(i));
            if (c != 0) {
                return o.direction == Direction.ASCENDING ? c : -c;
            }
        }
        return 0;
    }
}
