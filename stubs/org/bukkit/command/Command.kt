// Stand-in for the Bukkit server API.
package org.bukkit.command

open class CommandSender(val name: String) {
    val messages = mutableListOf<String>()

    fun sendMessage(message: String) {
        messages += message
        println("[$name] $message")
    }
}

interface CommandExecutor {
    fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean
}

interface TabCompleter {
    fun onTabComplete(sender: CommandSender, command: Command, alias: String, args: Array<out String>): List<String>
}

/** A command that plugin.yml declares; when its executor returns false the sender gets the usage. */
class Command(val usage: String) {
    private var executor: CommandExecutor? = null
    var tabCompleter: TabCompleter? = null

    fun setExecutor(executor: CommandExecutor) { this.executor = executor }

    fun execute(sender: CommandSender, label: String, args: Array<String>) {
        if (!executor!!.onCommand(sender, this, label, args)) sender.sendMessage(usage.replace("<command>", label))
    }
}
