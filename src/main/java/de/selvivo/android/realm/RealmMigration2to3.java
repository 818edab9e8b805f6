/*
 * Migrates the Realm schema by adding the Catalog and Category object types. For stored versions
 * up to 2, both types are created together, but only while Catalog is still absent. Each field is
 * then added only if it is missing. Category's categories list points back to Category, giving a
 * nested tree, and both types link to the existing Course type. The incremented oldVersion is a
 * local value that only appears in the closing log line.
 */
package de.selvivo.android.realm;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * <h1>Field changes</h1>
 * [X] Added Class {@link Catalog}<br>
 * [X] Added Class {@link Category}<br>
 * */
public class RealmMigration2to3 implements RealmMigration {
    private static final String LOG = RealmMigration2to3.class.getSimpleName();

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        RealmObjectSchema catalog;
        RealmObjectSchema category;

        Log.d(LOG, "Old version:" + oldVersion + " to newVersion:" + newVersion);

        // Original V2.
        if (oldVersion <= 2) {
            // Catalog
            if (schema.get("Catalog") == null) {
                // Category must exist before Catalog's categories list can reference it, so both
                // types are created before any field is added.
                catalog = schema.create("Catalog");
                category = schema.create("Category");

                // uid is the primary key, so each stored Catalog needs a distinct uid.
                if (!catalog.hasField("uid"))          catalog.addField("uid", int.class, FieldAttribute.PRIMARY_KEY);
                if (!catalog.hasField("title"))        catalog.addField("title", String.class);
                if (!catalog.hasField("hasChildren"))  catalog.addField("hasChildren", boolean.class);
                if (!catalog.hasField("order"))        catalog.addField("order", int.class);
                if (!catalog.hasField("categories"))   catalog.addRealmListField("categories", category);
                // schema.get("Course") requires the Course type to already be in the schema from
                // an earlier version.
                if (!catalog.hasField("courses"))      catalog.addRealmListField("courses", schema.get("Course"));
                if (!catalog.hasField("active"))       catalog.addField("active", boolean.class);

                if (!category.hasField("uid"))         category.addField("uid", int.class, FieldAttribute.PRIMARY_KEY);
                if (!category.hasField("title"))       category.addField("title", String.class);
                if (!category.hasField("hasChildren")) category.addField("hasChildren", boolean.class);
                if (!category.hasField("order"))       category.addField("order", int.class);
                // This self-reference lets a Category hold child Categories.
                if (!category.hasField("categories"))  category.addRealmListField("categories", category);
                if (!category.hasField("courses"))     category.addRealmListField("courses", schema.get("Course"));
            }

            // Increase the old version. For now not more migrations needed use the check above and increase the oldVersion.
            oldVersion ++;
        }

        Log.d(LOG, "Old version increased to " + oldVersion);
    }
}
