// Stand-in for Bukkit's sounds: the level-up sound under its names from 1.9 on and before.
package org.bukkit;

public enum Sound { ENTITY_PLAYER_LEVELUP, LEVEL_UP }
