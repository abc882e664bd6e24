// Stand-in for the Chartboost SDK: a banner click event (it carries nothing here).
package com.chartboost.sdk.Events;

public class ChartboostClickEvent { }
