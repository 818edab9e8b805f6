/*
 * Shows the exam items of one category in a list and loads them only while the device is online.
 * Arguments supply the category id, an optional parent category id and a title. init() starts a
 * request through ApiService, and the result arrives later as an ExamItemsByCategoryIdEvent on the
 * default EventBus, where the list adapter is built. The fragment is subscribed only between
 * onResume and onPause, so events posted while it is paused never reach it. A connectivity change
 * event or a tap on the no-connection view runs init() again.
 */
package de.selvivo.android.module.qbank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.SelvivoMed.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.module.qbank.adapter.ExamItemListAdapter;
import de.selvivo.android.module.qbank.events.AssignTheParentCategoryEvent;
import de.selvivo.android.module.qbank.events.ExamItemsByCategoryIdEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExamPreparationItemsFragment extends BaseAppFragment {
	public static final String TAG = "ExamPreparationItemsFragment";

	@Inject
	SelvivoApplication application;
	@Inject
	AppSharedPreferences appSharedPreferences;

	@BindView(R.id.items_recycler)
	RecyclerView itemsRecycler;
	@BindView(R.id.no_internet_connection)
	View noInternetConnectionView;
	@BindView(R.id.progress)
	View progressView;
	/**
	 * Both ids default to 0 when the argument is absent; for parentCategoryId, 0 means there is no
	 * parent to assign.
	 */
	private int categoryId;
	private int parentCategoryId;

	@Inject
	public ExamPreparationItemsFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(de.selvivo.android.R.layout.fragment_exam_preparation, container, false);
		((SelvivoApplication)getActivity().getApplication()).component().inject(this);
		ButterKnife.bind(this, contentView);
		categoryId = getArguments().getInt(ExamPreparationActivity.CATEGORY_ID, 0);
		parentCategoryId = getArguments().getInt(ExamPreparationActivity.PARENT_CATEGORY_ID, 0);

		// Title is read under a literal key, unlike the ids, which use ExamPreparationActivity
		// constants.
		String itemTitle = getArguments().getString("title");
		if (getActionBar() != null) {
			getActionBar().setTitle(itemTitle);
		}

		return contentView;
	}

	private void init() {
		// Each call while online starts a new request; offline, no request is sent and the
		// progress view's visibility is left as it was.
		if (application.isConnected()) {
			progressView.setVisibility(View.VISIBLE);
			noInternetConnectionView.setVisibility(View.GONE);
			ApiService.startItemsByCategoryIdProgressAction(getActivity(), categoryId);
		} else {
			noInternetConnectionView.setVisibility(View.VISIBLE);
		}
	}

	@Subscribe
	public void onAssignTheParentCategoryEvent(AssignTheParentCategoryEvent event) {
		// Skips the assignment call when no parent id was passed, so an argument of 0 never
		// reaches ApiService.
		if (parentCategoryId != 0) {
			ApiService.startAssignmentActivationAction(getActivity(),
					parentCategoryId, appSharedPreferences.getUserUidLong());
		}
	}

	@Subscribe
	public void onExamItemsByCategoryIdEvent(ExamItemsByCategoryIdEvent event) {
		progressView.setVisibility(View.GONE);
		// A fresh adapter and layout manager are set on every event, replacing any list shown
		// before.
		ExamItemListAdapter examItemListAdapter = new ExamItemListAdapter(getActivity(),
				event.getCategoryItems());

		itemsRecycler.setAdapter(examItemListAdapter);
		itemsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
	}

	@Subscribe
	public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
		// Every connectivity change while resumed re-runs init(), which, when online, sends
		// another request.
		init();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registering before init() ensures that a response posted right after the request starts
		// still finds this subscriber.
		EventBus.getDefault().register(this);
		init();
	}

	@Override
	public void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}

	@OnClick(R.id.no_internet_connection)
	public void onNoInternetConnectionViewClick() {
		// Acts as a manual retry that goes through the same connectivity check.
		init();
	}
}
