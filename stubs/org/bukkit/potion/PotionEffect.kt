// Stand-in for the Bukkit server API.
package org.bukkit.potion

enum class PotionEffectType {
    SPEED, SLOWNESS, STRENGTH, JUMP_BOOST, REGENERATION, NIGHT_VISION;

    companion object {
        /**
         * Case-sensitive here; Bukkit's getByName ignores case.
         */
        fun getByName(name: String) = values().find { it.name == name }
    }
}

data class PotionEffect(
    val type: PotionEffectType, val duration: Int, val amplifier: Int,
    val ambient: Boolean, val particles: Boolean, val icon: Boolean
)
