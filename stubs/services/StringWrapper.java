// Stand-in for the Mobile Ads SDK internal that zzdvm creates around a string, not served.
package services;

public final class StringWrapper {
  public final String value;

  public StringWrapper(String value) {
    this.value = value;
  }
}
