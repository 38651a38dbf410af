/*
 * Robolectric shadows that make Equalizer, BassBoost and Virtualizer answer like a phone's
 * effects, not with zeros. Each getDefaultParameter override reads the parameter id from the first
 * int of the key buffer. It writes its reply in native byte order through bytes and answer, and
 * passes any id it doesn't handle on to the Robolectric shadow. The equalizer's
 * native_setParameter also turns a preset choice into five band writes, so that later getBandLevel
 * reads return that preset's levels. PRESETS and PRESET_LEVELS share the preset index, and
 * CENTER_HZ is indexed by band.
 */
package music.pro.volume.booster.equalizer.fx;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowEqualizer;

/**
 * The host's part of a phone's audio effects: what a phone's Equalizer, BassBoost and Virtualizer
 * report where Robolectric answers 0. Five bands, -1500..1500 mB, four named presets.
 */
public final class PhoneAudioEffects {
    public static final int[] CENTER_HZ = {60, 230, 910, 3600, 14000};
    public static final String[] PRESETS = {"Normal", "Classical", "Dance", "Rock"};
    /** Band levels in millibels of each preset, applied when the preset is used. */
    public static final short[][] PRESET_LEVELS = {
            {300, 0, 0, 0, 300}, {500, 300, -200, 400, 400}, {600, 0, 200, 400, 100}, {500, 300, -100, 300, 500}};

    /**
     * Gives a fresh, zero-filled buffer in native byte order, the order AudioEffect uses to pack
     * parameter keys and values.
     */
    private static ByteBuffer bytes(int capacity) {
        return ByteBuffer.allocate(capacity).order(ByteOrder.nativeOrder());
    }

    /**
     * The puts leave the position after the last byte written; rewinding lets the reader take the
     * value from its first byte.
     */
    private static Optional<ByteBuffer> answer(ByteBuffer value) {
        value.rewind();
        return Optional.of(value);
    }

    @Implements(Equalizer.class)
    public static class PhoneEqualizer extends ShadowEqualizer {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            ByteBuffer key = parameter.duplicate().order(ByteOrder.nativeOrder());
            int param = key.getInt(0);
            // A key holds a second int (a band or preset index) only when it is 8 bytes long; a
            // 4-byte key, such as the one for PARAM_NUM_BANDS, reads as index 0.
            int band = key.capacity() >= 8 ? key.getInt(4) : 0;
            switch (param) {
                case Equalizer.PARAM_NUM_BANDS: return answer(bytes(2).putShort((short) CENTER_HZ.length));
                case Equalizer.PARAM_LEVEL_RANGE: return answer(bytes(4).putShort((short) -1500).putShort((short) 1500));
                // Equalizer reports center frequencies in millihertz, so band 2 gives 910 * 1000 =
                // 910000.
                case Equalizer.PARAM_CENTER_FREQ: return answer(bytes(4).putInt(CENTER_HZ[band] * 1000));
                case Equalizer.PARAM_BAND_LEVEL: return answer(bytes(2).putShort((short) 0));
                case Equalizer.PARAM_GET_NUM_OF_PRESETS: return answer(bytes(2).putShort((short) PRESETS.length));
                case Equalizer.PARAM_GET_PRESET_NAME:
                    // The name goes in as ISO-8859-1 bytes. The untouched rest of the buffer stays
                    // zero and ends the string, so index 1 reads back as Classical.
                    return answer(bytes(Equalizer.PARAM_STRING_SIZE_MAX).put(PRESETS[band].getBytes(StandardCharsets.ISO_8859_1)));
                default: return super.getDefaultParameter(parameter);
            }
        }

        /** Using a preset sets its band levels, as a phone does. */
        @Implementation
        @Override
        protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
            // The preset value is stored first. The band writes below go through super, not
            // through this method, so they never come back into the preset branch.
            int result = super.native_setParameter(psize, param, vsize, value);
            ByteBuffer key = ByteBuffer.wrap(param).order(ByteOrder.nativeOrder());
            if (key.getInt(0) == Equalizer.PARAM_CURRENT_PRESET) {
                // The value is the preset index as a short, so 2 picks Dance's {600, 0, 200, 400,
                // 100}.
                short[] levels = PRESET_LEVELS[ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort(0)];
                for (int band = 0; band < levels.length; band++) {
                    // Each band key is 8 bytes: the PARAM_BAND_LEVEL id followed by the band
                    // number, the same layout getDefaultParameter parses.
                    byte[] bandKey = bytes(8).putInt(Equalizer.PARAM_BAND_LEVEL).putInt(band).array();
                    super.native_setParameter(8, bandKey, 2, AudioEffect.shortToByteArray(levels[band]));
                }
            }
            return result;
        }
    }

    /** Strength is supported. */
    @Implements(BassBoost.class)
    public static class PhoneBassBoost extends ShadowAudioEffect {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            // Replies 1 (supported) here, while every other parameter falls through to the base
            // shadow.
            if (parameter.getInt(0) == BassBoost.PARAM_STRENGTH_SUPPORTED) return answer(bytes(4).putInt(1));
            return super.getDefaultParameter(parameter);
        }
    }

    /** Strength is supported. */
    @Implements(Virtualizer.class)
    public static class PhoneVirtualizer extends ShadowAudioEffect {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            if (parameter.getInt(0) == Virtualizer.PARAM_STRENGTH_SUPPORTED) return answer(bytes(4).putInt(1));
            return super.getDefaultParameter(parameter);
        }
    }
}
