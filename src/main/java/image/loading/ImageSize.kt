/*
 * Chooses whether a loaded image is redrawn to the requested size or kept original.
 */
package image.loading

sealed class ImageSize {
    class Sized : ImageSize()
    object Original : ImageSize()
}
