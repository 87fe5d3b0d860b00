/*
 * Pool contract where acquire hands out an instance and release takes one back, reporting a
 * boolean.
 */
package collect;

public interface Pool<T> {
    T acquire();

    boolean release(T instance);
}
