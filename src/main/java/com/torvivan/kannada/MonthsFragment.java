package com.torvivan.kannada;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import b.k.a.d_2;

import com.torvivan.kannadakidsapp.R;

public class MonthsFragment extends d_2 {
	
	/**
	 * The clip array is filled here so it exists before any row can be tapped.
	 */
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
	private int[] monthAudioIds ;

    @Override
    public View b0(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    	
        DisplayMetrics displaymetrics = new DisplayMetrics();
        f().getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;    	
        
        View rootView = inflater.inflate(R.layout.englishmonths_layout, parent, false);

		monthList = (ListView) rootView.findViewById(R.id.listView1);
		// Row position i plays monthAudioIds[i], so R.array.englishmonths must have no more than
		// twelve entries. Row 0 plays month1 and row 11 plays month12.
		monthList.setAdapter(new BilingualListAdapter(f(),
				R.layout.center_text, y().getStringArray(R.array.englishmonths),
				y().getStringArray(R.array.englistomarathihmonths),
				screenHeight));
		monthList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					// The listener writes the fragment's player field, so the release here and the
					// one in u0 act on the same instance.
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						if (player != null)
							player.release();
						player = MediaPlayer.create(f(),
								monthAudioIds[position]);
						player.start();
					}
				});
		return rootView;
	}


	@Override
	public void u0() {
		super.u0();
		if (player != null)
			player.release();
	}
}
