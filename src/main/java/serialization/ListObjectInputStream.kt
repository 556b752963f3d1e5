/*
 * Deserializes only lists of strings: resolveClass checks each class name against ALLOWED before
 * the class is loaded, and any other name fails with ClassNotFoundException.
 */
package serialization

import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

/** Reads back a serialized list of strings, refusing every other class. */
class ListObjectInputStream(input: InputStream) : ObjectInputStream(input) {
    override fun resolveClass(desc: ObjectStreamClass): Class<*> {
        if (desc.name !in ALLOWED) throw ClassNotFoundException(desc.name)
        return super.resolveClass(desc)
    }

    private companion object {
        /**
         * Covers ArrayList, the list Arrays.asList returns, String and String arrays.
         */
        val ALLOWED = setOf("java.util.ArrayList", "java.util.Arrays\$ArrayList", "java.lang.String", "[Ljava.lang.String;")
    }
}
