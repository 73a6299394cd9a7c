/*
 * Data binding variable ids, which DataBinderMapperImpl turns back into names.
 */
package com.zenvafen.ads;

/**
 * Data binding variable ids of the ads module. They match the app's BR (_all = 0, ad = 1).
 */
public class BR {
  public static final int _all = 0;

  public static final int ad = 1;
}
