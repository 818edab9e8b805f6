package de.selvivo.android.app.di.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.api.SelvivoCookieStore;
import de.selvivo.android.app.modules.module_mediators.MedAppMediator;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.image.GlideWrapper;
import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Binds the named interfaces the screens ask for to the classes of this app flavour, and the
 * cookie store of the ktor client. Every binding is static, so the component keeps no instance.
 */
@Module
public class RepositoryModule {
    private final SelvivoApplication application;

    public RepositoryModule(SelvivoApplication application) {
        this.application = application;
    }

    @Provides
    @Named("medicine")
    static ModuleMediator provideModuleMediator(MedAppMediator mediator) {
        return mediator;
    }

    @Provides
    @Named("glide")
    static ImageWrapper provideImageWrapper(GlideWrapper glideWrapper) {
        return glideWrapper;
    }

    @Provides
    @Singleton
    static SelvivoCookieStore provideCookieStore(Context context) {
        return new SelvivoCookieStore(context);
    }
}
