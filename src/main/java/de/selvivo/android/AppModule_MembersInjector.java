/*
 * Performs member injection on an AppModule, whose only injectable member is the @Inject-marked
 * provideSharedPreferences; injecting calls that method and drops the SharedPreferences it
 * returns.
 */
package de.selvivo.android;

import android.content.SharedPreferences;

import dagger.MembersInjector;

public final class AppModule_MembersInjector implements MembersInjector<AppModule> {

  @Override
  public void injectMembers(AppModule instance) {
    injectProvideSharedPreferences(instance);
  }

  public static MembersInjector<AppModule> create() {
    return new AppModule_MembersInjector();
  }

  public static SharedPreferences injectProvideSharedPreferences(AppModule instance) {
    return instance.provideSharedPreferences();
  }
}
