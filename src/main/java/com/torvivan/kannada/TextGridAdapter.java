/*
 * Supplies square bold TextViews for a grid, one per string in the list, sized from the width
 * value passed in. Views are built in code, with no layout file, and are reused when the grid
 * passes one back.
 */
package com.torvivan.kannada;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvivan.kannadakidsapp.R;

import java.util.List;

public class TextGridAdapter extends BaseAdapter {
	private Activity activity;
	private List<String> items;
	int screenWidth;

	public TextGridAdapter(Activity activity, List<String> items,
			int widthImage) {
		this.activity = activity;
		this.items = items;
		this.screenWidth = widthImage;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int i) {
		return null;
	}

	public long getItemId(int i) {
		return 0;
	}

	public View getView(int i, View convertView, ViewGroup parent) {
		TextView boxView;

		if (convertView == null) {
			boxView = new TextView(this.activity);
			// Each cell is square, with a side one twelfth of the width: a width of 1080 gives 90
			// pixels.
			boxView.setLayoutParams(new AbsListView.LayoutParams(screenWidth / 12,
					screenWidth / 12));
			boxView.setTypeface(null, Typeface.BOLD);
			boxView.setGravity(Gravity.CENTER);
			boxView.setTextColor(Color.parseColor("#79443b"));
		} else {
			boxView = (TextView) convertView;
		}

		// Integer division gives the text size in sp: a width of 1080 gives 36, 800 gives 32 and
		// 500 gives 25; other widths keep the TextView's default size.
		if (screenWidth >= 1000 && screenWidth < 1300) {
			boxView.setTextSize(screenWidth / 30);
		} else if (screenWidth >= 700 && screenWidth < 1000) {
			boxView.setTextSize(screenWidth / 25);
		} else if (screenWidth >= 400 && screenWidth < 700) {
			boxView.setTextSize(screenWidth / 20);
		}

		// Background and text are set on every bind, because a reused view still holds another
		// item.
		boxView.setBackgroundResource(R.drawable.grid_child_back);
		boxView.setText(items.get(i));

		return boxView;
	}

}
