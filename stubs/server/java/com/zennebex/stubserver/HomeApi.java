// Home tab, my tab, messages, subcontractors endpoints of the stand-in backend.
package com.zennebex.stubserver;

final class HomeApi {

    private HomeApi() {
    }

    static void register(StubServer s) {
    }
}
