package com.melvivik.melvivik;

import com.melvivik.example.Host;

/** The mod loaded once for all tests, as the host loads it. */
abstract class LoadedMod {
    static final Host HOST = new Host("Tester");
}
