/*
 * Lists the days of the week and plays a clip for the tapped row. The constructor fills two
 * parallel arrays of raw resource ids. onCreateView hands the day names, the first array and the
 * screen height to ImageGridAdapter, and onItemClick indexes the second array by row position. A
 * single MediaPlayer is released before each new clip is created, and again on stop and on
 * destroy.
 */
package com.torvivan.kannada;

import android.annotation.SuppressLint;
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

public class DaysFragment extends Fragment implements AdapterView.OnItemClickListener{
	
	private ListView daysList;
	private int[] weekdayResIds;
	private int[] dayAudioIds;
	ImageGridAdapter adapter;
	int screenHeight;
	MediaPlayer player;
	
	public DaysFragment() {
	    // empty constructor required for fragment subclasses
		weekdayResIds = new int[] {
				R.raw.sunday,
				R.raw.monday,
				R.raw.tuesday,
				R.raw.wednesday,
				R.raw.thusday,
				R.raw.friday,
				R.raw.saturday
				
		};
		// Indexed by list position: position 0 plays day7, and positions 1 to 6 play day1 to day6.
		// Both arrays hold seven entries, so the days string array must not list more rows.
		dayAudioIds = new int[] {
				R.raw.day7,
				R.raw.day1,
				R.raw.day2,
				R.raw.day3,
				R.raw.day4,
				R.raw.day5,
				R.raw.day6,
		
	};
		
	}

    @SuppressLint("InflateParams")
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    	
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);
        // heightPixels is the display height in pixels; the adapter receives it as its size value.
        screenHeight = displaymetrics.heightPixels;    	
        
        View rootView = inflater.inflate(R.layout.days_layout, parent, false);
       
        
		daysList = (ListView)rootView.findViewById(R.id.DaysList);
		adapter = new ImageGridAdapter(getActivity(), getResources().getStringArray(R.array.days),
				weekdayResIds, screenHeight);
		daysList.setAdapter(adapter);
		daysList.setOnItemClickListener(this);
        
		return rootView;
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (player != null)
			player.release();
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		if (player != null)
			player.release();
		player = MediaPlayer.create(getActivity(),
				dayAudioIds[position]);
		player.start();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (player != null)
			player.release();
	}
    
}
