// Stand-in for the host (NeoForge).
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        COMMON
    }
}
