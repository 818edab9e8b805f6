/*
 * Supplies the onboarding slides for a pager, one fragment per entry of the header string array.
 * The constructor reads the header, text and image arrays from resources once, and turns the image
 * array into plain resource ids so the typed array can be released right away. Each page's
 * fragment is created on first request with its image, header and text in its arguments, and is
 * then kept in a map keyed by position.
 */
package de.selvivo.android.module.authentication.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.viewpagerindicator.IconPagerAdapter;

import de.selvivo.android.R;
import de.selvivo.android.module.authentication.PlaceSlideFragment;

import java.util.HashMap;
import java.util.Map;

public class PlaceSlidesFragmentAdapter extends FragmentPagerAdapter implements IconPagerAdapter {

    private TypedArray images;
    private int[] imageIds;
    private String[] textHeaders;
    private String[] text;
    /**
     * Maps page position to its fragment, so a page that is requested again gets the same
     * instance.
     */
    private Map<Integer, PlaceSlideFragment> cache = new HashMap<>();

    public PlaceSlidesFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
        textHeaders = context.getResources().getStringArray(R.array.onbording_headers);
        text = context.getResources().getStringArray(R.array.onbording_texts);
        images = context.getResources().obtainTypedArray(R.array.onbording_images);
        imageIds = new int[images.length()];
        for (int i = 0; i < imageIds.length; i++) {
            // An entry that is not a resource reference is stored as -1.
            imageIds[i] = images.getResourceId(i, -1);
        }
        // The ids were already copied into imageIds, so releasing the typed array here does not
        // affect later lookups.
        images.recycle();
    }

    @Override
    public int getCount() {
        // The page count follows the headers only, so the text and image arrays need at least as
        // many entries or getItem runs past their ends.
        return textHeaders.length;
    }

    @Override
    public int getIconResId(int index) {
        // The modulo wraps the index onto the image ids; with three images, index 4 gives 4 % 3 =
        // 1.
        return imageIds[index % imageIds.length];
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fr;
        // The first request for a position takes the else branch; later requests return the cached
        // fragment without rebuilding its arguments.
        if (cache.get(position) != null) {
            fr = cache.get(position);
        } else {
            fr = new PlaceSlideFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("image", imageIds[position]);
            bundle.putString("header", textHeaders[position]);
            bundle.putString("text", text[position]);
            fr.setArguments(bundle);
            cache.put(position, (PlaceSlideFragment) fr);
        }

        return fr;
    }
}
