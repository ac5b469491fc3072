// Face sign-in and geofences endpoints of the stand-in backend.
package com.zennebex.stubserver;

final class SignApi {

    private SignApi() {
    }

    static void register(StubServer s) {
    }
}
