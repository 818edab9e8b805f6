/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * the accessor interface Realm's annotation processor generates for ResumeLecture; the model implements it with
 * plain field reads and writes. */
package io.realm;

public interface de_selvivo_android_model_ResumeLectureRealmProxyInterface {
    String realmGet$id();
    String realmGet$normalizedTitle();
    String realmGet$productId();
    int realmGet$seconds();
    int realmGet$time();
    String realmGet$title();
    void realmSet$id(String id);
    void realmSet$normalizedTitle(String normalizedTitle);
    void realmSet$productId(String productId);
    void realmSet$seconds(int seconds);
    void realmSet$time(int time);
    void realmSet$title(String title);
}
