/*
 * Koin module that holds app-wide singletons (preferences, module mediators, the learning-path
 * repository) and factories that build a fresh navigator or view model on each injection, with
 * constructor arguments resolved by type from the same container.
 */
package de.selvivo.android.di

import android.preference.PreferenceManager
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.repository.learningpath.CatalogRepository
import de.selvivo.android.app.core.repository.learningpath.LearningPathRepository
import de.selvivo.android.app.modules.module_mediators.ModuleMediators
import de.selvivo.android.app.presentation.learningpath.catalog.LPCatalogViewModel
import de.selvivo.android.app.presentation.learningpath.common.LearningPathNavigator
import de.selvivo.android.app.presentation.learningpath.scorm.LearningPathScormViewModel
import de.selvivo.android.app.presentation.learningpath.stepview.LearningPathStepViewModel
import de.selvivo.android.app.presentation.learningpath.view.LearningPathViewModel
import de.selvivo.android.module.lecture.quiz.QuizExamViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module
import de.selvivo.android.utils.AppSharedPreferences as Preferences

val koinAppModule: Module = module {
    // The Context passed to the default SharedPreferences is resolved from Koin, so the container
    // must be started with an Android context.
    single { Preferences(PreferenceManager.getDefaultSharedPreferences(get())) }
    single { ModuleMediators(androidApplication()) }
    // A factory builds a new instance per request, so screens never share navigator or view-model
    // state.
    factory { LearningPathNavigator(get()) }
    factory { LPCatalogViewModel(get()) }
    factory { LearningPathViewModel(get()) }
    factory { LearningPathStepViewModel(get(), get(), get()) }
    factory { LearningPathScormViewModel(get()) }
    // A learning path's final exam, on the Dagger graph's request queue and API client.
    factory { QuizExamViewModel(SelvivoApplication.getInstance().component().quizRepository()) }
    // Bound to the interface type, so every get() for a LearningPathRepository above resolves to
    // this one CatalogRepository, whatever the declaration order.
    single<LearningPathRepository> { CatalogRepository() }
}
