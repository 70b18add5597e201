/*
 * Downloads the video list for the last synced video version, saves each entry through VideoDAO,
 * and after a successful sync stores the new version and asks MainActivity to redraw the video
 * screen. doOnBackground fetches from video_link. parseJSON maps each flat result_array entry to a
 * VideoObj. doOnPostExecute acts on the success flag set by the parse. The version pair is read
 * only in the constructor that also takes the MainActivity.
 */
package com.bit.yufc.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bit.yufc.dao.DatabaseManager;
import com.bit.yufc.dao.VideoDAO;
import com.bit.yufc.object.VideoObj;
import com.bit.yufc.ui.MainActivity;
import com.bit.yufc.util.NetworkListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  class SyncVideo extends BaseAsync {

    private Context context;
    private boolean success = false;
    private SharedPreferences pref;
    private String message_return;
    private VideoDAO videoDAO;

    /**
     * current_version goes into the request path; version replaces it once a sync saves at least
     * one video.
     */
    private int version, current_version;

    private MainActivity mainActivity;


    public SyncVideo(Context c, DatabaseManager dbm) {
        super(c, dbm);

        this.context = c;

        videoDAO = new VideoDAO(new DatabaseManager(context));

        pref = context.getSharedPreferences("yufc", Context.MODE_PRIVATE);

    }

    public SyncVideo(Context c, DatabaseManager dbm, boolean showDialog, MainActivity mainActivity) {
        super(c, dbm, showDialog);

        this.context = c;

        this.mainActivity = mainActivity;

        videoDAO = new VideoDAO(new DatabaseManager(context));

        pref = context.getSharedPreferences("yufc", Context.MODE_PRIVATE);

        current_version = pref.getInt("video_current_version", 0);
        version = pref.getInt("video_version", 0);


    }

    @Override
    protected void doOnBackground() throws NullPointerException {
        try {

            String result = null;

            if (NetworkListener.isOnline(context)) {

                try {
                    // The path is video_link, a slash, then current_version, for example base/7.
                    // An exception here leaves result null.
                    result = post.getHttpData(pref.getString("video_link", "") + "/" + current_version);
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
            // result_array is flat; each entry is one video with no nested list.
            JSONArray mainJsonArr = mainJsonObj.getJSONArray("result_array");

            for (int i = 0; i < mainJsonArr.length(); i++) {

                JSONObject objs = mainJsonArr.getJSONObject(i);
                Log.e("Team List", objs.toString());

                VideoObj videoObj = new VideoObj();

                videoObj.setId(objs.getString("video_uniq_idx"));

                videoObj.setName(objs.getString("video_name"));

                videoObj.setDetail(objs.getString("detail"));

                // The link is stored exactly as sent and is not checked here.
                videoObj.setLink(objs.getString("link"));

                videoObj.setThumb(objs.getString("thumb"));

                videoObj.setActive(objs.getInt("active"));

                videoDAO.CRUD(videoObj);

                // Set after each saved video, so an empty result_array keeps the old version and
                // skips the UI refresh.
                success = true;

            }

        } catch (Exception e) {
            e.printStackTrace();
            // A bad field stops the remaining videos. If one was already saved, success is true
            // and the version still advances.
            error = true;
        }
    }

    @Override
    protected void doOnPostExecute() {
        if (success) {
            // With a current version of 7 and a target of 9, the next request after a success asks
            // for /9.
            pref.edit().putInt("video_current_version", version).commit();
            mainActivity.VideoUI(true);
        }
    }


}
