/*
 * Shows one item at a time from a set of pictures, labels and sounds chosen by the index_point
 * extra, starting at the index extra. In picture mode the ImageSwitcher shows the picture and its
 * sound plays, and a horizontal swipe or the next and previous buttons move index and play again.
 * Ticking soundCheckBox flips the switcher with two animations into drawing mode, where the item's
 * label is drawn large on a white background behind a DrawingView for tracing, and moving index
 * rebuilds that layer instead. images, labels and soundIds are all read with the same index, so
 * each must be at least as long as images.
 */
package com.torvivan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.torvivan.kannadakidsapp.R;

public class Detail_Activity extends Activity implements ViewSwitcher.ViewFactory, View.OnClickListener, View.OnTouchListener, Animation.AnimationListener {

    /**
     * previewCanvas draws onto previewBitmap, the white picture with the label on it that
     * prepareDrawing and the check box rebuild for each item.
     */
    Canvas previewCanvas;
    Bitmap previewBitmap;

    CheckBox soundCheckBox;
    CheckBox muteCheckBox;
    LinearLayout surfaceLayout;
    MediaPlayer mediaPlayer;
    int[] soundIds;
    String[] labels;
    DrawingView drawingView;
    /**
     * Touch x positions at press and at release, compared in onTouch to pick the swipe direction.
     */
    float downX, upX;
    ImageView previousButton, nextButton, playSoundButton, colourButton, clearButton, backButton;
    AudioManager audioManager;
    private Animation fromMiddleAnimation, toMiddleAnimation;
    Bundle extras;
    /**
     * Position in images, labels and soundIds of the item on screen.
     */
    int index;
    /**
     * Tells onAnimationEnd what to put in the switcher at the midpoint of the next flip: true adds
     * drawingView, false sets the picture. It starts true, matching the first tick of the check
     * box, and flips after each full flip.
     */
    private boolean showingDrawing = true;
    TypedArray images;
    private ImageSwitcher imageSwitcher;

    /**
     * displays the next picture in gallery
     */
    private void showNext() {

        // Example: with 15 pictures, index runs 0 to 14; at 14 the toast shows and index stays.
        int len=images.length();
        if (index < len-1) {
            index++;
            // A ticked soundCheckBox means drawing mode, where the traced label is rebuilt instead
            // of the picture and sound changing.
            if (soundCheckBox.isChecked())
                prepareDrawing();//draw Canvas here..
            else playSound();
        } else {
            Toast.makeText(getApplication(), "\u0c95\u0cb3\u0cc6\u0ca6", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * displays the previous picture in gallery
     */
    private void showPrevious() {
        if (index > 0) {
            index--;
            if (soundCheckBox.isChecked())
                prepareDrawing();//draw Canvas here.
            else {
                playSound();
            }
        } else {
            Toast.makeText(getApplication(), "\u0cae\u0cc6\u0cc2\u0ca6\u0cb2", Toast.LENGTH_SHORT).show();
        }
    }

    public void playSound() {
        // The picture is set before the sound starts, so both follow the current index.
        imageSwitcher.setImageDrawable(images.getDrawable(index));


        // The previous player is released before a new one is made, so a new item's sound replaces
        // the one still playing.
        if (mediaPlayer != null)
            mediaPlayer.release();


        mediaPlayer = MediaPlayer.create(getApplication(), soundIds[index]);

        // Start playing
        mediaPlayer.start();

    }

    public void prepareDrawing() {

        // Clearing the switcher drops both the picture views and any earlier drawingView, and
        // removing the touch listener stops swipes while tracing, leaving the buttons to move
        // between items.
        imageSwitcher.removeAllViews();
        imageSwitcher.setOnTouchListener(null);


        // The switcher must already be laid out: Bitmap.createBitmap rejects a width or height of
        // 0.
        int w = imageSwitcher.getWidth();
        int h = imageSwitcher.getHeight();
        surfaceLayout = (LinearLayout) findViewById(R.id.surfaceview);

        previewBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        previewCanvas = new Canvas(previewBitmap);
        previewCanvas.drawColor(Color.WHITE);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GREEN);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size is two thirds of the width in pixels with integer division, e.g. w = 600 gives
        // 400 and w = 100 gives 66.
        paint.setTextSize(w * 2 / 3);
        int xPos = (previewCanvas.getWidth() / 2);
        // ascent is negative, so subtracting the average of descent and ascent lowers the baseline
        // until the glyphs are centred; e.g. height 600, ascent -300, descent 80 gives 300 + 110 =
        // 410.
        int yPos = (int) ((previewCanvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2));
        previewCanvas.drawText(labels[index], xPos, yPos, paint);
        BitmapDrawable bdrw = new BitmapDrawable(previewBitmap);
        // The label picture becomes the background of the surfaceview layout; the DrawingView made
        // next is sized to the same w by h.
        surfaceLayout.setBackground(bdrw);
        drawingView = new DrawingView(Detail_Activity.this, w, h);
        nextButton.setEnabled(true);
        previousButton.setEnabled(true);

        // Unlike the check-box path, this adds drawingView straight away, with no flip animation.
        imageSwitcher.addView(drawingView);

    }

    @Override
    public View makeView() {
        // Called by setFactory to make the switcher's child views; each fills the switcher and
        // stretches the picture to fit with FIT_XY.
        ImageView imageView = new ImageView(getApplication());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        imageView.setLayoutParams(new ImageSwitcher.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // Flip order: toMiddle runs first, and when it ends the new content goes in at the
        // midpoint and fromMiddle starts; when fromMiddle ends showingDrawing is inverted for the
        // next flip. Example: the first tick adds drawingView, then showingDrawing becomes false,
        // so the next untick shows the picture at index.
        if (animation == toMiddleAnimation) {

            if (showingDrawing) imageSwitcher.addView(drawingView);
            else imageSwitcher.setImageDrawable(images.getDrawable(index));
            imageSwitcher.clearAnimation();
            imageSwitcher.setAnimation(fromMiddleAnimation);
            imageSwitcher.startAnimation(fromMiddleAnimation);
        } else showingDrawing = !showingDrawing;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {


    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onBackPressed() {

        // super finishes this activity, and the SubTaskActivity below it is brought back as it was.
        super.onBackPressed();
        if (mediaPlayer != null)
            mediaPlayer.release();
        startActivity(new Intent(this, SubTaskActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    protected void onDestroy() {
        // recycle hands the TypedArray back to the resources system, so images must not be read
        // after this.
        images.recycle();
        super.onDestroy();
    }

    /**
     * <pre>
     *  onClick event handler of
     *   1.backButton
     *   2.nextButton
     *   3.previousButton
     *   4.playSoundButton
     * </pre>
     *
     * @param view view
     */
    @Override
    public void onClick(View view) {
        if (view == backButton) {
            if (mediaPlayer != null)
                mediaPlayer.release();
            // Same return path as the system back key, but here the player is released first and
            // finish removes this activity afterwards.
            startActivity(new Intent(Detail_Activity.this, SubTaskActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
        } else if (view == nextButton)
        {
            showNext();

        } else if (view == previousButton) {
            showPrevious();
        } else if (view == playSoundButton)
        {
            if (mediaPlayer != null)
                mediaPlayer.release();
            // The play button replays the current item's sound without touching the picture or the
            // drawing layer.
            mediaPlayer = MediaPlayer.create(getApplication(), soundIds[index]);

            // Start playing
            mediaPlayer.start();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_);

        imageSwitcher = (ImageSwitcher) findViewById(R.id.imageSwitcher1);

// Audio manager for mute
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        extras = getIntent().getExtras();
        // A missing extra gives 0; index must be a valid position in the chosen arrays, since
        // playSound at the end of onCreate reads them with it.
        index = extras.getInt("index");


        clearButton = (ImageView) findViewById(R.id.clear);
        colourButton = (ImageView) findViewById(R.id.colour);

        backButton = (ImageView) findViewById(R.id.btnback);
        nextButton = (ImageView) findViewById(R.id.btnnext);
        previousButton = (ImageView) findViewById(R.id.btnprevious);
        playSoundButton = (ImageView) findViewById(R.id.btnplaysound);
        soundCheckBox = (CheckBox) findViewById(R.id.checkBox2);
        muteCheckBox = (CheckBox) findViewById(R.id.checkBox1);

        Animation slideLeftInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        Animation slideRightInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);

        // toMiddle and fromMiddle share this activity as listener; onAnimationEnd tells them apart
        // by identity.
        toMiddleAnimation = AnimationUtils.loadAnimation(this, R.anim.to_middle);
        fromMiddleAnimation = AnimationUtils.loadAnimation(this, R.anim.from_middle);
        toMiddleAnimation.setAnimationListener(this);
        fromMiddleAnimation.setAnimationListener(this);

        backButton.setOnClickListener(this);
        playSoundButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        // Swipes on the switcher drive onTouch in picture mode; prepareDrawing and the check box
        // remove this listener for drawing mode.
        imageSwitcher.setOnTouchListener(this);
        // The colour and clear buttons stay hidden until the check box is first clicked.
        colourButton.setVisibility(View.GONE);
        colourButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                final ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(Detail_Activity.this);
                builder.setTitle("Choose color");
                // The dialog opens on green with a flower-style wheel; only the OK button applies
                // a colour.
                builder.initialColor(Color.GREEN);
                builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                builder.density(12);
                builder.setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                });
                builder.setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // The colour goes to the paint of the drawingView current at that moment;
                        // prepareDrawing later builds a new DrawingView, which this choice does
                        // not reach.
                        drawingView.paint.setColor(selectedColor);

                    }
                });
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.build().show();
            }

        });
        clearButton.setVisibility(View.GONE);

        clearButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // The clear button spins, and prepareDrawing swaps in a new DrawingView over a
                // redrawn label, so the old strokes leave the screen.
                Animation myRotation = AnimationUtils.loadAnimation(getApplication(), R.animator.rotate);
                clearButton.startAnimation(myRotation);
                prepareDrawing();

            }
        });

        // loading images from typed array
        try {
            // index_point picks one of three sets: 0, also the value when the extra is missing,
            // gives 15 sound ids, 1 gives 35 and 2 gives 26; the typed array and label array of
            // each set must match these in length, since all three share index.
            if (getIntent().getIntExtra("index_point", 0) == 0) {
                images = getResources().obtainTypedArray(R.array.marathi1);
                labels = getResources().getStringArray(R.array.swar);
                soundIds = new int[]{R.raw.kswar1, R.raw.kswar2, R.raw.kswar3, R.raw.kswar4, R.raw.kswar5, R.raw.kswar6, R.raw.kswar7,
                        R.raw.kswar8, R.raw.kswar9, R.raw.kswar10, R.raw.kswar11, R.raw.kswar12, R.raw.kswar13, R.raw.kswar14, R.raw.kswar15};
            } else if (getIntent().getIntExtra("index_point", 0) == 1) {
                images = getResources().obtainTypedArray(R.array.marathi2);
                labels = getResources().getStringArray(R.array.vyanjan);
                soundIds = new int[]{R.raw.kvanj1, R.raw.kvanj2, R.raw.kvanj3, R.raw.kvanj4, R.raw.kvanj5, R.raw.kvanj6, R.raw.kvanj7, R.raw.kvanj8, R.raw.kvanj9, R.raw.kvanj10, R.raw.kvanj11, R.raw.kvanj12, R.raw.kvanj13, R.raw.kvanj14, R.raw.kvanj15, R.raw.kvanj16, R.raw.kvanj17, R.raw.kvanj18, R.raw.kvanj19, R.raw.kvanj20, R.raw.kvanj21, R.raw.kvanj22, R.raw.kvanj23, R.raw.kvanj24, R.raw.kvanj25, R.raw.kvanj26, R.raw.kvanj27, R.raw.kvanj28, R.raw.kvanj29, R.raw.kvanj30, R.raw.kvanj31, R.raw.kvanj32, R.raw.kvanj33, R.raw.kvanj34, R.raw.kvanj35};
            } else if (getIntent().getIntExtra("index_point", 0) == 2) {
                images = getResources().obtainTypedArray(R.array.image1);
                labels = getResources().getStringArray(R.array.enslishalpha);
                soundIds = new int[]{R.raw.alpha, R.raw.alphb, R.raw.alphc, R.raw.alphd, R.raw.alphe, R.raw.alphf, R.raw.alphg, R.raw.alphh, R.raw.alphi, R.raw.alphj, R.raw.alphk, R.raw.alphl, R.raw.alphm, R.raw.alphn, R.raw.alpho, R.raw.alphp, R.raw.alphq, R.raw.alphr, R.raw.alphs, R.raw.alpht, R.raw.alphu, R.raw.alphv, R.raw.alphw, R.raw.alphx, R.raw.alphy, R.raw.alphz};
            }
        } catch (Exception ex) {
            // Do nothing.
        }

// Setting the view factory
        imageSwitcher.setFactory(this);
        // Shows the starting picture and plays its sound; the factory must be set first so the
        // switcher has image views to show.
        playSound();
// Making mute if selected
        muteCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setStreamMute acts on the device's music stream, not just this app; onStop
                // unmutes it again.
                if (muteCheckBox.isChecked())
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                else
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }
        });

// Capture drawing after selecting the check box
        soundCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons are shown on every click; the unticked branch below hides them
                // again.
                clearButton.setVisibility(View.VISIBLE);
                colourButton.setVisibility(View.VISIBLE);
                // The flip starts now, but the setup below runs at once, so drawingView is ready
                // when toMiddle ends and onAnimationEnd adds it.
                imageSwitcher.clearAnimation();
                imageSwitcher.setAnimation(toMiddleAnimation);
                imageSwitcher.startAnimation(toMiddleAnimation);


                if (soundCheckBox.isChecked()) {

                    Toast.makeText(Detail_Activity.this, "\u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0cac\u0cc6\u0cb0\u0cb3\u0cbf\u0ca8\u0cbf\u0c82\u0ca6 \u0c85\u0c95\u0ccd\u0cb7\u0cb0\u0ca6 \u0caa\u0ca4\u0ccd\u0ca4\u0cc6\u0cb9\u0c9a\u0ccd\u0c9a\u0cb2\u0cc1 \u0c85\u0cad\u0ccd\u0caf\u0cbe\u0cb8 \u0c87\u0cb2\u0ccd\u0cb2 .. ", Toast.LENGTH_SHORT).show();

                    // Same steps as prepareDrawing, except that drawingView is not added here;
                    // onAnimationEnd adds it at the midpoint of the flip.
                    imageSwitcher.removeAllViews();
                    imageSwitcher.setOnTouchListener(null);


                    int w = imageSwitcher.getWidth();
                    int h = imageSwitcher.getHeight();
                    surfaceLayout = (LinearLayout) findViewById(R.id.surfaceview);

                    previewBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    previewCanvas = new Canvas(previewBitmap);
                    previewCanvas.drawColor(Color.WHITE);

                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(Color.GREEN);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(w * 2 / 3);
                    int xPos = (previewCanvas.getWidth() / 2);
                    int yPos = (int) ((previewCanvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2));
                    previewCanvas.drawText(labels[index], xPos, yPos, paint);
                    BitmapDrawable bdrw = new BitmapDrawable(previewBitmap);
                    surfaceLayout.setBackground(bdrw);

                    drawingView = new DrawingView(Detail_Activity.this, w, h);
                    nextButton.setEnabled(true);
                    previousButton.setEnabled(true);
                } else {

                    clearButton.setVisibility(View.GONE);
                    colourButton.setVisibility(View.GONE);
                    // Clearing the switcher and setting the factory again recreates its image
                    // views; the picture itself is set when toMiddle ends, and swipes are turned
                    // back on.
                    imageSwitcher.removeAllViews();
                    imageSwitcher.setFactory(Detail_Activity.this);
                    imageSwitcher.setOnTouchListener(Detail_Activity.this);
                    nextButton.setEnabled(true);
                    previousButton.setEnabled(true);

                }
            }
        });


    }


    @Override
    public void onStop() {
        super.onStop();
// When activity going to background it should release the media player
        if (mediaPlayer != null)
            mediaPlayer.release();
        // Leaving the screen releases the player and undoes mute, so the music stream is not left
        // silenced for other apps.
        muteCheckBox.setChecked(false);
        if (audioManager != null)
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // ACTION_DOWN and ACTION_UP are compared on x alone; any other action just returns true.
        switch (event.getAction()) {

            // when user first touches the screen we get the x coordinate
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                break;
            }
            case MotionEvent.ACTION_UP: {
                upX = event.getX();

                // Example: down at 500 and up at 200 is a leftward swipe and shows the next item;
                // equal x, as in a tap, does nothing.
                if (downX > upX)
                {
                    showNext();
                } else if (downX < upX) {

                    showPrevious();
                }

                break;
            }
        }

        // Returning true keeps the later events of the gesture, including ACTION_UP, coming to
        // this listener.
        return true;
    }


}
