// Stand-in for Firebase encoders' protobuf field annotation builder (com.google.firebase.encoders.proto), not served.
package com.google.firebase.encoders.proto;

public final class AtProtobuf {
  public int tag;

  public static AtProtobuf builder() {
    return new AtProtobuf();
  }

  public AtProtobuf tag(int tag) {
    this.tag = tag;
    return this;
  }

  /**
   * This returns the builder itself, while Firebase's builds a Protobuf annotation.
   */
  public AtProtobuf build() {
    return this;
  }
}
