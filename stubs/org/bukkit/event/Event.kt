// Stand-in for the Bukkit server API.
package org.bukkit.event

interface Listener

/** Marks a listener method that the server calls with the event it takes. */
annotation class EventHandler
