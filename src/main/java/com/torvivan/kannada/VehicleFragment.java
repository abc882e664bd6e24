/*
 * Passes the picture lesson base a string-array resource plus eight drawables and eight raw
 * sounds. Both lists keep the same vehicle order, car first and autorickshaw last, so an entry's
 * picture and sound share a position.
 */
package com.torvivan.kannada;

import com.torvivan.kannadakidsapp.R;

/**
 * Vehicles with their Kannada names; a tap plays the name.
 */
public class VehicleFragment extends PictureLessonFragment {

	public VehicleFragment() {
		super(R.array.lesson_vehicles,
				new int[] { R.drawable.vehicle_car, R.drawable.vehicle_bus,
						R.drawable.vehicle_train, R.drawable.vehicle_aeroplane,
						R.drawable.vehicle_bicycle, R.drawable.vehicle_boat,
						R.drawable.vehicle_lorry, R.drawable.vehicle_autorickshaw },
				new int[] { R.raw.vehicle_car, R.raw.vehicle_bus, R.raw.vehicle_train,
						R.raw.vehicle_aeroplane, R.raw.vehicle_bicycle, R.raw.vehicle_boat,
						R.raw.vehicle_lorry, R.raw.vehicle_autorickshaw });
	}
}
