// Stand-in for the Bukkit server API.
package org.bukkit.inventory

import org.bukkit.Material
import org.bukkit.persistence.PersistentDataContainer

class ItemMeta(val persistentDataContainer: PersistentDataContainer = PersistentDataContainer()) {
    fun copy() = ItemMeta(persistentDataContainer.copy())
}

/** The meta handed out is a copy: a change counts once the meta is set back. */
class ItemStack(val type: Material) {
    private var meta: ItemMeta? = null
    var itemMeta: ItemMeta?
        get() = meta?.copy() ?: ItemMeta()
        set(value) { meta = value }

    fun hasItemMeta() = meta != null
}

class PlayerInventory {
    val contents = arrayOfNulls<ItemStack>(36)
    var heldItemSlot = 0
    val itemInMainHand get() = contents[heldItemSlot] ?: ItemStack(Material.AIR)

    /** Puts the item in the first empty slot, hotbar first. */
    fun addItem(item: ItemStack): Map<Int, ItemStack> {
        val slot = contents.indexOf(null)
        if (slot < 0) return mapOf(0 to item)
        contents[slot] = item
        return mapOf()
    }
}
