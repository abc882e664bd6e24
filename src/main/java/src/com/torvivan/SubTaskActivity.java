package com.torvivan;

import android.os.Bundle;

import b.k.a.e_2;
import b.k.a.n;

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
import com.torvivan.kannada.MonthsFragment2;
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
public class SubTaskActivity extends e_2 {


 private n transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_task);
        // A missing extra reads as 0, which matches no case.
        int position = getIntent().getIntExtra("position", 0);
        // Positions 1 to 16 and 18 each map to one fragment. Any other value, 17 included, adds
        // nothing and logs nothing, so BaseFrame stays empty.
        switch (position) {
            case 1:
                transaction = l().a();
                LettersFragment lettersFragment = new LettersFragment();
                transaction.g(R.id.BaseFrame, lettersFragment);
                transaction.d();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Kannada Varnmala");
                break;
            case 2:
                transaction = l().a();
                AlphabetsFragment alphabetsFragment = new AlphabetsFragment();
                transaction.g(R.id.BaseFrame, alphabetsFragment);
                transaction.d();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Alphabets");
                break;
            case 3:
                transaction = l().a();
                BarakhadiFragment barakhadiFragment = new BarakhadiFragment();
                transaction.g(R.id.BaseFrame, barakhadiFragment);
                transaction.d();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Kannada Barakhadi");
                break;
            case 4:
                transaction = l().a();
                NumbersFragment numbersFragment = new NumbersFragment();
                transaction.g(R.id.BaseFrame, numbersFragment);
                transaction.d();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Kannada NUmber");
                break;
            case 5:
                transaction = l().a();
                // Position 5 uses MonthsFragment2 and position 6 uses MonthsFragment. Each has its
                // own event label.
                MonthsFragment2 monthsFragment2 = new MonthsFragment2();
                transaction.g(R.id.BaseFrame, monthsFragment2);
                transaction.d();
                EventTracker.logEventWithContext(this, "user_activity", "action", "MOnth");
                break;
            case 6:
                transaction = l().a();
                MonthsFragment monthsFragment = new MonthsFragment();
                transaction.g(R.id.BaseFrame, monthsFragment);
                transaction.d();
                EventTracker.logEventWithContext(this, "user_activity", "action", "English Month");
                break;
            case 7:
                transaction = l().a();
                DaysFragment daysFragment = new DaysFragment();
                transaction.g(R.id.BaseFrame, daysFragment);
                transaction.d();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Day");
                break;
            case 8:
                transaction = l().a();
                ShapeFragment shapeFragment = new ShapeFragment();
                transaction.g(R.id.BaseFrame, shapeFragment);
                transaction.d();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Shape");
                break;
            case 9:
                transaction = l().a();
                FruitsFragment fruitsFragment = new FruitsFragment();
                transaction.g(R.id.BaseFrame, fruitsFragment);
                transaction.d();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Fruits");
                break;
            case 10:
                transaction = l().a();
                VegetablesFragment vegetablesFragment = new VegetablesFragment();
                transaction.g(R.id.BaseFrame, vegetablesFragment);
                transaction.d();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Vegetables");
                break;
            case 11:
                transaction = l().a();
                FlowerFragment flowerFragment = new FlowerFragment();
                transaction.g(R.id.BaseFrame, flowerFragment);
                transaction.d();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Flower");
                break;
            case 12:
                transaction = l().a();
                VehicleFragment vehicleFragment = new VehicleFragment();
                transaction.g(R.id.BaseFrame, vehicleFragment);
                transaction.d();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Vehicle");
                break;
            case 13:
                transaction = l().a();
                BirdFragment birdFragment = new BirdFragment();
                transaction.g(R.id.BaseFrame, birdFragment);
                transaction.d();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Bird");
                break;
            case 14:
                transaction = l().a();
                AnimalFragment animalFragment = new AnimalFragment();
                transaction.g(R.id.BaseFrame, animalFragment);
                transaction.d();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Animal");
                break;
            case 15:
                transaction = l().a();
                ColorFragment colorFragment = new ColorFragment();
                transaction.g(R.id.BaseFrame, colorFragment);
                transaction.d();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Color");
                break;
            case 16:
                transaction = l().a();
                SeasonsFragment seasonsFragment = new SeasonsFragment();
                transaction.g(R.id.BaseFrame, seasonsFragment);
                transaction.d();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Season");
                break;
            // Position 18 opens the game screen.
            case 18:
                transaction = l().a();
                GameFragment gameFragment = new GameFragment();
                transaction.g(R.id.BaseFrame, gameFragment);
                transaction.d();
                EventTracker.logEventWithContext(this, "user_activity", "action", "Game");
                break;


        }


    }




}
