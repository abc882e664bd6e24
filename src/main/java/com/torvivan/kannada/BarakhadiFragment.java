package com.torvivan.kannada;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.torvivan.kannadakidsapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The barakhadi (kagunita): every consonant of R.array.vyanjan joined with each vowel sign, one
 * row of fifteen forms per consonant.
 */
public class BarakhadiFragment extends Fragment {

    /** No sign (the inherent a), then aa, i, ii, u, uu, ru, e, ee, ai, o, oo, au, am, ah. */
    private static final String[] VOWEL_SIGNS = {"", "\u0cbe", "\u0cbf", "\u0cc0", "\u0cc1",
            "\u0cc2", "\u0cc3", "\u0cc6", "\u0cc7", "\u0cc8", "\u0cca", "\u0ccb", "\u0ccc",
            "\u0c82", "\u0c83"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        List<String> forms = new ArrayList<>();
        for (String consonant : getResources().getStringArray(R.array.vyanjan)) {
            for (String sign : VOWEL_SIGNS) {
                forms.add(consonant + sign);
            }
        }
        View rootView = inflater.inflate(R.layout.lesson_grid, container, false);
        GridView grid = rootView.findViewById(R.id.lesson_grid);
        grid.setAdapter(new TextGridAdapter(getActivity(), forms, displaymetrics.heightPixels));
        return rootView;
    }
}
