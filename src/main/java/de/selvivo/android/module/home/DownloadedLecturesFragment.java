/*
 * Lists the lectures whose download has completed and lets the user toggle a download mode from
 * the options menu. onCreateView injects dependencies, binds views, queries Realm for completed
 * lectures and connects a LecturesAdapter to the recycler. The Realm opened there stays open for
 * the adapter's results until onDestroyView closes it. The fragment also serves as the adapter's
 * offline listener and passes save and cancel requests on to the injected OfflineContentManager.
 */
package de.selvivo.android.module.home;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.SelvivoMed.R;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.medicalcourse.adapter.LecturesAdapter;
import de.selvivo.android.module.medicalcourse.adapter.OfflineContentMangerListener;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

public class DownloadedLecturesFragment extends BaseAppFragment implements OfflineContentMangerListener {

    @BindView(R.id.items_recycler)
    RecyclerView itemsRecycler;

    private LecturesAdapter adapter;
    /**
     * Held open as long as the view exists, because the RealmResults given to the adapter read
     * through this instance.
     */
    private Realm realm;
    @Inject
    OfflineContentManager offlineHelper;

    private void initLectures() {
        // Each view creation opens a new instance, which the close in onDestroyView balances.
        realm = Realm.getDefaultInstance();
        RealmResults<Lecture> lectures = realm.where(Lecture.class)
                .equalTo("downloadState", DownloadState.COMPLETED.getDownloadStateCode())
                .findAll();
        adapter = new LecturesAdapter(getContext(), lectures, 0);
    }

    @Override
    public void cancelDownload(Lecture lecture) {

        offlineHelper.cancelDownload(lecture);
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.context_downloads, menu);
        MenuItem downloadItem = menu.findItem(R.id.action_save_offline);

        if (downloadItem != null) {
            // SRC_IN tints the whole icon shape with the given colour.
            downloadItem.getIcon().setColorFilter(getResources().
                    getColor(R.color.raccoon_900), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_downloaded_lectures, container, false);
        SelvivoApplication applicationWrapper = (SelvivoApplication) getActivity().getApplication();
        // Injection runs before initLectures and setOfflineManager, so offlineHelper is set before
        // the adapter can call back into this fragment.
        applicationWrapper.component().inject(this);
        ButterKnife.bind(this, root);


        initLectures();
        adapter.setOfflineManager(this);

        itemsRecycler.setAdapter(adapter);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Home only leaves download mode and does not consume the event, so super still
            // handles it.
            case android.R.id.home:

                if (adapter != null && adapter.isOfflineMode()) {
                    adapter.setDownloadMode(false);
                }
                break;

            // Switches between download mode and normal mode on each press.
            case R.id.action_save_offline:
                if (adapter != null) {
                    adapter.setDownloadMode(!adapter.isOfflineMode());
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean saveOffline(Context context, Lecture lecture) {

        return offlineHelper.saveOffline(context, lecture);
    }

}
