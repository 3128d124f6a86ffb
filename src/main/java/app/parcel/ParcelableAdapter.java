/*
 * Single shared ParcelableSerializer for Parcelable values; the private constructor makes instance
 * the only object.
 */
package app.parcel;

import android.os.Parcelable;

import androidx.savedstate.serialization.serializers.ParcelableSerializer;

public final class ParcelableAdapter extends ParcelableSerializer<Parcelable> {
    public static final ParcelableAdapter instance = new ParcelableAdapter();

    private ParcelableAdapter() {
    }
}
