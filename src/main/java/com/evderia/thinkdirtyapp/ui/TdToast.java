/*
 * Shows a toast with a custom layout. Callers set the optional text, image, gravity and duration,
 * then call show. Each call to show inflates a fresh layout and posts a new Toast, so the setters
 * also affect later calls.
 */
package com.evderia.thinkdirtyapp.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.evderia.thinkdirtyapp.databinding.TdToastBinding;
import com.evderia.thinkdirtyapp.util.StringUtil;

public class TdToast {
	private final Context context;
	private final LayoutInflater inflater;
	/**
	 * If the setters are never called, the toast appears at the top of the screen with the long
	 * duration.
	 */
	private int gravity = Gravity.TOP;
	private int duration = Toast.LENGTH_LONG;
	private String text;
	private Drawable toastImage;
	
	public TdToast(Context context, LayoutInflater inflater) {
		this.context = context;
		this.inflater = inflater;
	}
	
	public void setGravity(int gravity) {
		this.gravity = gravity;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setToastImage(Drawable toastImage) {
		this.toastImage = toastImage;
	}
	
	public void show() {
		TdToastBinding toastBinding = TdToastBinding.inflate(inflater);
		// Null or empty text leaves whatever text the layout itself supplies.
		if (!StringUtil.isNullOrEmpty(text)) {
			toastBinding.toastText.setText(text);
		}
		// The image is hidden first, so it becomes visible only when a drawable was set.
		toastBinding.toastImage.setVisibility(View.GONE);
		if (toastImage != null) {
			toastBinding.toastImage.setImageDrawable(toastImage);
			toastBinding.toastImage.setVisibility(View.VISIBLE);
		}
		Toast toast = new Toast(context);
		// The 10 is the y-offset from the chosen gravity; the x-offset is 0.
		toast.setGravity(gravity, 0, 10);
		toast.setDuration(duration);
		toast.setView(toastBinding.getRoot());
		toast.show();
		
	}
	
}
