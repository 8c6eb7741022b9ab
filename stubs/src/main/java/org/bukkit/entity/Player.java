// Bukkit stand-in: a player.
package org.bukkit.entity;

import java.util.List;

public record Player(String name, String... permissions) {

    public void sendMessage(String message) { System.out.println(name + " <- " + message); }
    /**
     * Only listed permissions count here, whereas Bukkit also grants permission defaults, such as
     * to operators.
     */
    public boolean hasPermission(String permission) { return List.of(permissions).contains(permission); }
}
