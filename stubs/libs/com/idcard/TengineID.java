// Stand-in for the TR (Turui) ID-card OCR SDK (not served by the registry): only the members the app calls.
package com.idcard;

public enum TengineID {
    TIDCARD2
}
