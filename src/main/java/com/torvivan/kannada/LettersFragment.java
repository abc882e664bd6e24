/*
 * Shows two letter grids, each filled from its own string array, plus two buttons that open an
 * explanatory popup. Tapping a letter starts Detail_Activity with the tapped position and two
 * extras that tell which grid it came from; the two grid listeners differ only in those extras.
 * Each button builds a centred PopupWindow from the same popup layout, sized to the screen width
 * measured in onCreateView. The two buttons fill the popup text from different string resources.
 */
package com.torvivan.kannada;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torvivan.Detail_Activity;
import com.torvivan.adapter.LetterAdapter;
import com.torvivan.kannadakidsapp.R;

public class LettersFragment extends Fragment implements View.OnClickListener{
   private TextView popupText;
   private GridView swarGrid;
   private GridView vyanjanGrid;
    Button swarButton;
    Button vyanjanButton;
    private LetterAdapter swarAdapter, vyanjanAdapter;
    private PopupWindow popup;
    ImageButton closeButton ;
    Display display;
    View rootView;
    /**
     * screenHeight is passed to both letter adapters; screenWidth sizes the popups and is set in
     * onCreateView.
     */
    int screenHeight,screenWidth;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;
        rootView = inflater.inflate(R.layout.kannada_varnmala, container, false);
        swarGrid =  rootView.findViewById(R.id.subgrid1);
        vyanjanGrid =  rootView.findViewById(R.id.subgrid2);
        swarButton =  rootView.findViewById(R.id.btnpopup);
        vyanjanButton =  rootView.findViewById(R.id.btnpopup1);
        swarAdapter = new LetterAdapter(getActivity(), getResources().getStringArray(
                R.array.swar),screenHeight);
        swarGrid.setAdapter(swarAdapter);

        vyanjanAdapter = new LetterAdapter(getActivity(), getResources().getStringArray(
                R.array.vyanjan),screenHeight);
        vyanjanGrid.setAdapter(vyanjanAdapter);

        // Measures the display again as a Point to get the width the popups use.
        display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize is tried first. If the runtime lacks that method, the NoSuchMethodError is
        // caught and getWidth and getHeight fill the Point instead, so screenWidth is set on
        // either path.
        try {
            display.getSize(size);
        } catch (java.lang.NoSuchMethodError ignore) { // Older device
            size.x = display.getWidth();
            size.y = display.getHeight();
            screenWidth = size.x;
        }
        screenWidth = size.x;
        swarGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    final int position, long id) {

                Intent i = new Intent(getActivity(),Detail_Activity.class);
                // The receiving activity gets the position plus grid = 1 and index_point = 0 for
                // this first grid; the second grid sends 2 and 1 instead.
                i.putExtra("index",position);
                i.putExtra("grid",1);
                i.putExtra("index_point",0);

                startActivity(i);

            }
        });
        vyanjanGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    final int position, long id) {

                Intent i = new Intent(getActivity(),Detail_Activity.class);
                i.putExtra("index",position);
                i.putExtra("grid",2);
                i.putExtra("index_point",1);

                startActivity(i);


            }
        });
        swarButton.setOnClickListener(this);
        vyanjanButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) { 
        // Compares the clicked view by identity to pick which popup text to show; any other view
        // does nothing.
        if (v == swarButton) {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View hintView = layoutInflater.inflate(R.layout.popupwindow,(ViewGroup) rootView.findViewById(R.id.popup_element));

            // Every tap builds a new PopupWindow and overwrites this field. The close button's
            // listener keeps its own popup, so each close button dismisses the window it sits in.
            popup = new PopupWindow(hintView);
            final PopupWindow shownPopup = popup;
            // set width according to the screen..
            popup.setWidth(screenWidth-20);
            popup.setHeight(LayoutParams.WRAP_CONTENT); 
            // Gravity.CENTER with zero offsets centres the popup in the window. Its width is
            // screenWidth - 20, so a 1080 px screen gives a 1060 px popup, and its height wraps
            // the content.
            popup.showAtLocation(hintView, Gravity.CENTER, 0, 0);
            // The text and close views are looked up inside the popup's own view, not the
            // fragment's layout.
            popupText = (TextView) hintView.findViewById(R.id.gettext);
        closeButton = (ImageButton) hintView.findViewById(R.id.getbutton);

            popupText.setText(getResources().getString(R.string.aboutswar));
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shownPopup.dismiss();
                }
            });

        } else if (v == vyanjanButton) {
            // Same steps as the first branch; only the string resource shown differs.
            LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View hintView = layoutInflater.inflate(R.layout.popupwindow,(ViewGroup) rootView.findViewById(R.id.popup_element));
 
            popup = new PopupWindow(hintView);
            final PopupWindow shownPopup = popup;
 // set width according to the screen..
            popup.setWidth(screenWidth-20);
            popup.setHeight(LayoutParams.WRAP_CONTENT);
            popup.showAtLocation(hintView, Gravity.CENTER, 0, 0);
            popupText = (TextView) hintView.findViewById(R.id.gettext);
            closeButton = (ImageButton) hintView.findViewById(R.id.getbutton);
            popupText.setText(getResources().getString(R.string.aboutvyanjan));
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shownPopup.dismiss();
                }
            });
        }
    }

}
