/*
 * Test Dagger module layered onto AppModuleWiring, letting GenericModule and MissionModule be
 * injected.
 */
package de.selvivo.android;

import dagger.Module;

@Module(
		injects = {
				GenericModule.class,
				MissionModule.class
		},
		addsTo = AppModuleWiring.class,
		library = true
)
public class AppModuleTestWiring {
}
