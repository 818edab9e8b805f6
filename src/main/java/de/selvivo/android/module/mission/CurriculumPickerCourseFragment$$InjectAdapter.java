/*
 * Fills the dependency-injected fields of CurriculumPickerCourseFragment using Dagger's internal
 * Binding API. attach asks the Linker for one binding per injected field type, plus the members
 * binding of DialogFragment. getDependencies reports all of these as field dependencies.
 * injectMembers later copies each binding's value into the fragment and then hands the fragment to
 * the supertype binding. attach must run before get or injectMembers, because those read the
 * binding fields that attach fills.
 */
package de.selvivo.android.module.mission;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.tracking.MixpanelHelper;

import java.util.Set;

/**
 * Binding keys are fully qualified type names, and the "members/" prefix marks a key used for
 * field injection rather than construction.
 */
public final class CurriculumPickerCourseFragment$$InjectAdapter extends Binding<CurriculumPickerCourseFragment> {

    private Binding<Bundle> bundle;
    private Binding<AppSharedPreferences> appSharedPreferences;
    private Binding<Intent> intent;
    private Binding<SelvivoApplication> application;
    private Binding<MixpanelHelper> mixpanelHelper;
    private Binding<DialogFragment> supertype;

    public CurriculumPickerCourseFragment$$InjectAdapter() {
        // Registers the plain key and the members key for the fragment, and false keeps instances
        // out of singleton scope.
        super("de.selvivo.android.module.mission.CurriculumPickerCourseFragment", "members/de.selvivo.android.module.mission.CurriculumPickerCourseFragment", false, CurriculumPickerCourseFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        this.bundle = (Binding<Bundle>) linker.requestBinding("android.os.Bundle", CurriculumPickerCourseFragment.class, getClass().getClassLoader());
        this.appSharedPreferences = (Binding<AppSharedPreferences>) linker.requestBinding("de.selvivo.android.utils.AppSharedPreferences", CurriculumPickerCourseFragment.class, getClass().getClassLoader());
        this.intent = (Binding<Intent>) linker.requestBinding("android.content.Intent", CurriculumPickerCourseFragment.class, getClass().getClassLoader());
        this.application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", CurriculumPickerCourseFragment.class, getClass().getClassLoader());
        this.mixpanelHelper = (Binding<MixpanelHelper>) linker.requestBinding("de.selvivo.android.utils.tracking.MixpanelHelper", CurriculumPickerCourseFragment.class, getClass().getClassLoader());
        // DialogFragment is requested only by its members key, so only its field injection is
        // linked and not a way to construct it.
        supertype = (Binding<DialogFragment>) linker.requestBinding("members/androidx.fragment.app.DialogFragment", CurriculumPickerCourseFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
                                Set<Binding<?>> injectMembersBindings) {
        // Every binding goes into the members set and none into the get set, because all of them
        // feed field injection.
        injectMembersBindings.add(this.bundle);
        injectMembersBindings.add(this.appSharedPreferences);
        injectMembersBindings.add(this.intent);
        injectMembersBindings.add(this.application);
        injectMembersBindings.add(this.mixpanelHelper);
        injectMembersBindings.add(this.supertype);
    }

    /*
     * (non-Javadoc)
     *
     * @see dagger.internal.Binding#get()
     */
    @Override
    public CurriculumPickerCourseFragment get() {
        // Instances come from the public no-arg constructor and are injected before return, so get
        // never hands out a half-filled fragment.
        CurriculumPickerCourseFragment result = new CurriculumPickerCourseFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CurriculumPickerCourseFragment o) {
        o.bundle = this.bundle.get();
        o.appSharedPreferences = this.appSharedPreferences.get();
        o.intent = this.intent.get();
        o.application = this.application.get();
        o.mixpanelHelper = this.mixpanelHelper.get();
        // Supertype injection runs after the fragment's own fields have been assigned.
        supertype.injectMembers(o);
    }

}
