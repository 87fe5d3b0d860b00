// Stands in for the shrunken (R8-renamed) SDK's service types that app.client.ServiceLocator hands
// out; the SDK could not be told from its names and is not served. Nothing calls their members.
package ge

/** Auth store. */
interface a_2

/** Preferences. */
interface b_2

/** Connection for an application and a user. */
interface c_2

/** User repository of an application. */
interface d_2

/** Logger. */
interface e_2

/** Session store of an application. */
interface f

/** Settings. */
interface g_2

/** Network status. */
interface h_2
