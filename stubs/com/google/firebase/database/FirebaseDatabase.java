/* Stand-in for the Firebase Realtime Database SDK and its server (not served here): one in-memory tree per process. */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /** The whole tree: a TreeMap (children in key order) for a node with children, else its value; null when empty. */
    private Object root;
    final Map<ChildEventListener, String> childListeners = new LinkedHashMap<>();
    final Map<ValueEventListener, String> valueListeners = new LinkedHashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /**
     * In this stub the listener hears every current child before listen returns; the Firebase SDK
     * delivers those first events later, on the main thread.
     */
    synchronized void listen(ChildEventListener listener, String path) {
        childListeners.put(listener, path);
        fire(listener, new TreeMap<>(), children(root, path));
    }

    synchronized void listen(ValueEventListener listener, String path) {
        valueListeners.put(listener, path);
        listener.onDataChange(snapshot(root, path));
    }

    /** Stores value at path (null removes it), then tells each listener whose node changed. */
    synchronized void set(String path, Object value) {
        // Listeners here run before set returns, while the Firebase SDK raises them asynchronously
        // on the main thread.
        Object before = root;
        root = put(root, keys(path), 0, value);
        for (Map.Entry<ChildEventListener, String> e : new ArrayList<>(childListeners.entrySet())) {
            fire(e.getKey(), children(before, e.getValue()), children(root, e.getValue()));
        }
        for (Map.Entry<ValueEventListener, String> e : new ArrayList<>(valueListeners.entrySet())) {
            DataSnapshot now = snapshot(root, e.getValue());
            if (!Objects.equals(now.value, snapshot(before, e.getValue()).value)) {
                e.getKey().onDataChange(now);
            }
        }
    }

    private static void fire(ChildEventListener listener, TreeMap<String, Object> old, TreeMap<String, Object> now) {
        for (Map.Entry<String, Object> child : old.entrySet()) {
            if (!now.containsKey(child.getKey())) {
                listener.onChildRemoved(new DataSnapshot(child.getKey(), child.getValue()));
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> child : now.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
            if (!old.containsKey(child.getKey())) {
                listener.onChildAdded(snapshot, previous);
            } else if (!child.getValue().equals(old.get(child.getKey()))) {
                listener.onChildChanged(snapshot, previous);
            }
            previous = child.getKey();
        }
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    private static DataSnapshot snapshot(Object tree, String path) {
        String key = null;
        for (String k : keys(path)) {
            tree = tree instanceof Map ? ((Map<?, ?>) tree).get(k) : null;
            key = k;
        }
        return new DataSnapshot(key, tree);
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> children(Object tree, String path) {
        Object node = snapshot(tree, path).value;
        return node instanceof TreeMap ? (TreeMap<String, Object>) node : new TreeMap<>();
    }

    /** A copy of node with value at keys[i..]; a Map's entries become children, and an empty node is null. */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] keys, int i, Object value) {
        TreeMap<String, Object> children = new TreeMap<>();
        if (i < keys.length) {
            if (node instanceof TreeMap) {
                children.putAll((TreeMap<String, Object>) node);
            }
            Object child = put(children.get(keys[i]), keys, i + 1, value);
            if (child == null) {
                children.remove(keys[i]);
            } else {
                children.put(keys[i], child);
            }
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = put(null, keys, keys.length, e.getValue());
                if (child != null) {
                    children.put(String.valueOf(e.getKey()), child);
                }
            }
        } else {
            return value;
        }
        return children.isEmpty() ? null : children;
    }
}
