package compat;

/**
 * The string generator used below API level 28.
 */
public class LegacyStringGenerator {
}
