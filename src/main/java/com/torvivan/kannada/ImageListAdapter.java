/*
 * Binds each label to a list row that shows an image loaded with Picasso from a resource id, plus
 * a text label, sizing both from the width value passed in. Rows are recycled through a ViewHolder
 * kept in the view tag, and text colour and background alternate by row parity.
 */
package com.torvivan.kannada;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvivan.kannadakidsapp.R;

class ImageListAdapter extends ArrayAdapter<String> {
	Activity activity;
	String[] labels;
	int screenWidth;
	int[] imageIds;

	public ImageListAdapter(Activity activity, String[] labels,
			int[] imageIds, int widthImage) {
		super(activity, R.layout.customlistadapter, labels);
		this.activity = activity;
		this.labels = labels;
		this.screenWidth = widthImage;
		this.imageIds=imageIds;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ViewHolder will buffer the assess to individual fields of the row
		// layout

		ViewHolder holder;
		// Recycle existing view if passed as parameter
		// This will save memory and time on Android
		// This only works if the base layout for all classes are the same
		View rowView = convertView;
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.customlistadapter, parent,
					false);
			holder = new ViewHolder();
			holder.image = (ImageView) rowView
					.findViewById(R.id.imageView1);
			// A square image one eighth of the width: a width of 1080 gives 135 by 135 pixels.
			// RelativeLayout params expect the image's parent in customlistadapter to be a
			// RelativeLayout.
			holder.image.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 8 ,
					screenWidth / 8));
			holder.image.setPadding(5, 5, 5, 5);
			holder.label = (TextView) rowView.findViewById(R.id.Imagetext);
			// 25 sp is set only when a row is inflated, and it stays for widths below 400 or from
			// 1300 up, where none of the branches below apply.
			holder.label.setTextSize(25);
			rowView.setTag(holder);
		} else {
			holder = (ViewHolder) rowView.getTag();
		}
		// Loaded on every bind, because a recycled row still shows the previous row's image.
		com.squareup.picasso.Picasso.get().load(imageIds[position]).into(holder.image);
		holder.label.setText(labels[position]);

		// Integer division gives the size in sp: a width of 1080 gives 21, 800 gives 22 and 500
		// gives 25.
		if (screenWidth >= 1000 && screenWidth < 1300) {
			holder.label.setTextSize(screenWidth / 50);
		} else if (screenWidth >= 700 && screenWidth < 1000) {
			holder.label.setTextSize(screenWidth / 35);
		} else if (screenWidth >= 400 && screenWidth < 700) {
			holder.label.setTextSize(screenWidth / 20);
		}
		// Both branches set the text colour and the background, so a recycled row never keeps its
		// previous row's colours.
		if (position % 2 == 0) {
			holder.label.setTextColor(Color.parseColor("#f1f1f1"));
			rowView.setBackgroundResource(R.drawable.fancy_back1);
		} else {
			holder.label.setTextColor(Color.parseColor("#5D4037"));
			rowView.setBackgroundResource(R.drawable.fancy_back2);
		}
		return rowView;
	}

	static class ViewHolder {

		TextView label;

		ImageView image;

	}

}
