/*
 * Holds the name, image and rank views of one car row, so CarListAdapter can reuse them from the
 * row's tag instead of looking them up again.
 */
package com.welveVel.CarFight;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
	
	private TextView nameView;
	private ImageView imageView;	
	private TextView positionView;
	
	public ViewHolder(TextView nameView, ImageView imageView, TextView positionView) {
		this.nameView = nameView;
		this.imageView = imageView;
		this.positionView = positionView;
	}
	
	public TextView getNameView() {
		return nameView;
	}
	
	public ImageView getImageView() {
		return imageView;
	}
	
	public TextView getPositionView() {
		return positionView;
	}
}
