/*
 * Connects TopicsFragment's three view fields to views in an inflated layout and disconnects them
 * again. The constructor looks up each id in source, and ButterKnife's findRequired helpers throw
 * if a view is missing or of the wrong type, naming the field in the message. unbind clears the
 * fields.
 */
package de.selvivo.android.module.onbording;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.SelvivoMed.R;

public class TopicsFragment_ViewBinding implements Unbinder {
    private TopicsFragment target;

    public TopicsFragment_ViewBinding(TopicsFragment target, View source) {
        this.target = target;

        target.noInternetConnectionView = Utils.findRequiredView(source, R.id.no_internet_connection, "field 'noInternetConnectionView'");
        // action_cta is resolved through the app's R, while the other ids come from SelvivoMed's
        // R.
        target.actionButton = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.action_cta, "field 'actionButton'", Button.class);
        target.topicsGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'topicsGridView'", GridView.class);
    }

    @Override
    public void unbind() {
        TopicsFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noInternetConnectionView = null;
        target.actionButton = null;
        target.topicsGridView = null;
    }
}
