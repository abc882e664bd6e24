package com.torvivan.Model;

/** One of the maker's other apps, as the database lists it. */
public class OtherApps {
    public String name;
    public String icon;
    public String link;
}
