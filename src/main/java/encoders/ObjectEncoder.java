/*
 * Both parameters are plain Object, so an implementation must cast the object and the context
 * itself.
 */
package encoders;

/**
 * Writes an object through the given encoder context.
 */
public interface ObjectEncoder {
    void encode(Object object, Object encoderContext);
}
