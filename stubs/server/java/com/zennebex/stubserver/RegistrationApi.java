// Worker registration: checks, quota, site entry endpoints of the stand-in backend.
package com.zennebex.stubserver;

final class RegistrationApi {

    private RegistrationApi() {
    }

    static void register(StubServer s) {
    }
}
