// Stand-in for the host (Minecraft).
package net.minecraft.network.chat;

public record Component(String text) {
    public static Component literal(String text) {
        return new Component(text);
    }

    /** With no language loaded, the key text itself is shown. */
    public static Component translatable(String key) {
        return new Component(key);
    }

    public String getString() {
        return text;
    }
}
