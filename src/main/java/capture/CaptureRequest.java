package capture;

/**
 * The request that a pixel copy was made for; the copy listener hands it back with the result.
 */
public class CaptureRequest {
}
