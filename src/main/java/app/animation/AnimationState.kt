package app.animation

/** Whether an entrance animation has been started. */
enum class AnimationState {
    /**
     * NONE is the state before the animation is launched.
     */
    NONE,
    START,
}
