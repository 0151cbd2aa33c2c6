// Stand-in for the Bukkit server API: a command from plugin.yml and the executor set for it.
package org.bukkit.command;

public class Command {
  private final String name;
  private final String usage;
  private CommandExecutor executor;

  public Command(String name, String usage) {
    this.name = name;
    this.usage = usage;
  }

  public String getName() {
    return name;
  }

  public void setExecutor(CommandExecutor executor) {
    this.executor = executor;
  }

  /** Runs the executor; when it returns false the sender gets the usage text. */
  public void execute(CommandSender sender, String label, String[] args) {
    // With no executor set, this throws here; Bukkit falls back to the plug-in.
    if (!executor.onCommand(sender, this, label, args)) {
      sender.sendMessage(usage.replace("<command>", label));
    }
  }
}
