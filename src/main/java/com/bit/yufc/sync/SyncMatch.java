/*
 * Downloads match data for the current version and stores each match through MatchDAO. The request
 * goes to the stored match_link with match_current_version appended, and each element of the
 * reply's result_array becomes a MatchObj passed to MatchDAO.CRUD. When at least one match was
 * stored and no error was flagged, the stored current version is raised to match_version (written
 * by GetConfig) and the main activity's match list is refreshed.
 */
package com.bit.yufc.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bit.yufc.dao.DatabaseManager;
import com.bit.yufc.dao.MatchDAO;
import com.bit.yufc.object.MatchObj;
import com.bit.yufc.ui.MainActivity;
import com.bit.yufc.util.NetworkListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncMatch extends BaseAsync {
	

	private MatchDAO matchDAO;
	private SharedPreferences pref;
	/**
	 * version is the target from the config, and current_version is what the device holds. Only
	 * the four-argument constructor reads them, so the two-argument one requests version 0.
	 */
	private int version;
	private int current_version;
	private boolean success = false;
	private Context context;
	private String message_return;
	private MainActivity mainActivity;
	
	public SyncMatch(Context c, DatabaseManager dbm) {
		super(c, dbm);
		this.context=c;
		// The DAO gets its own DatabaseManager rather than the dbm passed to super.
		matchDAO = new MatchDAO(new DatabaseManager(context));
	    pref = context.getSharedPreferences("yufc",Context.MODE_PRIVATE);
		
		
	}
	
	public SyncMatch(Context c, DatabaseManager dbm, boolean showDialog, MainActivity mainActivity) {
		super(c, dbm, showDialog);
	    this.context = c;
	    this.mainActivity = mainActivity;
		matchDAO = new MatchDAO(new DatabaseManager(context));
		pref = context.getSharedPreferences("yufc",Context.MODE_PRIVATE);
		current_version = pref.getInt("match_current_version", 0);
		version = pref.getInt("match_version", 0);
	}

	@Override
	protected void doOnBackground() throws NullPointerException{
		try{
			String result = null;
			if(NetworkListener.isOnline(context)){
				try{
                    // For example, with match_link X and match_current_version 3, the request is
                    // X/3; a failed request leaves result null and nothing is parsed.
                    result = post.getHttpData(pref.getString("match_link", "match_link") + "/" + current_version);
				}catch(Exception e){
					e.printStackTrace();
				}
				if(result != null){
					catchLog(result);
					parseJSON(result);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	/**
	 * Elements are stored one at a time, so a missing key or a bad int stops the loop part way.
	 * Earlier matches stay saved, but error is set and the version is not advanced.
	 */
	private void parseJSON(String result) throws JSONException {
		try {

			JSONObject OverallJsonObj = new JSONObject(result);
			JSONArray mainJsonArr = OverallJsonObj.getJSONArray("result_array");

			for (int i = 0; i < mainJsonArr.length(); i++) {
				JSONObject objs = mainJsonArr.getJSONObject(i);
				Log.e("Team List", objs.toString());


				MatchObj matchObj = new MatchObj();

					matchObj.setId(objs.getInt("idx"));
					matchObj.setUnid(objs.getString("match_uniq_idx"));
					matchObj.setTeam_1(objs.getString("team_1"));
					matchObj.setTeam_1_image(objs.getString("team1_image"));
					matchObj.setTeam_2(objs.getString("team_2"));
					matchObj.setTeam_2_image(objs.getString("team2_image"));
					matchObj.setFormation_1(objs.getString("formation_1"));
					matchObj.setFormation_1_image(objs.getString("formation1_image"));
					matchObj.setFormation_2(objs.getString("formation_2"));
					matchObj.setFormation_2_image(objs.getString("formation2_image"));
					matchObj.setMatch_name(objs.getString("match_name"));
					matchObj.setDate(objs.getString("date"));
					matchObj.setTime(objs.getString("time"));
					matchObj.setVenue(objs.getString("venue"));
					matchObj.setDetail(objs.getString("detail"));
					matchObj.setMm_detail(objs.getString("mm_detail"));
					matchObj.setTeam_1_playerlist(objs.getString("team1_playerlist"));
					matchObj.setTeam_2_playerlist(objs.getString("team2_playerlist"));
					matchObj.setFinal_score(objs.getString("final_score"));
					matchObj.setOrder(objs.getInt("order"));
					matchObj.setActive(objs.getInt("active"));
					matchObj.setIsDeleted(objs.getInt("isDeleted"));

					matchDAO.CRUD(matchObj);
					// Set only after a successful store, so an empty result_array leaves the
					// version unchanged.
					success = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			error=true;
		}
	}
		
	@Override
	protected void doOnPostExecute() {
		if(success){
			// Jumps straight to the configured version instead of incrementing, so the next
			// request asks for that version.
			pref.edit().putInt("match_current_version", version).commit();
			mainActivity.MainMatchListUI(true);
		}
		
	}


}
