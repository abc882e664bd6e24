/*
 * Gives PictureLessonFragment the bird names array, ten drawables and ten sounds; index i of each
 * array must describe the same bird, since a row reads all three at its position.
 */
package com.torvivan.kannada;

import com.torvivan.kannadakidsapp.R;

/**
 * Birds with their Kannada names; a tap plays the name.
 */
public class BirdFragment extends PictureLessonFragment {

	public BirdFragment() {
		super(R.array.lesson_birds,
				new int[] { R.drawable.garud, R.drawable.salunkhi, R.drawable.chimanni,
						R.drawable.kabootar, R.drawable.khandya, R.drawable.kavala,
						R.drawable.kokilaa, R.drawable.bulbul, R.drawable.ghubad_owl,
						R.drawable.shahamrug },
				new int[] { R.raw.bird_garud, R.raw.bird_salunkhi, R.raw.bird_chimanni,
						R.raw.bird_kabootar, R.raw.bird_khandya, R.raw.bird_kavala,
						R.raw.bird_kokilaa, R.raw.bird_bulbul, R.raw.bird_ghubad_owl,
						R.raw.bird_shahamrug });
	}
}
