// Stand-in for FastBle (com.clj.fastble, not served by the registry): hands on to android.bluetooth; only the members the app calls.
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    private String[] names;
    private boolean fuzzy;
    private long timeOut = 10000;

    public String[] getDeviceNames() {
        return names;
    }

    public boolean isFuzzy() {
        return fuzzy;
    }

    public long getScanTimeOut() {
        return timeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        /** fuzzy: a name passes when it contains one of names; else it must equal one. */
        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.fuzzy = fuzzy;
            config.names = names;
            return this;
        }

        /** Milliseconds; 0 or less scans until cancelScan. */
        public Builder setScanTimeOut(long timeOut) {
            config.timeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
