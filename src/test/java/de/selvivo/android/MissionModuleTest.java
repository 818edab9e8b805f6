/*
 * Checks MissionModule's Intent building against mocked collaborators and its Dagger wiring. setUp
 * assigns mock application, intent and GenericModule fields directly, so the buildIntent tests run
 * without a graph, while testWiring builds one from AppModuleWiring plus AppModuleTestWiring and
 * asserts that all three fields were injected.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import dagger.ObjectGraph;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;

public class MissionModuleTest {
    private MissionModule missionModule;

    @Mock private SelvivoApplication application;
    @Mock private GenericModule genericModule;
    @Mock private Intent intent;
    @Mock private Bundle bundle;

    @Before
    public void setUp() {
        missionModule = new MissionModule();

        MockitoAnnotations.initMocks(this);

        // inject mocks
        missionModule.application = application;
        missionModule.intent = intent;
        missionModule.genericModule = genericModule;
    }

    @Test
    public void testBuildIntent() {
        Mockito.when(genericModule.buildIntent()).thenReturn(intent);
        Mockito.when(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).thenReturn(intent);
        // Stubbed only for the exact application and MISSION name, so the mock is returned just
        // when MissionModule targets that component.
        Mockito.when(intent.setClassName(application, ModuleIdentifier.MISSION.getName())).thenReturn(intent);

        Assert.assertNotNull(missionModule.buildIntent());

        Mockito.verify(genericModule).buildIntent();
    }

    @Test
    public void testBuildIntentWithBundle() {
        // Only the bundle overload of GenericModule is stubbed; the test then verifies that
        // MissionModule handed the bundle to it.
        Mockito.when(genericModule.buildIntent(bundle)).thenReturn(intent);

        Assert.assertNotNull(missionModule.buildIntent(bundle));

        Mockito.verify(genericModule).buildIntent(bundle);
    }

    @Test(expected = IllegalArgumentException.class)
    public void testBuildIntentWithoutBundle() {
        // The mock throws for a null bundle, so the expected IllegalArgumentException reaches the
        // test through MissionModule.
        Mockito.when(genericModule.buildIntent(null)).thenThrow(IllegalArgumentException.class);

        missionModule.buildIntent(null);

        Mockito.verify(genericModule).buildIntent(null);
    }

    @Test
    public void testWiring() {
        ObjectGraph objectGraph = ObjectGraph.create(new AppModuleWiring(application)).plus(new AppModuleTestWiring());
        MissionModule missionModule = objectGraph.get(MissionModule.class);

        Assert.assertNotNull(missionModule.intent);
        Assert.assertNotNull(missionModule.application);
        Assert.assertNotNull(missionModule.genericModule);
    }
}
