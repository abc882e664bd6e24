// Stand-in for the Chartboost SDK: a banner show error (it carries nothing here).
package com.chartboost.sdk.Events;

public class ChartboostShowError { }
