/*
 * A value object holding a name and a class-keyed property map; equality and hashing both use the
 * two fields, so equal descriptors collide in hash maps and sets.
 */
package descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> map) {
        this.name = name;
        this.properties = map;
    }

    /**
     * Builds a descriptor with no properties; the map from Collections.emptyMap is immutable and
     * rejects writes.
     */
    public static FieldDescriptor a(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) o;
        return !name.equals(other.name) || !properties.equals(other.properties) ? false : result;
    }

    @Override
    public int hashCode() {
        // For example, a name hash of 2 and an empty map (hash 0) give 2 * 31 + 0 = 62.
        int i = name.hashCode() * 31;
        return properties.hashCode() + i;
    }

    @Override
    public String toString() {
        // Only the property values are printed; their class keys are left out.
        return new StringBuilder("FieldDescriptor{name=").append(name).append(", properties=").append(properties.values()).append("}").toString();
    }
}
