/*
 * Downloads youth player groups with their players, saves players through YoungTeamDAO and groups
 * through YoungTeamCategoryDAO, then stores the new version and asks MainActivity to redraw the
 * youth team screen for the given menu value. doOnBackground fetches from youngteam_link for the
 * last synced version. parseJSON walks result_array and each group's nested category array.
 * doOnPostExecute uses the success flag from the parse. The JSON layout and the order of writes
 * match the senior team sync.
 */
package com.bit.yufc.sync;

import android.content.Context;
import android.content.SharedPreferences;

import com.bit.yufc.dao.DatabaseManager;
import com.bit.yufc.dao.YoungTeamCategoryDAO;
import com.bit.yufc.dao.YoungTeamDAO;
import com.bit.yufc.object.YoungTeamCategoryObj;
import com.bit.yufc.object.YoungTeamObj;
import com.bit.yufc.ui.MainActivity;
import com.bit.yufc.util.NetworkListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncYoungTeam extends BaseAsync {

    private Context context;
    private boolean success = false;
    private SharedPreferences pref;
    private String message_return;
    private YoungTeamDAO youthTeamDAO;

    private YoungTeamCategoryDAO youthTeamCategoryDAO;
    /**
     * menu is not used in the sync; it is passed unchanged to YoungTeamUI afterwards.
     */
    private int version, current_version, menu;

    private MainActivity mainActivity;


    public SyncYoungTeam(Context c, DatabaseManager dbm, int menu) {
        super(c, dbm);

        this.context = c;
        youthTeamDAO = new YoungTeamDAO(new DatabaseManager(context));

        pref = context.getSharedPreferences("yufc", Context.MODE_PRIVATE);
        this.menu = menu;
    }

    public SyncYoungTeam(Context c, DatabaseManager dbm, boolean showDialog, MainActivity mainActivity, int menu) {
        super(c, dbm, showDialog);

        this.context = c;
        this.mainActivity = mainActivity;

        youthTeamDAO = new YoungTeamDAO(new DatabaseManager(context));

        pref = context.getSharedPreferences("yufc", Context.MODE_PRIVATE);

        // The current version is read from youth_team_current_version but the target from
        // youngteam_version. doOnPostExecute writes back to youth_team_current_version, so reads
        // and writes of the current version use the same key.
        current_version = pref.getInt("youth_team_current_version", 0);
        version = pref.getInt("youngteam_version", 0);


        youthTeamCategoryDAO = new YoungTeamCategoryDAO(new DatabaseManager(context));

        this.menu = menu;
    }

    @Override
    protected void doOnBackground() throws NullPointerException {
        try {

            String result = null;

            if (NetworkListener.isOnline(context)) {

                try {
                    // The path is youngteam_link, a slash, then current_version, for example
                    // base/1. An exception leaves result null and skips parsing.
                    result = post.getHttpData(pref.getString("youngteam_link", "") + "/" + current_version);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (result != null) {
                    catchLog(result);
                    parseJSON(result);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseJSON(String result) throws JSONException {
        try {

            JSONObject mainJsonObj = new JSONObject(result);
            JSONArray mainJsonArr = mainJsonObj.getJSONArray("result_array");

            for (int i = 0; i < mainJsonArr.length(); i++) {

                JSONObject objs = mainJsonArr.getJSONObject(i);
                // The nested category array holds the player entries of this youth group.
                JSONArray jsonArray = objs.getJSONArray("category");

                YoungTeamCategoryObj teamCategoryObj = new YoungTeamCategoryObj();

                // idx is kept as an int id and category_uniq_idx as a separate unique id.
                teamCategoryObj.setId(objs.getInt("idx"));
                teamCategoryObj.setName(objs.getString("category_name"));
                teamCategoryObj.setUni_id(objs.getString("category_uniq_idx"));

                teamCategoryObj.setActive(objs.getInt("active"));

                for (int j = 0; j < jsonArray.length(); j++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(j);

                    YoungTeamObj teamObj = new YoungTeamObj();

                    // Each player's category id comes from the player entry itself, not from the
                    // enclosing group.
                    teamObj.setCategory_id(jsonObject.getString("category_uniq_idx"));

                    teamObj.setId(jsonObject.getString("team_uniq_idx"));

                    teamObj.setPlayer_name(jsonObject.getString("player_name"));
                    teamObj.setMm_player_name(jsonObject.getString("mm_player_name"));

                    teamObj.setPosition(jsonObject.getString("position"));
                    teamObj.setMm_position(jsonObject.getString("mm_position"));

                    teamObj.setDetail(jsonObject.getString("detail"));
                    teamObj.setMm_detail(jsonObject.getString("mm_detail"));
                    teamObj.setThumb(jsonObject.getString("thumb"));
                    teamObj.setImage(jsonObject.getString("image"));

                    teamObj.setActive(jsonObject.getInt("active"));

                    youthTeamDAO.CRUD(teamObj);

                }

                // The group is saved only after all its players. A failing player leaves this
                // group unsaved but keeps the players saved before it.
                youthTeamCategoryDAO.CRUD(teamCategoryObj);

                // Set per group even when the group has no players, so only an empty result_array
                // leaves success false.
                success = true;

            }

        } catch (Exception e) {
            e.printStackTrace();
            // A failure stops later groups. If an earlier group completed, success is already true
            // and the version still advances.
            error = true;
        }
    }

    @Override
    protected void doOnPostExecute() {
        if (success) {
            // Example: current version 1 and target 3 send the request for /1 and then store 3, so
            // the next sync asks for /3.
            pref.edit().putInt("youth_team_current_version", version).commit();
            mainActivity.YoungTeamUI(true, menu);
        }
    }


}
