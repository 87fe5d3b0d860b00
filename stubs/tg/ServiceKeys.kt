// Stands in for the shrunken (R8-renamed) SDK's keys that app.client.ServiceLocator looks services
// up by; the SDK could not be told from its names and is not served.
package tg

/** User reference. */
interface a_2

/** Application id. */
interface b_2
