// Attendance lists and statistics endpoints of the stand-in backend.
package com.zennebex.stubserver;

final class AttendanceApi {

    private AttendanceApi() {
    }

    static void register(StubServer s) {
    }
}
