/*
 * Builds the video_preview tree in inflate, and bind then looks up the toolbar and the container
 * once, keeping them as final fields beside the LinearLayout root.
 */
package de.selvivo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import de.selvivo.android.R;

/** View binding of video_preview: a toolbar over the player's container. */
public final class VideoPreviewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout container;

  private VideoPreviewBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied; whoever adds getRoot
    // to a window or view has to set them.
    return bind(inflater.inflate(R.layout.video_preview, null, false));
  }

  @NonNull
  public static VideoPreviewBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout.
    return new VideoPreviewBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.container));
  }
}
