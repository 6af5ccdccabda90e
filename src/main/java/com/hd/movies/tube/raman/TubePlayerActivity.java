package com.hd.movies.tube.raman;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Plays the video whose id MainActivity gives under "KEY_VIDEO_ID" in YouTube's embed player. */
public class TubePlayerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		setContentView(webView);
		webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("KEY_VIDEO_ID"));
	}
}
