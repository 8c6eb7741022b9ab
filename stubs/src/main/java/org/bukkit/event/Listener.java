// Bukkit stand-in: a listener mark.
package org.bukkit.event;

public interface Listener {
}
