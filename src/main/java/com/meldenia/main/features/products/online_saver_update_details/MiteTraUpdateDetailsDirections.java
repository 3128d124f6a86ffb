/*
 * Creates two navigation argument holders, each tied to a fixed action code from ResourceIds: one
 * carries a page name and a product, the other only a page name. Each holder keeps its values in a
 * private raw HashMap whose keys are the same strings getExtras later writes into the Bundle. The
 * getters, getExtras, equals, hashCode and toString all read that one map, so they stay in step.
 * Callers obtain a holder from a static factory, may chain setDropoutRequired, and then read
 * getCode and getExtras.
 */
package com.meldenia.main.features.products.online_saver_update_details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooprest.models.response.Product;

import java.io.Serializable;
import java.util.HashMap;

import app.support.ArgumentHolder;

public class MiteTraUpdateDetailsDirections {

    /**
     * The page name is passed on as given, and the holder's constructor null-checks the product,
     * throwing IllegalArgumentException before any holder is returned.
     */
    @NonNull
    public static PopIncludingProductDirections toPopIncludingProduct(AnalyticsPageName previousPageName, @NonNull Product product) {
        return new PopIncludingProductDirections(previousPageName, product);
    }

    /**
     * The returned holder has no dropout flag stored until setDropoutRequired is called on it.
     */
    @NonNull
    public static ConfirmYourDetailsDirections toConfirmYourDetails(AnalyticsPageName previousPageName) {
        return new ConfirmYourDetailsDirections(previousPageName);
    }

    public static class PopIncludingProductDirections implements ArgumentHolder {
        /**
         * Raw map from argument key to boxed value; its unchecked puts are why the members carry
         * SuppressWarnings.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private PopIncludingProductDirections(@NonNull AnalyticsPageName previousPageName, @NonNull Product product) {
            // Stored with no runtime check, so a null page name travels on to getExtras, where the
            // null branch writes it with putParcelable.
            arguments.put("previousPageName", previousPageName);
            // This check runs after the page name is already stored, but the throw abandons the
            // whole object, so no partly filled holder escapes.
            if (product == null) {
                throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
            }
            arguments.put("product", product);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public PopIncludingProductDirections setDropoutRequired(boolean dropOutRequired) {
            // Boxes the flag and mutates this holder, so the results of equals and hashCode change
            // after the call; returning this allows chaining on a factory result.
            arguments.put("isDropoutRequired", dropOutRequired);
            return this;
        }

        public boolean isDropoutRequired() {
            // A missing entry reads as false, the flag's default, so setDropoutRequired need not
            // have run first.
            // equals, hashCode and toString call this getter too.
            return Boolean.TRUE.equals(arguments.get("isDropoutRequired"));
        }

        @Override
        public int getCode() {
            // Fixed per holder class, and included in equals, hashCode and toString.
            return ResourceIds.actionMiteTraUpdateDetailsFragmentPopIncludingProductMyApplicationFragment;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        /*
        Returns arguments in the structure of a Bundle.
         */
        public Bundle getExtras() {
            Bundle __outBundle = new Bundle();
            // The constructor always stores this key, so this block always runs.
            if (arguments.containsKey("previousPageName")) {
                AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
                // The test is on the declared class, not the value, so every call takes the same
                // branch. A null value goes through putParcelable because Class.cast(null) returns
                // null. A non-null value of a class with neither interface makes getExtras throw
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
                    __outBundle.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
                } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                    __outBundle.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
                } else {
                    throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("product")) {
                Product product = (Product) arguments.get("product");
                // Same choice for the product, which the constructor guarantees is non-null, so
                // only the type test decides the branch.
                if (Parcelable.class.isAssignableFrom(Product.class) || product == null) {
                    __outBundle.putParcelable("product", Parcelable.class.cast(product));
                } else if (Serializable.class.isAssignableFrom(Product.class)) {
                    __outBundle.putSerializable("product", Serializable.class.cast(product));
                } else {
                    throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Like the getter, this has a default: an unset flag is written as false, so the
            // Bundle always carries the key.
            if (arguments.containsKey("isDropoutRequired")) {
                // The cast unboxes the stored Boolean; only setDropoutRequired writes this key, so
                // the value is never null.
                __outBundle.putBoolean("isDropoutRequired", (boolean) arguments.get("isDropoutRequired"));
            } else {
                __outBundle.putBoolean("isDropoutRequired", false);
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public AnalyticsPageName getPreviousPageName() {
            // Returns whatever the factory passed, which can be null.
            return (AnalyticsPageName) arguments.get("previousPageName");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Product getProduct() {
            // Never null, since the constructor rejects a null product.
            return (Product) arguments.get("product");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            PopIncludingProductDirections that = (PopIncludingProductDirections) object;

            if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
                return false;
            }
            if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
                return false;
            }
            if (arguments.containsKey("product") != that.arguments.containsKey("product")) {
                return false;
            }
            if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
                return false;
            }
            // Key presence is compared as well as the value, so a holder whose flag was set to
            // false is not equal to one whose flag was never set, though both report false.
            if (arguments.containsKey("isDropoutRequired") != that.arguments.containsKey("isDropoutRequired")) {
                return false;
            }
            if (isDropoutRequired() != that.isDropoutRequired()) {
                return false;
            }
            if (getCode() != that.getCode()) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The hash starts at 1 and folds in each field with a factor of 31, in int arithmetic
            // that can wrap. For example, a null page name, a null product and a false flag give
            // 31, then 961, then 29791, then 923521 plus the action code. Key presence is not
            // hashed, so holders that equals tells apart can share a hash.
            result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
            result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
            result = 31 * result + (isDropoutRequired() ? 1 : 0);
            result = 31 * result + getCode();
            return result;
        }

        @Override
        public String toString() {
            // The text includes the action code and every argument, for logging. An unset dropout
            // flag shows as false.
            return "ActionMiteTraUpdateDetailsFragmentPopIncludingProductMyApplicationFragment(actionId=" + getCode() + "){" +
                    "previousPageName=" + getPreviousPageName() +
                    ", product=" + getProduct() +
                    ", isDropoutRequired=" + isDropoutRequired() +
                    "}";
        }
    }

    public static class ConfirmYourDetailsDirections implements ArgumentHolder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ConfirmYourDetailsDirections(@NonNull AnalyticsPageName previousPageName) {
            // Only the page name is stored here, and isDropoutRequired reads false until
            // setDropoutRequired adds its key.
            arguments.put("previousPageName", previousPageName);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ConfirmYourDetailsDirections setDropoutRequired(boolean dropOutRequired) {
            arguments.put("isDropoutRequired", dropOutRequired);
            return this;
        }

        public boolean isDropoutRequired() {
            // Comparing against Boolean.TRUE avoids unboxing, so a missing key cannot cause a
            // NullPointerException.
            return Boolean.TRUE.equals(arguments.get("isDropoutRequired"));
        }

        @Override
        public int getCode() {
            return ResourceIds.actionMiteTraUpdateDetailsFragmentToConfirmYourDetailsFragment;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getExtras() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("previousPageName")) {
                AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
                if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
                    __outBundle.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
                } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                    __outBundle.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
                } else {
                    throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // A missing flag is written as false here, as isDropoutRequired returns for the
            // same state.
            if (arguments.containsKey("isDropoutRequired")) {
                __outBundle.putBoolean("isDropoutRequired", (boolean) arguments.get("isDropoutRequired"));
            } else {
                __outBundle.putBoolean("isDropoutRequired", false);
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public AnalyticsPageName getPreviousPageName() {
            return (AnalyticsPageName) arguments.get("previousPageName");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ConfirmYourDetailsDirections that = (ConfirmYourDetailsDirections) object;

            if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
                return false;
            }
            if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
                return false;
            }
            // As in the product holder, a flag set to false and an unset flag make two holders
            // unequal, while hashCode gives both the same value.
            if (arguments.containsKey("isDropoutRequired") != that.arguments.containsKey("isDropoutRequired")) {
                return false;
            }
            if (isDropoutRequired() != that.isDropoutRequired()) {
                return false;
            }
            if (getCode() != that.getCode()) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: a null page name and a true flag give 31, then 31*31+1 = 962, then 962*31 =
            // 29822 plus the action code.
            result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
            result = 31 * result + (isDropoutRequired() ? 1 : 0);
            result = 31 * result + getCode();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMiteTraUpdateDetailsFragmentToConfirmYourDetailsFragment(actionId=" + getCode() + "){" +
                    "previousPageName=" + getPreviousPageName() +
                    ", isDropoutRequired=" + isDropoutRequired() +
                    "}";
        }
    }
}
