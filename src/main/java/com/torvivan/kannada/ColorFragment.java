/*
 * Shows twelve colour buttons; a tap paints the root layout with a colour resource, shows a label
 * in the text view, swaps button images so the tapped button carries the pressed image, and plays
 * that colour's clip. onCreateView must run first, because it looks up every view the click
 * handler touches, sets the starting selection and registers this fragment as the listener on all
 * twelve buttons. selectedButton and player carry state from one click to the next. onStop
 * releases whatever player is held when the fragment stops.
 */
package com.torvivan.kannada;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torvivan.kannadakidsapp.R;

public class ColorFragment extends Fragment implements View.OnClickListener {

	/**
	 * Root of the inflated layout; each click replaces its background.
	 */
	RelativeLayout rootLayout;
	/**
	 * Container whose first child becomes the highlighted button when the view is created.
	 */
	LinearLayout currentLayout;
	/**
	 * The button currently showing the pressed image; each click resets it to the paint image and
	 * then points it at the tapped button.
	 */
	ImageButton selectedButton;
	/**
	 * Holds at most one clip at a time, because every click releases the held player before it
	 * creates the next one.
	 */
	private MediaPlayer player;
	View rootView;
	private ImageButton colorButton1, colorButton2, colorButton3,
		colorButton4, colorButton5, colorButton6, colorButton7, colorButton8,
		colorButton9, colorButton10, colorButton11, colorButton12;

	private TextView colorNameText;

	/**
	 * NewApi is suppressed for the setBackground calls in onClick, and deprecation for
	 * Resources.getDrawable(int) and setBackgroundDrawable.
	 */
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {


		// attachToRoot is false because the fragment manager adds the returned view to the parent
		// itself.
		rootView = inflater.inflate(R.layout.color_layout, parent, false);
		rootLayout = (RelativeLayout) rootView.findViewById(R.id.main);
		currentLayout = (LinearLayout)  rootView.findViewById(R.id.currentlayout);
		// This first player is created from the colors clip but is not started here; the first
		// click releases it before loading its own clip.
		player = MediaPlayer.create(getActivity(), R.raw.colors);
		// Getting Buttons
		colorButton1 = (ImageButton) rootView.findViewById(R.id.button1);
		colorButton2 = (ImageButton) rootView.findViewById(R.id.button2);
		colorButton3 = (ImageButton) rootView.findViewById(R.id.button3);
		colorButton4 = (ImageButton) rootView.findViewById(R.id.button4);
		colorButton5 = (ImageButton) rootView.findViewById(R.id.button5);
		colorButton6 = (ImageButton) rootView.findViewById(R.id.button6);
		colorButton7 = (ImageButton) rootView.findViewById(R.id.button7);
		colorButton8 = (ImageButton) rootView.findViewById(R.id.button8);
		colorButton9 = (ImageButton) rootView.findViewById(R.id.button9);
		colorButton10 = (ImageButton) rootView.findViewById(R.id.button10);
		colorButton11 = (ImageButton) rootView.findViewById(R.id.button11);
		colorButton12 = (ImageButton) rootView.findViewById(R.id.button12);
		colorNameText = (TextView)rootView. findViewById(R.id.textView1);
		// Setting OnClickListener to Buttons
		colorButton1.setOnClickListener(this);
		colorButton2.setOnClickListener(this);
		colorButton3.setOnClickListener(this);
		colorButton4.setOnClickListener(this);
		colorButton5.setOnClickListener(this);
		colorButton6.setOnClickListener(this);
		colorButton7.setOnClickListener(this);
		colorButton8.setOnClickListener(this);
		colorButton9.setOnClickListener(this);
		colorButton10.setOnClickListener(this);
		colorButton11.setOnClickListener(this);
		colorButton12.setOnClickListener(this);
		
		// The cast assumes the first child of currentlayout is an ImageButton; it becomes the
		// starting selection, so the first click has a button to reset.
		selectedButton = (ImageButton) currentLayout.getChildAt(0);
		// The start state repeats the button1 branch of onClick, with the same red colour resource
		// and the same label text; a color resource loaded through getDrawable comes back as a
		// ColorDrawable.
		rootLayout.setBackgroundDrawable(getResources().getDrawable(R.color.red));
		colorNameText.setText("\u0c95\u0cc6\u0c82\u0caa\u0cc1");
		selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
		return rootView;
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public void onClick(View view) {
		// The cast holds because only the twelve ImageButtons register this listener.
		ImageButton currentButton = (ImageButton) view;
		// Every case runs the same steps and differs only in colour resource, label and raw clip;
		// a new colour needs a button id, a listener registration in onCreateView and a matching
		// case here.
		switch (view.getId()) {
		case R.id.button1:
			rootLayout.setBackground(getResources().getDrawable(R.color.red));
			colorNameText.setText("\u0c95\u0cc6\u0c82\u0caa\u0cc1");
			// The tapped button is marked before the old selection is reset, so a second tap on
			// the selected button hits one view twice and leaves it showing the paint image.
			currentButton.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
			selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
			// From here on the tapped button is the one the next click resets.
			selectedButton = currentButton;
			// Play the audio of the colour
			if (player != null)
				player.release();
			// Releasing before creating keeps a single live player; a tap during playback cuts off
			// the old clip and starts the new one.
			player = MediaPlayer.create(getActivity(), R.raw.color1);
			player.start();
			break;
		case R.id.button2:
			rootLayout.setBackground(getResources().getDrawable(R.color.green));
			colorNameText.setText("\u0cb9\u0cb8\u0cbf\u0cb0\u0cc1");
			currentButton.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
			selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
			selectedButton = currentButton;
			if (player != null)
				player.release();
			player = MediaPlayer.create(getActivity(), R.raw.color2);
			player.start();
			break;
		case R.id.button3:
			rootLayout.setBackground(getResources().getDrawable(R.color.blue));
			colorNameText.setText("\u0ca8\u0cbf\u0cd5\u0cb2\u0cbf ");
			currentButton.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
			selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
			selectedButton = currentButton;
			if (player != null)
				player.release();
			player = MediaPlayer.create(getActivity(), R.raw.color3);
			player.start();
			break;
		case R.id.button4:
			rootLayout.setBackground(getResources().getDrawable(R.color.pink));
			colorNameText.setText("\u0c97\u0cc1\u0cb2\u0cbe\u0cac\u0cbf ");
			currentButton.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
			selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
			selectedButton = currentButton;
			if (player != null)
				player.release();
			player = MediaPlayer.create(getActivity(), R.raw.color4);
			player.start();

			break;
		case R.id.button5:
			rootLayout.setBackground(getResources().getDrawable(R.color.white));
			colorNameText.setText("\u0cac\u0cbf\u0cb3\u0cbf");
			currentButton.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
			selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
			selectedButton = currentButton;
			if (player != null)
				player.release();
			player = MediaPlayer.create(getActivity(), R.raw.color5);
			player.start();
			break;
		case R.id.button6:
			rootLayout.setBackground(getResources().getDrawable(R.color.orange));
			// This label is read from the orange string resource, not from a literal as in the
			// other cases.
			colorNameText.setText(getString(R.string.orange));
			currentButton.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
			selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
			selectedButton = currentButton;
			if (player != null)
				player.release();
			player = MediaPlayer.create(getActivity(), R.raw.color6);
			player.start();
			break;
		case R.id.button7:
			rootLayout.setBackground(getResources().getDrawable(R.color.black));
			colorNameText.setText("\u0c95\u0caa\u0ccd\u0caa\u0cc1");
			currentButton.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
			selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
			selectedButton = currentButton;
			if (player != null)
				player.release();
			player = MediaPlayer.create(getActivity(), R.raw.color7);
			player.start();
			break;
		case R.id.button8:
			rootLayout.setBackground(getResources().getDrawable(R.color.silver));
			colorNameText.setText("\u0cac\u0cc6\u0cb3\u0ccd\u0cb3\u0cbf");
			currentButton.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
			selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
			selectedButton = currentButton;
			if (player != null)
				player.release();
			player = MediaPlayer.create(getActivity(), R.raw.color8);
			player.start();
			break;
		case R.id.button9:
			rootLayout.setBackground(getResources().getDrawable(R.color.golden));
			colorNameText.setText("\u0cb8\u0cc1\u0cb5\u0cb0\u0ccd\u0ca3");
			currentButton.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
			selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
			selectedButton = currentButton;
			if (player != null)
				player.release();
			player = MediaPlayer.create(getActivity(), R.raw.color9);
			player.start();
			break;
		case R.id.button10:
			rootLayout.setBackground(getResources().getDrawable(R.color.coffee));
			colorNameText.setText("\u0c95\u0c82\u0ca6\u0cc1");
			currentButton.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
			selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
			selectedButton = currentButton;
			if (player != null)
				player.release();
			player = MediaPlayer.create(getActivity(), R.raw.color10);
			player.start();
			break;
		case R.id.button11:
			rootLayout.setBackground(getResources().getDrawable(R.color.voilet));
			colorNameText.setText("\u0c95\u0cc6\u0ca8\u0ccd\u0ca8\u0cbf\u0cd5\u0cb2\u0cbf");
			currentButton.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
			selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
			selectedButton = currentButton;
			if (player != null)
				player.release();
			player = MediaPlayer.create(getActivity(), R.raw.color11);
			player.start();
			break;
		case R.id.button12:
			rootLayout.setBackground(getResources().getDrawable(R.color.yellow));
			colorNameText.setText("\u0cb9\u0cb3\u0ca6\u0cbf");
			currentButton.setImageDrawable(getResources().getDrawable(R.drawable.image_press));
			selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
			selectedButton = currentButton;
			if (player != null)
				player.release();
			player = MediaPlayer.create(getActivity(), R.raw.color12);
			player.start();
			break;
		default:
			break;
		}

	}

	@Override
	public void onStop() {
		super.onStop();
		// MediaPlayer.create returns null when it cannot build a player, so the field may be null
		// here.
		if (player != null)
			player.release();
	}

}
