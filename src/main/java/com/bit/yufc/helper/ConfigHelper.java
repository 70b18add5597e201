/*
 * Decides, on each static Config() call, whether to fetch configuration or run routine sync. When
 * online and the stored interval has elapsed, it starts GetConfig; otherwise it syncs news and
 * checks messages in the foreground mode, or checks messages and posts update notifications in the
 * background mode. Both constructors write the static fields Config() reads, so one must run
 * first, and the latest construction decides the mode.
 */
package com.bit.yufc.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bit.yufc.sync.GetConfig;
import com.bit.yufc.ui.MainActivity;
import com.bit.yufc.util.NetworkListener;

import java.util.Date;

public class ConfigHelper {

	
	private static SharedPreferences pref;
	private static SharedPreferences.Editor edit;
	private static Context context;
	
	
	private static MainActivity mainActivity;
	/**
	 * Set by each constructor: true for the receiver's background check, false for the activity.
	 */
	private static boolean background_config = false;
	
	
	/**
	 * 
	 * @param mainActivity
	 */
	public ConfigHelper(MainActivity mainActivity){
		
		this.mainActivity = mainActivity;
		this.context = mainActivity;
		// Reset explicitly because the flag is static and an earlier background construction would
		// otherwise leave it true.
		background_config = false;
		pref = this.context.getSharedPreferences(
				"yufc", Context.MODE_PRIVATE);
		edit = pref.edit();
	}
	
	
	/**
	 * 
	 * @param context
	 * @param background_config
	 */
	public ConfigHelper(Context context, boolean background_config){
		
		this.context = context;
		// mainActivity is left as previously set; the background branches read only context.
		this.background_config = background_config;
		pref = this.context.getSharedPreferences(
				"yufc", Context.MODE_PRIVATE);
		edit = pref.edit();
	}
	

	/**
	 * Calls the config service once the config interval has passed,
	 * otherwise syncs news and checks messages
	 */
	public static void Config() throws NullPointerException {
		try {
			if (NetworkListener.isOnline(context)) {
				Date d = new Date();

				// Compared in whole seconds. With last_update_time 1000, config_interval "3600"
				// and now 5000, 4000 > 3600 starts GetConfig. When neither key is stored, both
				// read 0, so the call fetches.
				long current_time = d.getTime() / 1000l;
				long last_config_time = pref.getLong("last_update_time", 0);
				long config_interval = Long.parseLong(pref.getString(
						"config_interval", "0"));

				if ((current_time - last_config_time) > config_interval) {
					if(!background_config){
					new GetConfig(mainActivity).execute();
					}else{
					new GetConfig(context,true).execute();
					}
					Log.e("Config Setting", "Configure server link");
				} else {
					
					if(!background_config){
					new SyncHelper(mainActivity);
					SyncHelper.SyncNews();
					MessagingHelper messagingHelper = new MessagingHelper(context);
					messagingHelper.CheckMessage();
					}else{
					MessagingHelper messagingHelper = new MessagingHelper(context);
					messagingHelper.CheckMessage();
					messagingHelper.ShowUpdateInfo();
					}
				}
			} else {
				Log.e("Config Setting", "Network unavailable!");
			}
		} catch (Exception e) {
			// Any failure, including a non-numeric config_interval, is logged here, so the
			// declared NullPointerException never reaches callers.
			Log.e("Config Setting", "Config failed", e);
		}
	}
	
}
