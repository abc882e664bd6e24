// Stand-in for the Chartboost SDK: an event handed to the banner listener's c() (it carries nothing here).
package com.chartboost.sdk.g;

public class f_2 { }
