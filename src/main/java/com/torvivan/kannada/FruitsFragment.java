/*
 * Gives PictureLessonFragment the fruit names with eight pictures and eight sounds in matching
 * order; the names array must keep the same eight entries in that order, since all three are read
 * at one position.
 */
package com.torvivan.kannada;

import com.torvivan.kannadakidsapp.R;

/**
 * Fruits with their Kannada names; a tap plays the name.
 */
public class FruitsFragment extends PictureLessonFragment {

	public FruitsFragment() {
		super(R.array.lesson_fruits,
				new int[] { R.drawable.fruit_apple, R.drawable.fruit_banana,
						R.drawable.fruit_mango, R.drawable.fruit_grapes, R.drawable.fruit_orange,
						R.drawable.fruit_pineapple, R.drawable.fruit_watermelon,
						R.drawable.fruit_papaya },
				new int[] { R.raw.fruit_apple, R.raw.fruit_banana, R.raw.fruit_mango,
						R.raw.fruit_grapes, R.raw.fruit_orange, R.raw.fruit_pineapple,
						R.raw.fruit_watermelon, R.raw.fruit_papaya });
	}
}
