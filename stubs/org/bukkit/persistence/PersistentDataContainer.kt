// Stand-in for the Bukkit server API.
package org.bukkit.persistence

import org.bukkit.NamespacedKey

class PersistentDataType<T : Any>(val type: Class<T>) {
    companion object {
        val STRING = PersistentDataType(String::class.java)
        val INTEGER = PersistentDataType(Int::class.javaObjectType)
    }
}

class PersistentDataContainer(private val values: MutableMap<NamespacedKey, Any> = mutableMapOf()) {
    fun <T : Any> set(key: NamespacedKey, type: PersistentDataType<T>, value: T) { values[key] = value }

    /** A value stored under another type counts as missing. */
    fun <T : Any> get(key: NamespacedKey, type: PersistentDataType<T>): T? =
        values[key]?.takeIf(type.type::isInstance)?.let(type.type::cast)

    fun <T : Any> has(key: NamespacedKey, type: PersistentDataType<T>) = get(key, type) != null

    fun copy() = PersistentDataContainer(values.toMutableMap())
}
