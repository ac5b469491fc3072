// Projects, groups and work types endpoints of the stand-in backend.
package com.zennebex.stubserver;

final class ProjectApi {

    private ProjectApi() {
    }

    static void register(StubServer s) {
    }
}
