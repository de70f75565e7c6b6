/*
 * Applies a held effect weapon's potion effect as soon as a player joins, rather than waiting for
 * the repeating task.
 */
package fenvoza.weaponEffect

import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerJoinEvent

class WeaponEffectListener(private val plugin: WeaponEffect) : Listener {
    @EventHandler
    fun onJoin(event: PlayerJoinEvent) {
        WeaponEffectTask.applyWeaponEffect(event.player)
    }
}
