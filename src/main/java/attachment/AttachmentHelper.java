package attachment;

/**
 * Helps with a message's attachments.
 */
public class AttachmentHelper {
}
