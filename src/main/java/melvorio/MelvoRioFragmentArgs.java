/*
 * Unpacks a TelvoTroResModel stored under the key telvoTro in a navigation Bundle and keeps it in
 * a name-keyed map that getTelvoTro casts back from. Equality, hashing and the text form all
 * follow that single value.
 */
package melvorio;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.cooprest.models.response.TelvoTroResModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Wraps one required, non-null argument, telvoTro. fromBundle either returns an instance holding
 * it or throws.
 */
public class MelvoRioFragmentArgs {
    /**
     * Holds at most the one telvoTro entry, which is written only in fromBundle before the
     * instance is returned.
     */
    private final HashMap values = new HashMap();

    private MelvoRioFragmentArgs() {

    }

    public static MelvoRioFragmentArgs fromBundle(Bundle bundle) {
        MelvoRioFragmentArgs result = new MelvoRioFragmentArgs();
        // Set before bundle.get so the model can be unmarshalled with this class's loader.
        bundle.setClassLoader(MelvoRioFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("telvoTro")) {
            TelvoTroResModel telvoTro;
            // Runtime type test: a model that is neither Parcelable nor Serializable makes
            // fromBundle throw UnsupportedOperationException rather than cast.
            if (Parcelable.class.isAssignableFrom(TelvoTroResModel.class) || Serializable.class.isAssignableFrom(TelvoTroResModel.class)) {
                telvoTro = (TelvoTroResModel)bundle.get("telvoTro");
            } else {
                throw new UnsupportedOperationException(TelvoTroResModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // A present key holding null is rejected with IllegalArgumentException, as is a
            // missing key below.
            if (telvoTro == null) {
                throw new IllegalArgumentException("Argument \"telvoTro\" is marked as non-null but was passed a null value.");
            } else {
                result.values.put("telvoTro", telvoTro);
                return result;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"telvoTro\" is missing and does not have an android:defaultValue");
        }
    }

    public TelvoTroResModel getTelvoTro() {
        return (TelvoTroResModel)this.values.get("telvoTro");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            MelvoRioFragmentArgs that = (MelvoRioFragmentArgs)other;
            // Both instances must agree on whether the key is present before the values are
            // compared with the model's own equals.
            if (this.values.containsKey("telvoTro") != that.values.containsKey("telvoTro")) {
                return false;
            } else {
                if (this.getTelvoTro() != null) {
                    return this.getTelvoTro().equals(that.getTelvoTro());
                } else {
                    return that.getTelvoTro() == null;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int telvoTroHash = 0;
        if (this.getTelvoTro() != null) {
            telvoTroHash = this.getTelvoTro().hashCode();
        }

        // 31 plus the value's hash; a null telvoTro gives 31.
        return 31 + telvoTroHash;
    }

    @Override
    public String toString() {
        // Embeds the model's own toString output.
        return "MelvoRioFragmentArgs{telvoTro=" + this.getTelvoTro() + "}";
    }

}
