// Stand-in for the host (NeoForge).
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
    /** Runs the work at once, on the thread that posted the event. */
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
