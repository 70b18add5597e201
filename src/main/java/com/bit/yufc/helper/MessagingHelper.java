/*
 * Gates the message check on a stored interval and raises notifications for news and match
 * updates. CheckMessage() starts a CheckMessage task only when online and message_interval seconds
 * have passed since last_message_time. ShowUpdateInfo() reloads the version pairs through
 * VersionChecker() and posts a notification for news and for match when the published version
 * exceeds the current one. The context and version fields are static, so each construction
 * replaces them for every instance.
 */
package com.bit.yufc.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bit.yufc.sync.CheckMessage;
import com.bit.yufc.ui.MainActivity;
import com.bit.yufc.util.NetworkListener;
import com.bit.yufc.util.Util;

import java.util.Date;

public class MessagingHelper {

	private static int news_version, news_c_version, match_version,
			match_c_version, video_version, video_c_version,
			team_version, team_c_version;

	private static Context context;

	private SharedPreferences pref;

	/**
	 * For checking and showing messages
	 * 
	 * @param context
	 */
	public MessagingHelper(Context context) {

		MessagingHelper.context = context;
		pref = MessagingHelper.context.getSharedPreferences(
				"yufc", Context.MODE_PRIVATE);

	}

	/**
	 * Check message interval and call message check part if interval valid
	 */
	public void CheckMessage() throws NullPointerException {
		try {
			if (NetworkListener.isOnline(context)) {
				Date d = new Date();
				// Seconds since the epoch. For example, last_message_time 2000, message_interval
				// "600" and now 2700 give 700 > 600, which starts the task. If message_interval is
				// not a number, parseLong throws and the catch only prints the trace, so no check
				// runs.
				long current_time = d.getTime() / 1000l;

				long last_message_time = pref.getLong("last_message_time", 0);
				long message_interval = Long.parseLong(pref.getString(
						"message_interval", ""));

				if ((current_time - last_message_time) > message_interval) {
					new CheckMessage(context).execute();
					Log.v("Config", "Message Update Available!");

				} else {
					Log.v("Config", "Message Update Not Available!");

				}
			} else {
				Log.v("Config", "Message! System offline!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void ShowUpdateInfo() {

		// Versions are re-read here so the notifications reflect the latest stored values, not
		// those from an earlier call.
		VersionChecker();

		if (NetworkListener.isOnline(context)) {
			if (news_version > news_c_version) {
				// Fires only when the published news version is strictly greater; equal or lower
				// values just log both numbers.
				Util.PushNotification(context, MainActivity.class, "News update available", "Check it out!", 3, 1);
			} else {
				Log.v("Sync helper", "News Version is same");
				Log.v("Sync helper", "News Version " + news_version);
				Log.v("Sync helper", "News Current Version " + news_c_version);
			}
		} else {
			Log.e("Sync helper", "Network is not avaliable!");
		}

		// Connectivity is checked again for the match block, so news and match are decided
		// independently.
		if (NetworkListener.isOnline(context)) {
			if (match_version > match_c_version) {
				Util.PushNotification(context, MainActivity.class, "Match update available", "Check it out!", 4, 2);
			} else {
				Log.v("Sync helper", "Match Version is same");
				Log.v("Sync helper", "Match Version " + match_version);
				Log.v("Sync helper", "Match Current Version " + match_c_version);
			}
		} else {
			Log.e("Sync helper", "Network is not avaliable!");
		}

	}

	/**
	 * Check sync version information for this app
	 * 
	 */
	public void VersionChecker() {

		news_version = pref.getInt("news_version", 0);
		news_c_version = pref.getInt("news_current_version", 0);

		match_version = pref.getInt("match_version", 0);
		match_c_version = pref.getInt("match_current_version", 0);

	}

}
