/*
 * Base for the picture lessons: a subclass passes a names array id and matching image and sound
 * arrays to the constructor, onCreateView lists them through ImageGridAdapter with the display
 * height, and a tap plays the sound at the tapped position. One MediaPlayer is kept in player and
 * released when the next tap comes and when the fragment stops or is destroyed.
 */
package com.torvivan.kannada;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.torvivan.kannadakidsapp.R;

/**
 * A list of pictures with their Kannada names, as in DaysFragment. A tap plays the name of that
 * row; names, images and sounds are parallel, all read at the row's position.
 */
abstract class PictureLessonFragment extends Fragment implements AdapterView.OnItemClickListener {

	private final int namesId;
	private final int[] images;
	private final int[] sounds;
	MediaPlayer player;

	PictureLessonFragment(int namesId, int[] images, int[] sounds) {
		this.namesId = namesId;
		this.images = images;
		this.sounds = sounds;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		View rootView = inflater.inflate(R.layout.days_layout, parent, false);
		ListView list = rootView.findViewById(R.id.DaysList);
		// The display height from the metrics above goes to the adapter together with the names
		// and images.
		list.setAdapter(new ImageGridAdapter(getActivity(), getResources().getStringArray(namesId),
				images, displaymetrics.heightPixels));
		list.setOnItemClickListener(this);
		return rootView;
	}

	/**
	 * Releasing before creating keeps one player alive at a time, so a quick second tap cuts the
	 * first sound off; position must fall within sounds, e.g. ten sounds allow positions 0 to 9.
	 */
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		if (player != null)
			player.release();
		player = MediaPlayer.create(getActivity(), sounds[position]);
		player.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (player != null)
			player.release();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (player != null)
			player.release();
	}
}
