package com.hd.movies.tube.raman;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the very list it is given, in its order: the list is shared with MainActivity and
 * YoutubeAPI, and notifyDataSetChanged redraws it.
 */
public class VideoAdapter extends ArrayAdapter<VideoAdapter.VideoData> {

	/** One found video: its YouTube id, title and publish date. */
	public static class VideoData {
		public String id_url;
		public String title;
		public String date;
	}

	public VideoAdapter(Context context, ArrayList<VideoData> videoData) {
		super(context, R.layout.video_row, videoData);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.video_row, parent, false);
		VideoData video = getItem(position);
		((TextView) convertView.findViewById(R.id.title)).setText(video.title);
		((TextView) convertView.findViewById(R.id.date)).setText(video.date);
		return convertView;
	}
}
