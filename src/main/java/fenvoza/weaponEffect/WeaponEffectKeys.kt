/*
 * Holds the three persistent-data keys shared by the command and the effect task; initialize must
 * run before either touches them, or the lateinit properties throw.
 */
package fenvoza.weaponEffect

import org.bukkit.NamespacedKey

object WeaponEffectKeys {
    lateinit var WEAPON_KEY: NamespacedKey
    lateinit var EFFECT_KEY: NamespacedKey
    lateinit var LEVEL_KEY: NamespacedKey

    fun initialize(plugin: WeaponEffect) {
        WEAPON_KEY = NamespacedKey(plugin, "weaponeffect_weapon")
        EFFECT_KEY = NamespacedKey(plugin, "weaponeffect_effect")
        LEVEL_KEY = NamespacedKey(plugin, "weaponeffect_level")
    }
}
