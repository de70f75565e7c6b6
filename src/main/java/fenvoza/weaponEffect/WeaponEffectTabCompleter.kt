/*
 * Suggests completions for the three command arguments (weapon names, potion effect names and
 * levels), each filtered by the typed prefix without regard to case.
 */
package fenvoza.weaponEffect

import org.bukkit.Material
import org.bukkit.command.Command
import org.bukkit.command.CommandSender
import org.bukkit.command.TabCompleter
import org.bukkit.potion.PotionEffectType

class WeaponEffectTabCompleter : TabCompleter {
    companion object {
        /**
         * This list is computed once when the companion loads, and the command also uses it to
         * resolve the weapon, so it fixes which materials can be given.
         */
        val weaponMaterials = Material.values().filter {
            it.name.endsWith("_SWORD") || it.name == "BOW" || it.name == "TRIDENT" || it.name == "CROSSBOW"
        }
        val weaponNames = weaponMaterials.map { it.name.lowercase() }
        val effects = PotionEffectType.values().mapNotNull { it?.name?.lowercase() }
    }
    override fun onTabComplete(sender: CommandSender, command: Command, alias: String, args: Array<out String>): MutableList<String> {
        return when (args.size) {
            1 -> weaponNames.filter { it.startsWith(args[0].lowercase()) }.toMutableList()
            2 -> effects.filter { it.startsWith(args[1].lowercase()) }.toMutableList()
            3 -> (1..10).map { it.toString() }.filter { it.startsWith(args[2]) }.toMutableList()
            else -> mutableListOf()
        }
    }
}
