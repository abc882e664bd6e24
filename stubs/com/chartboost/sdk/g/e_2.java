// Stand-in for the Chartboost SDK: an error handed to the banner listener's c() (it carries nothing here).
package com.chartboost.sdk.g;

public class e_2 { }
