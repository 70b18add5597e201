/*
 * Polls the server for a message and turns it into a notification. In the background, when online,
 * it posts the config JSON from Util to the stored message_link, parses the XML reply, and pushes
 * a notification whose button text depends on the parsed type. Afterwards it records the current
 * time in seconds as last_message_time. The message, link and type fields carry the parsed values
 * from parseXML to the push step.
 */
package com.bit.yufc.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.bit.yufc.util.HTTPPost;
import com.bit.yufc.util.JSONParser;
import com.bit.yufc.util.NetworkListener;
import com.bit.yufc.util.Util;
import com.bit.yufc.util.XMLParser;

import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CheckMessage extends AsyncTask<String, String, String> {
    private Context ctx;
    private SharedPreferences pref;
    private SharedPreferences.Editor edit;
    private HTTPPost post;
    private JSONParser parser;
    private String message;
    private String link;
    /**
     * -1 means nothing was parsed; only 0 and 1 lead to a notification.
     */
    private int type = -1;

    public CheckMessage(Context ctx) throws NullPointerException, Exception {
        this.ctx = ctx;
        pref = ctx.getSharedPreferences("yufc", Context.MODE_PRIVATE);
        edit = pref.edit();
        parser = new JSONParser();
    }

    @Override
    protected String doInBackground(String... params) throws NullPointerException, RuntimeException {

        String result = null;
        if (NetworkListener.isOnline(ctx)) {

            try {

                post = new HTTPPost();
                result = post.sendJSON(Util.getJsonObjForConfig(ctx),
                        pref.getString("message_link", ""));

                if (result != null) {
                    parseXML(result);
                }
                // type stays -1 until a message is parsed, so nothing parsed pushes nothing.
                if (type == 0) {

                    Util.PushNotification(ctx, link, message, "Check it out!");
                } else if (type == 1) {
                    Util.PushNotification(ctx, link, message, "Download now!");
                }


            } catch (Exception e) {

                e.printStackTrace();
            }
        }


        // These logs run even when offline, and print "null" for values that were never set.
        Log.v("Message Result Json:", "" + result);
        Log.v("Message:", "" + message);
        Log.v("Message Intent Uri:", "" + link);

        return null;
    }

    /**
     * Each messages element overwrites the same fields, so with several elements only the last one
     * is pushed. A non-numeric message_type throws after message and link are already set, and the
     * push is skipped.
     */
    public void parseXML(String xml) {

        XMLParser parse = new XMLParser();
        Document doc = parse.getDomElement(xml);
        NodeList nl = doc.getElementsByTagName("messages");

        for (int i = 0; i < nl.getLength(); i++) {
            Element e = (Element) nl.item(i);

            message = parse.getValue(e, "message_decr");
            link = parse.getValue(e, "url");
            type = Integer.parseInt(parse.getValue(e, "message_type"));

        }

    }

    @Override
    protected void onPostExecute(String result) throws NullPointerException {

        // Written on every run, including offline or failed ones, so the stored time marks the
        // last attempt rather than the last message.
        Date d = new Date();
        long current = d.getTime() / 1000;
        edit.putLong("last_message_time", current).commit();

    }
}
