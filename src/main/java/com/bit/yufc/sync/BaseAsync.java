/*
 * Wraps an AsyncTask so that subclasses write only the network work and the UI follow-up.
 * Construction builds a HTTPPost, opens the "yufc" SharedPreferences and prepares a progress
 * dialog. onPreExecute shows the dialog only if asked; doInBackground runs doOnBackground only
 * when NetworkListener reports a connection; and onPostExecute dismisses the dialog and calls
 * doOnPostExecute only when no error was flagged. The error and message fields are shared state
 * that subclasses may set from the background thread.
 */
package com.bit.yufc.sync;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.bit.yufc.dao.DatabaseManager;
import com.bit.yufc.util.HTTPPost;
import com.bit.yufc.util.NetworkListener;

/**
 * @Desc Abstract Async Task to manage callback functions. To implement an http request, just extend this class
 *
 */

public abstract class BaseAsync extends AsyncTask<Void, Void, Void> {
	
	protected int status;
	/**
	 * Once this is true, doOnPostExecute is skipped, so subclasses set it to suppress their
	 * follow-up.
	 */
	protected boolean error = false;
	protected String message = "";
	protected boolean showDialog = false;
	protected DatabaseManager dbm;
	protected HTTPPost post;
	protected SharedPreferences pref;
	protected SharedPreferences.Editor edit;
	
	
	
	protected Context mContext;
	protected ProgressDialog progressDialog;
	
	
	public BaseAsync(Context c, DatabaseManager dbm) {
		mContext = c;
		this.dbm = dbm;
		init();
	}
	
	public BaseAsync(Context c, DatabaseManager dbm, boolean showDialog) {
		mContext = c;
		this.dbm = dbm;
		this.showDialog = showDialog;
		init();
	}
	
	private void init() {
		post = new  HTTPPost();
		pref = mContext.getSharedPreferences("yufc",Context.MODE_PRIVATE);
		edit = pref.edit();
		progressDialog = new ProgressDialog(mContext);
		progressDialog.setCancelable(false);
	    progressDialog.setCanceledOnTouchOutside(false);	
	    progressDialog.setMessage("Loading.Please wait.....");
	    progressDialog.setCancelable(true);
	}

	
	@Override
	protected void onPreExecute() {
		if(showDialog)
			progressDialog.show();
		
	}

	@Override
	protected Void doInBackground(Void... arg0) throws NullPointerException{
		 try {
			 	if(NetworkListener.isOnline(mContext)){
			 		doOnBackground();
			 	}else{
			 		catchLog("NOT Connected");
			 		error = true;
			 		message = "Cannot connect to internet. You are now in offline mode.";
			 	}
		} catch (Exception e) {
			// Any exception from doOnBackground is reported as an offline failure with its message
			// appended, and it also blocks doOnPostExecute.
			e.printStackTrace();
			error = true;
	 		message = "Cannot connect to internet. You are now in offline mode. " + e.getMessage();
		}

		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		// A cancelled task skips both dismissing the dialog and doOnPostExecute.
		if(!isCancelled()){
		
			if(progressDialog.isShowing()){
				progressDialog.dismiss();
			}

			if(!error){
				doOnPostExecute();
			}
		}
	}
		
	protected void catchLog(String log){
		Log.i(getClass().getSimpleName(),log);
	}
	
	protected abstract void doOnBackground();
	protected abstract void doOnPostExecute();

	
}
