/*
 * Downloads player groups with their players, saves each player through TeamDAO and each group
 * through TeamCategoryDAO, then records the new team version and asks MainActivity to redraw the
 * team screen for the menu value given at construction. doOnBackground requests data from
 * team_link for the last synced version. parseJSON walks result_array and each group's nested
 * category array. doOnPostExecute acts on the success flag set during the parse.
 */
package com.bit.yufc.sync;

import android.content.Context;
import android.content.SharedPreferences;

import com.bit.yufc.dao.DatabaseManager;
import com.bit.yufc.dao.TeamCategoryDAO;
import com.bit.yufc.dao.TeamDAO;
import com.bit.yufc.object.TeamCategoryObj;
import com.bit.yufc.object.TeamObj;
import com.bit.yufc.ui.MainActivity;
import com.bit.yufc.util.NetworkListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  class SyncTeam extends BaseAsync {

    private Context context;
    private boolean success = false;
    private SharedPreferences pref;
    private String message_return;
    private TeamDAO teamDAO;

    private TeamCategoryDAO teamCategoryDAO;
    /**
     * menu is not used in the sync itself; it is passed unchanged to TeamUI afterwards.
     */
    private int version, current_version, menu;

    private MainActivity mainActivity;


    public SyncTeam(Context c, DatabaseManager dbm, int menu) {
        super(c, dbm);

        this.context = c;
        teamDAO = new TeamDAO(new DatabaseManager(context));

        pref = context.getSharedPreferences("yufc", Context.MODE_PRIVATE);
        this.menu = menu;
    }

    public SyncTeam(Context c, DatabaseManager dbm, boolean showDialog, MainActivity mainActivity, int menu) {
        super(c, dbm, showDialog);

        this.context = c;
        this.mainActivity = mainActivity;

        teamDAO = new TeamDAO(new DatabaseManager(context));

        pref = context.getSharedPreferences("yufc", Context.MODE_PRIVATE);


        current_version = pref.getInt("team_current_version", 0);
        // team_version is the target that doOnPostExecute copies into team_current_version.
        version = pref.getInt("team_version", 0);


        teamCategoryDAO = new TeamCategoryDAO(new DatabaseManager(context));

        this.menu = menu;
    }

    @Override
    protected void doOnBackground() throws NullPointerException {
        try {

            String result = null;

            if (NetworkListener.isOnline(context)) {

                try {
                    // The path is team_link, a slash, then current_version, for example base/4. If
                    // the request throws, result stays null and nothing is parsed.
                    result = post.getHttpData(pref.getString("team_link", "") + "/" + current_version);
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
                // The nested category array holds the player entries of this group.
                JSONArray jsonArray = objs.getJSONArray("category");

                TeamCategoryObj teamCategoryObj = new TeamCategoryObj();

                // idx is stored as an int id, and category_uniq_idx is stored separately as the
                // unique id.
                teamCategoryObj.setId(objs.getInt("idx"));
                teamCategoryObj.setName(objs.getString("category_name"));
                teamCategoryObj.setUni_id(objs.getString("category_uniq_idx"));

                teamCategoryObj.setActive(objs.getInt("active"));

                for (int j = 0; j < jsonArray.length(); j++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(j);

                    TeamObj teamObj = new TeamObj();

                    // The player's category id is read from the player entry itself, not copied
                    // from the enclosing group.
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

                    teamDAO.CRUD(teamObj);

                }

                // The group is saved after its players, so a failing player entry leaves this
                // group unsaved while its earlier players stay saved.
                teamCategoryDAO.CRUD(teamCategoryObj);

                // success is set once per group, even a group with no players. An empty
                // result_array leaves it false.
                success = true;

            }

        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure stops the remaining groups. If an earlier group completed, success
            // is already true and the version still advances.
            error = true;
        }
    }

    @Override
    protected void doOnPostExecute() {
        if (success) {
            // Example: a current version of 4 and a target of 6 send the request for /4 and, after
            // a success, store 6.
            pref.edit().putInt("team_current_version", version).commit();
            mainActivity.TeamUI(true, menu);
        }
    }


}
