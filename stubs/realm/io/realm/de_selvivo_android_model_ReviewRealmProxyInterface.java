/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * the accessor interface Realm's annotation processor generates for Review; the model implements it with
 * plain field reads and writes. */
package io.realm;

import de.selvivo.android.model.Review;

public interface de_selvivo_android_model_ReviewRealmProxyInterface {
    String realmGet$content();
    int realmGet$count();
    int realmGet$createdAt();
    String realmGet$createdSince();
    String realmGet$creator();
    String realmGet$headline();
    String realmGet$id();
    float realmGet$rating();
    RealmList<Review> realmGet$reviews();
    String realmGet$total();
    void realmSet$content(String content);
    void realmSet$count(int count);
    void realmSet$createdAt(int createdAt);
    void realmSet$createdSince(String createdSince);
    void realmSet$creator(String creator);
    void realmSet$headline(String headline);
    void realmSet$id(String id);
    void realmSet$rating(float rating);
    void realmSet$reviews(RealmList<Review> reviews);
    void realmSet$total(String total);
}
