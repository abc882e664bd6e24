/*
 * Runs a pairs-matching card game on a grid of 20 face-down cards. loadBoard picks the next of
 * four parallel image and name sets and resets all board state. onItemClick flips face-down cards
 * and records them; after the second one it disables taps and posts checkRunnable for 600 ms
 * later. checkRunnable calls checkMatch, plays a match or no-match sound, turns mismatched cards
 * back over, and then resets the selection and restores the click listener. When all 20 positions
 * are matched, checkMatch plays a win sound and posts loadBoard after 300 ms, so boards repeat in
 * a cycle.
 */
package com.torvivan;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.torvivan.adapter.CardAdapter;
import com.torvivan.kannadakidsapp.R;

import java.util.ArrayList;

public class KannadaMemoryGameActivity extends Activity implements
		AdapterView.OnItemClickListener {
	/**
	 * The cards are compared by name, so each row of nameSets must line up index by index with the
	 * same row of imageSets.
	 */
	GridView gridView;
	int[] currentImages;
	String[] currentNames;

	TextView titleText;

	private CardAdapter adapter;

	/**
	 * These hold the face-up cards for the current turn, in tap order. They are replaced with new
	 * empty lists after each check and on each new board.
	 */
	ArrayList<ViewFlipper> flippers;
	ArrayList<Integer> selectedPositions;
	ArrayList<Integer> matchedPositions;
	/**
	 * Scans the list from the start, so the cost grows with the number of matched cards. The
	 * Integer elements are unboxed before the comparison.
	 */
	private boolean isMatched(int position) {
		for (int i = 0; i < matchedPositions.size(); i++) {
			if (position == matchedPositions.get(i)) {
				return true;
			}
		}
		return false;
	}

	int flippedCount = 0;

	Runnable checkRunnable;
	Handler handler;

	boolean matched;
	MediaPlayer soundPlayer;

	int setIndex = 0;
	MediaPlayer winPlayer;

	Runnable winRunnable;
	/**
	 * The list must hold at least two positions; only the first two are compared. It is cleared on
	 * both paths, which also empties the selectedPositions field that the caller passes in.
	 */
	public boolean checkMatch(ArrayList<Integer> selectedPair) {

		if (currentNames[selectedPair.get(0)]
				.equals(currentNames[selectedPair.get(1)])) {
			
			matchedPositions.add(selectedPair.get(0));
			matchedPositions.add(selectedPair.get(1));
			Log.e("Contains list size: ", String.valueOf(matchedPositions.size()));
			
			
			// Every set has 20 entries, so a size of 20 means every card on the board is matched.
			if (matchedPositions.size() == 20) {
				if (winPlayer != null) {
					winPlayer.release();
				}
				winPlayer = MediaPlayer.create(getApplicationContext(),
						R.raw.right);
				winPlayer.start();
				winRunnable = new Runnable() {
					public void run() {
						loadBoard();

					}
				};

				// The delay lets the last pair stay visible before loadBoard replaces the adapter.
				handler.postDelayed(winRunnable, 300);
			}
			selectedPair.clear();
			return true;
		} else {
			selectedPair.clear();
			return false;
		}

	}

	int[][] imageSets = {
			{ R.drawable.animal24, R.drawable.animal22, R.drawable.animal28,
					R.drawable.animal20, R.drawable.animal23, R.drawable.animal6,
					R.drawable.animal24, R.drawable.animal25, R.drawable.animal6,
					R.drawable.animal11, R.drawable.animal28, R.drawable.animal29,
					R.drawable.animal22, R.drawable.animal25, R.drawable.animal7,
					R.drawable.animal23, R.drawable.animal20, R.drawable.animal29,
					R.drawable.animal7, R.drawable.animal11 },
			{ R.drawable.garud, R.drawable.salunkhi, R.drawable.chimanni,
					R.drawable.kabootar, R.drawable.khandya, R.drawable.kavala,
					R.drawable.kokilaa, R.drawable.bulbul,
					R.drawable.ghubad_owl, R.drawable.garud, R.drawable.kokilaa,
					R.drawable.salunkhi, R.drawable.shahamrug,
					R.drawable.bulbul, R.drawable.kavala, R.drawable.chimanni,
					R.drawable.kabootar, R.drawable.ghubad_owl,
					R.drawable.khandya, R.drawable.shahamrug },
			{ R.raw.circle, R.raw.hexagon, R.raw.triangle, R.raw.shape8,
					R.raw.rhombus, R.raw.hexagon,R.raw.octagon, R.raw.rectangle, R.raw.shape7,
					R.raw.square,R.raw.triangle, R.raw.circle, R.raw.rhombus, R.raw.ellipse,
					R.raw.shape8, R.raw.octagon, R.raw.rectangle,
					R.raw.ellipse, R.raw.square, R.raw.shape7 },
			{  R.raw.flower7, R.raw.flower5, R.raw.flower9,
					R.raw.flower4, R.raw.flower3, R.raw.flower8,
					R.raw.flower2, R.raw.flower1, R.raw.flower10, R.raw.flower6,
					R.raw.flower2, R.raw.flower7, R.raw.flower8, R.raw.flower3,
					R.raw.flower6, R.raw.flower1, R.raw.flower5,
					R.raw.flower4, R.raw.flower9, R.raw.flower10 } };

	String[][] nameSets = {
			{ "animal24", "animal22", "animal28", "animal20", "animal23",
					"animal6", "animal24", "animal25", "animal6", "animal11",
					"animal28", "animal29", "animal22", "animal25",
					"animal7", "animal23", "animal20", "animal29", "animal7",
					"animal11" },
			{ "garud", "salunkhi", "chimanni", "kabootar", "khandya",
					"kavala", "kokilaa", "bulbul", "ghubad_owl", "garud",
					"kokilaa", "salunkhi", "shahamrug", "bulbul", "kavala",
					"chimanni", "kabootar", "ghubad_owl", "khandya",
					"shahamrug" },
			{"circle", "hexagon", "triangle", "shape8", "rhombus", "hexagon","octagon", "rectangle", "shape7",
					"square","triangle", "circle", "rhombus", "ellipse",
					"shape8", "octagon", "rectangle",
					"ellipse", "square", "shape7"},
			{"flower7", "flower5", "flower9",
					"flower4", "flower3", "flower8",
					"flower2", "flower1", "flower10", "flower6",
					"flower2", "flower7", "flower8", "flower3",
					"flower6", "flower1", "flower5",
					"flower4", "flower9", "flower10" } };
	int cardSize;

	/**
	 * Re-attaches the listener, because a win can arrive while onItemClick has detached it.
	 * setIndex starts at 0 and is incremented first, so the first board shown is row 1. The index
	 * wraps from 3 back to 0.
	 */
	public void loadBoard() {
		gridView.setOnItemClickListener(this);
		if (setIndex < imageSets.length - 1) {
			setIndex++;
		} else {
			setIndex = 0;
		}

		currentImages = imageSets[setIndex];
		currentNames = nameSets[setIndex];
		// New lists drop the matches and selections from the previous board, so stale positions
		// cannot carry over.
		matchedPositions = new ArrayList<Integer>();
		flippers = new ArrayList<ViewFlipper>();
		selectedPositions = new ArrayList<Integer>();
		adapter = new CardAdapter(KannadaMemoryGameActivity.this,
				currentImages, cardSize);
		adapter.notifyDataSetChanged();
		gridView.setAdapter(adapter);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Removing the pending runnables stops a delayed check or board reload from running after
		// the user leaves.
		if (handler != null) {
			handler.removeCallbacks(checkRunnable);
			handler.removeCallbacks(winRunnable);
		}

		if (soundPlayer != null) {
			soundPlayer.release();
		}
		if (winPlayer != null) {
			winPlayer.release();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_memory_game);
		titleText = (TextView) findViewById(R.id.TitleText); 
		titleText.setText("\u0cae\u0cc6\u0cae\u0cc6\u0cc2\u0cb0\u0cbf \u0c86\u0c9f");
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The card size comes from the screen height. For example, 1400 px gives 1400 / 7 + 5 =
		// 205.
		cardSize = metrics.heightPixels;
		Log.e("screen height", String.valueOf(cardSize));
		cardSize = cardSize / 7 + 5;
		gridView = (GridView) findViewById(R.id.gridView1);
		// gridView and handler must exist before loadBoard, which sets the listener and adapter.
		handler = new Handler();
		loadBoard();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, final int position,
			long id) {

		ViewFlipper flipper = (ViewFlipper) v.findViewById(R.id.flipper1);
		// A card that is already matched is made non-clickable and is never flipped again.
		if (isMatched(position)) {

			gridView.getChildAt(position).setClickable(false);
		} else {
			int currentFlipperId = flipper.getDisplayedChild();
			Log.e("Current flipper:", String.valueOf(currentFlipperId));

			// Child 0 is the face-down side. A tap on a card that is already face up adds nothing,
			// so the same card cannot fill both slots.
			if (currentFlipperId == 0 && flippedCount < 3) {
				flipper.setDisplayedChild(1);
				flippers.add(flipper);
				selectedPositions.add(position);
				Log.e("i :", String.valueOf(++flippedCount));
			}

			// On the second flip, taps are blocked until checkRunnable restores the listener. This
			// keeps the turn at exactly two cards.
			if (flippedCount == 2) {
				gridView.setOnItemClickListener(null);
				checkRunnable = new Runnable() {
					public void run() {
						matched = checkMatch(selectedPositions);
						if (matched) {
							if (soundPlayer != null) {
								soundPlayer.release();
							}
							soundPlayer = MediaPlayer.create(
									getApplicationContext(), R.raw.sound_match);
							soundPlayer.start();
						} else {
							// Only the two flippers from this turn are turned back; matched cards
							// stay face up.
							for (ViewFlipper flipper : flippers) {
								flipper.setDisplayedChild(0);
							}
							
							if (soundPlayer != null) {
								soundPlayer.release();
							}

							soundPlayer = MediaPlayer.create(
									getApplicationContext(),
									R.raw.sound_notmatch);
							soundPlayer.start();

						}

						gridView.setOnItemClickListener(KannadaMemoryGameActivity.this);
						flippers = new ArrayList<ViewFlipper>();
						selectedPositions = new ArrayList<Integer>();
						flippedCount = 0;
					}
				};

				handler.postDelayed(checkRunnable, 600);
			}
		}
	}

}
