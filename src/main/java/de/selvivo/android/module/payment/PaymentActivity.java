/*
 * Screen that hosts a PaymentFragment in R.id.container and passes the launching intent's extras
 * to it as arguments. The up button closes the screen.
 */
package de.selvivo.android.module.payment;

import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Host of the course shop (PaymentFragment) for one course; the intent extras become the
 * fragment's arguments.
 */
public class PaymentActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ((SelvivoApplication) getApplicationContext()).component().inject(this);

        // After recreation the fragment manager restores the fragment, and replacing it again
        // would drop its state.
        if (savedInstanceState == null) {
            PaymentFragment fragment = new PaymentFragment();
            // If the intent has no extras, the fragment gets null arguments.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up calls finish() directly and skips any back-stack handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
