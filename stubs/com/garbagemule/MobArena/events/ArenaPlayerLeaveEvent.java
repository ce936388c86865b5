// Stand-in for MobArena.
package com.garbagemule.MobArena.events;

public class ArenaPlayerLeaveEvent extends standin.Action {
}
