/*
 * Keeps a potion effect on players holding an effect weapon in the main hand; a timer checks every
 * online player each second, and the join listener runs the same check. Items that lack the marker
 * key or name an unknown effect are ignored.
 */
package fenvoza.weaponEffect

import org.bukkit.Bukkit
import org.bukkit.entity.Player
import org.bukkit.persistence.PersistentDataType
import org.bukkit.potion.PotionEffect
import org.bukkit.potion.PotionEffectType
import org.bukkit.scheduler.BukkitRunnable

class WeaponEffectTask(private val plugin: WeaponEffect) {

    fun start() {
        object : BukkitRunnable() {
            override fun run() {
                Bukkit.getOnlinePlayers().forEach { player ->
                    applyWeaponEffect(player)
                }
            }
        }.runTaskTimer(plugin, 20L, 20L) // Every second
    }

    companion object {
        fun applyWeaponEffect(player: Player) {
            if (!player.inventory.itemInMainHand.hasItemMeta()) return
            val meta = player.inventory.itemInMainHand.itemMeta!!
            val pdc = meta.persistentDataContainer
            if (!pdc.has(WeaponEffectKeys.WEAPON_KEY, PersistentDataType.STRING)) return
            val effectName = pdc.get(WeaponEffectKeys.EFFECT_KEY, PersistentDataType.STRING) ?: return
            val effectType = PotionEffectType.getByName(effectName.uppercase()) ?: return
            val level = pdc.get(WeaponEffectKeys.LEVEL_KEY, PersistentDataType.INTEGER) ?: 0
            val current = player.getPotionEffect(effectType)
            // The effect lasts 100 ticks and is renewed once fewer than 40 remain or when it is
            // weaker, so it stays unbroken while held and ends at most 100 ticks after switching
            // away.
            if (current == null || current.duration < 40 || current.amplifier < level) {
                // Force is true, so a weaker existing effect is replaced.
                player.addPotionEffect(PotionEffect(effectType, 100, level, true, false, true), true)
            }
        }
    }
}
