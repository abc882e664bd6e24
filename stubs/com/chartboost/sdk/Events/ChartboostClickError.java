// Stand-in for the Chartboost SDK: a banner click error (it carries nothing here).
package com.chartboost.sdk.Events;

public class ChartboostClickError { }
