package app.parcel;

import android.os.Parcelable;

/**
 * Private constructor keeps instance the only object of this class.
 */
public final class ParcelableAdapter extends ParcelableAdapterBase<Parcelable> {
    public static final ParcelableAdapter instance = new ParcelableAdapter();

    private ParcelableAdapter() {
    }
}
