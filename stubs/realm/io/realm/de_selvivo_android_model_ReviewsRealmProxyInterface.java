/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * the accessor interface Realm's annotation processor generates for Reviews; the model implements it with
 * plain field reads and writes. */
package io.realm;

public interface de_selvivo_android_model_ReviewsRealmProxyInterface {
    int realmGet$all();
    String realmGet$id();
    int realmGet$percent();
    void realmSet$all(int all);
    void realmSet$id(String id);
    void realmSet$percent(int percent);
}
