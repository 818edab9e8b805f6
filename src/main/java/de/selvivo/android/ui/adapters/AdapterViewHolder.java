/*
 * Plain holder for the views of one adapter item (main image, offline and selectable icons, free
 * label, title, overlay and progress bar) and for the item's position, exposed through getters and
 * setters that contain no logic.
 */
package de.selvivo.android.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds the views of a single adapter item.
 */
public class AdapterViewHolder {

	/**
	 * Each view field stays null until its setter runs, so a getter called before that returns
	 * null.
	 */
	private ImageView imageView;
	private ImageView offlineView;
	private ImageView selectableImageView;
	private TextView freeLabelView;
	private TextView titleView;
	private View overlay;
	/**
	 * Defaults to 0 until setPosition is called.
	 */
	private int position;
	private ProgressBar progress;

	public TextView getFreeLabelView() {
		return freeLabelView;
	}

	public ImageView getImageView() {
		return imageView;
	}

	public ImageView getOfflineView() {
		return offlineView;
	}

	public View getOverlay() {
		return overlay;
	}

	public int getPosition() {
		return position;
	}

	public ProgressBar getProgress() {
		return progress;
	}

	public ImageView getSelectableImageView() {
		return selectableImageView;
	}

	public TextView getTitleView() {
		return titleView;
	}

	public void setFreeLabelView(TextView freeLabelView) {
		this.freeLabelView = freeLabelView;
	}

	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}

	public void setOfflineView(ImageView offlineView) {
		this.offlineView = offlineView;
	}

	public void setOverlay(View overlay) {
		this.overlay = overlay;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setProgress(ProgressBar progress) {
		this.progress = progress;
	}

	public void setSelectableImageView(ImageView selectableImageView) {
		this.selectableImageView = selectableImageView;
	}

	public void setTitleView(TextView titleView) {
		this.titleView = titleView;
	}
}
