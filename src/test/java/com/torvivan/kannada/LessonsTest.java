/*
 * Robolectric tests of the lesson screens that SubTaskActivity opens from a position extra. List
 * lessons must start a new MediaPlayer for each tapped row and release it on destroy. Letter grids
 * open Detail_Activity with the tapped index and a per-grid index_point, and hint popups close on
 * their own button. The numbers lesson stops at both ends with a toast, and other positions open
 * the picture viewer or the memory game, or play the chosen colour or season. Helpers find the
 * fragment in BaseFrame, read its player field by reflection up the class chain, and search view
 * trees depth first.
 */
package com.torvivan.kannada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torvivan.AppRunner;
import com.torvivan.Detail_Activity;
import com.torvivan.DisplayPictureActivity;
import com.torvivan.KannadaMemoryGameActivity;
import com.torvivan.SubTaskActivity;
import com.torvivan.kannadakidsapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(AppRunner.class)
public class LessonsTest {

    @Before
    public void knowMedia() {
        // Every data source reports a 100 ms duration and no preparation delay, so any sound a
        // lesson loads has known media info and can be prepared and started at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    private static ActivityController<SubTaskActivity> open(int position) {
        // Runs create, start and resume with the position extra that picks which lesson is shown.
        return Robolectric.buildActivity(SubTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubTaskActivity.class)
                        .putExtra("position", position)).setup();
    }

    private static Fragment lesson(ActivityController<SubTaskActivity> screen) {
        // The lesson is whichever fragment sits in the BaseFrame container.
        return screen.get().getSupportFragmentManager().findFragmentById(R.id.BaseFrame);
    }

    /** The lesson's current player, whichever fragment class holds it. */
    private static MediaPlayer player(Fragment lesson) throws Exception {
        // Walks up from the fragment's own class, and the first class that declares a field named
        // player wins, so a subclass field hides one in a parent.
        for (Class<?> type = lesson.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField("player");
                // The field may be private, so access checks are turned off before reading it.
                field.setAccessible(true);
                return (MediaPlayer) field.get(lesson);
            } catch (NoSuchFieldException notHere) {
                // look in the superclass
            }
        }
    }

    private static <T extends View> T first(View view, Class<T> type) {
        // Depth-first preorder: the view itself if it matches, else the first match among its
        // children in index order, else null.
        if (type.isInstance(view)) return type.cast(view);
        // The instanceof check in the loop condition lets leaf views skip the loop and return
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void listLessonsPlayEveryItemAndReleaseThePlayerOnLeaving() throws Exception {
        // Kannada months, English months, days, shapes, fruits, vegetables, flowers, vehicles,
        // birds, animals.
        for (int position = 5; position <= 14; position++) {
            ActivityController<SubTaskActivity> screen = open(position);
            ListView list = first(lesson(screen).getView(), ListView.class);
            MediaPlayer last = null;
            for (int item = 0; item < list.getAdapter().getCount(); item++) {
                // Each row is built fresh from the adapter, not taken from the laid-out list, so
                // rows beyond the screen are checked too.
                View row = list.getAdapter().getView(item, null, list);
                assertNotNull(first(row, TextView.class).getText());
                // The position is passed as both position and id.
                list.performItemClick(row, item, item);
                MediaPlayer playing = player(lesson(screen));
                // Each tap must give a different player; reusing one would fail here.
                assertNotSame(last, playing);
                assertEquals("lesson " + position + " item " + item,
                        ShadowMediaPlayer.State.STARTED, shadowOf(playing).getState());
                last = playing;
            }
            screen.pause().stop().destroy();
            // Only the last player is checked after destroy; END is the state a released player is
            // in.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
        }
    }

    @Test
    public void englishMonthsShowEachMonthInBothLanguages() {
        ListView list = first(lesson(open(6)).getView(), ListView.class);
        String[] english = list.getResources().getStringArray(R.array.englishmonths);
        String[] kannada = list.getResources().getStringArray(R.array.englistomarathihmonths);
        // Index 11 is the last of the twelve months, checked against both arrays.
        View row = list.getAdapter().getView(11, null, list);
        assertEquals(english[11], ((TextView) row.findViewById(R.id.english_text)).getText().toString());
        assertEquals(kannada[11], ((TextView) row.findViewById(R.id.kannada_text)).getText().toString());
    }

    @Test
    public void letterGridsOpenTheLetterViewerAtTheTappedLetter() {
        // {menu position, grid, letters, index_point}
        int[][] grids = {{1, R.id.subgrid1, R.array.swar, 0}, {1, R.id.subgrid2, R.array.vyanjan, 1},
                {2, R.id.lesson_grid, R.array.enslishalpha, 2}};
        for (int[] grid : grids) {
            SubTaskActivity screen = open(grid[0]).get();
            GridView letters = screen.findViewById(grid[1]);
            String[] expected = screen.getResources().getStringArray(grid[2]);
            assertEquals(expected.length, letters.getAdapter().getCount());
            assertEquals(expected[3], ((TextView) letters.getAdapter().getView(3, null, letters)).getText());
            // The clicked view is passed as null, so the result must depend on the position alone.
            letters.performItemClick(null, 3, 3);
            Intent viewer = shadowOf(screen).getNextStartedActivity();
            assertEquals(Detail_Activity.class.getName(), viewer.getComponent().getClassName());
            assertEquals(3, viewer.getIntExtra("index", -1));
            // index is the tapped position, while index_point differs per grid: 0, 1 and 2 as
            // listed in the table.
            assertEquals(grid[3], viewer.getIntExtra("index_point", -1));
        }
    }

    @Test
    public void eachHintWindowClosesWithItsOwnButton() {
        SubTaskActivity screen = open(1).get();
        screen.findViewById(R.id.btnpopup).performClick();
        // Keeps a handle to the first popup before the second button opens another one.
        PopupWindow vowels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        screen.findViewById(R.id.btnpopup1).performClick();
        // With the second popup open, the first one's own getbutton must still dismiss the first.
        vowels.getContentView().findViewById(R.id.getbutton).performClick();
        assertFalse(vowels.isShowing());
    }

    @Test
    public void barakhadiJoinsEveryConsonantWithEachVowelSign() {
        GridView grid = open(3).get().findViewById(R.id.lesson_grid);
        // 35 times 15 gives 525 cells; index 29 = 1 × 15 + 14 checks the layout of 15 cells per
        // consonant.
        assertEquals(35 * 15, grid.getAdapter().getCount());
        assertEquals("ಕಾ", ((TextView) grid.getAdapter().getView(1, null, grid)).getText());
        assertEquals("ಖಃ", ((TextView) grid.getAdapter().getView(29, null, grid)).getText());
    }

    @Test
    public void numbersStopAtBothEndsWithAToast() throws Exception {
        ActivityController<SubTaskActivity> screen = open(4);
        TextView number = screen.get().findViewById(R.id.Numbertext);
        // Previous on the first number keeps it and shows a toast instead.
        screen.get().findViewById(R.id.btnprevious).performClick();
        assertEquals("\u0cae\u0cc6\u0cc2\u0ca6\u0cb2", ShadowToast.getTextOfLatestToast());
        assertEquals("೧", number.getText().toString());
        // Twenty taps of next go past the end, so the display stops at the last number and shows
        // the end toast.
        for (int i = 0; i < 20; i++) {
            screen.get().findViewById(R.id.btnnext).performClick();
        }
        assertEquals("ಕಳೆದ", ShadowToast.getTextOfLatestToast());
        assertEquals("೨೦", number.getText().toString());
        // Even at the end, the current number's sound is playing.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player(lesson(screen))).getState());
    }

    @Test
    public void numbersPictureButtonShowsTheNumbersPicture() {
        SubTaskActivity screen = open(4).get();
        screen.findViewById(R.id.btnpopup).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(DisplayPictureActivity.class.getName(), opened.getComponent().getClassName());
        // The started intent is passed to a new DisplayPictureActivity to check what that activity
        // shows.
        DisplayPictureActivity picture = Robolectric.buildActivity(DisplayPictureActivity.class, opened).setup().get();
        // android.R.id.content is the root of the activity's own layout, searched for its first
        // ImageView.
        assertNotNull(first(picture.findViewById(android.R.id.content), ImageView.class).getDrawable());
    }

    @Test
    public void coloursAndSeasonsNameAndPlayTheChosenItem() throws Exception {
        // {menu position, button, text, what the text then reads}
        Object[][] cases = {{15, R.id.button2, R.id.textView1, "\u0cb9\u0cb8\u0cbf\u0cb0\u0cc1"},
                {16, R.id.imageButton2, R.id.monthstext, "\u0cae\u0cb3\u0cc6\u0c97\u0cbe\u0cb2 / Rainy"}};
        for (Object[] lessonCase : cases) {
            // Table cells are Objects, so the position and ids are cast back to Integer.
            ActivityController<SubTaskActivity> screen = open((Integer) lessonCase[0]);
            screen.get().findViewById((Integer) lessonCase[1]).performClick();
            assertEquals(lessonCase[3], ((TextView) screen.get().findViewById((Integer) lessonCase[2])).getText().toString());
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player(lesson(screen))).getState());
        }
    }

    @Test
    public void leavingSeasonsBeforeItsFirstSoundStartsIsSafe() throws Exception {
        ActivityController<SubTaskActivity> screen = open(16);
        // As on a device, a released player throws when started.
        shadowOf(player(lesson(screen))).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Destroying right after setup releases the player before the first sound is due.
        screen.pause().stop().destroy();
        // Runs work up to one second ahead; a start on the released player would throw under
        // EMULATE, so the test passes only if the lesson does not start it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void gameEntryStartsTheMemoryGame() {
        SubTaskActivity screen = open(18).get();
        // The start button opens the memory game directly.
        screen.findViewById(R.id.lesson_game_start).performClick();
        assertEquals(KannadaMemoryGameActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
