/*
 * Single shared JavaSerializableSerializer for Serializable values; the private constructor leaves
 * instance as the only object.
 */
package app.parcel;

import java.io.Serializable;

import androidx.savedstate.serialization.serializers.JavaSerializableSerializer;

public final class SerializableAdapter extends JavaSerializableSerializer<Serializable> {
    public static final SerializableAdapter instance = new SerializableAdapter();

    private SerializableAdapter() {
    }
}
