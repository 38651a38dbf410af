/*
 * An unchecked exception carrying only a message, so callers need not declare or catch it.
 */
package encoders;

/**
 * Thrown when an object can't be encoded.
 */
public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
