// Stand-in for the Chartboost SDK: a banner cache event (it carries nothing here).
package com.chartboost.sdk.Events;

public class ChartboostCacheEvent { }
