// Stand-in for the Cloud Firestore SDK (com.google.firebase:firebase-firestore), not the real
// library. Written from this app's calls.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Converts between app objects and stored values, and orders stored values.
 * Stored values are: null, Boolean, Long, Double, String, Timestamp, GeoPoint, FieldValue (only
 * until a write resolves it), List and Map&lt;String, Object&gt;. Objects are mapped through their
 * instance fields (static, transient and synthetic fields are left out), so a Kotlin data class
 * maps by its property names.
 */
final class Values {
    /** Marks a field that a document does not have (distinct from a stored null). */
    static final Object MISSING = new Object();

    private Values() {
    }

    // ---- objects to stored values ----

    static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Timestamp || value instanceof GeoPoint
                || value instanceof FieldValue) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            // Keys of any type become strings through String.valueOf. The Firebase SDK instead
            // throws on a map whose keys are not strings.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put(String.valueOf(e.getKey()), encode(e.getValue()));
            }
            return out;
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) value) {
                out.add(encode(o));
            }
            return out;
        }
        // Arrays are stored as lists here, while the Firebase SDK refuses to serialize arrays and
        // asks for lists.
        if (value.getClass().isArray()) {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                out.add(encode(Array.get(value, i)));
            }
            return out;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        // Every declared instance field is written, private ones included, whether or not it has a
        // getter. The Firebase SDK's mapper goes by public getters and public fields instead, so a
        // class with private fields and no getters stores data here that the SDK would leave out.
        for (Field f : mappedFields(value.getClass())) {
            try {
                out.put(f.getName(), encode(f.get(value)));
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException("Could not serialize field " + f.getName(), e);
            }
        }
        return out;
    }

    /** The document data for set(): an object or a map. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> encodeDocument(Object data) {
        Object encoded = encode(data);
        if (!(encoded instanceof Map)) {
            throw new IllegalArgumentException("Invalid document data: " + data);
        }
        return (Map<String, Object>) encoded;
    }

    /**
     * Replaces FieldValue sentinels in a value about to be written, using the value that was stored
     * at the same place before the write.
     */
    @SuppressWarnings("unchecked")
    static Object resolveSentinels(Object value, Object previous) {
        if (value instanceof FieldValue.Increment) {
            return ((FieldValue.Increment) value).applyTo(previous);
        }
        if (value instanceof Map) {
            Map<String, Object> prevMap = previous instanceof Map ? (Map<String, Object>) previous : null;
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                Object prev = prevMap != null && prevMap.containsKey(e.getKey()) ? prevMap.get(e.getKey()) : MISSING;
                out.put(e.getKey(), resolveSentinels(e.getValue(), prev));
            }
            return out;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                out.put(e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) value) {
                out.add(copy(o));
            }
            return out;
        }
        return value;
    }

    // ---- field paths ("a.b.c") ----

    @SuppressWarnings("unchecked")
    static Object getPath(Map<String, Object> data, String path) {
        Object current = data;
        for (String segment : path.split("\\.")) {
            if (!(current instanceof Map) || !((Map<String, Object>) current).containsKey(segment)) {
                return MISSING;
            }
            current = ((Map<String, Object>) current).get(segment);
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    static void setPath(Map<String, Object> data, String path, Object value) {
        String[] segments = path.split("\\.");
        Map<String, Object> current = data;
        for (int i = 0; i < segments.length - 1; i++) {
            Object next = current.get(segments[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                current.put(segments[i], next);
            }
            current = (Map<String, Object>) next;
        }
        current.put(segments[segments.length - 1], value);
    }

    // ---- ordering of stored values: null < booleans < numbers < timestamps < strings < geopoints < arrays < maps ----

    private static int typeOrder(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Long || v instanceof Double) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof GeoPoint) return 5;
        if (v instanceof List) return 6;
        return 7;
    }

    static boolean sameType(Object a, Object b) {
        return typeOrder(a) == typeOrder(b);
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int ta = typeOrder(a);
        int tb = typeOrder(b);
        if (ta != tb) {
            return Integer.compare(ta, tb);
        }
        switch (ta) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (a instanceof Long && b instanceof Long) {
                    return Long.compare((Long) a, (Long) b);
                }
                // Double.compare puts NaN above every other number and equal to itself. Firestore
                // orders NaN below all other numbers, so sorting and cursors on NaN fields differ
                // from the real service.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                // Strings are ordered by Java's UTF-16 code units. Firestore orders them by their
                // UTF-8 bytes, so characters outside the Basic Multilingual Plane can sort
                // differently.
                return ((String) a).compareTo((String) b);
            case 5: {
                GeoPoint ga = (GeoPoint) a;
                GeoPoint gb = (GeoPoint) b;
                int c = Double.compare(ga.getLatitude(), gb.getLatitude());
                return c != 0 ? c : Double.compare(ga.getLongitude(), gb.getLongitude());
            }
            case 6: {
                List<Object> la = (List<Object>) a;
                List<Object> lb = (List<Object>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compare(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            default: {
                Iterator<Map.Entry<String, Object>> ia = new TreeMap<>((Map<String, Object>) a).entrySet().iterator();
                Iterator<Map.Entry<String, Object>> ib = new TreeMap<>((Map<String, Object>) b).entrySet().iterator();
                while (ia.hasNext() && ib.hasNext()) {
                    Map.Entry<String, Object> ea = ia.next();
                    Map.Entry<String, Object> eb = ib.next();
                    int c = ea.getKey().compareTo(eb.getKey());
                    if (c != 0) return c;
                    c = compare(ea.getValue(), eb.getValue());
                    if (c != 0) return c;
                }
                return Boolean.compare(ia.hasNext(), ib.hasNext());
            }
        }
    }

    static boolean valueEquals(Object a, Object b) {
        return sameType(a, b) && compare(a, b) == 0;
    }

    // ---- stored values to objects ----

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object decode(Object value, Type type) {
        Class<?> raw = rawClass(type);
        if (value == null) {
            return null;
        }
        if (raw == Object.class) {
            return copy(value);
        }
        if (raw == String.class) {
            return expect(value, String.class, type);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            return expect(value, Boolean.class, type);
        }
        if (raw == Integer.class || raw == int.class) {
            // Narrowing is unchecked here: a stored Long of 3000000000 decodes into an int as
            // -1294967296, and a Double is truncated. The Firebase SDK throws on numbers outside
            // the 32-bit range.
            return expect(value, Number.class, type).intValue();
        }
        if (raw == Long.class || raw == long.class) {
            return expect(value, Number.class, type).longValue();
        }
        if (raw == Double.class || raw == double.class) {
            return expect(value, Number.class, type).doubleValue();
        }
        if (raw == Float.class || raw == float.class) {
            return expect(value, Number.class, type).floatValue();
        }
        if (raw == Short.class || raw == short.class) {
            return expect(value, Number.class, type).shortValue();
        }
        if (raw == Byte.class || raw == byte.class) {
            return expect(value, Number.class, type).byteValue();
        }
        if (raw == Timestamp.class) {
            return expect(value, Timestamp.class, type);
        }
        if (raw == Date.class) {
            return expect(value, Timestamp.class, type).toDate();
        }
        if (raw == GeoPoint.class) {
            return expect(value, GeoPoint.class, type);
        }
        if (raw.isEnum()) {
            return Enum.valueOf((Class<Enum>) raw, expect(value, String.class, type));
        }
        if (raw.isAssignableFrom(ArrayList.class)) {
            Type element = typeArgument(type, 0);
            List<Object> out = new ArrayList<>();
            for (Object o : expect(value, List.class, type)) {
                out.add(decode(o, element));
            }
            return out;
        }
        if (raw.isAssignableFrom(LinkedHashMap.class)) {
            Type element = typeArgument(type, 1);
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) expect(value, Map.class, type)).entrySet()) {
                out.put(e.getKey(), decode(e.getValue(), element));
            }
            return out;
        }
        Map<String, Object> map = expect(value, Map.class, type);
        Object instance;
        try {
            Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            instance = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Could not deserialize object. Class " + raw.getName()
                    + " does not define a no-argument constructor.", e);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Could not create " + raw.getName(), e);
        }
        // Values are set straight into matching fields, private ones included. The Firebase SDK
        // uses public setters and public fields, plus private fields only where a getter or setter
        // names the property.
        for (Field f : mappedFields(raw)) {
            if (!map.containsKey(f.getName())) {
                continue;
            }
            Object fieldValue = decode(map.get(f.getName()), f.getGenericType());
            if (fieldValue == null && f.getType().isPrimitive()) {
                continue;
            }
            try {
                f.set(instance, fieldValue);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Could not deserialize object. Could not set " + f.getName(), e);
            }
        }
        return instance;
    }

    private static <T> T expect(Object value, Class<T> wanted, Type target) {
        if (!wanted.isInstance(value)) {
            throw new RuntimeException("Could not deserialize object. Failed to convert value of type "
                    + value.getClass().getName() + " to " + target.getTypeName());
        }
        return wanted.cast(value);
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof WildcardType) {
            return rawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            return rawClass(((TypeVariable<?>) type).getBounds()[0]);
        }
        if (type instanceof GenericArrayType) {
            return Object[].class;
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) {
                return args[index];
            }
        }
        return Object.class;
    }

    private static List<Field> mappedFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }
}
