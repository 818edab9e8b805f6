package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.selvivo.android.R;

/**
 * One page of the image slider: the picture, header and text that PlaceSlidesFragmentAdapter put in
 * the arguments ("image", "header", "text").
 */
public class PlaceSlideFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_place_slide, container, false);
        Bundle arguments = requireArguments();
        int image = arguments.getInt("image", -1);
        if (image != -1) {
            ((ImageView) view.findViewById(R.id.image)).setImageResource(image);
        }
        ((TextView) view.findViewById(R.id.headline)).setText(arguments.getString("header"));
        ((TextView) view.findViewById(R.id.text)).setText(arguments.getString("text"));
        return view;
    }
}
