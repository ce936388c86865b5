package net.ralmeza.data.bridge.commands.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.command.CommandSender;

public class HelpCmd {
	private PD pd;

	public HelpCmd(PD pd) {
		this.pd = pd;
	}

	public void runCommand(CommandSender sender, String[] args) {
		sender.sendMessage(pd.getDescription().getName() + " commands: /mpdb help | reload | import | inv <player> | armor <player> | ender <player> | eco <player> | exp <player> | delete <player> | saveandkick");
	}
}
