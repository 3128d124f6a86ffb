package app.parcel;

import java.io.Serializable;

/**
 * Private constructor keeps instance the only object of this class.
 */
public final class SerializableAdapter extends SerializableAdapterBase<Serializable> {
    public static final SerializableAdapter instance = new SerializableAdapter();

    private SerializableAdapter() {
    }
}
