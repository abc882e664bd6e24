/*
 * Shows one image, picked by the "pos" index (default 0) from the "filepath" array in the intent.
 * Tapping the image opens MyPaint with activity type 2 and that path, so it can be edited. Garbage
 * collection is requested when the screen is destroyed.
 */
package com.torvivan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.torvivan.kannadakidsapp.R;

public class ViewHgImage extends Activity {

    ImageView imageView;
    Bitmap bitmap;

    /**
     * Asks the runtime to run garbage collection to free bitmap memory.
     */
    private void clearMemory() {
        System.gc();
        Runtime.getRuntime().gc();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gridadapter1);
        Intent i = getIntent();
        final int pos = i.getIntExtra("pos", 0);
        final String filePaths[] = i.getStringArrayExtra("filepath");

        imageView = (ImageView) findViewById(R.id.imageView1);
        // pos must be a valid index into the array. The file is decoded at its full stored size.
        bitmap = BitmapFactory.decodeFile(filePaths[pos]);

        Toast.makeText(this, "want to edit then click on image", Toast.LENGTH_LONG).show();

            imageView.setImageBitmap(bitmap);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ViewHgImage.this, MyPaint.class);
                    // The value 2 makes MyPaint load the given path as its background.
                    intent.putExtra("activity", 2);
                    intent.putExtra("path", filePaths[pos]);

                    startActivity(intent);
                }
            });

    }
    @Override
    public void onDestroy() {
        // Runs before super.onDestroy so the request is made while the activity is being torn
        // down.
        clearMemory();
        super.onDestroy();
    }


}
