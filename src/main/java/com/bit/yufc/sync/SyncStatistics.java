/*
 * Requests statistics for one match and stores the reply. The match-level corner and possession
 * figures go through StatisticsDetailDAO, and each event row goes through StatisticsDAO, all
 * stamped with the match id given at construction. Unlike the other sync tasks, it posts a JSON
 * body instead of adding a version to a URL. It keeps no version in preferences and does nothing
 * after the background step.
 */
package com.bit.yufc.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bit.yufc.dao.DatabaseManager;
import com.bit.yufc.dao.StatisticsDAO;
import com.bit.yufc.dao.StatisticsDetailDAO;
import com.bit.yufc.object.StatisticsDetailObj;
import com.bit.yufc.object.StatisticsObj;
import com.bit.yufc.util.NetworkListener;
import com.bit.yufc.util.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  class SyncStatistics extends BaseAsync {

    private Context context;
    private boolean success = false;
    private SharedPreferences pref;
    private String message_return;
    private StatisticsDAO statisticsDAO;
    private StatisticsDetailDAO statisticsDetailDAO;

    /**
     * This id identifies the match in the request body and is stamped on every stored row; the
     * parse never reads a match id from the reply.
     */
    private String match_id;

    public SyncStatistics(Context c, DatabaseManager dbm, String match_id) {
        super(c, dbm);

        this.context = c;

        statisticsDAO = new StatisticsDAO(new DatabaseManager(context));
        statisticsDetailDAO = new StatisticsDetailDAO(new DatabaseManager(context));

        pref = context.getSharedPreferences("yufc", Context.MODE_PRIVATE);

        this.match_id = match_id;
    }
    
    @Override
    protected void doOnBackground() throws NullPointerException {
        try {

            String result = null;

            if (NetworkListener.isOnline(context)) {

                try {
                    // The body comes from Util.getJsonObjForStatistics for this match and is sent
                    // to the stored statistics_link. An exception leaves result null, so parsing
                    // is skipped.
                    result = post.sendJSON(Util.getJsonObjForStatistics(context, match_id), pref.getString("statistics_link", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (result != null) {
                    catchLog(result);
                    parseJSON(result);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseJSON(String result) throws JSONException {
        try {

            JSONObject mainJsonObj = new JSONObject(result);
            // The detail object is filled first but saved only after every event row. A bad event
            // row therefore stops the detail from being stored, while earlier event rows stay
            // stored.
            StatisticsDetailObj statisticsDetailObj = new StatisticsDetailObj();
            statisticsDetailObj.setMatch_id(match_id);

            statisticsDetailObj.setConner_team_a(mainJsonObj.getInt("corners_team_a"));
            statisticsDetailObj.setConner_team_b(mainJsonObj.getInt("corners_team_b"));

            // Possession values are kept as strings, exactly as received.
            statisticsDetailObj.setPossession_team_a(mainJsonObj.getString("possession_team_a"));
            statisticsDetailObj.setPossession_team_b(mainJsonObj.getString("possession_team_b"));


            JSONArray mainJsonArr = mainJsonObj.getJSONArray("result_array");

            for (int i = 0; i < mainJsonArr.length(); i++) {

                JSONObject objs = mainJsonArr.getJSONObject(i);
                Log.e("Statistics List", objs.toString());

                StatisticsObj statisticsObj = new StatisticsObj();

                statisticsObj.setMatch_id(match_id);

                // Each event row pairs a team-a time and player with the results text and a team-b
                // player and time.
                statisticsObj.setTime_team1(objs.getString("time_ta"));
                statisticsObj.setPlayer1_name(objs.getString("p1_name"));

                statisticsObj.setReslult(objs.getString("results"));

                statisticsObj.setPlayer2_name(objs.getString("p2_name"));
                statisticsObj.setTime_team2(objs.getString("time_tb"));

                statisticsObj.setUniq_idx(objs.getString("uniq_idx"));

                statisticsObj.setActive(objs.getInt("active"));
                // isDeleted is stored as received; the parse itself does not drop deleted rows.
                statisticsObj.setIsDeleted(objs.getInt("isDeleted"));

                statisticsDAO.CRUD(statisticsObj);

            }

            statisticsDetailDAO.CRUD(statisticsDetailObj);

        } catch (Exception e) {
            e.printStackTrace();
            // error is the flag inherited from BaseAsync; this class never sets success, so the
            // flag has no effect here.
            error = true;
        }
    }

    /**
     * No post-step work: no version is tracked and no screen is called.
     */
    @Override
    protected void doOnPostExecute() {

    }


}
