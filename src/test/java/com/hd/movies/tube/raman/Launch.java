package com.hd.movies.tube.raman;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import youtube.SearchStandIn;

/**
 * The README's start, not a test: `mvn -q test -Dtest=Launch [-Dq="some words"]`. It starts the
 * YouTube Data API stand-in, points the api_url setting at it, starts MainActivity under
 * Robolectric and prints the rows of the start-up search, then those of a search for q.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		HttpServer server = SearchStandIn.start(0);
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("api_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/youtube/v3/").commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		print(activity);
		String q = System.getProperty("q");
		if (q != null) {
			System.out.println("search: " + q);
			((AutoCompleteTextView) activity.findViewById(R.id.search_et)).setText(q);
			activity.findViewById(R.id.search).performClick();
			print(activity);
		}
		server.stop(0);
	}

	/** Waits until the search's task hides the progress bar, then prints the list and the latest toast. */
	private static void print(MainActivity activity) {
		ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
		while (activity.findViewById(R.id.progressBar).getVisibility() != View.GONE) {
			main.poll(50);
			main.idle();
		}
		ListView list = activity.findViewById(R.id.videoList);
		for (int i = 0; i < list.getCount(); i++) {
			VideoAdapter.VideoData video = (VideoAdapter.VideoData) list.getItemAtPosition(i);
			System.out.println(video.title + " | " + video.date + " | " + video.id_url);
		}
		CharSequence error = ((AutoCompleteTextView) activity.findViewById(R.id.search_et)).getError();
		if (error != null)
			System.out.println("error: " + error);
		if (ShadowToast.getTextOfLatestToast() != null)
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}
}
