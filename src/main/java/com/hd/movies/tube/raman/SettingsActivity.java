package com.hd.movies.tube.raman;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/** Edits the settings of res/xml/preferences.xml: the YouTube Data API address. */
public class SettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
