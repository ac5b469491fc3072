// Smart helmets: positions, alarms, voice endpoints of the stand-in backend.
package com.zennebex.stubserver;

final class HelmetApi {

    private HelmetApi() {
    }

    static void register(StubServer s) {
    }
}
