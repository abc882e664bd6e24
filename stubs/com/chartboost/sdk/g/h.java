// Stand-in for the Chartboost SDK: an impression id (it carries nothing here).
package com.chartboost.sdk.g;

public class h { }
