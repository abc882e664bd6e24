/*
 * Passes the flower names array, ten picture resources and ten sound resources, all from raw
 * resources, to PictureLessonFragment; index i of each describes the same flower.
 */
package com.torvivan.kannada;

import com.torvivan.kannadakidsapp.R;

/**
 * Flowers with their Kannada names; a tap plays the name.
 */
public class FlowerFragment extends PictureLessonFragment {

	public FlowerFragment() {
		super(R.array.lesson_flowers,
				new int[] { R.raw.flower1, R.raw.flower2, R.raw.flower3, R.raw.flower4,
						R.raw.flower5, R.raw.flower6, R.raw.flower7, R.raw.flower8, R.raw.flower9,
						R.raw.flower10 },
				new int[] { R.raw.flower_1, R.raw.flower_2, R.raw.flower_3, R.raw.flower_4,
						R.raw.flower_5, R.raw.flower_6, R.raw.flower_7, R.raw.flower_8,
						R.raw.flower_9, R.raw.flower_10 });
	}
}
