/*
 * A one-element styleable array holding android.R.attr.galleryItemBackground.
 */
package com.torvivan.attrs;

public final class AttrIds {

  public static final int[] ATTRS = new int[] {android.R.attr.galleryItemBackground};
}
