/*
 * Pages through three seasons, each with an image, a title, a months line and a sound clip, all
 * picked by one shared index. showCurrent updates the three views and replaces the MediaPlayer.
 * For the first season the clip starts one second later through a Handler; for the others it
 * starts at once. Buttons and horizontal swipes on the root view call showNext and showPrevious,
 * which keep the index between 0 and 2.
 */
package com.torvivan.kannada;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.torvivan.kannadakidsapp.R;

public class SeasonsFragment extends Fragment implements
        View.OnTouchListener,View.OnClickListener{
    private ImageView seasonImage;
    private TextView seasonName;
    private TextView monthsText;
    private ImageButton nextButton;
    private ImageButton previousButton;
    float touchDownX, touchUpX;
    MediaPlayer player;
    /**
     * Bound to the looper of the thread that creates the fragment; it carries only the delayed
     * start of the first season's clip.
     */
    private final Handler handler = new Handler();
    private String[] seasonTitles= new String[] {
    "\u0cab\u0cc6\u0cac\u0ccd\u0cb0\u0cb5\u0cb0\u0cbf- \u0cae\u0cbe\u0cb0\u0ccd\u0c9a\u0ccd - \u0c8f\u0caa\u0ccd\u0cb0\u0cbf\u0cb2\u0ccd - \u0cae\u0cc6\u0cd5",
    "\u0c9c\u0cc2\u0ca8\u0ccd - \u0c9c\u0cc1\u0cb2\u0cc6\u0cd6 - \u0c86\u0c97\u0cb8\u0ccd\u0c9f\u0ccd - \u0cb8\u0cc6\u0caa\u0ccd\u0c9f\u0cc6\u0c82\u0cac\u0cb0\u0ccd",
    "\u0c85\u0c95\u0ccd\u0c9f\u0cc6\u0cc2\u0cd5\u0cac\u0cb0\u0ccd - \u0ca8\u0cb5\u0cc6\u0c82\u0cac\u0cb0\u0ccd - \u0ca1\u0cbf\u0cb8\u0cc6\u0c82\u0cac\u0cb0\u0ccd - \u0c9c\u0ca8\u0cb5\u0cb0\u0cbf"};
    /**
     * seasonImages, seasonSounds, seasonTitles and seasonMonths are parallel arrays of three
     * entries each; the length of seasonImages sets the upper bound checked in showNext.
     */
    private int[] seasonImages= new int[] {R.raw.summer,R.raw.rainy,R.raw.wintter};

    private int[] seasonSounds = new int[]{R.raw.season1,R.raw.season2,R.raw.season3};
    private String[] seasonMonths = new String[] {"\u0cac\u0cc6\u0cd5\u0cb8\u0cbf\u0c97\u0cc6 / Summer", "\u0cae\u0cb3\u0cc6\u0c97\u0cbe\u0cb2 / Rainy", "\u0c9a\u0cb3\u0cbf\u0c97\u0cbe\u0cb2 / Winter"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.seasons_layout, container, false);
        previousButton =  v.findViewById(R.id.imageButton1);
        nextButton =  v.findViewById(R.id.imageButton2);
        seasonImage =  v.findViewById(R.id.Seasonimage);
        seasonName =  v.findViewById(R.id.seasontext);
        monthsText =  v.findViewById(R.id.monthstext);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        showCurrent();
        v.setOnTouchListener(this);
        return v;
    }
    @Override
    public void onDestroy() {

        // The first season's delayed start must not reach the released player.
        handler.removeCallbacksAndMessages(null);
        player.release();
        super.onDestroy();
    }

    private int index = 0;
    @SuppressLint("WrongConstant")
    public void showNext() {
        // At index 2 the index stays where it is and a toast is shown instead.
        if (index < seasonImages.length - 1) {
            index++;
            showCurrent();
        } else {            
            Toast.makeText(getActivity(), "ಕಳೆದ", 40)
                    .show();
        }

    }

    @SuppressLint("WrongConstant")
    public void showPrevious() {
        // At index 0 a toast is shown instead of moving below zero.
        if (index > 0) {
            index--;
            showCurrent();
        } else {
            Toast.makeText(getActivity(), "\u0cae\u0cc6\u0cc2\u0ca6\u0cb2", 40)
                    .show();
        }

    }
    public void showCurrent() {
        seasonImage.setImageResource(seasonImages[index]);
        seasonName.setText("ಋತುಗಳು ["+" "+seasonTitles[index]+" "+"]");
        monthsText.setText(seasonMonths[index]);
        // Any exception from creating or starting the player is caught and dropped, so the image
        // and text set above still change even when no sound plays.
        try{            
            if (player != null) {
                player.release();
            }
            player = MediaPlayer.create(getActivity(), seasonSounds[index]);
        // Only the first season waits 1000 ms. run reads the player field when it fires, so it
        // starts whichever player is current at that moment.
        if(index<=0){
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                player.start();
            }
        }, 1000);
    } else { 
        player.start();
    }
        }catch(Exception e){
            
        }
        
    }


    @Override
    public void onClick(View v) {
        if (v == previousButton) {
            showPrevious();
        } else if (v == nextButton) {
            showNext();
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
                // A finger moving right to left goes to the next season and left to right goes to
                // the previous one; an equal start and end x changes nothing.
                if (touchDownX > touchUpX) {
                    showNext();
                } else if (touchDownX < touchUpX) {
                    showPrevious();
                }
                break;

            }

        }
        // Consuming every event keeps ACTION_UP coming to this listener after ACTION_DOWN.
        return true;

    }

}
