// Stand-in for an InMobi SDK internal (com.inmobi.media), not served: a failure wrapping its cause.
package com.inmobi.media;

public class b2_2 {
  public final Exception cause;

  public b2_2(Exception cause) {
    this.cause = cause;
  }
}
