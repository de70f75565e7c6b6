/*
 * Handles the give command for players. It checks permission and argument count, then resolves the
 * weapon and the potion effect. It then gives a new item whose persistent data marks it as an
 * effect weapon, names the effect and stores the zero-based amplifier that the repeating task
 * later applies.
 */
package fenvoza.weaponEffect

import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack
import org.bukkit.persistence.PersistentDataType
import org.bukkit.potion.PotionEffectType

class WeaponEffectCommand(private val plugin: WeaponEffect) : CommandExecutor {

    private val weaponMaterials =
        WeaponEffectTabCompleter.weaponMaterials

    override fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean {
        if (sender !is Player) return false
        if (!sender.hasPermission("weaponeffect.give")) {
            sender.sendMessage("You do not have permission to use this command.")
            return true
        }
        if (args.size < 2 || args.size > 3) {
            sender.sendMessage("Usage: /weaponeffect <weapon> <effect> [level]")
            return true
        }
        val weaponMaterial = weaponMaterials.find { it.name.equals(args[0], ignoreCase = true) }
        if (weaponMaterial == null) {
            sender.sendMessage("Invalid weapon.")
            return true
        }
        val effectType = PotionEffectType.getByName(args[1].uppercase())
        if (effectType == null) {
            sender.sendMessage("Invalid effect.")
            return true
        }
        // The typed level is one-based and is stored as an amplifier, so "3" becomes 2, while a
        // missing, non-numeric, zero or negative value becomes 0; no upper cap is applied here,
        // although tab completion only suggests 1 to 10.
        val level = (args.getOrNull(2)?.toIntOrNull()?.coerceAtLeast(1) ?: 1) - 1
        val weaponItem = ItemStack(weaponMaterial)
        val meta = weaponItem.itemMeta!!
        val pdc = meta.persistentDataContainer
        // Only the presence of this marker is checked when effects are applied, so the stored
        // value itself is never read.
        pdc.set(WeaponEffectKeys.WEAPON_KEY, PersistentDataType.STRING, "1")
        pdc.set(WeaponEffectKeys.EFFECT_KEY, PersistentDataType.STRING, effectType.name)
        pdc.set(WeaponEffectKeys.LEVEL_KEY, PersistentDataType.INTEGER, level)
        weaponItem.itemMeta = meta
        if (sender.inventory.addItem(weaponItem).isNotEmpty()) {
            sender.sendMessage("Your inventory is full.")
            return true
        }
        sender.sendMessage("You received ${weaponMaterial.name} with ${effectType.name} level ${level + 1}!")
        return true
    }
}
