/*
 * Dagger adapter that describes AppModuleTestWiring at runtime: its "members/"-prefixed keys allow
 * member injection of GenericModule and MissionModule, and newModule supplies a fresh module
 * instance.
 */
package de.selvivo.android;

import dagger.internal.ModuleAdapter;

public final class AppModuleTestWiring$$ModuleAdapter extends ModuleAdapter<AppModuleTestWiring> {
    private static final String[] INJECTS = { "members/de.selvivo.android.GenericModule", 
"members/de.selvivo.android.MissionModule", };
    private static final Class<?>[] STATIC_INJECTIONS = {  };
    private static final Class<?>[] INCLUDES = {  };
    
    public AppModuleTestWiring$$ModuleAdapter() {
      // The boolean arguments carry the module's flags; the final true matches library = true on
      // the annotation.
      super(de.selvivo.android.AppModuleTestWiring.class, INJECTS, STATIC_INJECTIONS, 
          false, INCLUDES, true, true);
    }

    @Override public AppModuleTestWiring newModule() {
      return new AppModuleTestWiring();
    }
}
