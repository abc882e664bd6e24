/*
 * Lists the month names from a string array, each with an image, and plays the matching sound clip
 * when a row is tapped. The fragment holds at most one MediaPlayer at a time: each tap releases
 * the previous player before creating the next. The player is also released when the fragment
 * stops or is destroyed.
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
 * Shows the twelve months as a list. A tapped row's position indexes monthSounds directly, so
 * monthImages and monthSounds must stay parallel to R.array.tamilmonths with twelve entries
 * each.
 */
public class KannadaMonthsFragment extends Fragment implements ListView.OnItemClickListener {
    View rootView;
    private ListView monthList;
    private ImageListAdapter adapter;
    /**
     * Read once in onCreateView and handed to the list adapter.
     */
    int screenHeight;
    MediaPlayer player;
    private int[] monthImages = new int[]{R.raw.chaitra, R.raw.vaishakh,R.raw.jeshth,R.raw.ashadh,R.raw.shrawan,R.raw.bhadrapad,R.raw.ashwin,R.raw.kartik,R.raw.margshirsh,R.raw.paush,R.raw.magh,R.raw.phalgun};

    private int[] monthSounds = new int[]{R.raw.marathi1,R.raw.marathi2,R.raw.marathi3,R.raw.marathi4,R.raw.marathi5,R.raw.marathi6,R.raw.marathi7,R.raw.marathi8,R.raw.marathi9,R.raw.marathi10,R.raw.marathi11,R.raw.marathi12};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The list adapter receives the height in pixels, not the width, for its sizing.
        screenHeight = displaymetrics.heightPixels;

        rootView = inflater.inflate(R.layout.kannada_months_layout, container, false);
        monthList =  rootView.findViewById(R.id.ListDays);
        adapter = new ImageListAdapter(getActivity(),getResources().getStringArray(R.array.tamilmonths),monthImages,screenHeight);

        monthList.setAdapter(adapter);
        monthList.setFastScrollEnabled(true);
        // Taps on rows reach onItemClick below, where the tapped position picks the sound.
        monthList.setOnItemClickListener(this);

        getResources().getInteger(
                android.R.integer.config_shortAnimTime);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        // Releasing first stops any clip still playing, so quick repeated taps never overlap two
        // sounds.
        if (player != null) {
            player.release();
        }
        player = MediaPlayer.create(getActivity(), monthSounds[i]);
        player.start();
    }
    @Override
    public void onStop() {
        super.onStop();
        // Releases playback when the fragment leaves the screen, not only when it is destroyed.
        if(player!=null){
            player.release();
        }

    }
}
