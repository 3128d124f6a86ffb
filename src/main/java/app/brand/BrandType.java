/*
 * Represents a closed set of two brand variants. The sealed interface permits only its two nested
 * final classes. Each has a private constructor, a shared instance field, type-based equality, a
 * constant hash code and a fixed display string.
 */
package app.brand;

public sealed interface BrandType {

    public final class PrimaryBrand implements BrandType {

        public static final PrimaryBrand instance = new PrimaryBrand();
        private PrimaryBrand() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any instance of this class equals any other, so the constant hash code below stays
            // consistent with equals.
            if (!(o instanceof PrimaryBrand)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 944133170;
        }

        @Override
        public String toString() {
            return "Harbor";
        }
    }

    public final class SecondaryBrand implements BrandType {
        public static final SecondaryBrand instance = new SecondaryBrand();
        private SecondaryBrand() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SecondaryBrand)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -781931837;
        }

        @Override
        public String toString() {
            return "Beacon";
        }
    }
}
