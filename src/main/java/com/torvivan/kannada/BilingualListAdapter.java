package com.torvivan.kannada;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvivan.kannadakidsapp.R;

/**
 * Rows of an English name beside its Kannada name; english and kannada are parallel. Each row
 * takes at least a fourteenth of screenHeight.
 */
class BilingualListAdapter extends ArrayAdapter<String> {
	Activity activity;
	int layoutId;
	String[] kannada;
	int screenHeight;

	public BilingualListAdapter(Activity activity, int layoutId, String[] english,
			String[] kannada, int screenHeight) {
		super(activity, layoutId, english);
		this.activity = activity;
		this.layoutId = layoutId;
		this.kannada = kannada;
		this.screenHeight = screenHeight;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			rowView = activity.getLayoutInflater().inflate(layoutId, parent, false);
			rowView.setMinimumHeight(screenHeight / 14);
		}
		TextView englishText = rowView.findViewById(R.id.english_text);
		TextView kannadaText = rowView.findViewById(R.id.kannada_text);
		englishText.setText(getItem(position));
		kannadaText.setText(kannada[position]);
		// Colours alternate as in ImageListAdapter, since a recycled row may carry the other's.
		int textColor = Color.parseColor(position % 2 == 0 ? "#f1f1f1" : "#5D4037");
		englishText.setTextColor(textColor);
		kannadaText.setTextColor(textColor);
		rowView.setBackgroundResource(position % 2 == 0 ? R.drawable.fancy_back1 : R.drawable.fancy_back2);
		return rowView;
	}
}
