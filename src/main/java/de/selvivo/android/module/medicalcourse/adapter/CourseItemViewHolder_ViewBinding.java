/*
 * Attaches sixteen views of an item layout to the fields of a CourseItemViewHolder and detaches
 * the same sixteen again. The constructor looks each one up in the source view by id and stores it
 * on the holder. unbind nulls every one of these fields and forgets the holder, so it works once
 * per binding; a second call throws IllegalStateException. A field added to the holder needs a
 * line in both methods, or it is either never filled or kept after unbinding.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity;
import de.selvivo.android.module.medicalcourse.utils.ContentTypeResolver;
import de.selvivo.android.utils.FileSizeResolver;
import de.selvivo.android.utils.SecondsUtils;

/** ButterKnife binder of CourseItemViewHolder: looks up its bound views in the source view (and wires its click handlers). */
public class CourseItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; null once unbind has run, which marks the binding as released.
   */
  private CourseItemViewHolder target;

  public CourseItemViewHolder_ViewBinding(final CourseItemViewHolder target, View source) {
    this.target = target;

    // The untyped lookup accepts any kind of view, because these fields are plain View; the typed
    // lookups below also throw when the found view has a different class than the one given.
    target.offlineModeView = Utils.findRequiredView(source, R.id.disabled_overlay_view, "field 'offlineModeView'");
    target.itemHolder = Utils.findRequiredViewAsType(source, R.id.course_item_holder, "field 'itemHolder'", RelativeLayout.class);
    // The field names do not follow the ids: the title field takes the view with id title, while
    // the subtitle field takes the view with id duration.
    target.courseTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'courseTitleTextView'", TextView.class);
    target.courseSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.duration, "field 'courseSubtitleTextView'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", TextView.class);
    target.linearProgressBar = Utils.findRequiredViewAsType(source, R.id.linear_progress_bar, "field 'linearProgressBar'", ProgressBar.class);
    target.lectureSizeView = Utils.findRequiredViewAsType(source, R.id.lectureSizeView, "field 'lectureSizeView'", TextView.class);
    target.downloadPausedView = Utils.findRequiredView(source, R.id.download_paused, "field 'downloadPausedView'");
    target.downloadProgressBar = Utils.findRequiredViewAsType(source, R.id.download_progressbar, "field 'downloadProgressBar'", ProgressBar.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
    target.downloadedIconView = Utils.findRequiredViewAsType(source, R.id.downloaded_icon_view, "field 'downloadedIconView'", ImageView.class);
    target.bookmarkView = Utils.findRequiredViewAsType(source, R.id.bookmark_icon_view, "field 'bookmarkView'", ImageView.class);
    target.freeBadgeTextView = Utils.findRequiredViewAsType(source, R.id.label_free_badge, "field 'freeBadgeTextView'", TextView.class);
    // The download control is a SwitchCompat, bound from the view with id offline_on_off, so it
    // carries an on/off state rather than acting as a plain button.
    target.downloadButtonView = Utils.findRequiredViewAsType(source, R.id.offline_on_off, "field 'downloadButtonView'", SwitchCompat.class);
    target.inQueueView = Utils.findRequiredView(source, R.id.inQueueView, "field 'inQueueView'");
    target.videoProgressView = Utils.findRequiredView(source, R.id.video_progress_view, "field 'videoProgressView'");
  }

  @Override
  public void unbind() {
    CourseItemViewHolder target = this.target;
    // A null target means this binding was already released; calling unbind twice is treated as a
    // programming error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is kept in a local variable first, so its fields can still be cleared after the
    // binding has forgotten it.
    this.target = null;

    // From here on the holder's view fields read as null, so code that touches them after unbind
    // gets null instead of a view.
    target.offlineModeView = null;
    target.itemHolder = null;
    target.courseTitleTextView = null;
    target.courseSubtitleTextView = null;
    target.progressView = null;
    target.linearProgressBar = null;
    target.lectureSizeView = null;
    target.downloadPausedView = null;
    target.downloadProgressBar = null;
    target.iconImageView = null;
    target.downloadedIconView = null;
    target.bookmarkView = null;
    target.freeBadgeTextView = null;
    target.downloadButtonView = null;
    target.inQueueView = null;
    target.videoProgressView = null;
  }
}
