/*
 * Gives PictureLessonFragment the shape names array with ten picture and ten sound resources from
 * raw resources; index i of each must describe the same shape.
 */
package com.torvivan.kannada;

import com.torvivan.kannadakidsapp.R;

/**
 * Shapes with their Kannada names; a tap plays the name.
 */
public class ShapeFragment extends PictureLessonFragment {

	public ShapeFragment() {
		super(R.array.lesson_shapes,
				new int[] { R.raw.circle, R.raw.triangle, R.raw.square, R.raw.rectangle,
						R.raw.rhombus, R.raw.ellipse, R.raw.hexagon, R.raw.octagon, R.raw.shape7,
						R.raw.shape8 },
				new int[] { R.raw.shape_circle, R.raw.shape_triangle, R.raw.shape_square,
						R.raw.shape_rectangle, R.raw.shape_rhombus, R.raw.shape_ellipse,
						R.raw.shape_hexagon, R.raw.shape_octagon, R.raw.shape_star,
						R.raw.shape_arrow });
	}
}
