/*
 * Shows month names through BilingualListAdapter, which is fed two string arrays and the screen
 * height, and plays a month clip when a row is tapped. The anonymous listener indexes
 * monthAudioIds by row position and swaps the fragment's single player, which onStop releases.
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

public class MonthsFragment extends Fragment {
	
	public MonthsFragment() {
	    // empty constructor required for fragment subclasses
		monthAudioIds = new int[] {
				
				R.raw.month1,
				R.raw.month2,
				R.raw.month3,
				R.raw.month4,
				R.raw.month5,
				R.raw.month6,
				R.raw.month7,
				R.raw.month8,
				R.raw.month9,
				R.raw.month10,
				R.raw.month11,
				R.raw.month12,
		
	};
		
	}

	private ListView monthList;
	int screenHeight;
	MediaPlayer player;
	/**
	 * Declared without an initializer, so the array assigned in the constructor is kept.
	 */
	private int[] monthAudioIds ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    	
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;    	
        
        View rootView = inflater.inflate(R.layout.englishmonths_layout, parent, false);

		monthList = (ListView) rootView.findViewById(R.id.listView1);
		// center_text is the row layout handed to the adapter; rows and clips line up only while
		// englishmonths keeps the same order as monthAudioIds.
		monthList.setAdapter(new BilingualListAdapter(getActivity(),
				R.layout.center_text, getResources().getStringArray(R.array.englishmonths),
				getResources().getStringArray(R.array.englistomarathihmonths),
				screenHeight));
		monthList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					// The listener writes the fragment's player field, so the release here and the
					// one in onStop act on the same instance.
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						if (player != null)
							player.release();
						player = MediaPlayer.create(getActivity(),
								monthAudioIds[position]);
						player.start();
					}
				});
		return rootView;
	}


	@Override
	public void onStop() {
		super.onStop();
		if (player != null)
			player.release();
	}
}
