// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
}
