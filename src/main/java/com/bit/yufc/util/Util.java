package com.bit.yufc.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {

	/**
	 * Notification id and request code of the CMS message; ShowUpdateInfo uses 1 to 4.
	 */
	private static final int MESSAGE_ID = 0;

	/**
	 * Describes the device and app to the CMS.
	 */
	public static JSONObject getJsonObjForConfig(Context context) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("platform", "android");
		json.put("app", context.getPackageName());
		json.put("os_version", Build.VERSION.RELEASE);
		json.put("device", Build.MODEL);
		return json;
	}

	/**
	 * The config JSON plus the match whose statistics are asked for.
	 */
	public static JSONObject getJsonObjForStatistics(Context context, String match_id)
			throws JSONException {
		// put returns the same object, so the result is the config JSON with match_id added.
		return getJsonObjForConfig(context).put("match_id", match_id);
	}

	/**
	 * Posts a notification that opens the activity cls.
	 */
	public static void PushNotification(Context context, Class<?> cls, String title, String text,
			int id, int requestCode) {
		Intent intent = new Intent(context, cls);
		// NEW_TASK lets a non-activity context start the activity. CLEAR_TOP brings an existing
		// cls to the front and closes the activities above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// With FLAG_UPDATE_CURRENT, a pending intent with the same request code is updated, not
		// duplicated. A notification with an id already shown replaces the old one.
		notify(context, id, title, text, PendingIntent.getActivity(context, requestCode, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	/**
	 * Posts a notification titled message that opens link; a null link throws.
	 */
	public static void PushNotification(Context context, String link, String message, String text) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Every CMS message uses id and request code 0, so a new message replaces the previous
		// one.
		notify(context, MESSAGE_ID, message, text, PendingIntent.getActivity(context, MESSAGE_ID,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	private static void notify(Context context, int id, String title, String text,
			PendingIntent intent) {
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.stat_notify_more)
				.setContentTitle(title)
				.setContentText(text)
				.setContentIntent(intent)
				.setAutoCancel(true)
				.build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
				.notify(id, notification);
	}

	/**
	 * Typeface for the Myanmar texts.
	 */
	public static Typeface mm(Context context) {
		// A new Typeface is created on every call. createFromAsset throws if fonts/mm.ttf is
		// absent from the assets.
		return Typeface.createFromAsset(context.getAssets(), "fonts/mm.ttf");
	}
}
