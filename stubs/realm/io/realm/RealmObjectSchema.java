/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * the fields of one class of a store (its model class's persisted fields plus those migrations added). */
package io.realm;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    private final String className;
    private final Map<String, Object> fields = new LinkedHashMap<>(); // name -> Java type or linked RealmObjectSchema
    private String primaryKey;

    RealmObjectSchema(String className, Class<?> model) {
        this.className = className;
        if (model != null) {
            for (Field f : RealmStore.fields(model)) fields.put(f.getName(), f.getType());
            Field pk = RealmStore.primaryKey(model);
            if (pk != null) primaryKey = pk.getName();
        }
    }

    public boolean hasField(String fieldName) { return fields.containsKey(fieldName); }

    private void checkNew(String fieldName) {
        if (fields.containsKey(fieldName)) throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        checkNew(fieldName);
        fields.put(fieldName, fieldType);
        if (Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY)) {
            if (primaryKey != null) throw new IllegalStateException("A primary key is already defined");
            primaryKey = fieldName;
        }
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkNew(fieldName);
        fields.put(fieldName, objectSchema);
        return this;
    }
}
