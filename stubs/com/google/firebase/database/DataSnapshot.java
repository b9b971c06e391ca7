/* Stand-in for the Firebase Realtime Database SDK (not served here): one node of FirebaseDatabase's tree. */
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /**
     * The value itself when it is a valueType; else a valueType made through its no-argument
     * constructor, each child set on the declared field of the same name. A child that doesn't fit
     * its field's type fails with DatabaseException; a child with no such field is left out.
     */
    public <T> T getValue(Class<T> valueType) {
        if (value == null || valueType.isInstance(value)) {
            return valueType.cast(value);
        }
        if (!(value instanceof Map)) {
            throw new DatabaseException("Can't convert " + value.getClass().getSimpleName() + " to " + valueType.getName());
        }
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                Field field;
                try {
                    field = valueType.getDeclaredField((String) child.getKey());
                } catch (NoSuchFieldException e) {
                    continue;
                }
                if (!field.getType().isInstance(child.getValue())) {
                    throw new DatabaseException("Can't convert " + child.getValue().getClass().getSimpleName()
                            + " to " + field.getType().getSimpleName() + " for " + child.getKey());
                }
                field.setAccessible(true);
                field.set(object, child.getValue());
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't make " + valueType.getName() + ": " + e);
        }
    }
}
