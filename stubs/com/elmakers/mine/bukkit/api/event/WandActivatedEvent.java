// Stand-in for Magic.
package com.elmakers.mine.bukkit.api.event;

public class WandActivatedEvent extends standin.Action {
}
