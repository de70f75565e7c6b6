/*
 * Tests the weapon-effect command by typing console lines, such as "Alex /weaponeffect bow speed
 * 3" or "tick 20", into a stub server, then checking Alex's inventory, messages and SPEED
 * amplifier. The init block makes Alex an operator and brings him online before any test line
 * runs, so his commands pass the permission check and the server's ticks count his effects down.
 */
package fenvoza.weaponEffect

import org.bukkit.Material
import org.bukkit.Server
import org.bukkit.potion.PotionEffectType
import kotlin.test.Test
import kotlin.test.assertEquals

class WeaponEffectTest {
    private val server = Server()
    private val alex = server.player("Alex")

    private fun run(vararg lines: String) = lines.forEach(server::console)
    /**
     * The amplifier is the command's level minus one, so level 3 gives 2; null means Alex has no
     * SPEED effect at all.
     */
    private fun speed() = alex.getPotionEffect(PotionEffectType.SPEED)?.amplifier
    private fun tab(line: String) = server.tabComplete(alex, "weaponeffect $line")

    init { run("op Alex", "join Alex") }

    @Test
    fun gives() {
        run("Alex /weaponeffect diamond_sword speed 3")
        assertEquals(Material.DIAMOND_SWORD, alex.inventory.contents[0]?.type)
        assertEquals("You received DIAMOND_SWORD with SPEED level 3!", alex.messages.last())
    }

    @Test
    fun keepsEffectWhileHeld() {
        run("Alex /weaponeffect diamond_sword speed 3", "tick 20")
        assertEquals(2, speed())
        // Still 2 after 500 more ticks, so the effect is renewed while the sword in slot 0 is
        // held; holding the empty slot 1 lets it run out within 100 ticks.
        run("tick 500")
        assertEquals(2, speed())
        run("hold Alex 1", "tick 100")
        assertEquals(null, speed())
    }

    @Test
    fun tabCompletes() {
        assertEquals(listOf("bow"), tab("bo"))
        assertEquals(listOf("night_vision"), tab("bow n"))
        // Levels are offered by prefix, so "1" brings both 1 and 10.
        assertEquals(listOf("1", "10"), tab("bow speed 1"))
        assertEquals(listOf(), tab("bow speed 1 x"))
    }

    @Test
    fun appliesEffectOnJoin() {
        run("Alex /weaponeffect bow speed", "quit Alex", "join Alex")
        // Amplifier 0 right after rejoining, with no tick in between, so joining while holding the
        // bow applies its level-1 effect at once.
        assertEquals(0, speed())
    }

    @Test
    fun refusals() {
        run("/weaponeffect bow speed", "Bob /weaponeffect bow speed")
        assertEquals("/weaponeffect <weapon> <effect> [level]", server.console.messages.single())
        assertEquals("You do not have permission to use this command.", server.player("Bob").messages.single())
        for ((args, message) in listOf("bow" to "Usage", "bow speed 1 2" to "Usage", "stick speed" to "Invalid weapon.", "bow x" to "Invalid effect.")) {
            run("Alex /weaponeffect $args")
            // Usage messages are compared only up to their colon; the other refusals compare whole
            // because they contain no colon.
            assertEquals(message, alex.messages.last().substringBefore(":"))
        }
        assertEquals(listOf(null), alex.inventory.contents.distinct())
    }

    @Test
    fun levelMissingNotNumericOrBelowOneIsOne() {
        for (level in listOf("", " x", " 0")) {
            run("Alex /weaponeffect bow speed$level")
            assertEquals("You received BOW with SPEED level 1!", alex.messages.last())
        }
    }

    @Test
    fun otherAmplifierReplacesEffectAtOnce() {
        run("Alex /weaponeffect diamond_sword speed 3", "Alex /weaponeffect bow speed", "hold Alex 1", "tick 20", "hold Alex 0", "tick 20")
        assertEquals(2, speed())
    }
}
