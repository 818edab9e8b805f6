/*
 * Supplies the objects the app's dependency graph hands out. These are one shared Volley
 * RequestQueue with a cookie store installed, Android system services, fresh empty containers
 * (lists, bundles, intents), two account-confirmation fragments and the data sources for users,
 * notes, billing, notifications, concept pages, content language, assignments, lectures and
 * patient notes. Each repository constructed here takes the shared RequestQueue, and two also take
 * AppSharedPreferences, so their requests all go through one queue and one cookie store. Methods
 * marked @Singleton yield one cached instance per component; the others run again on every
 * injection.
 */
package de.selvivo.android;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Provides;

import de.selvivo.android.app.core.repository.billing.BillingDataSource;
import de.selvivo.android.app.core.repository.billing.BillingRepository;
import de.selvivo.android.app.core.repository.conceptpages.ConceptPagesDataSource;
import de.selvivo.android.app.core.repository.conceptpages.ConceptPagesRepository;
import de.selvivo.android.app.core.repository.contentlanguage.ContentLanguageDataSource;
import de.selvivo.android.app.core.repository.contentlanguage.ContentLanguageRepository;
import de.selvivo.android.app.core.repository.lecture.LectureDataSource;
import de.selvivo.android.app.core.repository.lecture.LectureRepository;
import de.selvivo.android.app.core.repository.lobby.AssignmentDataSource;
import de.selvivo.android.app.core.repository.lobby.AssignmentRepository;
import de.selvivo.android.app.core.repository.notes.NotesDataSource;
import de.selvivo.android.app.core.repository.notes.NotesRepository;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.core.repository.notifications.NotificationsRepository;
import de.selvivo.android.app.core.repository.patientnotes.PatientNotesDataSource;
import de.selvivo.android.app.core.repository.patientnotes.PatientNotesRepository;
import de.selvivo.android.app.core.repository.user.UserDataSource;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.module.authentication.ConfirmAccountFragment;
import de.selvivo.android.module.authentication.MedicalConfirmAccountFragment;
import de.selvivo.android.service.provider.SiCookieStore;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.ChartManager;
import de.selvivo.android.utils.PagerUtils;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.inject.Inject;
import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    /**
     * The application given at construction; the Context, system-service, preference and queue
     * lookups below go through it.
     */
    private SelvivoApplication app;

    /**
     * The module has no default constructor, so whoever builds the component must pass the
     * application instance in.
     */
    public AppModule(SelvivoApplication application) {
        this.app = application;
    }

    @Provides
    @Singleton
    public RequestQueue provideApiService() {
        // apply Cookie Manager, to be able to manipulate the Cookie...
        SiCookieStore cookieStore = new SiCookieStore(SelvivoApplication.getInstance());
        // ACCEPT_ALL keeps cookies from any host rather than only from the server the request went
        // to.
        CookieManager cookieManager = new CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL);
        // The default CookieHandler is global to the JVM, so every HttpURLConnection in the
        // process, not only this queue, reads and writes cookies through this store.
        CookieHandler.setDefault(cookieManager);
        // The queue is built from the application object, so it outlives any single activity.
        return Volley.newRequestQueue(app);
    }

    @Provides
    @Singleton
    public FirebaseAnalytics provideFirebaseAnalytics(){
        return FirebaseAnalytics.getInstance(app.getApplicationContext());
    }

    @Provides
    public SelvivoApplication provideApplication() {
        return app;
    }

    /**
     * Hands out the application context, so classes that inject a Context never keep an activity
     * alive.
     */
    @Provides
    public Context provideContext() {
        return app.getApplicationContext();
    }

    @Provides
    public ConnectivityManager provideConnectivityManager() {
        // Unscoped, so the system service is looked up again on each injection.
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    public LocationManager provideLocationManager() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Unscoped, so each injection gets a new fragment and two consumers never share one instance.
     */
    @Provides
    public ConfirmAccountFragment provideConfirmAccountFragment() {

        return  new ConfirmAccountFragment();
    }

    @Provides
    public MedicalConfirmAccountFragment provideMedicalConfirmAccountFragment() {

        return new MedicalConfirmAccountFragment();
    }

    @Provides @Inject SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this.app);
    }

    @Provides
    public PagerUtils providePagerUtils() {
        return new PagerUtils();
    }


    /**
     * Each injection receives a new, empty, mutable list, so no state passes between consumers.
     */
    @Provides
    public List<Integer> provideArrayIntegerList() {
        return new ArrayList<>();
    }

    @Provides
    public List<String> provideArrayList() {
        return new ArrayList<>();
    }

    @Provides
    public Bundle provideBundle() {
        return new Bundle();
    }

    @Provides
    public Intent provideIntent() {
        return new Intent();
    }


    /**
     * A Vector instead of an ArrayList, so each call on the list is synchronized; it is still a
     * new empty list per injection.
     */
    @Provides
    public List<Fragment> provideListFragment() {
        return new Vector<>();
    }

    @Provides
    public ChartManager provideChartManager () {
        // Unscoped, so each injection builds a new ChartManager around the application object.
        return new ChartManager(app);
    }

    @Provides
    @Singleton
    public DownloadManager provideDownloadService() {
        return (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Providing the repositories
     **/

    @Provides
    @Singleton
    public UserDataSource provideUserRepository(UserRepository userRepository) {
        return userRepository;
    }

    @Provides
    @Singleton
    public NotesDataSource provideNotesRepository(RequestQueue requestQueue) {
        return new NotesRepository(requestQueue);
    }

    @Provides
    @Singleton
    public BillingDataSource provideBillingRepository(RequestQueue requestQueue) {
        return new BillingRepository(requestQueue);
    }

    @Provides
    @Singleton
    public NotificationsDataSource provideNotificationsRepository(RequestQueue requestQueue, AppSharedPreferences appSharedPreferences) {
        return new NotificationsRepository(requestQueue, appSharedPreferences);
    }

    @Provides
    @Singleton
    public ConceptPagesDataSource provideConceptPagesRepository(RequestQueue requestQueue) {
        return new ConceptPagesRepository(requestQueue);
    }

    @Provides
    @Singleton
    public ContentLanguageDataSource provideContentLanguageRepository(RequestQueue requestQueue, AppSharedPreferences appSharedPreferences) {
        return new ContentLanguageRepository(requestQueue, appSharedPreferences);
    }

    @Provides
    @Singleton
    public AssignmentDataSource provideAssignmentRepository(RequestQueue requestQueue) {
        return new AssignmentRepository(requestQueue);
    }

    @Provides
    @Singleton
    public LectureDataSource provideLectureRepository(RequestQueue requestQueue) {
        return new LectureRepository(requestQueue);
    }

    @Provides
    @Singleton
    public PatientNotesDataSource providePatientNotesRepository(RequestQueue requestQueue) {
        return new PatientNotesRepository(requestQueue);
    }
}
