/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * the accessor interface Realm's annotation processor generates for QuizProgress; the model implements it with
 * plain field reads and writes. */
package io.realm;

public interface de_selvivo_android_model_QuizProgressRealmProxyInterface {
    int realmGet$all();
    int realmGet$allAvailable();
    int realmGet$correct();
    int realmGet$correctAvailable();
    int realmGet$due();
    int realmGet$memorized();
    int realmGet$wrong();
    int realmGet$wrongAvailable();
    void realmSet$all(int all);
    void realmSet$allAvailable(int allAvailable);
    void realmSet$correct(int correct);
    void realmSet$correctAvailable(int correctAvailable);
    void realmSet$due(int due);
    void realmSet$memorized(int memorized);
    void realmSet$wrong(int wrong);
    void realmSet$wrongAvailable(int wrongAvailable);
}
