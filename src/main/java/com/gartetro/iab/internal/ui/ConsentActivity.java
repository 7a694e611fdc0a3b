/*
 * Builds the consent screen in code: a title and text chosen by the page extra, one checkbox per
 * purpose and two buttons, all in a scrolling column. Both buttons end in save. It encodes the
 * chosen purposes with ConsentBuilder in the TCF version of the SDK's storage, hands the json to
 * GartetroCMPInternal.saveConsent and closes the screen. Checkboxes are pre-filled from the saved
 * answer except on the initial notice.
 */
package com.gartetro.iab.internal.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.internal.GartetroCMPInternal;
import com.gartetro.iab.internal.data.ConsentBuilder;
import com.gartetro.iab.internal.data.Preferences;
import com.gartetro.iab.storage.CMPStorageV2;

import java.util.Arrays;

/**
 * The consent screen: the TCF purposes with a switch each, "Accept all" and "Save choices".
 * Opened on a page: "" (the notice), "cp" (cookie policy), "tcf_pref" (purposes) or "vendors".
 * Less than a consent SDK's screen: a plain native screen in place of the SDK's own pages. No
 * vendor list is loaded (from any host), so the "vendors" page names no vendor and the answer
 * covers the purposes only; the config's custom style (GartetroCMPInternal.getCustomStyle) is not
 * applied.
 */
public class ConsentActivity extends Activity {

	static final String EXTRA_PAGE = "gartetro_page";
	static final String EXTRA_INITIAL = "gartetro_initial_consent";

	/**
	 * Order matters: index i is TCF purpose id i+1, the key in the saved answer and the bit
	 * position in the encoded strings. It needs at least ConsentBuilder.PURPOSE_COUNT entries,
	 * because preferencesJson reads that many flags from the arrays sized by this length.
	 */
	private static final String[] PURPOSES = {
			"Store and/or access information on a device",
			"Select basic ads",
			"Create a personalised ads profile",
			"Select personalised ads",
			"Create a personalised content profile",
			"Select personalised content",
			"Measure ad performance",
			"Measure content performance",
			"Apply market research to generate audience insights",
			"Develop and improve products"
	};

	private final CheckBox[] boxes = new CheckBox[PURPOSES.length];

	public static Intent newIntent(Context context, String activity, boolean localInitialConsent) {
		Intent intent = new Intent(context, ConsentActivity.class)
				.putExtra(EXTRA_PAGE, activity)
				.putExtra(EXTRA_INITIAL, localInitialConsent);
		// Starting an activity from a non-activity context, such as the application context,
		// requires FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String page = getIntent().getStringExtra(EXTRA_PAGE);
		boolean initial = getIntent().getBooleanExtra(EXTRA_INITIAL, false);
		// 16dp converted to pixels; at density 2.0 the column padding is 32 px and the text gets
		// 16 px above and below.
		int pad = (int) (16 * getResources().getDisplayMetrics().density);

		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		column.setPadding(pad, pad, pad, pad);

		TextView title = new TextView(this);
		title.setTextSize(20);
		title.setText(title(page));
		column.addView(title);

		TextView text = new TextView(this);
		text.setPadding(0, pad / 2, 0, pad / 2);
		text.setText(description(page));
		column.addView(text);

		// On the first notice nothing is pre-selected; later the saved answer is shown.
		Preferences saved = initial ? null : GartetroCMPInternal.getPreferencesObj();
		for (int i = 0; i < PURPOSES.length; i++) {
			boxes[i] = new CheckBox(this);
			boxes[i].setText(PURPOSES[i]);
			// Checked only when the saved map holds true for this purpose id; a missing or false
			// entry, or no saved answer, leaves it unchecked.
			boxes[i].setChecked(saved != null && Boolean.TRUE.equals(saved.purposes.get(String.valueOf(i + 1))));
			column.addView(boxes[i]);
		}

		Button acceptAll = new Button(this);
		acceptAll.setText("Accept all");
		acceptAll.setOnClickListener(v -> {
			boolean[] all = new boolean[PURPOSES.length];
			Arrays.fill(all, true);
			save(all);
		});
		column.addView(acceptAll);

		Button saveChoices = new Button(this);
		saveChoices.setText("Save choices");
		saveChoices.setOnClickListener(v -> {
			boolean[] chosen = new boolean[PURPOSES.length];
			for (int i = 0; i < chosen.length; i++) chosen[i] = boxes[i].isChecked();
			save(chosen);
		});
		column.addView(saveChoices);

		ScrollView scroll = new ScrollView(this);
		scroll.addView(column);
		setContentView(scroll);
	}

	private void save(boolean[] purposes) {
		long now = System.currentTimeMillis();
		// The answer follows the storage in use: a CMPStorageV2 gets a TCF v2 TC string, any other
		// storage a v1.1 consent string.
		boolean tcfV2 = GartetroCMP.getStorage() instanceof CMPStorageV2;
		// The CMP id is read from the IABTCF_CmpSdkID key, which gives 0 when it was never set.
		int cmpId = new CMPStorageV2(this).getSdkId();
		GartetroCMPInternal.saveConsent(
				ConsentBuilder.preferencesJson(purposes, tcfV2, cmpId, GartetroCMP.getConfig(), now), now);
		// Finishes after handing the answer over, so the screen closes on either button.
		finish();
	}

	/**
	 * Any page other than the three named ones, including null or the notice page "", gets the
	 * notice title.
	 */
	private static String title(String page) {
		if ("cp".equals(page)) return "Cookie policy";
		if ("tcf_pref".equals(page)) return "Consent preferences";
		if ("vendors".equals(page)) return "Vendors";
		return "Your privacy choices";
	}

	private static String description(String page) {
		if ("cp".equals(page)) {
			return "This app stores identifiers and settings on your device and uses them for the purposes below. "
					+ "You can change your choices at any time.";
		}
		if ("vendors".equals(page)) {
			return "Your choices apply to this app. No third-party vendor list is loaded.";
		}
		return "With your agreement, this app and its partners use data for the purposes below.";
	}
}
