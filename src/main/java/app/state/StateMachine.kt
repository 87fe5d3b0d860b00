/*
 * Nullable state, insertion-ordered transition and listener maps, and an identity reducer.
 */
package app.state

class StateMachine<STATE : Any, EVENT : Any> {

    var state: STATE? = null
    val transitions = linkedMapOf<Any, Any>()
    val listeners = linkedMapOf<Any, Any>()
    var reducer: (STATE, EVENT) -> STATE = { s, _ -> s }

}
