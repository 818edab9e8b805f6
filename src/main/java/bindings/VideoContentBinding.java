/*
 * Wraps the list of the video content card around a root view inflated by the caller. bind
 * requires only the list id and keeps the root as a plain View, so the root may be of any type.
 */
package bindings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.selvivo.android.R;

/** View binding of res/layout/video_content.xml: the list of the video content card. */
public final class VideoContentBinding implements ViewBinding {
  private final View rootView;

  public final RecyclerView list;

  private VideoContentBinding(View rootView, RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static VideoContentBinding bind(View rootView) {
    RecyclerView list = rootView.findViewById(R.id.list);
    // Without the list no binding is made, and the exception names the list id.
    if (list == null) {
      throw new NullPointerException("Missing required view in video_content: " + rootView.getResources().getResourceName(R.id.list));
    }
    return new VideoContentBinding(rootView, list);
  }
}
