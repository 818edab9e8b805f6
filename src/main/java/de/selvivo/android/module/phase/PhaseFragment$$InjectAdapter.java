/*
 * Dagger 1 binding that builds and field-injects PhaseFragment. attach resolves five bindings
 * through the linker: the ModuleMediator qualified as "medicine", the application, a Bundle, the
 * shared preferences and the members-only binding of BaseAppFragment. getDependencies lists them
 * all as member-injection dependencies. get creates the fragment with its no-argument constructor,
 * and injectMembers copies each provided value into the matching package-private field before
 * handing the object to the supertype binding. attach has to run before get or injectMembers,
 * since this binding's fields start as null.
 */
package de.selvivo.android.module.phase;

import android.os.Bundle;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.Set;

/**
 * The Class PhaseFragment$$InjectAdapter.
 */
public final class PhaseFragment$$InjectAdapter extends Binding<PhaseFragment> {

    /**
     * Instantiates a new phase fragment$$ inject adapter.
     */
    public PhaseFragment$$InjectAdapter() {
        // false marks the binding as not a singleton, so every get builds a new fragment.
        super("de.selvivo.android.module.phase.PhaseFragment", "members/de.selvivo.android.module.phase.PhaseFragment", false, PhaseFragment.class);
    }
    
    /** The module mediator. */
    private Binding<ModuleMediator> moduleMediator;
    
    /** The application. */
    private Binding<SelvivoApplication> application;
    
    /** The bundle. */
    private Binding<Bundle> bundle;
    
    /** The app shared preferences. */
    private Binding<AppSharedPreferences> appSharedPreferences;
    
    /** The supertype. */
    private Binding<BaseAppFragment> supertype;
    
    /* (non-Javadoc)
     * @see dagger.internal.Binding#attach(dagger.internal.Linker)
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // The key carries the @Named("medicine") qualifier, matching the annotation on
        // PhaseFragment.moduleMediator, so only a ModuleMediator bound under that name satisfies
        // it.
        moduleMediator = (Binding<ModuleMediator>) linker.requestBinding("@javax.inject.Named(value=medicine)/de.selvivo.android.ModuleMediator", PhaseFragment.class, getClass().getClassLoader());
        application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", PhaseFragment.class, getClass().getClassLoader());
        bundle = (Binding<Bundle>) linker.requestBinding("android.os.Bundle", PhaseFragment.class, getClass().getClassLoader());
        appSharedPreferences = (Binding<AppSharedPreferences>)linker.requestBinding("de.selvivo.android.utils.AppSharedPreferences", PhaseFragment.class, getClass().getClassLoader());
        // The members/ key links only BaseAppFragment's field injection, not a provider for the
        // superclass itself.
        supertype = (Binding<BaseAppFragment>) linker.requestBinding("members/de.selvivo.android.ui.BaseAppFragment", PhaseFragment.class, getClass().getClassLoader(), false, true);
    }

    /* (non-Javadoc)
     * @see dagger.internal.Binding#getDependencies(java.util.Set, java.util.Set)
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // No entries go into getBindings because construction needs no injected arguments.
        injectMembersBindings.add(moduleMediator);
        injectMembersBindings.add(application);
        injectMembersBindings.add(bundle);
        injectMembersBindings.add(appSharedPreferences);
        injectMembersBindings.add(supertype);
    }

    /* (non-Javadoc)
     * @see javax.inject.Provider#get()
     */
    @Override
    public PhaseFragment get() {
        PhaseFragment result = new PhaseFragment();
        injectMembers(result);
        return result;
    }

    /* (non-Javadoc)
     * @see dagger.internal.Binding#injectMembers(java.lang.Object)
     */
    @Override
    public void injectMembers(PhaseFragment object) {
        // These assignments write the fields directly, so the fields in PhaseFragment must stay
        // non-private and keep these names.
        object.moduleMediator = moduleMediator.get();
        object.application = application.get();
        object.bundle = bundle.get();
        object.appSharedPreferences = appSharedPreferences.get();
        // Superclass fields are injected after the fragment's own fields.
        supertype.injectMembers(object);
    }

}
