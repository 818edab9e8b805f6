/*
 * Mockito tests for AuthenticationModule that skip Dagger and place mocks straight into its
 * application, intent and genericModule fields. Each test stubs addFlags and
 * genericModule.buildIntent to hand back the mock Intent, then verifies flag, extras and
 * startActivity calls on the mocks.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;

public class AuthenticationModuleTest {
    private AuthenticationModule authenticationModule;
    @Mock private SelvivoApplication application;
    @Mock private GenericModule genericModule;
    @Mock private Intent intent;
    @Mock private Bundle bundle;

    @Before
    public void setUp() {
        // initMocks has to run before the assignments below, or the @Mock fields would still be
        // null when copied into the module.
        MockitoAnnotations.initMocks(this);

        authenticationModule = new AuthenticationModule();

        // inject mocks
        authenticationModule.application = application;
        authenticationModule.intent = intent;
        authenticationModule.genericModule = genericModule;
    }

    @Test
    public void testShow() {
        // Returning the mock itself keeps chained builder calls on the same object, since an
        // unstubbed Intent mock returns null.
        Mockito.when(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).thenReturn(intent);
        Mockito.when(genericModule.buildIntent()).thenReturn(intent);

        Mockito.verify(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Mockito.verify(application).startActivity(intent);
    }

    @Test
    public void testShowWithBundle() {
        Mockito.when(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).thenReturn(intent);
        Mockito.when(genericModule.buildIntent()).thenReturn(intent);

        Mockito.verify(intent).putExtras(bundle);
        Mockito.verify(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Mockito.verify(application).startActivity(intent);
    }
}
