// Stand-in for the Bukkit server API.
package org.bukkit.persistence

import org.bukkit.NamespacedKey

class PersistentDataType<T : Any> {
    companion object {
        val STRING = PersistentDataType<String>()
        val INTEGER = PersistentDataType<Int>()
    }
}

class PersistentDataContainer(private val values: MutableMap<NamespacedKey, Any> = mutableMapOf()) {
    fun <T : Any> set(key: NamespacedKey, type: PersistentDataType<T>, value: T) { values[key] = value }

    /**
     * Ignores the type here; Bukkit's get throws when the stored value doesn't match it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(key: NamespacedKey, type: PersistentDataType<T>) = values[key] as T?

    fun <T : Any> has(key: NamespacedKey, type: PersistentDataType<T>) = key in values

    fun copy() = PersistentDataContainer(values.toMutableMap())
}
