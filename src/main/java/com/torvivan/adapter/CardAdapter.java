/*
 * Supplies the memory game's grid with square card cells, one per entry of images, so the grid
 * holds exactly images.length cards. getView inflates a cell only when none can be reused, sizes
 * it cardSize by cardSize pixels, and then writes that position's picture into the flipper's
 * second child, leaving the face-down first child as the layout made it.
 */
package com.torvivan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.torvivan.kannadakidsapp.R;

/**
 * Memory game cards: each cell is the ViewFlipper flipper1, child 0 the face-down back and child 1
 * the picture.
 */
public class CardAdapter extends BaseAdapter {
    private final Context context;
    private final int[] images;
    private final int cardSize;

    public CardAdapter(Context context, int[] images, int cardSize) {
        this.context = context;
        this.images = images;
        this.cardSize = cardSize;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cell_card, parent, false);
            // Layout params are set only on a freshly inflated cell; a reused cell keeps the
            // cardSize it got when it was first made.
            convertView.setLayoutParams(new GridView.LayoutParams(cardSize, cardSize));
        }
        // The cast relies on cell_card's root being the ViewFlipper; a reused cell still gets this
        // position's picture bound below.
        ViewFlipper flipper = (ViewFlipper) convertView;
        ((ImageView) flipper.getChildAt(1)).setImageResource(images[position]);
        return flipper;
    }
}
