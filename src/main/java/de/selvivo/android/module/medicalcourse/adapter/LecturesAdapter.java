/*
 * RecyclerView adapter that lists the lectures of a course for one content tab and delegates each
 * row's drawing to CourseItemViewHolder. The tab position is mapped to a content type string,
 * which the holder uses to pick video, quiz or article rendering. The adapter owns the shared row
 * state: download mode, the current download percentage and the delete-confirmation dialog.
 * Changing any of them redraws all rows. It also supplies the download switch listener, which
 * starts downloads through the OfflineContentMangerListener or asks before cancelling one.
 * setOfflineManager must be called before the user toggles a switch.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.home.adapter.DeletedLectureEvent;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class LecturesAdapter extends RecyclerView.Adapter<CourseItemViewHolder> {

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    private String contentType;
    private List<Lecture> lectures;
    private OfflineContentMangerListener offlineManager;
    private Context context;
    private boolean isOfflineMode;
    /**
     * -1 means no download percentage is known; the holder then leaves the percentage text
     * unchanged, or shows "0%" for a paused download.
     */
    private int downloadingCoursePercentage = -1;
    /**
     * The most recent delete-confirmation dialog, passed to every row so rows do not reset their
     * switch while it is showing.
     */
    private AlertDialog alertDialog;

    public LecturesAdapter(Context context, RealmResults<Lecture> allCourseItems, int tabPosition) {
        this.lectures = allCourseItems;
        this.contentType = getContentType(tabPosition);
        this.context = context;
        // Fields are injected through the application component; when the application context is
        // null, injection is skipped and the injected fields stay null.
        if (null != context.getApplicationContext())
            ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    @Override
    public CourseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.listitem_quiz_progress_lecture, parent, false);
        return new CourseItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseItemViewHolder holder, int position) {
        final Lecture lecture = lectures.get(position);
        // Premium access is read on every bind, so a change in subscription shows up on the next
        // redraw.
        boolean isPremiumUser = preferences.hasUserAccess();
        holder.load(lecture, context, isPremiumUser, contentType, isOfflineMode,
                application, moduleMediator, downloadingCoursePercentage, alertDialog);
        // The listener is attached after load, which has already set the checked state with no
        // listener. It is attached only when the holder made the switch visible, which happens in
        // download mode for free video lectures.
        if (holder.downloadButtonView.getVisibility() == View.VISIBLE) {
            holder.downloadButtonView.setOnCheckedChangeListener(getDownloadButtonOnClickListener(lecture));
        }
    }

    @Override
    public int getItemCount() {
        return (null == lectures || null == lectures) ? 0 : lectures.size();
    }

    public boolean isOfflineMode() {
        return isOfflineMode;
    }

    public void setDownloadingCoursePercentage(int downloadingCoursePercentage) {
        this.downloadingCoursePercentage = downloadingCoursePercentage;
        notifyDataSetChanged();
    }

    /**
     * Redraws only when the mapped type actually changes, so reselecting the same tab costs
     * nothing.
     */
    public void setContentType(int tabPosition) {
        String type = getContentType(tabPosition);
        if (!type.equals(contentType)) {
            contentType = type;
            notifyDataSetChanged();
        }
    }

    public void setDownloadMode(Boolean downloadMode) {
        isOfflineMode = downloadMode;
        notifyDataSetChanged();
    }

    private CompoundButton.OnCheckedChangeListener getDownloadButtonOnClickListener(final Lecture lecture) {
        return (view, isChecked) -> {
            DownloadState state = lecture.getDownloadState();
            User user = application.getLoggedInUser();
            // A user who is not subscribed and turns the switch on is sent to the unlock flow with
            // view state 7, and the switch is turned back off. Turning it off, or any toggle by a
            // subscribed user, takes the other path.
            if (!preferences.isUserSubscribed(user.getUId()) && isChecked) {
                Bundle bundle = new Bundle();
                bundle.putInt("free_trial_on_demand_view_state", 7);
                moduleMediator.unlockContent(bundle);
                view.setChecked(false);
            } else {
                if (state == DownloadState.NONE) {
                    // saveOffline reports whether the download was accepted. The switch is set to
                    // that result with its listener detached, so correcting the switch does not
                    // trigger this listener again.
                    boolean isDownloaded = offlineManager.saveOffline(context, lecture);
                    view.setOnCheckedChangeListener(null);
                    view.setChecked(isDownloaded);
                    view.setOnCheckedChangeListener(getDownloadButtonOnClickListener(lecture));
                } else {
                    // A lecture that is already queued, loading or downloaded needs confirmation
                    // before removal. The dialog cannot be dismissed without an answer, so one of
                    // the two buttons always runs.
                    alertDialog = new AlertDialog.Builder(context)
                            .setTitle(context.getResources().getString(R.string.app_name))
                            .setMessage(context.getResources().getString(R.string.message_delete_offline_unit))
                            .setPositiveButton(R.string.answer_yes, (dialog, which) -> {
                                offlineManager.cancelDownload(lecture);
                                notifyDataSetChanged();
                                // After cancelling, the list is redrawn and a DeletedLectureEvent
                                // is posted on the default EventBus for other subscribers.
                                EventBus.getDefault().post(new DeletedLectureEvent());
                            })
                            .setNegativeButton(R.string.answer_no, (dialog, id) -> {
                                // Declining puts the switch back on, since the user's toggle had
                                // turned it off; the listener is detached while doing so.
                                view.setOnCheckedChangeListener(null);
                                view.setChecked(true);
                                view.setOnCheckedChangeListener(getDownloadButtonOnClickListener(lecture));
                            })
                            .setCancelable(false)
                            .show();
                }
            }

        };
    }

    /**
     * Tab 0 is video, 1 quiz and 2 article. Any other position gives an empty type, which the
     * holder treats as unknown and shows with no free badge.
     */
    private String getContentType(int tabPosition) {
        switch (tabPosition) {
            case 0:
                return "contentTypeVideo";
            case 1:
                return "contentTypeQuiz";
            case 2:
                return "contentTypeArticle";
            default:
                return "";
        }
    }

    public void setOfflineManager(OfflineContentMangerListener offlineManager) {
        this.offlineManager = offlineManager;
    }
}
