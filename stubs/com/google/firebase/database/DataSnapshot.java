/* Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database; not served).
 * A small working replacement: one in-memory JSON-like tree per process; writes fire the value
 * listeners of the changed path, its parents and its children on the main thread. */
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference reference;
    private final Object value;

    DataSnapshot(DatabaseReference reference, Object value) {
        this.reference = reference;
        this.value = value;
    }

    public String getKey() { return reference.getKey(); }
    public Object getValue() { return value; }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return new DataSnapshot(reference.child(path), node);
    }

    /**
     * Children come in the order their keys were inserted, unlike the Firebase SDK, which orders
     * them by key.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : DatabaseReference.asMap(value).entrySet()) {
                children.add(new DataSnapshot(reference.child(e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    /** The value as the class: a number, boolean, string, map, or an object filled field by field. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        return (T) convert(value, type);
    }

    private static Object convert(Object v, Class<?> type) {
        if (v == null) return null;
        if (type == Object.class || type.isInstance(v)) return v;
        if (v instanceof Number) {
            Number n = (Number) v;
            if (type == Integer.class || type == int.class) return n.intValue();
            if (type == Long.class || type == long.class) return n.longValue();
            if (type == Double.class || type == double.class) return n.doubleValue();
            if (type == Float.class || type == float.class) return n.floatValue();
        }
        // Any value becomes a string here, and any value becomes a boolean by parsing its text,
        // where the Firebase SDK throws a DatabaseException for a mismatched type.
        if (type == String.class) return String.valueOf(v);
        if (type == Boolean.class || type == boolean.class) return Boolean.valueOf(String.valueOf(v));
        if (!(v instanceof Map)) throw new DatabaseException("Can't convert " + v.getClass().getName() + " to " + type.getName());
        try {
            Object out = type.getDeclaredConstructor().newInstance();
            Map<String, Object> map = DatabaseReference.asMap(v);
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || !map.containsKey(f.getName())) continue;
                    f.setAccessible(true);
                    f.set(out, convert(map.get(f.getName()), f.getType()));
                }
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't convert to " + type.getName() + ": " + e);
        }
    }
}
