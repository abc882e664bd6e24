// Stand-in for the Chartboost SDK: a banner show event (it carries nothing here).
package com.chartboost.sdk.Events;

public class ChartboostShowEvent { }
