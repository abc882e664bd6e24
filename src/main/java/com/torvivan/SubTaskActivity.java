/*
 * Reads an integer "position" from the launching intent and, in one switch, maps it to a lesson
 * fragment class. That fragment is swapped into the BaseFrame container of activity_sub_task and
 * paired with a fixed label for EventTracker. Every matching case runs the same four steps: begin
 * a transaction, replace, commit, log. So the shown fragment and the logged label change together
 * only by editing that case. The activity keeps no other state, and the transaction field only
 * ever holds the last transaction begun.
 */
package com.torvivan;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.torvivan.analytics.EventTracker;
import com.torvivan.kannada.AlphabetsFragment;
import com.torvivan.kannada.AnimalFragment;
import com.torvivan.kannada.BarakhadiFragment;
import com.torvivan.kannada.BirdFragment;
import com.torvivan.kannada.ColorFragment;
import com.torvivan.kannada.DaysFragment;
import com.torvivan.kannada.FlowerFragment;
import com.torvivan.kannada.FruitsFragment;
import com.torvivan.kannada.GameFragment;
import com.torvivan.kannada.LettersFragment;
import com.torvivan.kannada.MonthsFragment;
import com.torvivan.kannada.KannadaMonthsFragment;
import com.torvivan.kannada.NumbersFragment;
import com.torvivan.kannada.SeasonsFragment;
import com.torvivan.kannada.ShapeFragment;
import com.torvivan.kannada.VegetablesFragment;
import com.torvivan.kannada.VehicleFragment;
import com.torvivan.kannadakidsapp.R;

/**
 * Shows one lesson screen in BaseFrame, chosen by the "position" extra, and logs its name as a
 * user_activity event.
 */
public class SubTaskActivity extends FragmentActivity {


 /**
  * Written only inside the switch in onCreate, each matching case overwriting it with a new
  * transaction; nothing reads it after commit.
  */
 private FragmentTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so FragmentActivity can restore any fragments saved before a
        // recreation; the replace below then swaps such a restored fragment for a fresh instance.
        super.onCreate(savedInstanceState);
        // The layout is set before any transaction so that the BaseFrame container exists when the
        // committed replace is carried out.
        setContentView(R.layout.activity_sub_task);
        // A missing extra reads as 0, which matches no case.
        int position = getIntent().getIntExtra("position", 0);
        // Positions 1 to 16 and 18 each map to one fragment. Any other value, 17 included, adds
        // nothing and logs nothing, so BaseFrame stays empty.
        switch (position) {
            // Case 1 sets the pattern the later cases copy; a new lesson needs a new case label, a
            // fragment and an event label, with break so it does not fall through into the next
            // case.
            case 1:
                // A fresh transaction is begun per case because a committed FragmentTransaction
                // cannot be committed again.
                transaction = getSupportFragmentManager().beginTransaction();
                LettersFragment lettersFragment = new LettersFragment();
                // replace removes whatever fragment already sits in BaseFrame before adding this
                // one, so at most one lesson from this switch is shown at a time.
                transaction.replace(R.id.BaseFrame, lettersFragment);
                // commit only schedules the change; the fragment is attached after onCreate
                // returns. Committing here is allowed because the activity state has not been
                // saved yet.
                transaction.commit();
                // The event is sent right after commit, before the fragment is attached, so it
                // records the choice of lesson even if that fragment later fails to load.
                EventTracker.logEventWithContext(this, "user_activity", "action", "Kannada Varnmala");
                break;
            case 2:
                transaction = getSupportFragmentManager().beginTransaction();
                AlphabetsFragment alphabetsFragment = new AlphabetsFragment();
                transaction.replace(R.id.BaseFrame, alphabetsFragment);
                transaction.commit();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Alphabets");
                break;
            case 3:
                transaction = getSupportFragmentManager().beginTransaction();
                BarakhadiFragment barakhadiFragment = new BarakhadiFragment();
                transaction.replace(R.id.BaseFrame, barakhadiFragment);
                transaction.commit();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Kannada Barakhadi");
                break;
            case 4:
                transaction = getSupportFragmentManager().beginTransaction();
                NumbersFragment numbersFragment = new NumbersFragment();
                transaction.replace(R.id.BaseFrame, numbersFragment);
                transaction.commit();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Kannada NUmber");
                break;
            case 5:
                transaction = getSupportFragmentManager().beginTransaction();
                // Position 5 uses KannadaMonthsFragment and position 6 uses MonthsFragment. Each has
                // its own event label.
                KannadaMonthsFragment kannadaMonthsFragment = new KannadaMonthsFragment();
                transaction.replace(R.id.BaseFrame, kannadaMonthsFragment);
                transaction.commit();
                EventTracker.logEventWithContext(this, "user_activity", "action", "MOnth");
                break;
            case 6:
                transaction = getSupportFragmentManager().beginTransaction();
                MonthsFragment monthsFragment = new MonthsFragment();
                transaction.replace(R.id.BaseFrame, monthsFragment);
                transaction.commit();
                EventTracker.logEventWithContext(this, "user_activity", "action", "English Month");
                break;
            case 7:
                transaction = getSupportFragmentManager().beginTransaction();
                DaysFragment daysFragment = new DaysFragment();
                transaction.replace(R.id.BaseFrame, daysFragment);
                transaction.commit();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Day");
                break;
            case 8:
                transaction = getSupportFragmentManager().beginTransaction();
                // Case 8 follows the same steps with ShapeFragment and the "Shape" label.
                ShapeFragment shapeFragment = new ShapeFragment();
                transaction.replace(R.id.BaseFrame, shapeFragment);
                transaction.commit();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Shape");
                break;
            case 9:
                transaction = getSupportFragmentManager().beginTransaction();
                FruitsFragment fruitsFragment = new FruitsFragment();
                transaction.replace(R.id.BaseFrame, fruitsFragment);
                transaction.commit();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Fruits");
                break;
            case 10:
                transaction = getSupportFragmentManager().beginTransaction();
                VegetablesFragment vegetablesFragment = new VegetablesFragment();
                transaction.replace(R.id.BaseFrame, vegetablesFragment);
                transaction.commit();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Vegetables");
                break;
            case 11:
                transaction = getSupportFragmentManager().beginTransaction();
                FlowerFragment flowerFragment = new FlowerFragment();
                transaction.replace(R.id.BaseFrame, flowerFragment);
                transaction.commit();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Flower");
                break;
            case 12:
                transaction = getSupportFragmentManager().beginTransaction();
                VehicleFragment vehicleFragment = new VehicleFragment();
                transaction.replace(R.id.BaseFrame, vehicleFragment);
                transaction.commit();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Vehicle");
                break;
            case 13:
                transaction = getSupportFragmentManager().beginTransaction();
                BirdFragment birdFragment = new BirdFragment();
                transaction.replace(R.id.BaseFrame, birdFragment);
                transaction.commit();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Bird");
                break;
            case 14:
                transaction = getSupportFragmentManager().beginTransaction();
                AnimalFragment animalFragment = new AnimalFragment();
                transaction.replace(R.id.BaseFrame, animalFragment);
                transaction.commit();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Animal");
                break;
            // Cases 15 and 16 differ from the earlier cases only in fragment class and label text;
            // the order of steps is unchanged.
            case 15:
                transaction = getSupportFragmentManager().beginTransaction();
                ColorFragment colorFragment = new ColorFragment();
                transaction.replace(R.id.BaseFrame, colorFragment);
                transaction.commit();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Color");
                break;
            case 16:
                transaction = getSupportFragmentManager().beginTransaction();
                SeasonsFragment seasonsFragment = new SeasonsFragment();
                transaction.replace(R.id.BaseFrame, seasonsFragment);
                transaction.commit();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Season");
                break;
            // Position 18 opens the game screen.
            case 18:
                // Same steps as the lesson cases: a new transaction, a replace in BaseFrame and a
                // commit, then the event.
                transaction = getSupportFragmentManager().beginTransaction();
                GameFragment gameFragment = new GameFragment();
                transaction.replace(R.id.BaseFrame, gameFragment);
                transaction.commit();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Game");
                // This break ends the last case; any later case added below would need its own
                // break to avoid running into the next one.
                break;


        }


    }




}
