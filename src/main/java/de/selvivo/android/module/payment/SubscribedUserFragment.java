/*
 * Shows a single message on a screen for subscribed users, chosen from the next payment date and
 * an error flag passed in the fragment arguments.
 */
package de.selvivo.android.module.payment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class SubscribedUserFragment extends BaseAppFragment {

  @Inject
  SelvivoApplication application;

  @Inject
  AppSharedPreferences appSharedPreferences;

  @BindView(R.id.error_message)
  TextView errorTextView;

  View rootView;

  private final String LOG_TAG = "SubscribedUserFragment";

  @Inject
  public SubscribedUserFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_subscribed_user, container, false);

    ButterKnife.bind(this, rootView);

    setupActionBar();
    // Missing argument keys fall back to a null date and a false error flag.
    init(getArguments().getString("next_payment_date", null), getArguments().getBoolean("error"));
    return rootView;
  }

  /**
   * Offline or error=true gives the server-error text. Otherwise, a parsed date earlier than now
   * gives the no-access text, and a null or future date gives the generic error text.
   */
  private void init(String date, boolean error) {

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd");

    try {
      Date nextPaymentDate = date != null ? dateFormat.parse(date) : null;

      if (!application.isConnected() || error) {
        errorTextView.setText(getString(R.string.text_subscribed_user_server_error));
      } else {
        if (nextPaymentDate != null && nextPaymentDate.before(new Date())) {
          errorTextView.setText(getString(R.string.text_subscribed_user_no_access));
        } else {
          errorTextView.setText(getString(R.string.text_subscribed_user_error));
        }
      }
    } catch (ParseException e) {
      Log.e(LOG_TAG, "Can not parse the date");
    }
  }

  private void setupActionBar() {
    // Shows a close icon in the up-navigation position.
    getActionBar().setDisplayHomeAsUpEnabled(true);
    getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
  }
}
