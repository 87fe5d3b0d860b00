// Stand-in for Firebase encoders' FieldDescriptor (com.google.firebase.encoders), not served.
package com.google.firebase.encoders;

import java.util.ArrayList;
import java.util.List;

public final class FieldDescriptor {
  public final List<Object> properties;

  FieldDescriptor(List<Object> properties) {
    this.properties = properties;
  }

  public static final class Builder {
    private final List<Object> properties = new ArrayList<>();

    /**
     * Properties go in a list, not in a map keyed by annotation type as in Firebase's builder.
     */
    public Builder withProperty(Object property) {
      properties.add(property);
      return this;
    }

    public FieldDescriptor build() {
      return new FieldDescriptor(properties);
    }
  }
}
