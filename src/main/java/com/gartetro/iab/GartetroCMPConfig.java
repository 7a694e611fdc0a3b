/*
 * Holds the consent SDK settings behind a builder: each Builder setter writes straight into one
 * config object and returns the builder for chaining, and build hands back that same object. Unset
 * flags are false, unset texts and asset names null, and unset resource ids 0.
 */
package com.gartetro.iab;

/**
 * Settings of the Gartetro CMP SDK, passed to GartetroCMP.initialize and cached by it
 */
public class GartetroCMPConfig {

	private boolean gdprEnabled;
	private boolean forceConsent;
	private boolean skipNoticeWhenOffline;
	private String jsonContent;
	private String jsonFile;
	/**
	 * Raw resource id, 0 when never set; 0 is not a valid Android resource id.
	 */
	private int jsonResource;
	private String cssContent;
	private String cssFile;
	private int cssResource;

	public boolean isGDPREnabled() { return gdprEnabled; }
	public boolean isForceConsent() { return forceConsent; }
	public boolean getSkipNoticeWhenOffline() { return skipNoticeWhenOffline; }
	public String getJsonContent() { return jsonContent; }
	public String getJsonFile() { return jsonFile; }
	public int getJsonResource() { return jsonResource; }
	public String getCssContent() { return cssContent; }
	public String getCssFile() { return cssFile; }
	public int getCssResource() { return cssResource; }

	public static class Builder {
		/**
		 * The builder owns a single config, so calling build twice returns the same instance, and
		 * a setter called after build still changes the config already handed out.
		 */
		private final GartetroCMPConfig config = new GartetroCMPConfig();

		public Builder setGDPREnabled(boolean enabled) { config.gdprEnabled = enabled; return this; }
		public Builder setForceConsent(boolean force) { config.forceConsent = force; return this; }
		public Builder setSkipNoticeWhenOffline(boolean skip) { config.skipNoticeWhenOffline = skip; return this; }
		public Builder setJsonContent(String json) { config.jsonContent = json; return this; }
		public Builder setJsonFile(String assetName) { config.jsonFile = assetName; return this; }
		public Builder setJsonResource(int rawRes) { config.jsonResource = rawRes; return this; }
		public Builder setCssContent(String css) { config.cssContent = css; return this; }
		public Builder setCssFile(String assetName) { config.cssFile = assetName; return this; }
		public Builder setCssResource(int rawRes) { config.cssResource = rawRes; return this; }

		public GartetroCMPConfig build() { return config; }
	}
}
