/*
 * Dagger module manifest for AuthenticationModule: it declares no injects, static injections or
 * includes, and newModule() returns a plain instance whose injected fields stay null until members
 * injection runs.
 */
package de.selvivo.android;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of the objects in a module.
 */
public final class AuthenticationModule$$ModuleAdapter extends ModuleAdapter<AuthenticationModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AuthenticationModule$$ModuleAdapter() {
    super(AuthenticationModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override
  public AuthenticationModule newModule() {
    return new AuthenticationModule();
  }
}
