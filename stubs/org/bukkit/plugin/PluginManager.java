package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit server (not Bukkit's code): hands each event to the {@link EventHandler} methods that take it.
 */
public class PluginManager {

	private final List<Object[]> handlers = new ArrayList<Object[]>(); // { listener, method }, kept in priority order

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new Object[] { listener, method });
			}
		}
		handlers.sort(Comparator.comparing(handler -> ((Method) handler[1]).getAnnotation(EventHandler.class).priority()));
	}

	public void unregisterEvents(Listener listener) {
		handlers.removeIf(handler -> handler[0] == listener);
	}

	/**
	 * Calls the handlers registered before the call, in priority order, LOWEST first.
	 */
	public void callEvent(Object event) {
		// There is no ignoreCancelled check here: a cancelled event still reaches every handler,
		// whereas Bukkit skips handlers marked ignoreCancelled.
		for (Object[] handler : new ArrayList<Object[]>(handlers)) {
			Method method = (Method) handler[1];
			if (!method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				method.invoke(handler[0], event);
			} catch (InvocationTargetException e) {
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

}
