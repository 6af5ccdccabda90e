package com.hd.movies.tube.raman;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import youtube.SearchStandIn;

/** The app's jobs, through MainActivity as the manifest starts it, against the YouTube Data API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Tasks that AsyncTask was asked to run, in start order; only finishSearches empties it.
	 */
	private final List<Runnable> searches = new ArrayList<>();
	private HttpServer server;
	/**
	 * The api_url last stored, which the settings test compares with the shown preference.
	 */
	private String address;

	@Before
	public void setUp() throws IOException {
		// The executor only records each task, so nothing searches until finishSearches; this lets
		// a test see the list between the click and the result.
		ShadowPausedAsyncTask.overrideExecutor(searches::add);
		server = SearchStandIn.start(0);
		setApiUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/youtube/v3/");
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private void setApiUrl(String url) {
		address = url;
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("api_url", url).commit();
	}

	private MainActivity start() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// setup() starts the start-up search, and it is finished here so that every test begins
		// with its rows shown.
		finishSearches();
		return activity;
	}

	/** Runs the started searches on a thread of their own, as AsyncTask does, and then the main looper. */
	private void finishSearches() throws InterruptedException {
		// Tasks are taken from the front and each is joined before the next starts, so searches
		// run one at a time in the order they were started.
		while (!searches.isEmpty()) {
			Thread search = new Thread(searches.remove(0));
			search.start();
			search.join();
		}
		// YoutubeAPI adds the rows through runOnUiThread from the search thread, which posts to
		// the main looper; the rows appear only after this idle.
		shadowOf(getMainLooper()).idle();
	}

	private static void search(MainActivity activity, String words) {
		((AutoCompleteTextView) activity.findViewById(R.id.search_et)).setText(words);
		activity.findViewById(R.id.search).performClick();
	}

	private static List<String> shownIds(MainActivity activity) {
		ListView list = activity.findViewById(R.id.videoList);
		List<String> ids = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++)
			ids.add(((VideoAdapter.VideoData) list.getItemAtPosition(i)).id_url);
		return ids;
	}

	@Test
	public void startUpSearchShowsTheLatestHdMovies() throws InterruptedException {
		MainActivity activity = start();
		assertTrue(activity.getActionBar().isShowing());
		assertEquals(Arrays.asList("hdml0000001", "hdml0000003", "hdml0000006"), shownIds(activity));
		ListView list = activity.findViewById(R.id.videoList);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("HD Movies Latest: Full Action Movie", ((TextView) row.findViewById(R.id.title)).getText().toString());
		// The date is the yyyy-MM-dd part of publishedAt, reformatted with
		// DateFormat.getDateInstance() in the default locale.
		assertEquals("Mar 2, 2018", ((TextView) row.findViewById(R.id.date)).getText().toString());
	}

	@Test
	public void typedLettersOfferSuggestionsAndAPickedOneBecomesTheSearchText() throws InterruptedException {
		AutoCompleteTextView box = start().findViewById(R.id.search_et);
		box.setText("kids");
		// The filter runs on a thread of its own, and its results come back to the main thread.
		for (int tries = 0; tries < 100 && box.getAdapter().getCount() > 5; tries++) {
			Thread.sleep(20);
			shadowOf(getMainLooper()).idle();
		}
		List<Object> offered = new ArrayList<>();
		for (int i = 0; i < box.getAdapter().getCount(); i++)
			offered.add(box.getAdapter().getItem(i));
		assertEquals(Arrays.asList("Kids poeam", "funny videos for kids", "kids rhymes", "full hd movies for kids",
				"hd movies for kids"), offered);
		box.showDropDown();
		// Position 2 is the third offered suggestion, "kids rhymes".
		shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView()
				.performItemClick(null, 2, 2);
		assertEquals("kids rhymes", box.getText().toString());
	}

	@Test
	public void searchReplacesTheRowsWithTheTypedWordsResults() throws InterruptedException {
		MainActivity activity = start();
		search(activity, "song  &  très");
		// The old rows are already gone while the search still waits in the queue.
		assertEquals(Arrays.asList(), shownIds(activity));
		finishSearches();
		assertEquals(Arrays.asList("olds0000008"), shownIds(activity));

		// An empty search sets an error and hides the progress bar; the previous rows stay.
		search(activity, "");
		finishSearches();
		assertEquals("Search can not be empty.", ((TextView) activity.findViewById(R.id.search_et)).getError().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
		assertEquals(Arrays.asList("olds0000008"), shownIds(activity));
	}

	@Test
	public void failedSearchToastsTheErrorAndLeavesTheListEmpty() throws IOException, InterruptedException {
		// The socket is closed before the request, so nothing listens on that port and the
		// connection is refused.
		try (ServerSocket closed = new ServerSocket(0)) {
			setApiUrl("http://127.0.0.1:" + closed.getLocalPort() + "/youtube/v3/");
		}
		MainActivity activity = start();
		// YoutubeAPI keeps the IOException's text in erreur, and that text reaches the toast.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Connection refused"));
		assertEquals(0, shownIds(activity).size());
	}

	@Test
	public void tappedRowPlaysItsVideo() throws InterruptedException {
		MainActivity activity = start();
		ListView list = activity.findViewById(R.id.videoList);
		// Row 1 is the second start-up result, hdml0000003.
		list.performItemClick(null, 1, list.getItemIdAtPosition(1));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(TubePlayerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("hdml0000003", intent.getStringExtra("KEY_VIDEO_ID"));

		TubePlayerActivity player = Robolectric.buildActivity(TubePlayerActivity.class, intent).setup().get();
		// setContentView(webView) makes the WebView the only child of the content view.
		WebView webView = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertEquals("https://www.youtube.com/embed/hdml0000003", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void preferencesItemOpensSettingsWithTheApiAddress() throws InterruptedException {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(R.id.menu_preferences);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
		assertEquals(address, ((EditTextPreference) settings.findPreference("api_url")).getText());
	}

	@Test
	public void noNetworkWarns() throws InterruptedException {
		// With no active network, the start-up search is expected to warn with a toast.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		start();
		assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backClosesTheScreen() throws InterruptedException {
		MainActivity activity = start();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
