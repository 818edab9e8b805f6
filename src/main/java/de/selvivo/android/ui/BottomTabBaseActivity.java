/*
 * Abstract activity base that inflates the subclass's layout and requires a BottomNavigationView
 * with id bottom_navigation. If that view is missing, onCreate fails with a RuntimeException. The
 * other methods read or change that view, so they work only after onCreate.
 */
package de.selvivo.android.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.selvivo.android.R;

public abstract class BottomTabBaseActivity extends RequestedOrientationActivity {

    protected BottomNavigationView bottomNavigationView;

    public abstract @LayoutRes
    int getLayoutId();

    public @IdRes int getSelectedItem() {
        return bottomNavigationView.getSelectedItemId();
    }

    public void hideTabs() {
        bottomNavigationView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation);

        if (bottomNavigationView == null) {
            throw new RuntimeException("The activity which extends the BottomTabBaseActivity must have a BottomNavigationView with id = bottom_navigation! ");
        }
    }

    public void selectItem(@IdRes int itemId) {
        // An id missing from the menu is ignored rather than passed to setSelectedItemId, so the
        // current selection stays.
        if (bottomNavigationView.getMenu().findItem(itemId) != null) {
            bottomNavigationView.setSelectedItemId(itemId);
        }
    }

    public void showTabs() {
        bottomNavigationView.setVisibility(View.VISIBLE);
    }
}
