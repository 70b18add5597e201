package com.bit.yufc.util;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Talks to the CMS over HTTP; both calls return the answer body and throw when there is none (bad
 * url, no connection, timeout, or an error status).
 */
public class HTTPPost {

	/**
	 * Milliseconds, applied to the connect and the read separately, so each may take up to 15 s.
	 */
	private static final int TIMEOUT = 15000;

	public String getHttpData(String url) throws IOException {
		return read(open(url));
	}

	/**
	 * POSTs json as the request body.
	 */
	public String sendJSON(JSONObject json, String url) throws IOException {
		HttpURLConnection con = open(url);
		con.setRequestMethod("POST");
		// The method, the output flag and the header must all be set before getOutputStream, which
		// begins the request.
		con.setDoOutput(true);
		con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		OutputStream out = con.getOutputStream();
		try {
			out.write(json.toString().getBytes("UTF-8"));
		} finally {
			// The body is written and closed before read asks for the response, and the close
			// happens even if the write throws.
			out.close();
		}
		return read(con);
	}

	private HttpURLConnection open(String url) throws IOException {
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		con.setConnectTimeout(TIMEOUT);
		con.setReadTimeout(TIMEOUT);
		return con;
	}

	/**
	 * getInputStream throws for an error status.
	 */
	private String read(HttpURLConnection con) throws IOException {
		try {
			InputStream in = con.getInputStream();
			try {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					body.write(buffer, 0, n);
				}
				// The bytes are collected whole and decoded once, so a UTF-8 character split
				// across two reads stays intact.
				return body.toString("UTF-8");
			} finally {
				in.close();
			}
		} finally {
			// Runs even when opening or reading the stream throws.
			con.disconnect();
		}
	}
}
