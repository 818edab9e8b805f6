/*
 * Tests GenericModule's two buildIntent overloads with a mock Intent put straight into its intent
 * field, plus a wiring test that resolves GenericModule from a real Dagger graph.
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

public class GenericModuleTest {
    GenericModule genericModule;

    @Mock SelvivoApplication application;
    @Mock Intent intent;
    @Mock Bundle bundle;

    @Before
    public void setUp() {
        genericModule = new GenericModule();

        MockitoAnnotations.initMocks(this);

        // inject mocks
        genericModule.intent = intent;
    }

    @Test
    public void testBuildIntent() {
        // Stubbed to return the mock so any result chained from addFlags is non-null.
        Mockito.when(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).thenReturn(intent);

        Assert.assertNotNull(genericModule.buildIntent());
        Mockito.verify(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void testBuildIntentWithBundle() {
        Mockito.when(intent.putExtras(bundle)).thenReturn(intent);

        Assert.assertNotNull(genericModule.buildIntent(bundle));
        Mockito.verify(intent).putExtras(bundle);
    }

    /**
     * A null bundle must make buildIntent throw IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testBuildIntentWhenBundleIsNull() {
        genericModule.buildIntent(null);
    }

    @Test
    public void testWiring() {
        // plus layers AppModuleTestWiring on the graph made from AppModuleWiring and the mock
        // application; its injects list is what lets get return GenericModule, and the assertion
        // shows the graph filled its intent field.
        ObjectGraph objectGraph = ObjectGraph.create(new AppModuleWiring(application)).plus(new AppModuleTestWiring());
        GenericModule genericModule = objectGraph.get(GenericModule.class);

        Assert.assertNotNull(genericModule.intent);
    }
}
