/*
 * Runs a finger-painting screen built around a DrawingView, with toolbar buttons and colour
 * swatches. Every toolbar button shares one click handler, which branches on the view id. The
 * branches open a brush-size or eraser-size dialog, confirm and start a new drawing, save a
 * snapshot as a JPEG, set opacity, switch the background for a shape, open a gallery screen or
 * select the magic tool. onCreate must run first: it reads the intent extras and brush sizes,
 * finds the views and registers the listeners. When the "activity" extra is 2, the image file at
 * the "path" extra becomes the drawing's background. paintClicked applies a swatch's tag as the
 * paint colour and moves the selection highlight.
 */
package com.torvivan;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torvivan.kannadakidsapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyPaint extends AppCompatActivity implements View.OnClickListener {
    /**
     * Target of every tool action. It is assigned in onCreate, so onClick and paintClicked depend
     * on onCreate having run.
     */
    private DrawingView drawingView;
    /**
     * selectedColorButton holds the highlighted swatch. paintClicked gives it the plain drawable
     * when another swatch takes the selected one.
     */
    private ImageButton selectedColorButton, drawButton, eraseButton, newButton, saveButton,galleryButton,shapeButton,magicButton;
    ImageButton opacityButton;
    /**
     * These are filled from integer resources in onCreate and widened from int to float.
     */
    private float smallBrushSize, mediumBrushSize, largeBrushSize;
    /**
     * Static, so one value is shared by every instance of this activity and can be read without
     * one. onClick sets it to 0 for the new and shape buttons and to 1 for magic.
     */
    public static int currentTool;
    Canvas canvas;
    String imagePath;
    /**
     * Copied from the "activity" extra in onCreate. Only the value 2 changes behaviour: it loads
     * imagePath as the background.
     */
    int activityType = 0;

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.draw_btn) {

            // A fresh dialog is built on every click from the brush_chooser layout. Each size
            // button applies its size and then dismisses the dialog.
            final Dialog brushDialog = new Dialog(this);

            brushDialog.setTitle("ಕುಂಚ ಗಾತ್ರ:");
            brushDialog.setContentView(R.layout.brush_chooser);

            ImageButton smallBtn = (ImageButton) brushDialog.findViewById(R.id.small_brush);
            smallBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawingView.setBrushSize(smallBrushSize);
                    // Recording the size as the last brush size lets paintClicked restore it after
                    // the eraser has changed the current size.
                    drawingView.setLastBrushSize(smallBrushSize);
                    // Choosing a drawing size also leaves erase mode, so the next stroke paints.
                    drawingView.setErase(false);
                    brushDialog.dismiss();
                }
            });

            ImageButton mediumBtn = (ImageButton) brushDialog.findViewById(R.id.medium_brush);
            mediumBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawingView.setBrushSize(mediumBrushSize);
                    drawingView.setLastBrushSize(mediumBrushSize);
                    drawingView.setErase(false);
                    brushDialog.dismiss();
                }
            });

            ImageButton largeBtn = (ImageButton) brushDialog.findViewById(R.id.large_brush);
            largeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawingView.setBrushSize(largeBrushSize);
                    drawingView.setLastBrushSize(largeBrushSize);
                    drawingView.setErase(false);
                    brushDialog.dismiss();
                }
            });

            brushDialog.show();
        } else if (view.getId() == R.id.erase_btn) {

            // The eraser reuses the brush_chooser layout with the same three sizes.
            final Dialog brushDialog = new Dialog(this);
            brushDialog.setTitle("ಇರೇಸರ್ ಗಾತ್ರ:");
            brushDialog.setContentView(R.layout.brush_chooser);


            ImageButton smallBtn = (ImageButton) brushDialog.findViewById(R.id.small_brush);
            smallBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the drawing branch, these buttons never call setLastBrushSize. The
                    // remembered drawing size therefore survives erasing and is restored when a
                    // swatch is tapped.
                    drawingView.setErase(true);
                    drawingView.setBrushSize(smallBrushSize);
                    brushDialog.dismiss();
                }
            });
            ImageButton mediumBtn = (ImageButton) brushDialog.findViewById(R.id.medium_brush);
            mediumBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawingView.setErase(true);
                    drawingView.setBrushSize(mediumBrushSize);
                    brushDialog.dismiss();
                }
            });

            ImageButton largeBtn = (ImageButton) brushDialog.findViewById(R.id.large_brush);
            largeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawingView.setErase(true);
                    drawingView.setBrushSize(largeBrushSize);
                    brushDialog.dismiss();
                }
            });
            brushDialog.show();
        } else if (view.getId() == R.id.new_btn) {
            // The tool resets to 0 before the dialog shows, so it stays 0 even if the user answers
            // no.
            currentTool=0;

        AlertDialog.Builder newDialog = new AlertDialog.Builder(this);
            newDialog.setTitle("ಹೊಸ ಚಿತ್ರ ");
            newDialog.setMessage("ಹೊಸ ಚಿತ್ರವನ್ನು ಪ್ರಾರಂಭಿಸು (ಸದ್ಯದ ಚಿತ್ರವು ಅಳಿಸಲ್ಪಡುತ್ತದೆ)?");
            String positive="ಹೌದು ";
            newDialog.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // On yes, the drawing clears, the background turns opaque white, the canvas
                    // resets and the large brush becomes current.
                    drawingView.startNew();
                    drawingView.setBackgroundColor(Color.parseColor("#ffffffff"));
                    drawingView.resetCanvas();
                    drawingView.setBrushSize(largeBrushSize);
                    dialog.dismiss();

                }
            });
            String negative="ಇಲ್ಲ ";
            newDialog.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            newDialog.show();
        } else if (view.getId() == R.id.save_btn) {

            AlertDialog.Builder saveDialog = new AlertDialog.Builder(this);
            saveDialog.setTitle("ಚಿತ್ರವನ್ನು ಗ್ಯಾಲರಿಯಲ್ಲಿ ರಕ್ಷಿಸಿ");
            saveDialog.setMessage("ಚಿತ್ರವನ್ನು ಗ್ಯಾಲರಿಯಲ್ಲಿ ರಕ್ಷಿಸಿ?");
            String positive="ಹೌದು ";
            saveDialog.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The drawing cache is on only for this capture and is turned off again after
                    // the file attempt, whether it succeeds or fails.
                    drawingView.setDrawingCacheEnabled(true);
                    File dir = Environment.getExternalStorageDirectory();
                    // The folder sits at the root of external storage. mkdirs reports false when
                    // the folder already exists, and its result is ignored, so a real failure
                    // shows up when the file is created.
                    File myDir = new File(dir.getAbsolutePath() + "/DrawingImages1/");
                    myDir.mkdirs();
                    // The bitmap matches the view's current size at 4 bytes per pixel. A 1080 x
                    // 1920 view, for example, needs about 8.3 MB.
                    Bitmap bmp = Bitmap.createBitmap(drawingView.getWidth(), drawingView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bmp);
                    // The view is laid out again at its own current bounds before draw renders its
                    // background and content into bmp.
                    drawingView.layout(drawingView.getLeft(), drawingView.getTop(), drawingView.getRight(), drawingView.getBottom());
                    drawingView.draw(canvas);
                    // Each save gets a new "Savedimg11-<number>.jpeg", so no earlier drawing is
                    // written over. The message is shown once the file is written.
                    try {
                        try (FileOutputStream out = new FileOutputStream(File.createTempFile("Savedimg11-", ".jpeg", myDir))) {
                            // Quality 100 is the highest JPEG setting. A false return from
                            // compress is turned into an IOException, so the error toast shows
                            // instead of the success one.
                            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)) throw new IOException("not written");
                            out.flush();
                        }
                        // This runs only after try-with-resources has closed the stream.
                        Toast.makeText(getApplication(), "SD ಕಾರ್ಡನಲ್ಲಿ ಸೇವ್ ಮಾಡಲಾಗಿದೆ. ", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        // The exception's message is shown to the user; a null message appears as
                        // "null".
                        Toast.makeText(getApplication(), "Error! " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    drawingView.destroyDrawingCache();

                }
            });
            String negative="ಇಲ್ಲ ";
            saveDialog.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();

                }
            });
            saveDialog.show();
        } else if (view.getId() == R.id.opacity_btn) {
            final Dialog opacityDialog = new Dialog(this);
            opacityDialog.setTitle("ಅಪಾರದರ್ಶತೆ :");
            opacityDialog.setContentView(R.layout.opacity_chooser);
            final TextView seekTxt = (TextView) opacityDialog.findViewById(R.id.opq_txt);
            final SeekBar seekOpq = (SeekBar) opacityDialog.findViewById(R.id.opacity_seek);
            // The bar runs from 0 to 100. The paint's current alpha is used directly as the
            // starting progress and is shown as a percentage.
            seekOpq.setMax(100);
            int currentAlpha = drawingView.getPaintAlpha();
            seekTxt.setText(currentAlpha + "%");
            seekOpq.setProgress(currentAlpha);
            seekOpq.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The label follows the thumb live, but the paint only changes when OK is
                    // pressed.
                    seekTxt.setText(Integer.toString(progress) + "%");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            Button opqBtn = (Button) opacityDialog.findViewById(R.id.opq_ok);
            opqBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A cancelled dialog leaves the alpha unchanged, because it is applied only
                    // here.
                    drawingView.setPaintAlpha(seekOpq.getProgress());
                    opacityDialog.dismiss();
                }
            });
            opacityDialog.show();
            // The window size is set after show() so the dialog fills the screen's width.
            opacityDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        } else if (view.getId()==R.id.shape) {
            currentTool=0;
            // The shape branch turns the background opaque black and passes the activity's canvas
            // field to drawShape.
            drawingView.setBackgroundColor(Color.parseColor("#FF000000"));
            drawingView.drawShape(canvas);
        }

        else if (view.getId()==R.id.gallery) {
            // Opens the Demo activity on top of this one; this screen stays in the back stack.
            Intent i = new Intent(MyPaint.this, Demo.class);
            startActivity(i);
        }
            else if(view.getId()==R.id.magic){
            // Magic leaves erase mode and sets the shared tool value to 1.
            drawingView.setErase(false);
            currentTool=1;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);
        drawingView = (DrawingView) findViewById(R.id.drawing);
        Bundle extra = getIntent().getExtras();
        // getInt returns 0 when the key is absent, so a launch without "activity" skips the
        // image-loading branch.
        activityType = extra.getInt("activity");
        imagePath = extra.getString("path");
        if (activityType == 2){
            // The file is decoded at its full stored size and used as the view's background, not
            // drawn onto the canvas.
            Bitmap myBitmap = BitmapFactory.decodeFile(imagePath);

            BitmapDrawable drawable = new BitmapDrawable(getResources(), myBitmap);
            //Set Drawable as a background for Layout
            drawingView.setBackground(drawable);
            //Show image path in Toast
            CharSequence text = imagePath;
            int duration = Toast.LENGTH_SHORT;
            Toast.makeText(getApplicationContext(), text, duration).show();
        }
        LinearLayout paintLayout = (LinearLayout) findViewById(R.id.paint_colors);
        // The first child of the swatch row starts as the selected colour and gets the highlight
        // drawable.
        selectedColorButton = (ImageButton) paintLayout.getChildAt(0);

        selectedColorButton.setImageDrawable(getResources().getDrawable(R.drawable.paint_selected));

        smallBrushSize = getResources().getInteger(R.integer.small_size);

        mediumBrushSize = getResources().getInteger(R.integer.medium_size);
        largeBrushSize = getResources().getInteger(R.integer.large_size);
        drawButton = (ImageButton) findViewById(R.id.draw_btn);

        opacityButton = (ImageButton) findViewById(R.id.opacity_btn);

        opacityButton.setOnClickListener(this);
        drawButton.setOnClickListener(this);
        // Drawing starts with the medium size until a brush is chosen.
        drawingView.setBrushSize(mediumBrushSize);

        newButton = (ImageButton) findViewById(R.id.new_btn);
        newButton.setOnClickListener(this);

        saveButton = (ImageButton) findViewById(R.id.save_btn);
        saveButton.setOnClickListener(this);

        magicButton = (ImageButton)findViewById(R.id.magic);
        magicButton.setOnClickListener(this);

        shapeButton = (ImageButton)findViewById(R.id.shape);
        shapeButton.setOnClickListener(this);

        eraseButton = (ImageButton) findViewById(R.id.erase_btn);
        eraseButton.setOnClickListener(this);

        galleryButton= (ImageButton)findViewById(R.id.gallery);
        galleryButton.setOnClickListener(this);



    }
    /**
     * Takes a swatch view. It always leaves erase mode and restores the last drawing size; the
     * colour changes only when a different swatch is tapped.
     */
    public void paintClicked(View view) {
        drawingView.setErase(false);
        drawingView.setBrushSize(drawingView.getLastBrushSize());


        // Tapping the swatch that is already selected does not reapply its colour.
        if (view != selectedColorButton) {
            ImageButton imgView = (ImageButton) view;
            // The swatch's tag must be set, because its string form is passed to setColor as the
            // colour.
            String color = view.getTag().toString();
            drawingView.setColor(color);

            imgView.setImageDrawable(getResources().getDrawable(R.drawable.paint_selected));
            selectedColorButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
            selectedColorButton = imgView;
        }
    }


}
