/*
 * Reads a colour from the current theme, whether the attribute points to a colour resource or
 * holds a literal colour.
 */
package theme;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public final class ThemeColors {

    /** The colour that the context's theme gives the attribute attr. */
    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // A nonzero resourceId means the attribute names a resource, which is looked up for this
        // context. Otherwise data is the colour itself.
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }
}
