/*
 * Gives every activity that extends this class a lazily built KeyboardService, returned by
 * getSystemService for the name "KeyboardService".
 */
package com.evderia.thinkdirtyapp.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.evderia.thinkdirtyapp.util.KeyboardService;

public class BaseActivity extends AppCompatActivity {
	private KeyboardService keyboardService;
	
	/**
	 * Built on the first request and then reused for the rest of this activity's life.
	 */
	private KeyboardService getKeyboardService() {
		if (keyboardService == null) {
			keyboardService = new KeyboardService(this);
		}
		return keyboardService;
	}
	
	@Override
	public Object getSystemService(String name) {
		// Any other name goes to the normal Android lookup. A null name throws here.
		if (name.equals("KeyboardService")) {
			return getKeyboardService();
		} else return super.getSystemService(name);
	}
}
