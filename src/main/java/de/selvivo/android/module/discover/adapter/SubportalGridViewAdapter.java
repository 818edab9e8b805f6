package de.selvivo.android.module.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Course;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/** The subportal grid of the course shop: each cell the subportal's image and title. */
public class SubportalGridViewAdapter extends ArrayAdapter<Course> {

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    public SubportalGridViewAdapter(Context context, int resource, int textViewResourceId, List<Course> subportals) {
        super(context, resource, textViewResourceId, subportals);
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_gridview_course, parent, false);
        Course subportal = getItem(position);
        ((TextView) view.findViewById(R.id.title)).setText(subportal.getTitle());
        imageWrapper.load((ImageView) view.findViewById(R.id.image), subportal.getImageURL());
        return view;
    }
}
