// Stand-in for the Bukkit server API.
package org.bukkit.scheduler

import org.bukkit.plugin.java.JavaPlugin

abstract class BukkitRunnable : Runnable {
    /** Runs first after delay ticks, then every period ticks. */
    fun runTaskTimer(plugin: JavaPlugin, delay: Long, period: Long) = plugin.server.schedule(this, delay, period)
}
