/*
 * Routes navigation for the corporate variant, where opening the main screen while online waits on
 * a subscription check. showMainScreen registers this mediator with the default EventBus and
 * starts ApiService's user-trial action. The next UserActiveMedicineSubscriptionEvent then opens
 * the single home screen and unregisters the mediator. Offline, the home screen opens at once.
 * Other calls start intents built by injected view modules from the application context, and
 * features this variant lacks throw IllegalAccessError.
 */
package de.selvivo.android.app.modules.module_mediators;

import android.content.Context;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.viewmodules.BookmarkListModule;
import de.selvivo.android.app.modules.viewmodules.LoginModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CorporateMediator implements ModuleMediator {

    @Inject
    SelvivoApplication application;
    @Inject
    SingleHomeModule singleHomeModule;
    @Inject
    MedicalCourseLevelModule medicalCourseModule;
    @Inject
    MedicalLectureModule medicalLectureModule;
    @Inject
    SettingsModule settingsModule;
    @Inject
    LogoutModule logoutModule;
    @Inject
    SliderModule sliderModule;
    @Inject
    BookmarkListModule bookmarkListModule;
    @Inject
    LoginModule loginModule;
    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    public CorporateMediator(){

    }

    @Override
    public void showLogin(){
        application.startActivity(loginModule.buildIntent());
    }

    @Override
    public void showRegistration() {
        throw new IllegalAccessError("Corporate has no Registration.");
    }

    @Override
    public void logout(boolean isForced) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(LogoutActivity.IS_FORCED_LOGOUT, isForced);

        application.startActivity(logoutModule.buildIntent(arguments));
    }

    @Override
    public void showOnbording(Bundle args){
        throw new IllegalAccessError("Corporate has no Onbording.");
    }

    @Override
    public void showMainScreen() {
        appSharedPreferences.writePreference("check_offline", false);


        // isConnected chooses between the event-driven path and opening the home screen directly;
        // without a connection no check is started.
        if(application.isConnected()) {
            // the home screen is opened once the subscription check answers
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // If no event ever arrives, the mediator stays registered and the home screen never
            // opens from this call.
            ApiService.startActionUserTrial(application);
        }else {
            application.startActivity(singleHomeModule.buildIntent());
        }
    }

    /**
     * With no thread mode given, this runs on the thread that posts the event. The event's
     * contents are not read, so any event of this type that arrives while the mediator is
     * registered opens the home screen.
     */
    @Subscribe
    public void onUserActiveMedicineSubscriptionEvent(UserActiveMedicineSubscriptionEvent event){
        application.startActivity(singleHomeModule.buildIntent());
        // Unregistering after each event keeps later subscription events from reopening the home
        // screen; the guard skips the call if the mediator is already unregistered.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public  void showSlider(Bundle args){
        application.startActivity(sliderModule.buildIntent());
    }

    @Override
    public void showConfirmationScreen(Bundle args){
        throw new IllegalAccessError("Corporate has no Confirmation Screen.");
    }

    @Override
    public void openCourse(Bundle arguments) {
        application.startActivity(medicalCourseModule.buildIntent(arguments));
    }

    @Override
    public void openLecture(Bundle arguments) {
        application.startActivity(medicalLectureModule.buildIntent(arguments));
    }

    @Override
    public void openSettings() {
        Bundle arguments = new Bundle();
        arguments.putString("arg_fragment_intance", "settings");
        application.startActivity(settingsModule.buildIntent(arguments));
    }

    @Override
    public void unlockContent(){
        throw new IllegalAccessError("Corporate has no Payments.");
    }

    @Override
    public void unlockContent(Bundle bundle){
        throw new IllegalAccessError("Corporate has no Payments.");
    }

    @Override
    public void showFeedbackView(Context context, String courseTitle) {
        // The context and course title are not passed on; feedback goes to the settings screen
        // under "feedback_b2b" instead of the mail intent that B2BMediator uses.
        Bundle arguments = new Bundle();
        arguments.putString("arg_fragment_intance", "feedback_b2b");
        application.startActivity(settingsModule.buildIntent(arguments));
    }

    @Override
    public void showBookmarkList(Bundle args){
        // The caller's bundle goes to the bookmark list module unchanged.
        application.startActivity(bookmarkListModule.buildIntent(args));
    }

    @Override
    public void showBookmatcherBookPage(){
        throw new IllegalAccessError("Corporate has no Bookmatcher.");
    }

    @Override
    public void openPaymentWall(Bundle args){
        throw new IllegalAccessError("Corporate has no Payments.");
    }
}
