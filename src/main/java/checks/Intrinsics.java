package checks;

/**
 * Kotlin's null checks for the Java helpers. A logged failure has its stack trace cut so that it
 * starts after the last frame of the named class, as Kotlin's own checks do.
 */
public final class Intrinsics {
  public static void checkNotNullParameter(Object value, String name) {
    // Throws when value is null, and the message names the parameter.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
  }

  public static void logNullCheck(String className, Throwable failure) {
    StackTraceElement[] stack = failure.getStackTrace();
    // Stays -1 when no frame belongs to the class, so the whole trace is kept.
    int last = -1;
    for (int i = 0; i < stack.length; i++) {
      if (className.equals(stack[i].getClassName())) {
        last = i;
      }
    }
    // Drops every frame up to and including the last one of the class.
    failure.setStackTrace(java.util.Arrays.copyOfRange(stack, last + 1, stack.length));
  }
}
