/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * a backlink field: the store fills it, on managed objects, with the rows of the field's result class whose
 * named field links to this object. */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LinkingObjects {
    String value();
}
