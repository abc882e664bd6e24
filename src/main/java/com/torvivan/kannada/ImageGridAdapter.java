/*
 * Binds each label and drawable resource id to a grid cell, and sizes the cell's image and text
 * from the screen width passed in. getView reuses the ViewHolder of a recycled view when one is
 * given; otherwise it inflates a layout and caches its two child views in the view's tag. Sizing,
 * alternating colors and content are reapplied on every call, so a recycled cell never keeps
 * another position's look.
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

import com.squareup.picasso.Picasso;
import com.torvivan.kannadakidsapp.R;

class ImageGridAdapter extends  ArrayAdapter<String>{
    Activity activity;
    int screenWidth;
    String[] labels;
    /**
     * Indexed by the same position as labels, so it needs at least as many entries as labels or
     * getView throws.
     */
    int[] images;

    public ImageGridAdapter(Activity activity, String[] labels, int[] images, int screenWidth) {
        super(activity, R.layout.single_grid, labels);
        this.activity = activity;
        this.labels = labels;
        this.screenWidth = screenWidth;
        this.images= images;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder holder = null;
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.customlistadapter, parent, false);
            holder = new ViewHolder();
            holder.image =  rowView.findViewById(R.id.imageView1);
            holder.label =  rowView.findViewById(R.id.Imagetext);
            // These starting sizes stay in effect when screenWidth is below 400 or at least 1300,
            // because none of the tiers below match then.
            holder.label.setTextSize(25);

            holder.image.setLayoutParams(new RelativeLayout.LayoutParams(
                    screenWidth/8, screenWidth/8 ));
            holder.image.setPadding(5, 10, 5, 10); 
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        // Tiered sizing, with integer division truncating each value: at 1080 px the text is
        // 1080/50 = 21 and the image is 1080/8 = 135 px square; at 800 px the text is 20 and the
        // image 114; at 500 px the text is 25 and the image 83.
        if ((screenWidth>=1000) && screenWidth<1300) {
            holder.label.setTextSize(screenWidth / 50);
            holder.image.setLayoutParams(new RelativeLayout.LayoutParams(
                    screenWidth / 8, screenWidth / 8));
        }else
            if ((screenWidth>=700) && screenWidth<1000) {
            holder.label.setTextSize(screenWidth / 40);
            holder.image.setLayoutParams(new RelativeLayout.LayoutParams(
                    screenWidth / 7, screenWidth / 7));
            }else if ((screenWidth>=400) && screenWidth<700) {
                holder.label.setTextSize(screenWidth / 20);
                holder.image.setLayoutParams(new RelativeLayout.LayoutParams(
                        screenWidth / 6, screenWidth / 6));
            }
        
        // Even positions get light text on one background and odd positions get darker text on
        // another, so neighbouring cells alternate.
        if ((position % 2) == 0) {
            holder.label.setTextColor(Color.parseColor("#f1f1f1"));
            rowView.setBackgroundResource(R.drawable.fancy_back1);
        } else {
            holder.label.setTextColor(Color.parseColor("#5D4037"));
            rowView.setBackgroundResource(R.drawable.fancy_back2);
        }

        Picasso.get().load(images[position]).into(holder.image);
        holder.label.setText(labels[position]);
        return rowView;
    }
    static class ViewHolder {
        ImageView image;
        TextView label;
    }
}
