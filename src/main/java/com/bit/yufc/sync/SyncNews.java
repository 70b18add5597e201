/*
 * Downloads news categories with their news items, stores each through the category and news DAOs,
 * and after a successful sync records the new news version and asks MainActivity to redraw the
 * news screen. doOnBackground builds the request from the stored news_link and the last synced
 * version. parseJSON walks the nested JSON and writes the rows. doOnPostExecute acts on the
 * success flag that parseJSON leaves behind. Both version values are read once, in the
 * constructor, so later changes in preferences are not seen by this instance.
 */
package com.bit.yufc.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bit.yufc.dao.CategoryDAO;
import com.bit.yufc.dao.DatabaseManager;
import com.bit.yufc.dao.NewsDAO;
import com.bit.yufc.object.CategoryObj;
import com.bit.yufc.object.NewsObj;
import com.bit.yufc.ui.MainActivity;
import com.bit.yufc.util.NetworkListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  class SyncNews extends BaseAsync {

    private Context context;
    /**
     * Becomes true once at least one news item has been handed to newsDAO; it alone decides
     * whether the version is advanced and the UI refreshed.
     */
    private boolean success = false;
    private SharedPreferences pref;
    private String message_return;
    private NewsDAO newsDAO;
    private CategoryDAO categoryDAO;

    /**
     * current_version is the version last synced and goes into the request path; version is the
     * target that replaces it after a successful sync.
     */
    private int version, current_version;

    private MainActivity mainActivity;


    public SyncNews(Context c, DatabaseManager dbm) {
        super(c, dbm);

        this.context = c;


        // Each DAO gets its own DatabaseManager built from the context, not the dbm passed to the
        // constructor.
        categoryDAO = new CategoryDAO (new DatabaseManager(context));

        newsDAO = new NewsDAO(new DatabaseManager(context));

        pref = context.getSharedPreferences("yufc", Context.MODE_PRIVATE);

        current_version = pref.getInt("news_current_version", 0);
        version = pref.getInt("news_version", 0);
    }

    public SyncNews(Context c, DatabaseManager dbm, boolean showDialog, MainActivity mainActivity) {
        super(c, dbm, showDialog);

        this.context = c;
        this.mainActivity = mainActivity;

        categoryDAO = new CategoryDAO (new DatabaseManager(context));

        newsDAO = new NewsDAO(new DatabaseManager(context));

        pref = context.getSharedPreferences("yufc", Context.MODE_PRIVATE);

        current_version = pref.getInt("news_current_version", 0);
        version = pref.getInt("news_version", 0);
    }

    @Override
    protected void doOnBackground() throws NullPointerException {
        try {

            String result = null;

            if (NetworkListener.isOnline(context)) {

                try {
                    // The path is news_link, a slash, then current_version, so a stored link of
                    // base with version 3 requests base/3. If the request throws, result stays
                    // null and parsing is skipped.
                    result = post.getHttpData(pref.getString("news_link", "") + "/" + current_version);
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
            // Expects an object whose result_array holds one entry per category, each with its own
            // news array.
            JSONArray mainJsonArr = mainJsonObj.getJSONArray("result_array");

            for (int i = 0; i < mainJsonArr.length(); i++) {

                JSONObject objs = mainJsonArr.getJSONObject(i);
                JSONArray subJsonArray = objs.getJSONArray("news");
                Log.e("Category List", objs.toString());

                CategoryObj categoryObj = new CategoryObj();
                categoryObj.setId(objs.getString("category_uniq_idx"));
                categoryObj.setName(objs.getString("category_name"));
                categoryObj.setActive(objs.getInt("active"));

                // The category is written before its news items, so a category with an empty news
                // array is still stored.
                categoryDAO.CRUD(categoryObj);


                for (int j = 0; j < subJsonArray.length(); j++) {

                    JSONObject subObjs = subJsonArray.getJSONObject(j);

                    NewsObj newsObj = new NewsObj();

                    newsObj.setId(subObjs.getString("news_uniq_idx"));

                    newsObj.setCategory_id(subObjs.getString("category_uniq_idx"));

                    newsObj.setTitle(subObjs.getString("news_title"));
                    newsObj.setMm_title(subObjs.getString("mm_news_title"));

                    newsObj.setDetail(subObjs.getString("news_detail"));
                    newsObj.setMm_detail(subObjs.getString("mm_news_detail"));
                    newsObj.setThumb(subObjs.getString("thumb"));

                    newsObj.setActive(subObjs.getInt("active"));

                    newsDAO.CRUD(newsObj);


                    // success is set only inside the inner loop. If every category has an empty
                    // news array, the categories are stored but success stays false and the
                    // version is not advanced.
                    success = true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A missing key or wrong type ends the whole parse here. Rows written before it stay
            // written, and if one news item was already saved, success is still true, so the
            // version still advances.
            error = true;
        }
    }

    @Override
    protected void doOnPostExecute() {
        if (success) {
            // commit writes synchronously. With a stored current version of 3 and a target of 5,
            // the request asks for /3 and a success then stores 5, so the next sync asks for /5.
            pref.edit().putInt("news_current_version", version).commit();
            mainActivity.NewsUI(true);
        }
    }


}
