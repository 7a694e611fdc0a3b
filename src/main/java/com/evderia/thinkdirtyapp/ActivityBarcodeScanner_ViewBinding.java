/*
 * Wires the barcode scanner screen. Three text views, the flashlight switch, the
 * DecoratedBarcodeView and the toolbar are found in the activity's layout and written into its
 * fields. unbind nulls them in the same order and can run only once.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ActivityBarcodeScanner_ViewBinding implements Unbinder {
  private ActivityBarcodeScanner target;

  public ActivityBarcodeScanner_ViewBinding(ActivityBarcodeScanner target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the view tree searched for each ID. A failed lookup aborts construction, and fields
   * assigned before it stay set on the target.
   */
  public ActivityBarcodeScanner_ViewBinding(ActivityBarcodeScanner target, View source) {
    this.target = target;

    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TextView.class);
    target.scanningText = Utils.findRequiredViewAsType(source, R.id.textScanningBar, "field 'scanningText'", TextView.class);
    target.holdText = Utils.findRequiredViewAsType(source, R.id.textHoldInstruction, "field 'holdText'", TextView.class);
    target.flashLight = Utils.findRequiredViewAsType(source, R.id.flashLight, "field 'flashLight'", Switch.class);
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.zxing_barcode_scanner, "field 'barcodeView'", DecoratedBarcodeView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.onesignal.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ActivityBarcodeScanner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields marks the binding as spent, while the local copy is
    // still used below.
    this.target = null;

    target.statusView = null;
    target.scanningText = null;
    target.holdText = null;
    target.flashLight = null;
    target.barcodeView = null;
    target.toolbar = null;
  }
}
