package com.torvivan.adapter;

import android.app.Activity;

import com.torvivan.kannada.TextGridAdapter;

import java.util.Arrays;

/**
 * The letters grids: TextGridAdapter over an array of letters.
 */
public class LetterAdapter extends TextGridAdapter {

    public LetterAdapter(Activity activity, String[] letters, int screenWidth) {
        super(activity, Arrays.asList(letters), screenWidth);
    }
}
