package com.melvivik.melvivik;

import net.minecraft.world.item.BowItem;

/**
 * A bow. Its pull and pulling properties are registered in client setup.
 */
public class NetherBowItem extends BowItem {

    public NetherBowItem(Properties properties) {
        super(properties);
    }
}
