/*
 * Dagger module manifest for EndrissAuthenticationModule with no injects, static injections or
 * includes; it is marked complete and neither overriding nor a library, and newModule() creates an
 * instance whose injected fields are still null.
 */
package de.selvivo.android;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of the objects in a module.
 */
public final class EndrissAuthenticationModule$$ModuleAdapter extends ModuleAdapter<EndrissAuthenticationModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public EndrissAuthenticationModule$$ModuleAdapter() {
    super(EndrissAuthenticationModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override
  public EndrissAuthenticationModule newModule() {
    return new EndrissAuthenticationModule();
  }
}
