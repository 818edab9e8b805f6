/*
 * Feeds a caption-language spinner. The constructor detaches the given Realm captions into a plain
 * list and, when any exist, puts an "off" entry first, so three captions give four rows with row 0
 * meaning off. Drop-down rows show each entry's translated language code, while the closed spinner
 * always shows the same listitem_cc layout whatever is selected.
 */
package de.selvivo.android.module.lecture.player.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.selvivo.android.R;
import de.selvivo.android.model.Caption;

import io.realm.Realm;

import java.util.List;

public class CcSpinnerAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    List<Caption> captions;

    public CcSpinnerAdapter(Context context, List<Caption> captions) {
        this.context = context;
        Realm realm = Realm.getDefaultInstance();
        try {
            // copyFromRealm returns unmanaged copies, so the list stays readable after the Realm
            // is closed just below.
            this.captions = realm.copyFromRealm(captions);
        } finally {
            realm.close();
        }

        // The off entry is only added when there is at least one caption; an empty list stays
        // empty and the spinner shows no rows.
        if (this.captions != null && this.captions.size() > 0) {

            Caption caption = new Caption();
            caption.setTranslatedLanguageCode("off");
            caption.setLanguageCode("off");

            this.captions.add(0, caption);
        }

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return captions != null ? captions.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.listitem_cc, null);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        View view = inflater.inflate(R.layout.listitem_dropdown, null);
        TextView names = (TextView) view.findViewById(R.id.cc_text_item);
        names.setText(captions.get(position).getTranslatedLanguageCode());

        return view;

    }
}
