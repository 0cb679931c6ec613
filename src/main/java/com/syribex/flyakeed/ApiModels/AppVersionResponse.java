/*
 * Holds a reply to the app version check; its Data block turns string flags into booleans by
 * comparing them with "1".
 */
package com.syribex.flyakeed.ApiModels;

import android.text.TextUtils;

public class AppVersionResponse {

	public String code;
	/**
	 * error is an int here, not the boolean used by the other response classes.
	 */
	public int error;
	public String error_message;
	public Data data;
	public int has_message;
	public String updatedHash;

	public class Data {

		public String message_id;
		public String title;
		public String message;
		public String app_build;
		public String button_text;
		public String close_app;
		public String notify_type;
		public String os;
		public String script;
		public String close_modal;
		private String open_playstore;
		private String is_vibrate;

		public boolean isVibrate() {
			// The constant comes first, so a null is_vibrate gives false.
			return "1".equals(is_vibrate);
		}

		public boolean isCloseApp() {
			return close_app.equals("1");
		}

		public boolean isForceUpdate() {
			// A null or empty open_playstore means no forced update; only "1" means one.
			if (TextUtils.isEmpty(open_playstore))
				return false;

			return open_playstore.equals("1");
		}

	}
}
