/*
 * Plays a fixed sound and shows a fixed picture when opened; tapping the picture releases the
 * player and starts the sound again from a new one.
 */
package com.torvivan;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.torvivan.kannadakidsapp.R;

public class Directions extends AppCompatActivity {
   ImageView imageView;
    MediaPlayer mediaPlayer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The player is stopped and released, whether or not its sound has ended.
        if (mediaPlayer!=null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directions);

        // The sound starts as soon as the screen is created, before the picture is set.
        mediaPlayer = MediaPlayer.create(Directions.this, R.raw.disha1);
        mediaPlayer.start();

        imageView = (ImageView)findViewById(R.id.imageView);
        imageView.setImageResource(R.raw.dire1);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null)
                    mediaPlayer.release();
                // A new player is made on each tap, so the sound restarts from its beginning.
                mediaPlayer = MediaPlayer.create(Directions.this, R.raw.disha1);
                mediaPlayer.start();
            }
        });     }

}
