// Stand-in for MobArena.
package com.garbagemule.MobArena.events;

public class ArenaPlayerJoinEvent extends standin.Action {
}
