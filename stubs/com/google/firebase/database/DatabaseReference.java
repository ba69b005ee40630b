/* Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database; not served).
 * A small working replacement: one in-memory JSON-like tree per process; writes fire the value
 * listeners of the changed path, its parents and its children on the main thread. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    /** Path from the root without leading or trailing slash; "" is the root. */
    final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference child(String child) {
        // No key is checked here, unlike the Firebase SDK, which throws for keys holding '.', '#',
        // '$', '[' or ']'.
        String clean = child.replaceAll("^/+|/+$", "");
        return new DatabaseReference(database, path.isEmpty() ? clean : path + "/" + clean);
    }

    /** Writes the value (null removes it) and tells the listeners that see this path. */
    public Task<Void> setValue(Object value) {
        synchronized (database) {
            Object tree = toTree(value);
            if (path.isEmpty()) {
                database.root.clear();
                if (tree instanceof Map) database.root.putAll(asMap(tree));
            } else {
                String[] keys = path.split("/");
                Map<String, Object> node = database.root;
                for (int i = 0; i < keys.length - 1; i++) {
                    Object next = node.get(keys[i]);
                    if (!(next instanceof Map)) {
                        next = new LinkedHashMap<String, Object>();
                        node.put(keys[i], next);
                    }
                    node = asMap(next);
                }
                if (tree == null) node.remove(keys[keys.length - 1]);
                else node.put(keys[keys.length - 1], tree);
            }
            for (Registration r : new ArrayList<>(database.listeners)) {
                // Each related listener fires on every write, even when its data did not change,
                // unlike the Firebase SDK, which raises value events only on a change.
                if (related(r.reference.path, path)) r.fire();
            }
        }
        // The task is already complete when returned, where the Firebase SDK completes it once the
        // server takes the write.
        return Tasks.forResult(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Registration registration = new Registration(this, listener);
        synchronized (database) {
            database.listeners.add(registration);
        }
        registration.fire();
        return listener;
    }

    Object read() {
        synchronized (database) {
            Object node = database.root;
            if (!path.isEmpty()) {
                for (String key : path.split("/")) {
                    node = node instanceof Map ? asMap(node).get(key) : null;
                }
            }
            return copy(node);
        }
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : asMap(node).entrySet()) out.put(e.getKey(), copy(e.getValue()));
        return out;
    }

    /** Values are stored as the database keeps them: numbers, booleans, strings and maps (lists by index). */
    private static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) {
            Number n = (Number) value;
            return (value instanceof Double || value instanceof Float) && n.doubleValue() != Math.rint(n.doubleValue())
                    ? (Object) n.doubleValue() : (Object) n.longValue();
        }
        Map<String, Object> out = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) putTree(out, String.valueOf(e.getKey()), e.getValue());
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) putTree(out, String.valueOf(i), list.get(i));
        } else {
            // Every non-static field is read, private ones too, where the Firebase SDK maps only
            // public fields and getters.
            for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
                    try {
                        f.setAccessible(true);
                        putTree(out, f.getName(), f.get(value));
                    } catch (IllegalAccessException | RuntimeException ignored) {
                        // a field that cannot be read is left out, as the SDK leaves out what it cannot map
                    }
                }
            }
        }
        return out.isEmpty() ? null : out;
    }

    private static void putTree(Map<String, Object> out, String key, Object value) {
        Object tree = toTree(value);
        if (tree != null) out.put(key, tree);
    }

    static final class Registration {
        final DatabaseReference reference;
        final ValueEventListener listener;

        Registration(DatabaseReference reference, ValueEventListener listener) {
            this.reference = reference;
            this.listener = listener;
        }

        void fire() {
            DataSnapshot snapshot = new DataSnapshot(reference, reference.read());
            new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
        }
    }
}
