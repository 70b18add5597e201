/*
 * Fetches the app's remote configuration, stores it in the "yufc" SharedPreferences, then starts
 * follow-up work. In the background, when online, getLinks requests the config and parseXML copies
 * each content section's version number and link into preferences, along with the message and
 * config links and intervals. onPostExecute marks the config link as changed and stamps
 * last_update_time in seconds. It then either syncs news and checks messages, or, when
 * receiver_running is set, checks messages and shows update info. Other tasks read the keys
 * written here; SyncMatch, for one, reads match_link and match_version.
 */
package com.bit.yufc.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.bit.yufc.helper.MessagingHelper;
import com.bit.yufc.helper.SyncHelper;
import com.bit.yufc.ui.MainActivity;
import com.bit.yufc.util.HTTPPost;
import com.bit.yufc.util.NetworkListener;
import com.bit.yufc.util.Util;
import com.bit.yufc.util.XMLParser;

import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetConfig extends AsyncTask<String, String, String> {
    private Context context;
    private MainActivity mainActivity;
    private HTTPPost post;
    private SharedPreferences pref;
    private SharedPreferences.Editor edit;
    /**
     * Chooses the branch taken in onPostExecute; the MainActivity constructor leaves it false.
     */
    private boolean receiver_running=false;
    /**
     * Takes only a Context, so mainActivity stays null here.
     */
    public GetConfig(Context cxt,boolean receiver_running) {
       this.context=cxt;
       this.receiver_running=receiver_running;
        pref = context.getSharedPreferences("yufc", Context.MODE_PRIVATE);
        edit = pref.edit();
    }

    /**
     * Keeps the activity for SyncHelper and uses its application context for preferences and
     * networking.
     */
    public GetConfig(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.context = mainActivity.getApplicationContext();
        pref = context.getSharedPreferences("yufc", Context.MODE_PRIVATE);
        edit = pref.edit();
    }

    @Override
    protected String doInBackground(String... params) throws NullPointerException {
        try {
            if (NetworkListener.isOnline(context)) {
                post = new HTTPPost();
                String result = getLinks();
                if (result != null) {
                    parseXML(result);
                }
            } else
                Log.v("Config", "System offline!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    public String getLinks() {
        String result = null;
        try {
            // This flag is false only until the first onPostExecute sets it. So the first run
            // posts the config JSON, and later runs fetch the stored config_link with a plain GET.
            boolean link_changed = pref.getBoolean("config_link_changed", false);
            if (!link_changed) {
                result = post.sendJSON(Util.getJsonObjForConfig(context), pref.getString("config_link", "http://config.example/cms/central2.php"));
                Log.v("Config link not changed", "this is first time config!");

            } else {
                // If the GET throws, the request falls back to the same JSON post, sent to the
                // stored link or to the default one.
                try {
                    result = post.getHttpData(pref.getString("config_link", ""));
                    Log.v("Config link changed", pref.getString("config_link", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                    result = post.sendJSON(Util.getJsonObjForConfig(context), pref.getString("config_link", "http://config.example/cms/central2.php"));
                }
            }

            catchLog("Config HTTP result : " + result);
        } catch (Exception ex) {
            // Any failure leaves result null, and doInBackground then skips parsing, which keeps
            // the stored config.
            ex.printStackTrace();

        }

        return result;
    }

    /**
     * Each config element writes all of its keys and then commits; with several elements, the last
     * committed one wins.
     */
    public void parseXML(String xml) {

        XMLParser parse = new XMLParser();
        Document doc = parse.getDomElement(xml);
        NodeList nl = doc.getElementsByTagName("config");
        // A fresh editor local to this method, separate from the field that onPostExecute uses.
        SharedPreferences.Editor edit = pref.edit();

        for (int i = 0; i < nl.getLength(); i++) {
            Element e = (Element) nl.item(i);
            // Versions are parsed with parseInt, so one bad number throws and skips the commit for
            // that element; its values stay in this local editor, leaving the old config in place.
            edit.putInt("news_version", Integer.parseInt(parse.getValue(e, "news_version")));
            edit.putString("news_link", parse.getValue(e, "news_link"));
            edit.putInt("team_version", Integer.parseInt(parse.getValue(e, "team_version")));
            edit.putString("team_link", parse.getValue(e, "team_link"));
            edit.putInt("youngteam_version", Integer.parseInt(parse.getValue(e, "youngteam_version")));
            edit.putString("youngteam_link", parse.getValue(e, "youngteam_link"));
            edit.putInt("video_version", Integer.parseInt(parse.getValue(e, "video_version")));
            edit.putString("video_link", parse.getValue(e, "video_link"));
            edit.putInt("match_version", Integer.parseInt(parse.getValue(e, "match_version")));
            edit.putString("match_link", parse.getValue(e, "match_link"));
            edit.putString("statistics_link", parse.getValue(e, "statistics_link"));
            edit.putInt("table_version", Integer.parseInt(parse.getValue(e, "table_version")));
            edit.putString("table_link", parse.getValue(e, "table_link"));
            edit.putString("message_interval", parse.getValue(e, "message_interval"));
            edit.putString("message_link", parse.getValue(e, "message_link"));
            edit.putString("config_link", parse.getValue(e, "config_link"));
            edit.putString("config_interval", parse.getValue(e, "config_interval"));
            edit.commit();


        }
    }

    @Override
    protected void onPostExecute(String result) {

        Date d = new Date();
        long current = d.getTime() / 1000;
        // Both writes happen on every run, even offline or failed ones, so the next run always
        // takes the GET branch of getLinks.
        edit.putBoolean("config_link_changed", true).commit();
        edit.putLong("last_update_time", current).commit();
        if (!receiver_running) {
            // The helper is built with the activity before the static SyncNews is called.
            new SyncHelper(mainActivity);
            SyncHelper.SyncNews();
            MessagingHelper messagingHelper  = new MessagingHelper(context);
            messagingHelper.CheckMessage();

        } else {
            //if configuration update is caused by the configuration check receiver, it also checks messages
            //and shows already updated news.
            MessagingHelper messagingHelper = new MessagingHelper(context);
            messagingHelper.CheckMessage();
            messagingHelper.ShowUpdateInfo();

    }

    }
    private void catchLog(String log) {
        Log.i(getClass().getSimpleName(), log);
    }
}
