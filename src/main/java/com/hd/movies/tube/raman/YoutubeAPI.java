package com.hd.movies.tube.raman;

import android.preference.PreferenceManager;
import android.widget.ProgressBar;

import com.hd.movies.tube.raman.internet.APIKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Scanner;

/**
 * Searches the YouTube Data API v3 in its constructor, which runs in SearchVideos.doInBackground.
 * Found videos are added to the shared videoData list, on the UI thread; on a failed request
 * erreur holds the failure's message.
 */
public class YoutubeAPI {

	private static final int MAX_RESULTS = 20;

	public String erreur;

	public YoutubeAPI(MainActivity activity, String keywords, ProgressBar progressBar,
			boolean searchDailymotion, boolean searchYoutube,
			ArrayList<VideoAdapter.VideoData> videoData, VideoAdapter adapter)
			throws InterruptedException, ParseException {
		if (!searchYoutube)
			return;
		String address = PreferenceManager.getDefaultSharedPreferences(activity)
				.getString("api_url", activity.getString(R.string.api_url));
		try {
			// keywords has "+" between words; each word is percent-encoded on its own.
			String q = URLEncoder.encode(keywords.replace('+', ' '), "UTF-8");
			URL url = new URL(address + "search?part=snippet&type=video&maxResults=" + MAX_RESULTS
					+ "&q=" + q + "&key=" + APIKey.DEVELOPER_KEY);
			JSONArray items;
			try (InputStream in = url.openStream(); Scanner body = new Scanner(in, "UTF-8")) {
				items = new JSONObject(body.useDelimiter("\\A").hasNext() ? body.next() : "")
						.getJSONArray("items");
			}
			// publishedAt is like 2018-05-01T10:00:00Z; its date part is shown.
			SimpleDateFormat published = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			DateFormat shown = DateFormat.getDateInstance();
			final ArrayList<VideoAdapter.VideoData> found = new ArrayList<VideoAdapter.VideoData>();
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				JSONObject snippet = item.getJSONObject("snippet");
				VideoAdapter.VideoData video = new VideoAdapter.VideoData();
				video.id_url = item.getJSONObject("id").getString("videoId");
				video.title = snippet.getString("title");
				video.date = shown.format(published.parse(snippet.getString("publishedAt")));
				found.add(video);
				progressBar.setProgress((i + 1) * 100 / items.length());
			}
			// The ListView may lay out at any time: its list changes only on the UI thread, together
			// with the notification.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					videoData.addAll(found);
					adapter.notifyDataSetChanged();
				}
			});
		} catch (IOException | JSONException e) {
			erreur = e.toString();
		}
	}
}
