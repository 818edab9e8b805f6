/*
 * Dagger 1 binding that builds and field-injects PhaseActivity. attach must run first: it asks the
 * linker for the bindings of the fragment, the Intent and the members-only binding of
 * MenuOptionsActivity. getDependencies reports all three as member-injection dependencies. get
 * creates a PhaseActivity with its no-argument constructor, and injectMembers fills its two fields
 * and then lets the supertype binding inject the inherited fields.
 */
package de.selvivo.android.module.phase;

import android.content.Intent;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.selvivo.android.module.settings.MenuOptionsActivity;

import java.util.Set;

/**
 * The Class PhaseActivity$$InjectAdapter.
 */
public final class PhaseActivity$$InjectAdapter extends Binding<PhaseActivity> {

    /**
     * Instantiates a new phase activity$$ inject adapter.
     */
    public PhaseActivity$$InjectAdapter() {
        // The members/ key serves requests to inject an existing instance. The false flag marks
        // the binding as not a singleton, so each get returns a new object.
        super("de.selvivo.android.module.phase.PhaseActivity", "members/de.selvivo.android.module.phase.PhaseActivity", false, PhaseActivity.class);
    }

    /** The phase fragment. */
    private Binding<PhaseTrinityTabsFragment> phaseFragment;
    
    /** The intent. */
    private Binding<Intent> intent;
    
    /** The supertype. */
    private Binding<MenuOptionsActivity> supertype;

    /* (non-Javadoc)
     * @see dagger.internal.Binding#attach(dagger.internal.Linker)
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
    	phaseFragment = (Binding<PhaseTrinityTabsFragment>) linker.requestBinding("de.selvivo.android.module.phase.PhaseTrinityTabsFragment", PhaseActivity.class, getClass().getClassLoader());
        intent = (Binding<Intent>) linker.requestBinding("android.content.Intent", PhaseActivity.class, getClass().getClassLoader());
        // The supertype is requested with the members/ key, so only MenuOptionsActivity's field
        // injection is linked, not a way to construct it.
        supertype = (Binding<MenuOptionsActivity>) linker.requestBinding("members/de.selvivo.android.module.settings.MenuOptionsActivity", PhaseActivity.class, getClass().getClassLoader(), false, true);
    }

    /* (non-Javadoc)
     * @see dagger.internal.Binding#getDependencies(java.util.Set, java.util.Set)
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    	// Nothing goes into getBindings because the constructor takes no injected arguments.
    	injectMembersBindings.add(phaseFragment);
        injectMembersBindings.add(intent);
        injectMembersBindings.add(supertype);
    }

    /* (non-Javadoc)
     * @see javax.inject.Provider#get()
     */
    @Override
    public PhaseActivity get() {
        PhaseActivity result = new PhaseActivity();
        injectMembers(result);
        return result;
    }

    /* (non-Javadoc)
     * @see dagger.internal.Binding#injectMembers(java.lang.Object)
     */
    @Override
    public void injectMembers(PhaseActivity object) {
    	// The activity's own fields are set before the superclass fields; all three bindings stay
    	// null until attach has run.
    	object.phaseFragment = phaseFragment.get();
        object.intent = intent.get();
        supertype.injectMembers(object);
    }

}
