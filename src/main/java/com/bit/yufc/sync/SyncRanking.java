/*
 * Fetches league table rows for the last synced table version, saves each row through RankingDAO,
 * and after a successful sync stores the new version and calls InitUI on the Ranking screen.
 * doOnBackground requests the data. parseJSON turns each result_array entry into a RankingObj.
 * doOnPostExecute acts on the success flag left by the parse. The version pair is read from
 * preferences only in the constructor that also takes the Ranking screen.
 */
package com.bit.yufc.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bit.yufc.dao.DatabaseManager;
import com.bit.yufc.dao.RankingDAO;
import com.bit.yufc.object.RankingObj;
import com.bit.yufc.ui.Ranking;
import com.bit.yufc.util.NetworkListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  class SyncRanking extends BaseAsync {

    private Context context;
    private boolean success = false;
    private SharedPreferences pref;
    private String message_return;
    private RankingDAO rankingDAO;
    /**
     * current_version goes into the request path; version replaces it after a successful sync.
     * Both stay 0 unless a constructor reads them.
     */
    private int version, current_version;
    private Ranking ranking;


    public SyncRanking(Context c, DatabaseManager dbm) {
        super(c, dbm);

        this.context = c;
        rankingDAO = new RankingDAO(new DatabaseManager(context));

        pref = context.getSharedPreferences("yufc", Context.MODE_PRIVATE);
    }

    public SyncRanking(Context c, DatabaseManager dbm, boolean showDialog, Ranking ranking) {
        super(c, dbm, showDialog);

        this.context = c;

        this.ranking = ranking;

        rankingDAO = new RankingDAO(new DatabaseManager(context));

        pref = context.getSharedPreferences("yufc", Context.MODE_PRIVATE);


        current_version = pref.getInt("table_current_version", 0);
        // table_version is the target that doOnPostExecute copies into table_current_version.
        version = pref.getInt("table_version", 0);
    }

    @Override
    protected void doOnBackground() throws NullPointerException {
        try {

            String result = null;

            if (NetworkListener.isOnline(context)) {

                try {
                    // The path is table_link, a slash, then current_version, for example base/2
                    // when version 2 was last synced. An exception leaves result null.
                    result = post.getHttpData(pref.getString("table_link", "") + "/" + current_version);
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
            // Unlike news, result_array is flat: each entry is one table row with no nested list.
            JSONArray mainJsonArr = mainJsonObj.getJSONArray("result_array");

            for (int i = 0; i < mainJsonArr.length(); i++) {

                JSONObject objs = mainJsonArr.getJSONObject(i);
                Log.e("Ranking List", objs.toString());

                RankingObj rankingObj = new RankingObj();

                rankingObj.setId(objs.getInt("idx"));

                rankingObj.setTable_uni_id(objs.getString("table_uniq_idx"));

                rankingObj.setTeam_uni_id(objs.getString("team_uniq_idx"));
                rankingObj.setTeam_name(objs.getString("team_name"));

                rankingObj.setWin(objs.getInt("win"));
                rankingObj.setLost(objs.getInt("lost"));
                rankingObj.setDraw(objs.getInt("draw"));
                rankingObj.setPoint(objs.getInt("point"));

                // order is the position value sent by the server; the parse does not compute it
                // from the points.
                rankingObj.setOrder(objs.getInt("order"));
                rankingObj.setTotoal_match(objs.getInt("total_match"));

                rankingObj.setActive(objs.getInt("active"));

                rankingDAO.CRUD(rankingObj);

                // success turns true on the first saved row, so an empty result_array leaves the
                // stored version and the screen untouched.
                success = true;

            }

        } catch (Exception e) {
            e.printStackTrace();
            // A bad field stops the remaining rows. Rows already saved remain, and success stays
            // true if at least one was saved.
            error = true;
        }
    }

    @Override
    protected void doOnPostExecute() {
        if (success) {
            // Storing the target version makes the next sync request start from it. For example,
            // current 2 and target 4 becomes current 4.
            pref.edit().putInt("table_current_version", version).commit();
            ranking.InitUI();
        }
    }


}
