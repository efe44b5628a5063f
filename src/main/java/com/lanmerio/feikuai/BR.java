/*
 * Holds the data binding identifier _all, the value 0, which means all bindable properties.
 */
package com.lanmerio.feikuai;

public class BR {
  public static final int _all = 0;
}
