/*
 * Robolectric tests of the launch screen. The first checks that Splash asks for storage permission
 * with request code 909 and keeps the play button blinking, and that only a granted reply lets a
 * click open MainActivity and finish Splash. The second checks that an already granted permission
 * skips the request, and that back finishes a fresh Splash.
 */
package com.torvivan;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.animation.Animation;

import com.torvivan.kannadakidsapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(AppRunner.class)
public class StartTest {
    /**
     * Held as an array so it can be compared whole with the recorded request and passed back as
     * the reply's permission list.
     */
    private static final String[] STORAGE = {WRITE_EXTERNAL_STORAGE};

    @Test
    public void splashAsksForStorageBlinksAndOpensTheMenuOnlyOnceGranted() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        // The request is recorded by setup alone, before any click, so the check runs while the
        // activity is created or started.
        assertEquals(909, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(STORAGE, shadow.getLastRequestedPermission().requestedPermissions);
        Animation blink = splash.findViewById(R.id.ply).getAnimation();
        assertEquals(Animation.INFINITE, blink.getRepeatCount());
        assertEquals(Animation.REVERSE, blink.getRepeatMode());

        // The denied reply uses the same code and permission as the recorded request, so it
        // reaches the same result handler a real reply would.
        splash.onRequestPermissionsResult(909, STORAGE, new int[]{PERMISSION_DENIED});
        // Drops anything started before this point, so the loop below sees only what the two
        // clicks start.
        shadow.clearNextStartedActivities();
        splash.findViewById(R.id.ply).performClick();
        splash.findViewById(R.id.newView).performClick();
        // The clicks may only ask again: nothing they start is a screen of the app.
        for (Intent started; (started = shadow.getNextStartedActivity()) != null; ) {
            // A null component means the intent names no activity class, so no app screen was
            // opened.
            assertNull(started.getComponent());
        }
        assertFalse(splash.isFinishing());

        // After a granted reply the same play click now opens the menu.
        splash.onRequestPermissionsResult(909, STORAGE, new int[]{PERMISSION_GRANTED});
        splash.findViewById(R.id.ply).performClick();
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedStorageNeedsNoRequestAndBackClosesTheTask() {
        // Granting before the activity is built makes the check during setup pass, so no request
        // is ever recorded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        splash.findViewById(R.id.newView).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // A second instance, built after the first has already opened the menu, isolates the back
        // press from that start.
        Splash again = Robolectric.buildActivity(Splash.class).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
