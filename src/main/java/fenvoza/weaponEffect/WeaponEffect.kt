/*
 * Wires the plugin together on enable: the keys are set up first because the listener, command and
 * repeating task all read them, and then each of those is registered.
 */
package fenvoza.weaponEffect

import org.bukkit.plugin.java.JavaPlugin

class WeaponEffect : JavaPlugin() {
    override fun onEnable() {
        WeaponEffectKeys.initialize(this)
        server.pluginManager.registerEvents(WeaponEffectListener(this), this)
        getCommand("weaponeffect")!!.setExecutor(
            WeaponEffectCommand(this)
        )
        getCommand("weaponeffect")!!.tabCompleter = WeaponEffectTabCompleter()
        WeaponEffectTask(this).start()
    }

    override fun onDisable() {
    }
}
