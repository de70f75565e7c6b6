// Stand-in for the Bukkit server API and its server, with a console on standard input (README.md).
package org.bukkit

import org.bukkit.command.Command
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerJoinEvent
import org.bukkit.plugin.java.JavaPlugin
import org.yaml.snakeyaml.Yaml

object Bukkit {
    lateinit var server: Server
    fun getOnlinePlayers(): Collection<Player> = server.online
}

data class NamespacedKey(val plugin: JavaPlugin, val key: String)

enum class Material {
    AIR, STICK, WOODEN_SWORD, STONE_SWORD, IRON_SWORD, GOLDEN_SWORD, DIAMOND_SWORD, NETHERITE_SWORD, BOW, CROSSBOW, TRIDENT
}

/** Loads and enables the plug-in that plugin.yml names, with the commands it declares. */
class Server {
    private class Task(val runnable: Runnable, var wait: Long, val period: Long)

    val pluginManager get() = this
    val console = CommandSender("CONSOLE")
    val players = mutableMapOf<String, Player>()
    val online = linkedSetOf<Player>()
    private val listeners = mutableListOf<Listener>()
    private val tasks = mutableListOf<Task>()
    val commands: Map<String, Command>

    init {
        Bukkit.server = this
        val yml = Yaml().load<Map<String, Any>>(javaClass.getResource("/plugin.yml")!!.readText())
        @Suppress("UNCHECKED_CAST")
        commands = (yml["commands"] as Map<String, Map<String, String>>).mapValues { Command(it.value["usage"]!!) }
        (Class.forName(yml["main"] as String).getDeclaredConstructor().newInstance() as JavaPlugin).onEnable()
    }

    /**
     * The plugin argument is ignored here; Bukkit ties each registered listener to that plugin.
     */
    fun registerEvents(listener: Listener, plugin: JavaPlugin) { listeners += listener }

    fun schedule(runnable: Runnable, delay: Long, period: Long) { tasks += Task(runnable, delay, period) }

    fun player(name: String) = players.getOrPut(name) { Player(name) }

    /** Counts the online players' effects down by one tick, then runs the tasks that are due. */
    fun tick() {
        online.forEach { p -> p.effects.replaceAll { _, e -> e.copy(duration = e.duration - 1) }; p.effects.values.removeIf { it.duration <= 0 } }
        tasks.filter { --it.wait == 0L }.forEach { it.wait = it.period; it.runnable.run() }
    }

    /** Calls every @EventHandler method of the registered listeners that takes this event. */
    fun join(player: Player) {
        online += player
        val event = PlayerJoinEvent(player)
        listeners.forEach { l -> l.javaClass.methods.filter { it.isAnnotationPresent(EventHandler::class.java) && it.parameterTypes[0].isInstance(event) }.forEach { it.invoke(l, event) } }
    }

    /**
     * An unknown command name throws here, whereas Bukkit's command dispatch returns false for it.
     */
    private fun parse(line: String) = line.removePrefix("/").split(" ").let { Triple(commands[it[0]]!!, it[0], it.drop(1).toTypedArray()) }

    /** Runs a line typed by the sender, such as "/weaponeffect bow speed". */
    fun dispatch(sender: CommandSender, line: String) = parse(line).let { (c, label, args) -> c.execute(sender, label, args) }

    fun tabComplete(sender: CommandSender, line: String) =
        parse(line).let { (c, label, args) -> c.tabCompleter!!.onTabComplete(sender, c, label, args) }

    fun console(line: String) {
        val words = line.split(" ")
        when (words[0]) {
            "join" -> join(player(words[1]))
            "quit" -> online -= player(words[1])
            "op" -> player(words[1]).isOp = true
            "hold" -> player(words[1]).inventory.heldItemSlot = words[2].toInt()
            "tick" -> repeat(words[1].toInt()) { tick() }
            "tab" -> println(tabComplete(player(words[1]), line.substringAfter("/")))
            else -> if (line.startsWith("/")) dispatch(console, line) else dispatch(player(words[0]), line.substringAfter(" "))
        }
        online.forEach { p ->
            println("${p.name} holds ${p.inventory.itemInMainHand.type}; effects: " +
                p.effects.values.joinToString { "${it.type} amplifier ${it.amplifier}, ${it.duration} ticks left" })
        }
    }
}

fun main() = generateSequence(::readLine).forEach(Server()::console)
