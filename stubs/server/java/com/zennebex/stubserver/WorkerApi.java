// Workers tab and worker records endpoints of the stand-in backend.
package com.zennebex.stubserver;

final class WorkerApi {

    private WorkerApi() {
    }

    static void register(StubServer s) {
    }
}
