/*
 * Gives PictureLessonFragment the animal names array, ten drawables and ten sounds; all three are
 * read at one shared position, so an entry added to one must go at the same place in the others.
 */
package com.torvivan.kannada;

import com.torvivan.kannadakidsapp.R;

/**
 * Animals with their Kannada names; a tap plays the name.
 */
public class AnimalFragment extends PictureLessonFragment {

	public AnimalFragment() {
		super(R.array.lesson_animals,
				new int[] { R.drawable.animal6, R.drawable.animal7, R.drawable.animal11,
						R.drawable.animal20, R.drawable.animal22, R.drawable.animal23,
						R.drawable.animal24, R.drawable.animal25, R.drawable.animal28,
						R.drawable.animal29 },
				new int[] { R.raw.animal_6, R.raw.animal_7, R.raw.animal_11, R.raw.animal_20,
						R.raw.animal_22, R.raw.animal_23, R.raw.animal_24, R.raw.animal_25,
						R.raw.animal_28, R.raw.animal_29 });
	}
}
