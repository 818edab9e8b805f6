/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * the accessor interface Realm's annotation processor generates for SearchSuggestion; the model implements it with
 * plain field reads and writes. */
package io.realm;

public interface de_selvivo_android_model_SearchSuggestionRealmProxyInterface {
    String realmGet$suggestion();
    void realmSet$suggestion(String suggestion);
}
