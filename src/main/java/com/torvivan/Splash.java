/*
 * Runs the full-screen start screen. It forwards a broadcast when opened from a Firebase topic
 * message and asks for external-storage write permission. It shows a blinking play button and a
 * four-column grid of other apps. The play button and the newView area both open MainActivity only
 * once permission is granted; otherwise they ask again. The app list is cached as JSON with a
 * timestamp in the "other_apps_data" preferences. The cache is reused while under 12 hours old;
 * otherwise the list is read once from Firebase Realtime Database and the cache is rewritten. Back
 * closes the whole task.
 */
package com.torvivan;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.torvivan.Model.OtherApps;
import com.torvivan.adapter.OtherAppsAdapter;
import com.torvivan.helper.AppLog;
import com.torvivan.kannadakidsapp.R;
import com.torvivan.utils.push_service.FirebaseBroadcastReceiver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Splash extends AppCompatActivity {
    /**
     * Set by requestStoragePermission when permission is already held, and by
     * onRequestPermissionsResult after the prompt. Being static, the value outlives this activity
     * instance within the process.
     */
    private static boolean permissionGranted;
    private SharedPreferences preferences;

    private void onNewViewClicked(View view) {
        // Permission is asked for again rather than moving on, so the user cannot leave this
        // screen without it.
        if (permissionGranted) {
            startActivity(new Intent(Splash.this, MainActivity.class));
            finish();
        } else {
            requestStoragePermission();
        }
    }

    private void onPlayClicked(View v) {
        if (permissionGranted) {
            startActivity(new Intent(Splash.this, MainActivity.class));
            finish();
        } else {
            requestStoragePermission();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            // The broadcast is sent only when the "from" extra equals this topic path. Other
            // notification launches skip it.
            if (bundle.containsKey("from") && bundle.get("from").equals("/topics/KannadaKidsApp")) {
                sendBroadcast(new Intent(this, FirebaseBroadcastReceiver.class));
            }
        }

        // Permission is requested on every create. The answer arrives later in
        // onRequestPermissionsResult, not on this line.
        requestStoragePermission();
        getSupportActionBar().hide();
        Gson gson = new Gson();
        boolean isOldData = false;
        preferences = getSharedPreferences("other_apps_data", MODE_PRIVATE);
        final Button ply = findViewById(R.id.ply);
        View newView = findViewById(R.id.newView);

        View.OnClickListener onNewViewClicked = v -> onNewViewClicked(v);
        newView.setOnClickListener(onNewViewClicked);

        // The alpha goes from 1 to 0 over 1000 ms and then reverses, repeating forever, so the
        // button blinks.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        ply.startAnimation(anim);
        View.OnClickListener onPlayClicked = (View v) -> onPlayClicked(v);
        ply.setOnClickListener(onPlayClicked);

        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setHasFixedSize(true);
        rv.setItemViewCacheSize(20);
        rv.setDrawingCacheEnabled(true);
        rv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Defaults to 0 when nothing has been saved, which makes the age huge and forces a fetch.
        long saveTime = preferences.getLong("saved_time", 0);
        // hours since the last fetch
        long diff = (new Date().getTime() - saveTime) / DateUtils.HOUR_IN_MILLIS;

        // Integer division truncates, so a list saved 11 h 59 min ago gives 11 and is reused. One
        // saved 12 hours ago gives 12 and is fetched again.
        if (diff >= 12) {
            isOldData = true;
        }

        // The cache is used only if it is both non-empty and fresh.
        if (!preferences.getString("other_apps", "").isEmpty() && !isOldData) {
            // A TypeToken carries the generic ArrayList<OtherApps> type, which Gson could not find
            // from a plain class object.
            otherApps = gson.fromJson(preferences.getString("other_apps", ""), new com.google.gson.reflect.TypeToken<ArrayList<OtherApps>>() {
            }.getType());
            rv.setAdapter(new OtherAppsAdapter(getApplicationContext(), otherApps));
        } else {
            AppLog.log("Firebase Database Fresh Fetch ");

            // A single-value listener fires once with the whole node and then detaches.
            FirebaseDatabase.getInstance().getReference("/KannadaKidsApp/OtherApp").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {
                    AppLog.log("Failed to load Data." + databaseError.getMessage());
                }

                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // Each child node is mapped to an OtherApps object and appended to the shared
                    // otherApps list.
                    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                        OtherApps app = dataSnapshot.getValue(OtherApps.class);
                        otherApps.add(app);
                    }
                    String json = gson.toJson(otherApps);
                    // The timestamp and the JSON are written in one edit, so the age check always
                    // matches the stored list.
                    preferences.edit().putLong("saved_time", new Date().getTime()).putString("other_apps", json).apply();
                    OtherAppsAdapter adapter = new OtherAppsAdapter(getApplicationContext(), otherApps);
                    rv.setAdapter(adapter);
                }
            });
        }

    }

    private void requestStoragePermission() {

        // Checking whether the user has granted access
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // If permission denied, request it
        if (result != PackageManager.PERMISSION_GRANTED) {
            // The request code 909 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    909
            );
        } else {
            permissionGranted=true;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 909) {
            // An empty grantResults, as when the request is interrupted, counts as denied.
            permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Shared by the cache-loading path and the fetch callback; the fetch appends to it.
     */
    private List<OtherApps> otherApps = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // finishAffinity ends this activity and the activities below it in the task, so back exits
        // the app rather than returning to a previous screen.
        finishAffinity();
    }
}
