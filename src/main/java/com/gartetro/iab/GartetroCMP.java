package com.gartetro.iab;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.gartetro.iab.internal.GartetroCMPInternal;
import com.gartetro.iab.internal.data.Cache;
import com.gartetro.iab.internal.data.Preferences;
import com.gartetro.iab.internal.platform.Network;
import com.gartetro.iab.internal.tasks.AcceptConsentTask;
import com.gartetro.iab.internal.tasks.manager.TaskManager;
import com.gartetro.iab.internal.ui.ConsentActivity;
import com.gartetro.iab.model.SubjectToGdpr;
import com.gartetro.iab.storage.CMPStorage;
import com.gartetro.iab.storage.CMPStorageV1;
import com.gartetro.iab.storage.CMPStorageV2;

import org.json.JSONObject;

/**
 * Static entry point of the Gartetro CMP SDK
 */
public class GartetroCMP {

	public static final String TAG = "GartetroIAB";
	private static Context applicationContext;   //For internal use only
	private static GartetroCMPConfig config;      //For internal use only
	private static final TaskManager taskManager = new TaskManager(); //For internal use only

	private static final int SDK_ID = 123;       // CMP id written to the TCF v2.x storage

	private static int tcfVersion = -1; // -1: Undetermined, 1: TCF v1.1, 2: TCF v2.x
	/******************************** LIBRARY INITIALISATION ********************************/

	/**
	 * Initialise the Gartetro CMP SDK
	 * @param context application context
	 * @param params GartetroCMPConfig object
	 */
	public static void initialize(Context context, GartetroCMPConfig params) {
		Log.d(TAG, "Initializing Gartetro SDK");
		//Set up application context and configuration
		applicationContext = context.getApplicationContext();
		// Initialize internal SDK
		GartetroCMPInternal.initialize(context);
		// Config is set only after the internal layer is initialised, so isInitialized() turns
		// true once privateStorage already exists and pending-task lookups below can reach it.
		config = params;

		// Determine TCF version to be used
		tcfVersion = initTCFVersion(params);

		//Initialise individual storage versions
		initV1();
		// Both storages are always initialised whatever tcfVersion is chosen, so readers of either
		// format see a CMP present.
		initV2();
		//Run pending tasks
		runPendingTasks();

		// Caching the config lets initializeFromCache rebuild the SDK later from any entry point,
		// e.g. askConsent after process restart.
		Cache.saveConfig(context, params);
	}

	/**
	 * Simply check if config has been set
	 *
	 * @return true if config is loaded
	 */
	public static boolean isInitialized() {
		return config != null;
	}

	/** Initialize CMP SDK from cache */
	public static void initializeFromCache(Context context) {
		// Returns early so a cached config never replaces one passed to initialize().
		if (isInitialized()) return;
		GartetroCMPConfig cachedConfig = Cache.readConfig(context);
		if (cachedConfig != null) {
			// config was loaded from cache, initialize SDK
			Log.d(TAG, "Loaded config from cache");
			GartetroCMP.initialize(context, cachedConfig);
		}
	}

	/**
	 * Backwards compatibility for TCF v1.1, initialise storage values (GDPR Enabled) and cmpPresent value to true
	 */
	private static void initV1() {
		final CMPStorageV1 cmpStorage = new CMPStorageV1(applicationContext);
		cmpStorage.setCmpPresentValue(true);
		cmpStorage.setSubjectToGdpr(config.isGDPREnabled() ? SubjectToGdpr.GDPREnabled : SubjectToGdpr.GDPRDisabled);
	}

	/**
	 * TCF v2.x initialisation, set the sdkId value (SDK_ID)
	 */
	private static void initV2() {
		final CMPStorageV2 cmpStorage = new CMPStorageV2(applicationContext);
		cmpStorage.setSdkId(SDK_ID);
	}

	public static GartetroCMPConfig getConfig() {
		return config;
	}

	private static int initTCFVersion(GartetroCMPConfig params) {
		/**
		 * From this point in time on, TCF v2 is always used.
		 */
		long tcfv2Deadline = 1597104000000L;
		// Past the deadline the json override is ignored entirely; only 2 can be returned.
		if (System.currentTimeMillis() >= tcfv2Deadline) {
			return 2;
		}

		/**
		 * Before this point in time TCF v1 is the default, afterwards TCF v2.
		 */
		int tcfVersion = 1;
		// Between the two instants the default is 2 but the json "tcfVersion" can still force 1.
		if (System.currentTimeMillis() >= 1595894400000L) {
			tcfVersion = 2;
		}

		/**
		 * A "tcfVersion" value in the json config overrides the default above.
		 */
		String jsonString = GartetroCMPInternal.getJsonConfig(params);
		// Null or empty json means no override; malformed json falls to the catch and also keeps
		// the default.
		if (jsonString == null || jsonString.isEmpty()) return tcfVersion;
		try {
			JSONObject json = new JSONObject(jsonString);
			// optInt accepts any number, so a value other than 1 or 2 is kept and getStorage()
			// then treats it as V1.
			return json.optInt("tcfVersion", tcfVersion);
		} catch (Exception e) {
			e.printStackTrace();
			return tcfVersion;
		}
	}

	/** Get CMP storage version used based on TCF version */
	public static CMPStorage getStorage() {
		//Requires the CMP manager to be initialized first
		if (!isInitialized()) {
			// Callers that dereference the result must check isInitialized() first or handle null.
			return null;
		}

		return tcfVersion == 2 ? new CMPStorageV2(applicationContext) : new CMPStorageV1(applicationContext);
	}

	/******************************** CHANGE LISTENERS ********************************/

	/**
	 * Register a change listener to get notified of consent changed
	 * @param listener Implementation of GartetroCMPChangeListener
	 */
	public static void registerChangeListener(GartetroCMPChangeListener listener) {
		GartetroCMPInternal.registerChangeListener(listener);
	}

	public static void unregisterChangeListener(GartetroCMPChangeListener listener) {
		GartetroCMPInternal.unregisterChangeListener(listener);
	}

	/******************************** PUBLIC METHODS ********************************/

	/**
	 * Accept ALL PURPOSES|VENDORS
	 * Save data back to the original device storage for TCF v1.1 and TCF v2.x.
	 */
	public static void acceptDefaultConsent() {
		//Requires the CMP manager to be initialized first
		if (!isInitialized()) return;

		/**
		 * Add pending task in case ACCEPT call is made before the SDK is able to connect to the backend (without connection).
		 * This shared preference will be removed after sdk is able to accept default consent.
		 */
		GartetroCMPInternal.setPendingTask("ACCEPT", true);
		// The storage is chosen now, so the task writes to the format selected at the time of the
		// call.
		AcceptConsentTask task = new AcceptConsentTask(applicationContext, config, getStorage());
		taskManager.addTask(task);
	}

	/**
	 * Display Consent Activity based on Skip cache when offline configuration (if false one calls this method will prompt first visit to consent sdk dialog)
	 *
	 * @param context the activity's context
	 */
	public static void askConsent(Context context) {
		// Loads cached config first so consent can be asked before the app calls initialize() in
		// this process.
		initializeFromCache(context);
		if (isInitialized()
				&& shouldGetConsent()
				&& canGetConsent(context)) {
			launchConsentActivity(context);
		}
	}

	/**
	 * @return true if has network when skip when offline is activated
	 */
	private static boolean canGetConsent(Context context) {
		// Consent is only blocked when skip-when-offline is on and the network is down.
		return !config.getSkipNoticeWhenOffline() || Network.isNetworkAvailable(context);
	}

	/**
	 * @return true if first time visit is configured and this is the first time user sees consent poppup, or if force consent is configured
	 */
	public static boolean shouldGetConsent() {
		// isInitialized() is checked first so getStorage() below is never null here.
		return isInitialized() &&
					   !getStorage().hasExpressedPreference() &&
					   getStorage().getConsentString().isEmpty() &&
					   (config.isForceConsent() || !GartetroCMPInternal.getConsentShown());
	}

	public static boolean isPurposeEnabled(int purposeId) {
		Preferences preferences = GartetroCMPInternal.getPreferencesObj();

		if (preferences == null || preferences.purposes == null) return false;
		// Purpose keys are stored as strings, so the id is converted; a missing key counts as
		// disabled.
		return Boolean.TRUE.equals(preferences.purposes.get(String.valueOf(purposeId)));
	}

	/**
	 * Check if consent has been given, from the saved preferences or,
	 * for TCF v1.1, from the stored consent string or a pending accept task
	 */
	public static boolean isConsentGiven() {
		Preferences preferences = GartetroCMPInternal.getPreferencesObj();
		if (preferences != null) {
			return preferences.consent;
		}

		// Without saved preferences only TCF v1.1 falls back to the consent string or a pending
		// ACCEPT; v2 then reports false. Calling this before initialisation with tcfVersion 1
		// would dereference a null storage.
		return tcfVersion == 1 && (!getStorage().getConsentString().isEmpty() || GartetroCMPInternal.getPendingTask("ACCEPT"));
	}


	public static boolean hasConsent() {
		return isConsentGiven();
	}

	/**
	 * Verify if GooglePersonalized value was accepted by the user.
	 */
	public static boolean isGooglePersonalized() {
		if (!isInitialized()) return false;
		return getStorage().isGooglePersonalized();
	}

	/**
	 * Open consent form
	 * @param context the activity's context
	 */
	public static void editConsent(Context context) {
		launchConsentActivity(context);
	}

	/**
	 * Show cookie policy without any listener
	 * @param context the activity's context
	 */
	public static void showCookiePolicy(Context context) {
		launchConsentActivity(context, "cp", false);
	}

	public static void showConsentPreferences(Context context) {
		launchConsentActivity(context, "tcf_pref", false);
	}

	public static void showVendorsPreferences(Context context) {
		launchConsentActivity(context, "vendors", false);
	}

	/******************************** PRIVATE METHODS ********************************/

	/**
	 * Open Consent Activity, marked as local initial consent if no consent string is stored yet.
	 */
	private static void launchConsentActivity(Context context) {
		// Marked as initial consent only when a storage exists and holds no consent string yet.
		launchConsentActivity(context, "", getStorage() != null && getStorage().getConsentString().isEmpty());
	}

	/**
	 * Open Consent Activity on the given page and mark the consent notice as shown.
	 */
	private static void launchConsentActivity(Context context, String activity, boolean localInitialConsent) {
		initializeFromCache(context);
		if (!isInitialized()) return;

		Intent intent = ConsentActivity.newIntent(context, activity, localInitialConsent);
		context.startActivity(intent);
		// Set after the activity is started so shouldGetConsent() suppresses the first-visit
		// notice next time unless forced.
		GartetroCMPInternal.setConsentShown(true);
	}

	/** Run pending tasks since last initialisation */
	private static void runPendingTasks() {
		//If Gartetro Consent has been given before sdk initialisation, re run gartetro consent accept task
		if (GartetroCMPInternal.getPendingTask("ACCEPT")) {
			// Re-queues the accept task; this also re-sets the pending flag, which saveConsent
			// clears on success.
			acceptDefaultConsent();
		}
	}
}
