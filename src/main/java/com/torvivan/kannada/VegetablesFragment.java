/*
 * Hands the picture lesson base a string-array resource and two eight-entry lists, drawables and
 * raw sounds, in the same order, so position k of each names the same vegetable.
 */
package com.torvivan.kannada;

import com.torvivan.kannadakidsapp.R;

/**
 * Vegetables with their Kannada names; a tap plays the name.
 */
public class VegetablesFragment extends PictureLessonFragment {

	public VegetablesFragment() {
		super(R.array.lesson_vegetables,
				new int[] { R.drawable.veg_tomato, R.drawable.veg_potato, R.drawable.veg_onion,
						R.drawable.veg_carrot, R.drawable.veg_brinjal, R.drawable.veg_okra,
						R.drawable.veg_chilli, R.drawable.veg_cucumber },
				new int[] { R.raw.veg_tomato, R.raw.veg_potato, R.raw.veg_onion, R.raw.veg_carrot,
						R.raw.veg_brinjal, R.raw.veg_okra, R.raw.veg_chilli, R.raw.veg_cucumber });
	}
}
