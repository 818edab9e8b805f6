/*
 * Supplies Dagger members injection for MedicalCourseExpandableListAdapter. attach resolves three
 * bindings by key through the linker. getDependencies reports them so the graph can be checked and
 * linked. injectMembers then copies each binding's current instance into the adapter's
 * package-visible fields. attach must run before injectMembers, because the binding fields stay
 * null until it does.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.Set;

public final class MedicalCourseExpandableListAdapter$$InjectAdapter extends Binding<MedicalCourseExpandableListAdapter> {
    private Binding<AppSharedPreferences> appSharedPreferences;
    private Binding<ModuleMediator> moduleMediator;
    private Binding<SelvivoApplication> application;

    public MedicalCourseExpandableListAdapter$$InjectAdapter() {
        // The null provide key makes this a members-only binding: it fills fields of an adapter
        // built elsewhere and never constructs one. The false flag means it is not a singleton.
        super(null, "members/de.selvivo.android.module.medicalcourse.adapter.MedicalCourseExpandableListAdapter", false,
                MedicalCourseExpandableListAdapter.class);
    }

    @Override
    public void attach(Linker linker) {
        appSharedPreferences = (Binding<AppSharedPreferences>) linker.requestBinding("de.selvivo.android.utils.AppSharedPreferences", MedicalCourseExpandableListAdapter.class, getClass().getClassLoader());
        // The Named qualifier is part of the key, so this resolves only a ModuleMediator provided
        // under the name medicine, not an unqualified one.
        moduleMediator = (Binding<ModuleMediator>) linker.requestBinding("@javax.inject.Named(value=medicine)/de.selvivo.android.ModuleMediator", MedicalCourseExpandableListAdapter.class, getClass().getClassLoader());
        application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", MedicalCourseExpandableListAdapter.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(appSharedPreferences);
        injectMembersBindings.add(moduleMediator);
        injectMembersBindings.add(application);
    }

    @Override
    public void injectMembers(MedicalCourseExpandableListAdapter object) {
        object.appSharedPreferences = appSharedPreferences.get();
        object.moduleMediator = moduleMediator.get();
        object.application = application.get();
    }
}
