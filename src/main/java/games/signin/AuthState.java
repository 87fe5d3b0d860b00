/*
 * Four authentication states, from uninitialized through authenticated or failed.
 */
package games.signin;

public enum AuthState {
    UNINITIALIZED,
    AUTHENTICATING,
    AUTHENTICATED,
    AUTHENTICATION_FAILED,
}
