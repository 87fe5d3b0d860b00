// Stand-in for an InMobi SDK internal (com.inmobi.media), not served: a listener told of failures.
package com.inmobi.media;

public interface p5_2 {
  void a(b2_2 failure);
}
