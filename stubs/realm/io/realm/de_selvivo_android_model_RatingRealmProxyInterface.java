/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * the accessor interface Realm's annotation processor generates for Rating; the model implements it with
 * plain field reads and writes. */
package io.realm;

public interface de_selvivo_android_model_RatingRealmProxyInterface {
    int realmGet$count();
    String realmGet$id();
    float realmGet$value();
    void realmSet$count(int count);
    void realmSet$id(String id);
    void realmSet$value(float value);
}
