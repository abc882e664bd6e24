// Stand-in for the Chartboost SDK: a request type (it carries nothing here).
package com.chartboost.sdk.g;

public class i { }
