// Stand-in for the Bukkit server API: registers listeners and hands each event to their handlers.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
  private final List<Object[]> handlers = new ArrayList<>();

  /** Registers each @EventHandler method of the listener. */
  public void registerEvents(Listener listener, JavaPlugin plugin) {
    // Only public methods are registered; Bukkit also registers the listener class's non-public
    // ones.
    for (Method method : listener.getClass().getMethods()) {
      if (method.isAnnotationPresent(EventHandler.class)) {
        handlers.add(new Object[] {listener, method});
      }
    }
  }

  /** Calls every handler whose parameter takes the event; a handler that fails is reported and the rest still run. */
  public void callEvent(Object event) {
    for (Object[] handler : handlers) {
      Method method = (Method) handler[1];
      if (method.getParameterTypes()[0].isInstance(event)) {
        try {
          method.invoke(handler[0], event);
        } catch (ReflectiveOperationException e) {
          Bukkit.getServer().print("Could not pass " + event.getClass().getSimpleName() + " to " + method.getName() + ": " + e.getCause());
        }
      }
    }
  }
}
