// Stand-in for the Bukkit server API.
package org.bukkit.entity

import org.bukkit.command.CommandSender
import org.bukkit.inventory.PlayerInventory
import org.bukkit.potion.PotionEffect
import org.bukkit.potion.PotionEffectType

/** Operators hold every permission (`default: op`). */
class Player(name: String) : CommandSender(name) {
    var isOp = false
    val inventory = PlayerInventory()
    val effects = mutableMapOf<PotionEffectType, PotionEffect>()

    /**
     * Ignores the permission name; Bukkit also honours permissions granted to non-operators.
     */
    fun hasPermission(permission: String) = isOp

    fun getPotionEffect(type: PotionEffectType) = effects[type]

    fun addPotionEffect(effect: PotionEffect, force: Boolean) {
        effects[effect.type] = effect
    }
}
