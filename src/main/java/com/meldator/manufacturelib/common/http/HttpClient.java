package com.meldator.manufacturelib.common.http;

import com.meldator.manufacturelib.common.util.LogUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * http client with "GET" or "POST" method.
 */
public class HttpClient {

	static {
		// Set once when the class loads, so it applies to every HttpURLConnection opened in this
		// process, not only the ones made here.
		System.setProperty("http.keepAlive", "false");
	}

	/**
	 * do http request: a url starting with "GET:" uses http get, one starting with "POST:" uses
	 * http post, any other url gives an empty string.
	 */
	public static String request(String url, String content, String cookie) throws Exception {
		if (url.startsWith("GET:"))
			return get(url.substring("GET:".length()), content, cookie);

		if (url.startsWith("POST:"))
			return post(url.substring("POST:".length()), content, cookie);

		return "";
	}

	/**
	 * http post shortcut.
	 */
	public static String post(String url, String content, String cookie) throws Exception {
		return execute("POST", url, content, cookie);
	}

	/**
	 * http get shortcut.
	 */
	public static String get(String url, String content, String cookie) throws Exception {
		return execute("GET", url, content, cookie);
	}

	/**
	 * get response with the given http method, content and cookie.
	 * 
	 * @param method Http method: valid values are "POST" and "GET".
	 */
	public static String execute(String method, String url, String content, String cookie) throws Exception {

		StringBuffer sb = new StringBuffer();
		BufferedReader reader = null;
		String line = null;
		InputStream is = null;
		HttpURLConnection con = null;

		try {
			// With a null or empty body both methods just connect and write nothing.
			if (content == null || "".equals(content)) {
				con = openConnection(new URL(url), cookie);
				con.setRequestMethod(method);
				con.setDoInput(true);
				con.connect();
			} else if ("GET".equals(method)) {
				// A GET with content ignores it; the connection is opened by getInputStream below.
				con = openConnection(new URL(url), cookie);
				con.setRequestMethod(method);
				con.setDoInput(true);
			} else if ("POST".equals(method)) {
				con = openConnection(new URL(url), cookie);
				con.setRequestMethod(method);
				con.setRequestProperty("content-type", "text/plain");
				con.setDoOutput(true);
				con.setDoInput(true);
				// The body is written with the platform default charset, while the response is
				// read as UTF-8.
				PrintWriter out = new PrintWriter(con.getOutputStream());
				out.write(content);
				out.flush();
			}

			is = con.getInputStream();
			// Read after getInputStream, so it reflects the URL reached after any followed
			// redirects.
			URL u = con.getURL();

			// landed on an auth ticket url: request it again and read that response instead
			if (u.toString().indexOf("isauth?ticket") > 0) {
				is.close();
				con = openConnection(u, cookie);
				con.setRequestMethod(method);
				con.setDoInput(true);
				con.connect();
				is = con.getInputStream();
			}

			// Lines are appended without separators, so a multi-line body comes back as one line.
			reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}

			return sb.toString();

		} catch (Exception e) {
			throw e;
		} finally {
			try {
				// Any close failure is swallowed, so it never replaces the exception rethrown from
				// the try block.
				is.close();
				reader.close();
			} catch (Exception se) {
			}
		}
	}

	/**
	 * Open connection to the given url with timeout 10000ms.
	 */
	private static HttpURLConnection openConnection(URL url, String cookie) throws Exception {
		HttpURLConnection con = null;

		con = (HttpURLConnection) url.openConnection();
		// Each limit is 10 seconds, so one connection can take about 20 seconds before a timeout
		// surfaces.
		con.setConnectTimeout(10000);
		con.setReadTimeout(10000);
		con.setUseCaches(false);
		con.setInstanceFollowRedirects(true);

		if (cookie != null && (cookie.length() > 0)) {
			LogUtil.logDebug("NoxHttpClient", "SET:" + cookie);
			con.setRequestProperty("Cookie", cookie);
		}

		return con;
	}
}
