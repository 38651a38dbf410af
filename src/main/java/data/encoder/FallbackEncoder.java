/*
 * Supplies an ObjectEncoder for values that no other encoder handles: encode switches on the kind
 * fixed at construction, and each branch throws an EncodingException naming the value's canonical
 * class name.
 */
package data.encoder;

import encoders.EncodingException;
import encoders.ObjectEncoder;

public final class FallbackEncoder implements ObjectEncoder
{
    public static final FallbackEncoder throwing = new FallbackEncoder(0);
    public static final FallbackEncoder ignoring = new FallbackEncoder(1);
    public final int kind;

    public FallbackEncoder(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(final Object e, final Object dataEncoderContext) {
        switch (this.kind) {
            case 0: {
                throw new EncodingException("Couldn't find encoder for type " + e.getClass().getCanonicalName());
            }
            default: {
                throw new EncodingException("Couldn't find encoder for type " + e.getClass().getCanonicalName());
            }
        }
    }
}
