package app.util

/**
 * Reinterprets the 32-bit hash as unsigned, 0..4294967295; null and empty input give 0.
 */
fun String?.fnv1aUnsigned(): Long = fnv1a().toUInt().toLong()

private fun String?.fnv1a(): Int {
    if (this == null) {
        return 0
    }

    // FNV-1a 32-bit offset basis; blank input starts from zero
    var hash = 0x811c9dc5.toInt()

    if (trim().isEmpty()) {
        hash = 0
    }

    toByteArray().forEach { byte ->
        hash = hash xor (byte.toInt() and 0xFF)
        hash *= 0x01000193
    }

    return hash
}
