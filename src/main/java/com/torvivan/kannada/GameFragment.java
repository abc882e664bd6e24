/*
 * Inflates the game entry layout and wires its start button to launch KannadaMemoryGameActivity;
 * the fragment keeps no state of its own.
 */
package com.torvivan.kannada;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torvivan.KannadaMemoryGameActivity;
import com.torvivan.kannadakidsapp.R;

/**
 * The game entry: its button starts the memory game.
 */
public class GameFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson_game, container, false);
        // The intent is built at tap time from getActivity(), so it relies on the fragment still
        // being attached when the button is pressed.
        rootView.findViewById(R.id.lesson_game_start).setOnClickListener(
                v -> startActivity(new Intent(getActivity(), KannadaMemoryGameActivity.class)));
        return rootView;
    }
}
