// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java

import org.bukkit.Bukkit

open class JavaPlugin {
    val server get() = Bukkit.server

    open fun onEnable() {}

    open fun onDisable() {}

    fun getCommand(name: String) = server.commands[name]
}
