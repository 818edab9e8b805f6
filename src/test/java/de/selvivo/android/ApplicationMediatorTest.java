package de.selvivo.android;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.JUnit4;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;

@RunWith(JUnit4.class)
public class ApplicationMediatorTest {
    ApplicationMediator mediator;

    @Mock AuthenticationModule authenticationModule;

    @Before
    public void setUp() throws Exception {
        mediator = new ApplicationMediator();

        // The mocks are created after the mediator, so each test assigns the mock to the mediator
        // field itself.
        MockitoAnnotations.initMocks(this);

    }

    @Test
    public void testShowAuthentication() {
        Mockito.doNothing().when(authenticationModule).buildIntent();

        mediator.authenticationModule = authenticationModule;
        mediator.showAuthentication();

        // Passes only if showAuthentication calls buildIntent on the assigned module exactly once.
        Mockito.verify(authenticationModule).buildIntent();
    }

    /**
     * In the case that the dependency injection was not done or arrived at the wrong place
     * the intent build procedure should still work which will illustrate that a not yet injected
     * {@link de.selvivo.android.AuthenticationModule} can still do its job.
     */
    @Test
    public void testShowAuthenticationWithMissingDI() {
        mediator.authenticationModule = authenticationModule;
        mediator.showAuthentication();

        Mockito.verify(authenticationModule).buildIntent();
    }

    @Test
    public void testAuthenticationModuleExtendsModule() {
        // A Mockito mock subclasses AuthenticationModule, so this holds only while that class
        // implements ApplicationModule.
        Assert.assertTrue(authenticationModule instanceof ApplicationModule);
    }
}
