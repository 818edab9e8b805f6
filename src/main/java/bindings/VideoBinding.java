package bindings;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/video.xml (the spaced-repetition video content card), built by hand by
 * CardVideoContentFragment from the inflated card and the binding of its content.
 */
public final class VideoBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ViewBinding content;

  /** @param visibility the card's visibility (View.VISIBLE, View.GONE …) */
  public VideoBinding(int visibility, FrameLayout rootView, ViewBinding content) {
    this.rootView = rootView;
    this.content = content;
    rootView.setVisibility(visibility);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
