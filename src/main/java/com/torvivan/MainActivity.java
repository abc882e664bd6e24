/*
 * Shows the home screen as a grid of menu icons and titles in a RecyclerView. An options item
 * toggles an info fragment, and infoShown tracks whether it is showing so that back press can
 * either show a hint toast or an exit dialog. Ad-free purchase and consume flows go through
 * BillingManager and end in restartActivity, which rebuilds the screen so onCreateOptionsMenu
 * re-reads isAdRemoved. A remote config flag decides whether some menu items span the full row.
 */
package com.torvivan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torvivan.ads.AdLog;
import com.torvivan.ads.TtsManager;
import com.torvivan.adapter.MenuAdapter;
import com.torvivan.adapter.MenuEntry;
import com.torvivan.kannada.InfoFragment;
import com.torvivan.kannadakidsapp.R;
import com.torvivan.purchase.BillingManager;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private String[] menuTitles;
    /**
     * The parameters match the dialog click callback, so this can serve as the positive-button
     * action. It only finishes the activity.
     */
    private void exitApp(DialogInterface dialog,int i){
        finish();
    }

    /**
     * If the ad removal is already owned, the purchase is consumed; otherwise a purchase starts.
     * Either way, the callback restarts the activity.
     */
    private void unlockAdFree() {
        if (BillingManager.isAdRemoved()) {
            BillingManager.consumePurchase(this::restartActivity);
        } else {
            BillingManager.purchase(this, this::restartActivity);
        }
    }

    private void purchaseAdFree() {
        BillingManager.purchase(this, this::restartActivity);
    }

    /**
     * Finishing and then starting a new instance reruns onCreate and onCreateOptionsMenu against
     * the current billing state.
     */
    private void restartActivity(){
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Pairs icon i with menuTitles[i]. menuTitles must be loaded first, and it must have at least
     * as many entries as the icon array. getResourceId returns 1 when an entry has no resource.
     */
    public ArrayList<MenuEntry> buildIconList() {

        // Creating menu item objects using icon resource id and icon text
        ArrayList<MenuEntry> menuItems = new ArrayList<>();
        TypedArray icons = getResources().obtainTypedArray(R.array.iconimg);
        for (int i = 0; i < icons.length(); i++) {
            menuItems.add(new MenuEntry(icons.getResourceId(i, 1), menuTitles[i]));
        }

        // recycling typed array
        icons.recycle();
        return menuItems;

    }
    /**
     * True while InfoFragment is added through the info action; onOptionsItemSelected sets and
     * clears it.
     */
    boolean infoShown;

    @Override
    public void onBackPressed() {

        // While the info panel is open, back only shows a hint; the panel is closed by tapping the
        // info action again.
        if (infoShown) {
            Toast.makeText(getApplication(), "Click on 'i' Button Again.", Toast.LENGTH_SHORT).show();

        } else {
            new AlertDialog.Builder(this)
                    .setIcon(R.drawable.ic_launcher)
                    .setTitle("App Close")
                    .setMessage(getResources().getString(R.string.closemsg))
                    .setPositiveButton(R.string.yes, (dialog, which) -> exitApp(dialog, which))
                    .setNegativeButton(R.string.no,null).show();

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags are set before super.onCreate and setContentView, so the layout starts
        // fullscreen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setIcon(R.drawable.ic_launcher);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // Must run before buildIconList is called below.
        menuTitles = getResources().getStringArray(R.array.menu);

        RecyclerView recycler = findViewById(R.id.recycler_view);
        recycler.setHasFixedSize(true);
        recycler.setItemViewCacheSize(20);
        recycler.setDrawingCacheEnabled(true);
        recycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        final MenuAdapter menuAdapter = new MenuAdapter(firebaseRemoteConfig,buildIconList());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // When the flag is on, items of type 0 take one of the two columns and any other type
        // fills the whole row. With the flag off, the default lookup gives each item one column.
        if(firebaseRemoteConfig.getBoolean("show_gamezop_cards")){gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (menuAdapter.getItemType(position) == 0) ? 1 : 2;
            }
        });}
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setAdapter(menuAdapter);

    }

    /**
     * onCreateOptionsMenu() -> main action menu assigned to activity main xml
     *
     **/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Hides the second item in R.menu.main once ads are removed. This depends on the order of
        // items in that menu resource.
        if (BillingManager.isAdRemoved()) {
           menu.getItem(1).setVisible(false);

        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Text-to-speech is shut down before super.onDestroy, through AdLog.runCatching.
        AdLog.runCatching(TtsManager::shutdownTts);
        super.onDestroy();
    }

    /**
     * Toggles the info fragment or starts the ad-free flow.
     **/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.action_info) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // The "tag" fragment's presence decides the action: if it is absent it is added, and
            // if present it is removed, so repeated taps toggle the panel.
            InfoFragment f = (InfoFragment) fragmentManager.findFragmentByTag("tag");

            if (f == null) {
                fragmentTransaction.add(R.id.frame_container, new InfoFragment(), "tag");
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                infoShown = true;
            } else {
                fragmentTransaction.remove(f);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                infoShown = false;
            }
            fragmentTransaction.commit();
        } else if (item.getItemId() == R.id.no_ads) {
            // The no_ads item passes unlockAdFree to AdLog.runIgnored and purchaseAdFree to
            // AdLog.runNow. Both billing paths finish with restartActivity.
            AdLog.runIgnored(this::unlockAdFree);
            AdLog.runNow(this::purchaseAdFree);
        }
        // Returns true for every item, including ones not matched above, which marks all
        // selections as handled.
        return true;

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
