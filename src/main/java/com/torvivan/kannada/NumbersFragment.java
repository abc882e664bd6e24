/*
 * Steps through the numbers one to twenty, showing the current number's text and playing its sound
 * clip. A single index selects both the displayed name and the sound. showNext and showPrevious
 * move the index within range and then call showCurrent, which releases the previous MediaPlayer
 * before creating and starting a new one. The next and previous buttons and horizontal swipes on
 * the parent layout drive the same two methods, and a third button replays the current clip.
 */
package com.torvivan.kannada;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.fragment.app.Fragment;

import com.torvivan.DisplayPictureActivity;
import com.torvivan.kannadakidsapp.R;

public class NumbersFragment extends Fragment  implements
        View.OnTouchListener, View.OnClickListener{
    TextView numberText;
    RelativeLayout parentLayout;
    Button popupButton;
    ImageView nextButton;
    ImageView previousButton;
    ImageView playSoundButton;

    View rootView;

    MediaPlayer player;

    /**
     * X coordinates of the last finger-down and finger-up, compared in onTouch to tell the swipe
     * direction.
     */
    float touchDownX, touchUpX;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        rootView = inflater.inflate(R.layout.number_fragment_layout, container,
                false);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        parentLayout =  rootView.findViewById(R.id.parentLayout);
        popupButton =  rootView.findViewById(R.id.btnpopup);
        numberText =  rootView.findViewById(R.id.Numbertext);
        nextButton =  rootView.findViewById(R.id.btnnext);
        playSoundButton =  rootView.findViewById(R.id.btnplaysound);
        previousButton =  rootView.findViewById(R.id.btnprevious);

        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        playSoundButton.setOnClickListener(this);
        popupButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),DisplayPictureActivity.class);
                startActivity(intent);

            }
        });
        // Shows and plays the first number as soon as the view exists. The arrays and index
        // declared below are already set at this point, since field initializers run when the
        // fragment is constructed.
        showCurrent();
        parentLayout.setOnTouchListener(this);
        return rootView;
    }



    @Override
    public void onDestroy() {

        if (player != null) {
            player.release();
        }
        player.release();
        super.onDestroy();
    }
    /**
     * Parallel to numberNames: both hold twenty entries, so index must stay between 0 and 19.
     */
    private int[] numberSounds = new int[]{R.raw.n1,R.raw.n2,R.raw.n3,R.raw.n4,R.raw.n5,R.raw.n6,R.raw.n7
    ,R.raw.n8,R.raw.n9,R.raw.n10,R.raw.n11,R.raw.n12,R.raw.n13,R.raw.n14,R.raw.n15,R.raw.n16,R.raw.n17,R.raw.n18,R.raw.n19,R.raw.n20};

    private int index = 0;

    private String[] numberNames= new String[] {"೧", "೨", "೩", "೪", "೫" , "೬", "೭", "೮", "೯", "೧೦", "೧೧"
    , "೧೨" , "೧೩"  , "೧೪" , "೧೫" , "೧೬" , "೧೭",  "೧೮", "೧೯", "೨೦" };
    public void showNext() {
        // At the last index, 19, the index stays put and a toast is shown; it does not wrap around
        // to the start.
        if (index < numberSounds.length - 1) {
            index++;
            showCurrent();
        } else {
            Toast.makeText(getActivity(), "ಕಳೆದ", Toast.LENGTH_SHORT)
                    .show();
        }

    }

    public void showPrevious() {
        // At index 0 a toast is shown instead of moving below zero.
        if (index > 0) {
            index--;
            showCurrent();
        } else {
            Toast.makeText(getActivity(), "\u0cae\u0cc6\u0cc2\u0ca6\u0cb2", Toast.LENGTH_SHORT)
                    .show();
        }

    }

    public void showCurrent() {
        if (player != null) {
            player.release();
        }
        numberText.setText(String.valueOf(numberNames[index]));
        player = MediaPlayer.create(getActivity(), numberSounds[index]);
        player.start();


    }

    @Override
    public void onClick(View v) {
        if (v == nextButton) {
            showNext();
        } else if (v == previousButton) {
            showPrevious();
        } else if (v == playSoundButton) {
            if (player != null) {
                player.release();
            }
            // Replays the clip without changing index, using a fresh player rather than restarting
            // the old one.
            player = MediaPlayer.create(getActivity(), numberSounds[index]);
            player.start();
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                touchDownX = event.getX();
                break;
            }
            case MotionEvent.ACTION_UP: {
                touchUpX = event.getX();
                // A right-to-left swipe, such as down at x = 300 and up at x = 100, goes forward
                // and a left-to-right swipe goes back. Equal x values, as in a plain tap, do
                // nothing.
                if (touchDownX > touchUpX) {
                    showNext();
                } else if (touchDownX < touchUpX) {
                    showPrevious();
                }
                break;

            }

        }
        // Returning true consumes ACTION_DOWN, which is what lets this listener receive the
        // matching ACTION_UP.
        return true;

    }
}
