package com.torvivan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torvivan.kannadakidsapp.R;

/**
 * Shows the numbers' picture, opened by the numbers screen's picture button.
 */
public class DisplayPictureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lesson_display_picture);
    }
}
