/*
 * Builds a lesson grid of the strings in R.array.enslishalpha and opens Detail_Activity at the
 * tapped one. The adapter gets the display height read from the window's default display, and each
 * tap sends the grid position as "index" together with "index_point" 2.
 */
package com.torvivan.kannada;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.torvivan.Detail_Activity;
import com.torvivan.adapter.LetterAdapter;
import com.torvivan.kannadakidsapp.R;

/**
 * The English alphabet A to Z in a grid. Tapping a letter opens Detail_Activity on the alphabet
 * set (index_point 2) at that letter.
 */
public class AlphabetsFragment extends Fragment implements AdapterView.OnItemClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // The metrics come from the hosting activity's display, which is attached while
        // onCreateView runs.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        View rootView = inflater.inflate(R.layout.lesson_grid, container, false);
        GridView grid = rootView.findViewById(R.id.lesson_grid);
        grid.setAdapter(new LetterAdapter(getActivity(),
                getResources().getStringArray(R.array.enslishalpha), displaymetrics.heightPixels));
        grid.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(getActivity(), Detail_Activity.class);
        // Positions count from 0 in array order, e.g. the third cell sends index 2.
        i.putExtra("index", position);
        i.putExtra("index_point", 2);
        startActivity(i);
    }
}
