/*
 * Dagger members injector that sets CategoryListAdapter's preferences field from a provider.
 */
package de.selvivo.android.module.structure.adapter;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class CategoryListAdapter_MembersInjector implements MembersInjector<CategoryListAdapter> {
    private final Provider<AppSharedPreferences> preferencesProvider;

    public CategoryListAdapter_MembersInjector(Provider<AppSharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<CategoryListAdapter> create(Provider<AppSharedPreferences> preferencesProvider) {
        return new CategoryListAdapter_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(CategoryListAdapter instance) {
        // The provider is asked on each injection, and the result is written by the static helper
        // below.
        injectPreferences(instance, preferencesProvider.get());
    }

    public static void injectPreferences(CategoryListAdapter instance, AppSharedPreferences preferences) {
        // The direct field write needs the field to be at least package-visible.
        instance.preferences = preferences;
    }
}
