/*
 * Serializes any NavKey by writing its runtime class name next to the value encoded with that
 * class's own serializer. On decode it loads the class by name and uses its serializer to rebuild
 * the value. The descriptor declares two elements: a string "type" and an opaque "value".
 */
package app.navigation.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer
import androidx.navigation3.runtime.NavKey

internal class NavKeySerializer<T : NavKey> : KSerializer<T> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("androidx.navigation.runtime.NavKey") {
            buildDescriptor(this)
        }

    // Element 0 holds the concrete class name, element 1 the value encoded with that class's serializer.
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        // Decodes the class name at the first element index. Class.forName loads that class, and
        // serializer() then finds its serializer, throwing if the class is missing or has no
        // serializer.
        val serializer = Class.forName(decodeStringElement(descriptor, decodeElementIndex(descriptor))).kotlin.serializer()
        // Takes the next index from the decoder rather than assuming 1, so the format must yield
        // type before value.
        val valueIndex = decodeElementIndex(descriptor)
        decodeSerializableElement(descriptor, valueIndex, serializer) as T
    }

    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: T) = encoder.encodeStructure(descriptor) {
        // java.name is the binary name, so a nested class Outer.Inner is written as Outer$Inner,
        // the form Class.forName accepts on decode.
        encodeStringElement(descriptor, 0, value::class.java.name)
        // Resolved from the runtime class rather than T, so each subtype is written with its own
        // fields.
        val serializer = value::class.serializer() as KSerializer<T>
        encodeSerializableElement(descriptor, 1, serializer, value)
    }

    private fun buildDescriptor(builder: ClassSerialDescriptorBuilder) {
        with(builder) {
            element("type", String.serializer().descriptor)
            // An empty class descriptor named Any; the value's real layout comes from the
            // serializer chosen by type.
            element("value", buildClassSerialDescriptor("Any"))
        }
    }
}
