package de.selvivo.android;

/**
 * The data-binding variable ids of the app's data-bound layouts (the same numbering as
 * DataBinderMapperImpl's InnerBrLookup).
 */
public class BR {
  public static final int _all = 0;

  public static final int lobbyviewmodel = 1;

  public static final int viewmodel = 2;
}
