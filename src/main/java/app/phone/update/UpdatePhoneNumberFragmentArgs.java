/*
 * Reads the arguments of the phone-number update screen out of a Bundle into a private map and
 * serves them through typed getters. fromBundle is the only way to build an instance, since the
 * constructor is private. It fills all six keys, using an empty string or false for absent
 * optional values. It throws when previousPageName is absent or a present phone-number or ext
 * value is null. equals, hashCode and toString all read through the getters, so they work on the
 * same six values.
 */
package app.phone.update;

import android.os.Bundle;

import java.util.HashMap;

public class UpdatePhoneNumberFragmentArgs {
    /**
     * Maps each argument name to its value. After fromBundle it holds all six keys, so the getters
     * can cast entries without a presence check.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private UpdatePhoneNumberFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static UpdatePhoneNumberFragmentArgs fromBundle(Bundle bundle) {
        UpdatePhoneNumberFragmentArgs __result = new UpdatePhoneNumberFragmentArgs();
        // Sets the class loader before any read, so parcelled values in the bundle are
        // unmarshalled with this class's loader.
        bundle.setClassLoader(UpdatePhoneNumberFragmentArgs.class.getClassLoader());
        // A present key holding a null string is rejected, while an absent key falls back to an
        // empty string. The same pattern repeats for landLineNumber, workPhoneNumber and ext.
        if (bundle.containsKey("mobileNumber")) {
            String mobileNumber;
            mobileNumber = bundle.getString("mobileNumber");
            if (mobileNumber == null) {
                throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("mobileNumber", mobileNumber);
        } else {
            __result.arguments.put("mobileNumber", "");
        }
        if (bundle.containsKey("landLineNumber")) {
            String landLineNumber;
            landLineNumber = bundle.getString("landLineNumber");
            if (landLineNumber == null) {
                throw new IllegalArgumentException("Argument \"landLineNumber\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("landLineNumber", landLineNumber);
        } else {
            __result.arguments.put("landLineNumber", "");
        }
        if (bundle.containsKey("workPhoneNumber")) {
            String workPhoneNumber;
            workPhoneNumber = bundle.getString("workPhoneNumber");
            if (workPhoneNumber == null) {
                throw new IllegalArgumentException("Argument \"workPhoneNumber\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("workPhoneNumber", workPhoneNumber);
        } else {
            __result.arguments.put("workPhoneNumber", "");
        }
        if (bundle.containsKey("ext")) {
            String ext;
            ext = bundle.getString("ext");
            if (ext == null) {
                throw new IllegalArgumentException("Argument \"ext\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("ext", ext);
        } else {
            __result.arguments.put("ext", "");
        }
        // getBoolean is read only when the key exists. Otherwise false is stored explicitly, so
        // the unboxing in isDropoutRequired never meets a missing entry.
        if (bundle.containsKey("isDropoutRequired")) {
            boolean isDropoutRequired;
            isDropoutRequired = bundle.getBoolean("isDropoutRequired");
            __result.arguments.put("isDropoutRequired", isDropoutRequired);
        } else {
            __result.arguments.put("isDropoutRequired", false);
        }
        // Unlike the others, previousPageName has no default and no null check. A missing key
        // throws, but a key mapped to null is stored and later returned as null.
        if (bundle.containsKey("previousPageName")) {
            String previousPageName;
            previousPageName = bundle.getString("previousPageName");
            __result.arguments.put("previousPageName", previousPageName);
        } else {
            throw new IllegalArgumentException("Required argument \"previousPageName\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getExt() {
        return (String) arguments.get("ext");
    }

    @SuppressWarnings("unchecked")
    public boolean isDropoutRequired() {
        // The cast unboxes a Boolean and relies on fromBundle having stored the key, because a
        // missing entry would throw NullPointerException here.
        return (boolean) arguments.get("isDropoutRequired");
    }

    @SuppressWarnings("unchecked")
    public String getLandLineNumber() {
        return (String) arguments.get("landLineNumber");
    }

    @SuppressWarnings("unchecked")
    public String getMobileNumber() {
        return (String) arguments.get("mobileNumber");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        UpdatePhoneNumberFragmentArgs that = (UpdatePhoneNumberFragmentArgs) object;
        // Each field is compared first by key presence, then by null-aware value equality. After
        // fromBundle every key is present, and previousPageName is the only value that can be
        // null.
        if (arguments.containsKey("mobileNumber") != that.arguments.containsKey("mobileNumber")) {
            return false;
        }
        if (getMobileNumber() != null ? !getMobileNumber().equals(that.getMobileNumber()) : that.getMobileNumber() != null) {
            return false;
        }
        if (arguments.containsKey("landLineNumber") != that.arguments.containsKey("landLineNumber")) {
            return false;
        }
        if (getLandLineNumber() != null ? !getLandLineNumber().equals(that.getLandLineNumber()) : that.getLandLineNumber() != null) {
            return false;
        }
        if (arguments.containsKey("workPhoneNumber") != that.arguments.containsKey("workPhoneNumber")) {
            return false;
        }
        if (getWorkPhoneNumber() != null ? !getWorkPhoneNumber().equals(that.getWorkPhoneNumber()) : that.getWorkPhoneNumber() != null) {
            return false;
        }
        if (arguments.containsKey("ext") != that.arguments.containsKey("ext")) {
            return false;
        }
        if (getExt() != null ? !getExt().equals(that.getExt()) : that.getExt() != null) {
            return false;
        }
        if (arguments.containsKey("isDropoutRequired") != that.arguments.containsKey("isDropoutRequired")) {
            return false;
        }
        // The flag is compared directly because a primitive boolean cannot be null.
        if (isDropoutRequired() != that.isDropoutRequired()) {
            return false;
        }
        if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
            return false;
        }
        if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public String getPreviousPageName() {
        return (String) arguments.get("previousPageName");
    }

    @SuppressWarnings("unchecked")
    public String getWorkPhoneNumber() {
        return (String) arguments.get("workPhoneNumber");
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // Folds the same six values that equals compares, in the same order, with multiplier 31,
        // so equal instances hash alike. A null string adds 0 and the flag adds 1 or 0.
        int result = 1;
        result = 31 * result + (getMobileNumber() != null ? getMobileNumber().hashCode() : 0);
        result = 31 * result + (getLandLineNumber() != null ? getLandLineNumber().hashCode() : 0);
        result = 31 * result + (getWorkPhoneNumber() != null ? getWorkPhoneNumber().hashCode() : 0);
        result = 31 * result + (getExt() != null ? getExt().hashCode() : 0);
        result = 31 * result + (isDropoutRequired() ? 1 : 0);
        result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints each value through its getter, so a null previousPageName appears as the text
        // null.
        return "UpdatePhoneNumberFragmentArgs{" +
                "mobileNumber=" + getMobileNumber() +
                ", landLineNumber=" + getLandLineNumber() +
                ", workPhoneNumber=" + getWorkPhoneNumber() +
                ", ext=" + getExt() +
                ", isDropoutRequired=" + isDropoutRequired() +
                ", previousPageName=" + getPreviousPageName() +
                "}";
    }



}
