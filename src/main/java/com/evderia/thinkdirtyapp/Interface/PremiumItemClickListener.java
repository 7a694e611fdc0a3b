/*
 * Callback reporting which view was clicked and its list position.
 */
package com.evderia.thinkdirtyapp.Interface;

import android.view.View;

public interface PremiumItemClickListener {
  void onItemClickListener(final View view, final  int position);
}
