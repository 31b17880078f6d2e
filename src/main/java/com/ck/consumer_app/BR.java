package com.ck.consumer_app;

/**
 * Values must match the order of the key table in DataBinderMapper.
 */
public class BR {
  public static final int _all = 0;

  public static final int LoginOnClick = 1;
}
